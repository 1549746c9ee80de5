/*
 * Handles the surname screen's controls by mode: 0 hides the soft keyboard, 1 pastes the letters
 * from the clipboard into the surname field, 2 validates the surname and opens the family meaning
 * through openFamilyMeaning, and any other mode goes back. Mode 2 also requires an active network
 * and counts the click toward the shared ad interval before moving on.
 */
package my.name.facts;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ads.InterstitialLoader;

import ads.FullScreenCallback;

import customads.AdLoader2;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public final class MainFiveClickListener implements View.OnClickListener {

    public final int mode;
    public final MainActivityfive activity;

    public MainFiveClickListener(MainActivityfive activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The focused view supplies the window token the input method needs; with no
                // focused view there is nothing to hide and the call is skipped.
                if (activity.getCurrentFocus() != null) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }
            break;
            case 1: {
                // paste only the letters from the clipboard text
                ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only plain text clips are used, and only their first item.
                if (clipboardManager.hasPrimaryClip()) {
                    ClipDescription description = clipboardManager.getPrimaryClipDescription();
                    Objects.requireNonNull(description);
                    if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        ClipData.Item item = Objects.requireNonNull(clipboardManager.getPrimaryClip()).getItemAt(0);
                        // Every character outside A–Z and a–z is removed, including spaces and
                        // accented letters, so "O'Neil 2" pastes as "ONeil"; the field's old text
                        // is replaced, not appended to.
                        String text = item.getText().toString().replaceAll("[^A-Za-z]", "");
                        activity.surnameEdit.setText(text);
                    }
                }
            }
            break;
            case 2: {
                activity.surname = activity.surnameEdit.getText().toString();
                // Only an empty string matches here, so a surname made of spaces passes.
                if (activity.surname.matches("")) {
                    activity.surnameEdit.setError(activity.getResources().getString(R.string.enter_your_surname));
                    activity.surnameEdit.requestFocus();
                } else {
                    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // getActiveNetworkInfo returns null when no network is active, which the null
                    // check treats as offline.
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                    if (isConnected) {
                        ++AppConfig.clickCount;
                        // Same shared counter and ad order as the other screens. When an ad is
                        // shown, openFamilyMeaning is left to the listener passed in.
                        if (AppConfig.clickCount > AppConfig.adClickLimit) {
                            if (InterstitialLoader.interstitial != null) {
                                AppConfig.clickCount = 0;
                                InterstitialLoader.interstitial.show(activity);
                                // The content callback is attached after show(); the Unity branch
                                // passes ActivityAdListener into the show call instead.
                                InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 9));
                            } else if (InterstitialLoader.unityLoaded) {
                                AppConfig.clickCount = 0;
                                UnityAds.show(activity, AppConfig.unityPlacementId,
                                        new ActivityAdListener(this));
                            } else {
                                AdLoader2 adLoader2 = new AdLoader2(activity.getApplicationContext(), activity.customAdsLayout, new CallbackDispatcher(this, 12));
                                // A false result means no custom ad appeared, so the counter stays
                                // above the limit and the next click tries the ads again.
                                if (adLoader2.showAd()) {
                                    AppConfig.clickCount = 0;
                                } else {
                                    try {
                                        activity.openFamilyMeaning();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // Called without a try here, so an exception from openFamilyMeaning is not
                            // caught in this path.
                            activity.openFamilyMeaning();
                        }
                    } else {
                        // Offline, the click is not counted, and the surname stays stored on the
                        // activity.
                        Toast.makeText(activity.getApplicationContext(), "No internet connection",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            // Modes other than 0, 1 and 2 act as back.
            default : activity.onBackPressed();
        }
    }
}
