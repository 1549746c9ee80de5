// Stand-in for the Unity SCAR adapter's ad interface (IScarAd): load, then show.
package adapter;

import android.app.Activity;

public interface AdLoader {
    void loadAd(AdLoadCallback adLoadCallback);

    void showAd(Activity activity);
}
