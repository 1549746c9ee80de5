/*
 * Handles taps on the MainActivityfour name screen, with the job chosen by the action passed at
 * construction. Submit needs a non-empty name and a network connection. It then bumps the shared
 * AppConfig click counter and either calls openMeaning directly or first shows an interstitial, a
 * Unity ad with NameAdListener, or AdLoader2, whose callbacks take over. Paste fills the name
 * field with only the letters from the clipboard.
 */
package my.name.facts;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ads.InterstitialLoader;
import customads.AdLoader2;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

import ads.FullScreenCallback;

/**
 * action 0 hides the keyboard, 1 pastes letters from the clipboard, 2 validates the name and saves,
 * and any other value goes back.
 */
public final class NameSubmitClickListener implements View.OnClickListener {
   /**
    * 0 hides the keyboard, 1 pastes, 2 submits, and any other value goes back.
    */
   public final int action;
   /**
    * Holds nameField, adsLayout, firstName and openMeaning, which submit and paste use.
    */
   public final MainActivityfour activity;

   public NameSubmitClickListener(MainActivityfour activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      int i = this.action;
      MainActivityfour activity;
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               this.activity.onBackPressed();
            } else {
               activity = this.activity;
               activity.firstName = activity.nameField.getText().toString();
               if (activity.firstName.matches("")) {
                  activity.nameField.setError(activity.getResources().getString(R.string.enter_your_firstname));
                  activity.nameField.requestFocus();
               } else {
                  // No active network, or one that is not connected, counts as offline and shows
                  // the toast below.
                  NetworkInfo networkInfo = ((ConnectivityManager)activity.getSystemService("connectivity")).getActiveNetworkInfo();
                  boolean connected;
                  if (networkInfo != null && networkInfo.isConnected()) {
                     connected = true;
                  } else {
                     connected = false;
                  }

                  if (connected) {
                     // Show an interstitial once the click counter passes the configured interval
                     ++AppConfig.clickCount;
                     if (AppConfig.clickCount > AppConfig.adClickLimit) {
                        // Interstitial first, then a Unity ad, then AdLoader2. FullScreenCallback
                        // gets this handler and code 10.
                        if (InterstitialLoader.interstitial != null) {
                           AppConfig.clickCount = 0;
                           InterstitialLoader.interstitial.show(activity);
                           InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 10));
                        } else if (InterstitialLoader.unityLoaded) {
                           AppConfig.clickCount = 0;
                           // NameAdListener calls openMeaning after the Unity ad completes or
                           // fails to show.
                           UnityAds.show(activity, AppConfig.unityPlacementId, new NameAdListener(this));
                        } else if ((new AdLoader2(activity.getApplicationContext(), activity.adsLayout, new CallbackDispatcher(this, 13))).showAd()) {
                           AppConfig.clickCount = 0;
                        } else {
                           try {
                              activity.openMeaning();
                           } catch (Exception e) {
                              e.printStackTrace();
                           }
                        }
                     } else {
                        // Unlike the fallback above, this call is not wrapped in try, so an
                        // exception from openMeaning leaves onClick.
                        activity.openMeaning();
                     }
                  } else {
                     Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                  }
               }
            }
         } else {
            activity = this.activity;
            // Paste only the letters of the clipboard text into the name field
            ClipboardManager clipboard = (ClipboardManager)activity.getSystemService("clipboard");
            // With no clip, or a clip that is not plain text, the field is left unchanged.
            if (clipboard.hasPrimaryClip()) {
               ClipDescription description = clipboard.getPrimaryClipDescription();
               // requireNonNull throws NullPointerException if the description is missing, so the
               // tap ends there.
               Objects.requireNonNull(description);
               if (description.hasMimeType("text/plain")) {
                  ClipData clip = clipboard.getPrimaryClip();
                  Objects.requireNonNull(clip);
                  // Only the first clip item is used, and everything except ASCII letters is
                  // removed. For example, "Ann-Marie 2" becomes "AnnMarie", and accented letters
                  // are dropped.
                  String letters = clip.getItemAt(0).getText().toString().replaceAll("[^A-Za-z]", "");
                  activity.nameField.setText(letters);
               }
            }
         }
      } else {
         activity = this.activity;
         if (activity.getCurrentFocus() != null) {
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
         }
      }

   }
}
