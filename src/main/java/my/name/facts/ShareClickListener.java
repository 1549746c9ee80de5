/*
 * Click handling for the save screen. Action 0 opens a fixed Instagram profile in the app, or in a
 * browser when the app is absent. Action 1 shares activity.savedFile through any app via a
 * chooser, actions 2 to 4 share it to WhatsApp, Instagram or Facebook after a package check, and
 * any other value goes back. Each share wraps the file in a content URI from FileProvider under
 * the my.name.facts.provider authority, grants read access to it and attaches the same promotional
 * text. The private helpers check installation by asking PackageManager for the package and
 * treating NameNotFoundException as not installed.
 */
package my.name.facts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

public final class ShareClickListener implements View.OnClickListener {
    public final SaveActivity activity;
    public final int action;

    public ShareClickListener(SaveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SaveActivity activity = this.activity;
        switch (action) {
            case 0:
                Uri uri = Uri.parse("http://instagram.com/_u/example.account");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // With the package set, only the Instagram app can take this Intent, so a missing
                // app throws ActivityNotFoundException and the plain web URI below is opened
                // instead.
                likeIng.setPackage("com.instagram.android");
                try {
                    activity.startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/example.account")));
                }

                break;

            case 1:
                // Without a saved file, the tap does nothing.
                if (activity.savedFile != null) {
                    // FileProvider.getUriForFile throws IllegalArgumentException unless the
                    // authority matches a declared provider and the file lies under one of its
                    // configured paths.
                    Uri U = FileProvider.getUriForFile(activity.getApplicationContext(), "my.name.facts.provider", activity.savedFile);

                    Intent share = new Intent(Intent.ACTION_SEND);
                    // setFlags replaces every flag, so it must come before addFlags; in the other
                    // order the read grant would be wiped.
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Lets the receiving app read the content URI, which it could not open
                    // otherwise.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                    share.putExtra(Intent.EXTRA_STREAM, U);
                    share.putExtra(Intent.EXTRA_TEXT, "Find Your Name Facts & Meaning!\n" +
                            "Please Install from\n\n" +
                            "Android: https://play.google.com/store/apps/details?id=my.name.facts" +
                            "\n\niOS: https://apps.apple.com/us/app/example-app/id0000000000");
                    // createChooser makes the system show the app picker each time rather than a
                    // remembered default.
                    activity.startActivity(Intent.createChooser(share, "Choose one..."));

                }
                break;


            case 2:
                if (isWhatsappInstalled()) {

                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);

                    whatsappIntent.setType("text/plain");
                    whatsappIntent.setType("image/jpeg");

                    // Unlike case 1, cases 2 to 4 do not check savedFile, so they expect it to be
                    // set before their buttons are tapped.
                    Uri Ur = FileProvider.getUriForFile(activity.getApplicationContext(), "my.name.facts.provider", activity.savedFile);
                    whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, Ur);
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "My Name Facts");
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, "Find Your Name Facts & Meaning!\n" +
                            "Please Install from\n\n" +
                            "Android: https://play.google.com/store/apps/details?id=my.name.facts" +
                            "\n\niOS: https://apps.apple.com/us/app/example-app/id0000000000");
                    // Restricts the share to WhatsApp, after isWhatsappInstalled has found the
                    // package.
                    whatsappIntent.setPackage("com.whatsapp");

                    try {
                        activity.startActivity(Intent.createChooser(whatsappIntent, "Share..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(activity, "Please Install WhatsApp", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(activity.getApplicationContext(), "Whatsapp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }
                break;

            case 3:
                if (isInstagramInstalled()) {

                    Intent instaIntent = new Intent(Intent.ACTION_SEND);

                    instaIntent.setType("image/*");

                    Uri U16 = FileProvider.getUriForFile(activity.getApplicationContext(), "my.name.facts.provider", activity.savedFile);
                    instaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    instaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    instaIntent.putExtra(Intent.EXTRA_STREAM, U16);
                    instaIntent.putExtra(Intent.EXTRA_SUBJECT, "My Name Facts");
                    instaIntent.putExtra(Intent.EXTRA_TEXT, "Find Your Name Facts & Meaning!\n" +
                            "Please Install from\n\n" +
                            "Android: https://play.google.com/store/apps/details?id=my.name.facts" +
                            "\n\niOS: https://apps.apple.com/us/app/example-app/id0000000000");
                    // Restricts the share to the Instagram package, which isInstagramInstalled has
                    // just found.
                    instaIntent.setPackage("com.instagram.android");

                    try {
                        activity.startActivity(Intent.createChooser(instaIntent, "Share..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(activity, "Please Install Instagram", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(activity.getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }
                break;

            case 4:
                if (isFacebookInstalled()) {

                    Intent fbIntent = new Intent(Intent.ACTION_SEND);

                    fbIntent.setType("image/*");

                    // The Facebook share repeats the Instagram flow with its own package name and
                    // toasts.
                    Uri U17 = FileProvider.getUriForFile(activity.getApplicationContext(), "my.name.facts.provider", activity.savedFile);

                    fbIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fbIntent.putExtra(Intent.EXTRA_STREAM, U17);
                    fbIntent.putExtra(Intent.EXTRA_SUBJECT, "My Name Facts");
                    fbIntent.putExtra(Intent.EXTRA_TEXT, "Find Your Name Facts & Meaning!\n" +
                            "Please Install from\n\n" +
                            "Android: https://play.google.com/store/apps/details?id=my.name.facts" +
                            "\n\niOS: https://apps.apple.com/us/app/example-app/id0000000000");
                    // Limits delivery to the Facebook app package checked by isFacebookInstalled.
                    fbIntent.setPackage("com.facebook.katana");

                    try {
                        activity.startActivity(Intent.createChooser(fbIntent, "Share..."));
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(activity, "Please Install Facebook", Toast.LENGTH_LONG).show();
                    }


                } else {
                    Toast.makeText(activity.getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                // Any code not listed above acts as the back button.
                activity.onBackPressed();
                break;
        }
    }

    /**
     * Returns true when getPackageInfo finds com.whatsapp; only whether NameNotFoundException was
     * thrown is used, not the returned info.
     */
    private boolean isWhatsappInstalled() {
        String uri = "com.whatsapp";
        boolean app_installed;
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    /**
     * Same lookup for com.instagram.android, used by case 3.
     */
    private boolean isInstagramInstalled() {
        String uri = "com.instagram.android";
        boolean app_installed;
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }


    /**
     * Same lookup for com.facebook.katana, used by case 4.
     */
    private boolean isFacebookInstalled() {
        String uri = "com.facebook.katana";
        boolean app_installed;
        PackageManager pm = activity.getApplicationContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }
}
