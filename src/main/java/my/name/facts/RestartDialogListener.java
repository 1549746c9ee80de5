/*
 * Dialog button handler that restarts the splash screen: it finishes the activity and starts a new
 * one from the same launch Intent, printing any failure.
 */
package my.name.facts;

import android.content.DialogInterface;

public final class RestartDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreen splashScreen;

    public RestartDialogListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int rt) {
        SplashScreen splash = splashScreen;

        try {
            splash.finish();
            splash.startActivity(splash.getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
