/*
 * Receives Retrofit responses for the start screen, with mode choosing how the body is read: 0
 * builds a promotion or update dialog, 1 copies ad unit and placement ids into AppConfig, and any
 * other mode fills the start screen's own ad card. AppConfig fields written here, such as
 * adClickLimit and unityPlacementId, are read later by the click handlers on other screens. Until
 * a response arrives, those handlers see whatever AppConfig held before. The call each callback is
 * attached to must return the body type that its mode casts to. A failed call is only printed,
 * except that the ad card mode also hides the card.
 */
package my.name.facts;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import app.ui.ActionClickListener;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import my.name.facts.model.adsdialoguemodel;
import my.name.facts.model.adsidmodel;
import my.name.facts.model.myadsmodel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StartAdsCallback implements Callback {
    public final int mode;
    public final Startactivity activity;

    public StartAdsCallback(Startactivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                // A null body, as Retrofit gives for a non-success status, means no dialog and
                // leaves adClickLimit unchanged.
                if (response.body() != null) {
                    // Interstitial_call is applied before any show decision, so the ad interval is
                    // set even when the dialog never appears.
                    adsdialoguemodel dialoguemodel = (adsdialoguemodel) response.body();
                    String iconapp = dialoguemodel.icon_app;
                    String name = dialoguemodel.name;
                    String des = dialoguemodel.des;
                    String appLink = dialoguemodel.packag;
                    String force = dialoguemodel.force;
                    String what = dialoguemodel.what;
                    String newversionname = dialoguemodel.newversionname;
                    String type = dialoguemodel.type;
                    // Interval used by the click handlers: an ad is attempted only once a counter
                    // exceeds this value.
                    AppConfig.adClickLimit = dialoguemodel.Interstitial_call;

                    final Dialog dialog = new Dialog(activity);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.adsdialoge);
                    // force decides two things. "false" in any letter case makes the dialog
                    // non-cancelable, and "true" shows the yes button. Any other value, or null,
                    // gives a cancelable dialog with the button hidden.
                    if ("false".equalsIgnoreCase(force)) {
                        dialog.setCancelable(false);
                    } else {
                        dialog.setCancelable(true);
                    }

                    ImageView icon = dialog.findViewById(R.id.icon_ads);
                    // The icon is loaded only while the activity is not finishing, through the
                    // application context, circle-cropped and without hardware bitmaps.
                    if (!activity.isFinishing()) {
                        RequestOptions options = new RequestOptions()
                                .transform(new CircleCrop())
                                .dontAnimate()
                                .disallowHardwareConfig();
                        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(iconapp).apply(options).into(icon);
                    }
                    TextView title = dialog.findViewById(R.id.appname);
                    title.setText(name);
                    TextView description = dialog.findViewById(R.id.desc);
                    description.setText(des);
                    Button rate = dialog.findViewById(R.id.rate);
                    rate.setText(what);
                    // The rate button opens packag as a url through AdLinkClickListener, which
                    // also dismisses this dialog.
                    rate.setOnClickListener(new AdLinkClickListener(this, appLink, dialog));
                    Button actionok = dialog.findViewById(R.id.yes);
                    actionok.setOnClickListener(new ActionClickListener(this, 3, dialog));
                    if ("true".equalsIgnoreCase(force)) {
                        actionok.setVisibility(View.VISIBLE);
                    } else {
                        actionok.setVisibility(View.GONE);
                    }
                    // Stays empty if the package lookup fails, so any non-empty newversionname
                    // then counts as a different version, and a null one does too.
                    String oldversionname = "";
                    try {
                        PackageInfo pinfo = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                        oldversionname = pinfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // A home screen that is finishing or gone has no window to show the dialog in.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        break;
                    }
                    // "update" dialogs only appear when the installed version differs
                    if ("normal".equals(type)) {
                        dialog.show();
                    } else if ("update".equals(type)) {
                        // This is a plain string comparison: installed "1.2" against "1.3" shows
                        // the dialog, while equal names do not. Any type other than normal or
                        // update never shows it.
                        if (!oldversionname.equals(newversionname)) {
                            dialog.show();
                        }
                    }
                }
            }
            break;
            case 1: {
                try {
                    if (response.body() != null) {
                        // Each field below is overwritten with whatever the body holds, so a value
                        // absent from a later response replaces an earlier one.
                        adsidmodel adsidmodel1 = (adsidmodel) response.body();
                        String appid = adsidmodel1.Appid_admob;
                        AppConfig.interstitialAdUnitId = adsidmodel1.Interstitial_admob;
                        AppConfig.bannerAdUnitId = adsidmodel1.Banner_admob;
                        AppConfig.nativeAdUnitId = adsidmodel1.Native_admob;
                        AppConfig.appOpenAdmob = adsidmodel1.Appopen_admob;
                        AppConfig.interstitialAdx = adsidmodel1.Interstitial_adx;
                        AppConfig.bannerAdx = adsidmodel1.Banner_adx;
                        AppConfig.nativeAdx = adsidmodel1.Native_adx;
                        AppConfig.appOpenAdx = adsidmodel1.Appopen_adx;
                        AppConfig.useFallbackIds = adsidmodel1.Adx;
                        AppConfig.unityId = adsidmodel1.UnityId;
                        AppConfig.unityBannerId = adsidmodel1.Unity_Banner_Id;
                        AppConfig.unityPlacementId = adsidmodel1.Unity_Interstitial_Id;
                        AppConfig.customAdsEnabled = adsidmodel1.custom_ads;
                        AppConfig.customAdsList = adsidmodel1.items_custom;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            default: {
                if (response.body() != null) {
                    try {
                        // The card and its click area are made visible before the body is read, so
                        // a failure in the steps below leaves them shown with partial content.
                        activity.adCard.setVisibility(View.VISIBLE);
                        activity.adClickArea.setVisibility(View.VISIBLE);
                        myadsmodel adsmodel = (myadsmodel) response.body();
                        activity.adTitle.setText(adsmodel.adtitle);
                        activity.adDescription.setText(adsmodel.addes);
                        activity.installButton.setText(adsmodel.adstype);
                        if (!activity.isFinishing()) {
                            RequestOptions options = new RequestOptions().dontAnimate();
                            com.bumptech.glide.Glide.with(activity.getApplicationContext()).load(adsmodel.adsicon).apply(options).into(activity.adIcon);
                        }
                        activity.adClickArea.setOnClickListener(new ActionClickListener(this, 4, adsmodel));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without a body both views are hidden, as onFailure does for this mode.
                    activity.adCard.setVisibility(View.GONE);
                    activity.adClickArea.setVisibility(View.GONE);
                }
            }
        }
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            // Modes 0 and 1 only log, leaving the dialog unshown and AppConfig as it was.
            case 0 : t.printStackTrace();
                break;
            case 1 : t.printStackTrace();
                break;
            default: {
                t.printStackTrace();
                activity.adClickArea.setVisibility(View.GONE);
                activity.adCard.setVisibility(View.GONE);
            }
        }
    }
}
