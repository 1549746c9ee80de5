// Stand-in for the older Unity SCAR adapter's ad interface (IScarAd).
package app.scarapi;

import android.app.Activity;

public interface ScarAd {
    void show(Activity activity);
}
