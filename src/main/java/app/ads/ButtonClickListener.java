/*
 * Handles a tap on a custom ad by opening the URL of the AppConfig.customAdsList entry at the
 * stored index. The kind field fixes how target is cast and which context launches the page. Each
 * branch follows the same rule: when the entry's getQureka() value equals "true" ignoring case,
 * the page opens in a Custom Tab bound to the com.android.chrome package if that package is
 * installed, otherwise in a plain ACTION_VIEW activity; any other value goes straight to
 * ACTION_VIEW.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import customads.AdLoader2;
import androidx.core.content.ContextCompat;
import my.name.facts.AppConfig;
import my.name.facts.R;
import my.name.facts.model.CustomadsColumname;

/**
 * Opens the URL of a custom ad; kind selects the target type:
 * 0 for {@link NativeAdLoader}, 1 for {@link BannerAdHost}, otherwise {@link AdLoader2}.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Must match the target's type: kind 0 paired with anything but a NativeAdLoader, or 1 with
     * anything but a BannerAdHost, fails with ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    /**
     * Index into AppConfig.customAdsList, read at click time, so the list must still hold at least
     * index+1 entries then, or get throws IndexOutOfBoundsException.
     */
    public final int index;


    public ButtonClickListener(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Starts false; in the default branch an unexpected exception during the check leaves it
        // false, so the tap falls through to plain ACTION_VIEW.
        boolean chromeAvailable = false;
        int i = kind;
        int id = index;
        Object t = target;
        switch (i) {
            case 0:
                if (AppConfig.customAdsList.get(id).getQureka().equalsIgnoreCase("true")) {
                    NativeAdLoader value = (NativeAdLoader) t;
                    PackageManager packageManager = value.context.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is not
                        // installed, which is how this check detects absence.
                        packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                        chromeAvailable = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        chromeAvailable = false;
                    }
                    if (chromeAvailable) {
                        String url1 = AppConfig.customAdsList.get(id).getUrl();
                        CustomTabsIntent.Builder builderfb = new CustomTabsIntent.Builder();
                        // ORing with 0xff000000 forces full opacity: a resource value of
                        // 0x00FFFFFF becomes 0xFFFFFFFF, while an already opaque colour is
                        // unchanged.
                        builderfb.setToolbarColor(0xff000000 | ContextCompat.getColor(value.context, R.color.white));
                        CustomTabsIntent customTabsIntentfb = builderfb.build();
                        // Binding the intent to the package makes the tab open there rather than
                        // in whichever browser handles the link; setFlags replaces any earlier
                        // flags with just NEW_TASK, which lets a non-activity context start it.
                        customTabsIntentfb.intent.setPackage("com.android.chrome");
                        customTabsIntentfb.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntentfb.launchUrl(value.context, Uri.parse(url1));
                    } else {
                        Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                        // NEW_TASK is needed because the context may not be an activity; CLEAR_TOP
                        // removes activities above an existing instance of the target in its task.
                        newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        value.context.startActivity(newAct);
                    }

                } else {
                    Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                    newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((NativeAdLoader) t).context.startActivity(newAct);
                }
                break;
            case 1:
                if (AppConfig.customAdsList.get(id).getQureka().equalsIgnoreCase("true")) {
                    BannerAdHost host = (BannerAdHost) t;
                    try {
                        PackageManager packageManager = host.context.getPackageManager();
                        packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                        chromeAvailable = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        chromeAvailable = false;
                    }
                    // Unlike kind 0, the installation check uses host.context but the page is
                    // launched from host.activity, so the activity field must be non-null for a
                    // banner ad.
                    Activity activity = host.activity;
                    if (chromeAvailable) {
                        String url1 = AppConfig.customAdsList.get(id).getUrl();
                        CustomTabsIntent.Builder builderfb = new CustomTabsIntent.Builder();
                        builderfb.setToolbarColor(0xff000000 | ContextCompat.getColor(activity, R.color.white));
                        CustomTabsIntent customTabsIntentfb = builderfb.build();

                        customTabsIntentfb.intent.setPackage("com.android.chrome");
                        customTabsIntentfb.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntentfb.launchUrl(activity, Uri.parse(url1));
                    } else {
                        Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                        newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(newAct);
                    }


                } else {
                    // When getQureka() is anything but "true", no installation check runs and the
                    // URL goes straight to an ACTION_VIEW activity started from the host's
                    // activity.
                    Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                    newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((BannerAdHost) t).activity.startActivity(newAct);
                }
                break;
            default:
                if (AppConfig.customAdsList.get(id).getQureka().equalsIgnoreCase("true")) {
                    AdLoader2 value = (AdLoader2) t;
                    try {

                        // The cast to Context happens inside the outer try, so a failure there is
                        // printed and the tap continues with chromeAvailable still false.
                        PackageManager packageManager = ((Context) value.context).getPackageManager();
                        try {
                            packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                            chromeAvailable = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            chromeAvailable = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (chromeAvailable) {
                        String url1 = AppConfig.customAdsList.get(id).getUrl();
                        CustomTabsIntent.Builder builderfb = new CustomTabsIntent.Builder();
                        builderfb.setToolbarColor(0xff000000 | ContextCompat.getColor((Context) value.context, R.color.white));
                        CustomTabsIntent customTabsIntentfb = builderfb.build();

                        customTabsIntentfb.intent.setPackage("com.android.chrome");
                        customTabsIntentfb.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntentfb.launchUrl((Context) value.context, Uri.parse(url1));
                    } else {
                        Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                        newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Context) value.context).startActivity(newAct);
                    }


                } else {
                    Intent newAct = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.customAdsList.get(id).getUrl()));
                    newAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((Context) ((AdLoader2) t).context).startActivity(newAct);
                }
        }
    }

}
