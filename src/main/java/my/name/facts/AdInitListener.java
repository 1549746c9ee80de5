/*
 * Receives the ads SDK's initialization-complete callback and ignores it, so no step waits on
 * initialization here.
 */
package my.name.facts;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
