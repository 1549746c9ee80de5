/*
 * Routes taps on the start screen: code 0 opens a fixed YouTube video, codes 1 to 7 each start one
 * app screen, and any other code opens SettingsActivity.
 */
package my.name.facts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final Startactivity activity;
    public final int action;

    public NavigationClickListener(Startactivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only Context methods are used, so the Startactivity is held as a plain Context.
        Context activity = this.activity;
        switch (action) {
            case 0:
                // The outer catch also prints any failure from the web fallback, so that failure
                // does not leave this method as an exception.
                try {
                    // The YouTube app handles the vnd.youtube URI. When nothing handles it,
                    // startActivity throws ActivityNotFoundException and the http URI for the same
                    // video is tried instead.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:EXAMPLEVID0"));
                    final Intent webIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=EXAMPLEVID0"));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        activity.startActivity(webIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                activity.startActivity(new Intent(activity, MainActivitySecond.class));
                break;

            case 2:
                activity.startActivity(new Intent(activity, MainActivityThree.class));
                break;

            case 3:
                activity.startActivity(new Intent(activity, MainActivityfour.class));
                break;

            case 4:
                activity.startActivity(new Intent(activity, MainActivityfive.class));
                break;

            case 5:
                activity.startActivity(new Intent(activity, MainActivitysix.class));
                break;

            case 6:
                activity.startActivity(new Intent(activity, MainActivitySeven.class));
                break;

            case 7:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;

            default:
                activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));
                break;
        }
    }
}
