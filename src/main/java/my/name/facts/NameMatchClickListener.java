/*
 * Handles the name match screen's buttons by mode: 0 and 1 open the image picker for your photo or
 * your partner's, 2 checks both names and moves on to Matchactivity, and any other mode goes back.
 * Before moving on, mode 2 may show an ad driven by the shared click counter, trying the loaded
 * interstitial, then Unity, then the custom ad layout. When an ad is shown, moving on is left to
 * that ad's listener. When none can be shown, it goes to Matchactivity straight away.
 */
package my.name.facts;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.ads.InterstitialLoader;

import ads.FullScreenCallback;

import customads.AdLoader2;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

public final class NameMatchClickListener implements View.OnClickListener {
    public final MainActivityThree activity;
    public final int mode;

    public NameMatchClickListener(MainActivityThree activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 : {
                try {
                    // The flag and request code 100 are all that differ from mode 1, which sets
                    // false and uses 101.
                    activity.selectingYourPhoto = true;
                    Intent intent2 = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Exceptions from starting the picker, such as no gallery app being present,
                    // are printed, and the flag stays set.
                    activity.startActivityForResult(intent2, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 1: {
                try {
                    activity.selectingYourPhoto = false;
                    Intent intent2 = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent2, 101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 2: {
                // Names are read fresh from the fields on each click and stored on the activity,
                // where MatchAdListener also reads them after a Unity ad.
                activity.yourName = activity.yourNameEdit.getText().toString();
                // matches("") is true only for the empty string, so a name of only spaces passes.
                if (activity.yourName.matches("")) {
                    activity.yourNameEdit.setError(activity.getResources().getString(R.string.enter_boy_name));
                    activity.yourNameEdit.requestFocus();
                } else {
                    activity.partnerName = activity.partnerNameEdit.getText().toString();
                    // The partner name is checked only after yours passes, so at most one field
                    // shows an error per click.
                    if (activity.partnerName.matches("")) {
                        activity.partnerNameEdit.setError(activity.getResources().getString(R.string.enter_girl_name));
                        activity.partnerNameEdit.requestFocus();
                    } else {
                        // an ad is shown once the click counter passes the configured interval
                        ++AppConfig.clickCount;
                        // clickCount is shared with the other screens' handlers. Example: with
                        // adClickLimit 3, starting from 0, the fourth counted click tries an
                        // ad. The counter resets only when an ad is actually shown, so later
                        // clicks keep trying.
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (InterstitialLoader.interstitial != null) {
                                AppConfig.clickCount = 0;
                                InterstitialLoader.interstitial.show(activity);
                                // The content callback is attached right after show(); the Unity
                                // branch below passes its listener into the show call instead.
                                InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 8));
                            } else if (InterstitialLoader.unityLoaded) {
                                AppConfig.clickCount = 0;
                                UnityAds.show(activity, AppConfig.unityPlacementId,
                                        new MatchAdListener(this));
                            } else {
                                // This is the last ad source. If showAd() returns false nothing
                                // was shown, so the counter stays above the limit and the screen
                                // opens directly.
                                AdLoader2 adLoader2 = new AdLoader2(activity.getApplicationContext(), activity.customAdsLayout, new CallbackDispatcher(this, 11));
                                if (adLoader2.showAd()) {
                                    AppConfig.clickCount = 0;
                                } else {
                                    try {
                                        Intent intent = new Intent(activity.getApplicationContext(), Matchactivity.class);
                                        intent.putExtra("yourname", activity.yourName);
                                        intent.putExtra("partnername", activity.partnerName);
                                        // Uri.EMPTY.equals with a null argument returns false
                                        // under the equals contract, so the null check after it
                                        // still decides that case.
                                        if (!Uri.EMPTY.equals(activity.yourPhotoUri) &&
                                                activity.yourPhotoUri != null) {
                                            intent.putExtra("yournameuri",
                                                    activity.yourPhotoUri.toString());
                                        }
                                        if (!Uri.EMPTY.equals(activity.partnerPhotoUri) &&
                                                activity.partnerPhotoUri != null) {
                                            intent.putExtra("partnernameuri",
                                                    activity.partnerPhotoUri.toString());
                                        }
                                        activity.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // Below the limit the counter keeps its increment, and the screen
                            // opens at once with the same extras the ad paths build.
                            try {
                                Intent intent = new Intent(activity.getApplicationContext(), Matchactivity.class);
                                intent.putExtra("yourname", activity.yourName);
                                intent.putExtra("partnername", activity.partnerName);
                                if (!Uri.EMPTY.equals(activity.yourPhotoUri) &&
                                        activity.yourPhotoUri != null) {
                                    intent.putExtra("yournameuri",
                                            activity.yourPhotoUri.toString());
                                }
                                if (!Uri.EMPTY.equals(activity.partnerPhotoUri) &&
                                        activity.partnerPhotoUri != null) {
                                    intent.putExtra("partnernameuri",
                                            activity.partnerPhotoUri.toString());
                                }
                                // Exceptions from building or starting the intent are printed and
                                // swallowed, so a failed start leaves the user on this screen.
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            break;
            // Any mode other than 0, 1 or 2 acts as a back button.
            default: activity.onBackPressed();
        }
    }
}
