/*
 * Handles one click on SettingsActivity, using the action code fixed at construction. Every case
 * goes through the activity, either by calling its onBackPressed or by starting an intent. Store
 * and profile links first try an app-specific intent and fall back to a web URL when no app can
 * take it.
 */
package my.name.facts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Listener for SettingsActivity. 0 goes back, 1 opens the Instagram profile, 2 the privacy policy,
 * 3 the store page, 4 shares the app link, and any other value opens the developer's apps.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // As ShareClickListener 0: the Instagram app first, else the web page.
                Intent follow = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/example.account"));
                // Restricting the intent to that package makes startActivity throw
                // ActivityNotFoundException when the app is missing, which selects the web
                // fallback.
                follow.setPackage("com.instagram.android");
                try {
                    activity.startActivity(follow);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example.account")));
                }
                break;
            case 2:
                activity.startActivity(new Intent(activity, PrivacyPolicy.class));
                break;
            case 3:
                try {
                    // The market: scheme needs a store app. Without one, the same id goes to the
                    // https store page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Only the first start is inside the try. The fallback start is not caught.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            case 4:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                // The link is built from getPackageName, so it always names the running app's
                // store entry.
                share.putExtra(Intent.EXTRA_TEXT, "Find Your Name Facts & Meaning!\nPlease Install from\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser lets the user pick the target app each time instead of going to a
                // saved default.
                activity.startActivity(Intent.createChooser(share, "Choose one..."));
                break;
            default:
                try {
                    // Uses the same market:-then-https fallback as case 3, here for the developer
                    // page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=example.developer")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=example.developer")));
                }
                break;
        }
    }
}
