/*
 * Handles taps on the MainActivitysix name and gender form, with the job chosen by the action
 * passed at construction. The gender buttons restyle both buttons, bounce the chosen one, record
 * the activity's gender string and hide the keyboard. Submit checks that a name is entered, that a
 * gender is chosen and that the device is online. It then bumps the shared AppConfig click counter
 * and either opens Numerology directly or first shows an interstitial, a Unity ad with
 * NumerologyShowListener, or AdLoader2, whose callbacks carry on the flow.
 */
package my.name.facts;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.ads.InterstitialLoader;
import customads.AdLoader2;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import ads.FullScreenCallback;

/**
 * action 0 hides the keyboard, 1 selects male, 2 selects female, 3 validates and opens Numerology,
 * and any other value goes back.
 */
public final class GenderClickListener implements View.OnClickListener {
   /**
    * 0 hides the keyboard, 1 is male, 2 is female, 3 is submit, and any other value goes back.
    */
   public final int action;
   /**
    * Holds the form fields and the firstName and gender strings that this handler writes and
    * reads.
    */
   public final MainActivitysix activity;

   public GenderClickListener(MainActivitysix activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      int i = this.action;
      MainActivitysix activity;
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               if (i != 3) {
                  this.activity.onBackPressed();
               } else {
                  activity = this.activity;
                  // The entered text is stored on the activity, so later steps and the ad
                  // callbacks can read firstName from there.
                  activity.firstName = activity.nameField.getText().toString();
                  // matches("") is true only for completely empty text, so a name made only of
                  // spaces passes this check.
                  if (activity.firstName.matches("")) {
                     activity.nameField.setError(activity.getResources().getString(R.string.enter_your_firstname));
                     activity.nameField.requestFocus();
                  } else {
                     String selectedGender = activity.gender;
                     // Gender must be set to something other than the literal text "null". Only
                     // the two tap branches below set it, to "MALE" or "FEMALE".
                     if (selectedGender != null && !selectedGender.isEmpty() && !activity.gender.equals("null")) {
                        // The active network is read from ConnectivityManager. A null NetworkInfo
                        // means no network, and the user gets the toast below.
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
                           // The counter resets only when an ad is shown. On the Unity path the
                           // flow continues in NumerologyShowListener.
                           if (AppConfig.clickCount > AppConfig.adClickLimit) {
                              // Same source order as the other handlers: interstitial, then a
                              // Unity ad, then AdLoader2.
                              if (InterstitialLoader.interstitial != null) {
                                 AppConfig.clickCount = 0;
                                 InterstitialLoader.interstitial.show(activity);
                                 // FullScreenCallback gets this handler and code 11, so it can
                                 // continue to Numerology when the ad closes.
                                 InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 11));
                              } else if (InterstitialLoader.unityLoaded) {
                                 AppConfig.clickCount = 0;
                                 UnityAds.show(activity, AppConfig.unityPlacementId, new NumerologyShowListener(this));
                              } else if ((new AdLoader2(activity.getApplicationContext(), activity.adsLayout, new CallbackDispatcher(this, 14))).showAd()) {
                                 // If AdLoader2 reports that it is showing, Numerology is not
                                 // started here.
                                 AppConfig.clickCount = 0;
                              } else {
                                 // No ad source is ready. Numerology opens directly and clickCount
                                 // stays above the limit, so the next submit tries an ad again.
                                 try {
                                    // Numerology receives the name and gender as the "firstname"
                                    // and "gender" extras.
                                    Intent intent = new Intent(activity.getApplicationContext(), Numerology.class);
                                    intent.putExtra("firstname", activity.firstName);
                                    intent.putExtra("gender", activity.gender);
                                    activity.startActivity(intent);
                                 } catch (Exception e) {
                                    e.printStackTrace();
                                 }
                              }
                           } else {
                              try {
                                 Intent intent = new Intent(activity.getApplicationContext(), Numerology.class);
                                 intent.putExtra("firstname", activity.firstName);
                                 intent.putExtra("gender", activity.gender);
                                 activity.startActivity(intent);
                              } catch (Exception e) {
                                 e.printStackTrace();
                              }
                           }
                        } else {
                           // Offline submits leave clickCount unchanged and open nothing.
                           Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                     } else {
                        Toast.makeText(activity.getApplicationContext(), "You did not Select a Gender", Toast.LENGTH_SHORT).show();
                     }
                  }
               }
            } else {
               // Action 2 (female). Both buttons get the same white pill shape, with a corner
               // radius large enough to round the ends. Only the stroke colour marks the choice.
               activity = this.activity;
               GradientDrawable maleBackground = new GradientDrawable();
               maleBackground.setCornerRadius(1000.0F);
               maleBackground.setColor(Color.WHITE);
               // In this branch the male button gets stroke -1447447 and the female button gets
               // -1619617. The male branch swaps the two.
               maleBackground.setStroke(6, -1447447);
               activity.maleButton.setBackground(maleBackground);
               GradientDrawable femaleBackground = new GradientDrawable();
               femaleBackground.setCornerRadius(1000.0F);
               femaleBackground.setColor(Color.WHITE);
               femaleBackground.setStroke(6, -1619617);
               activity.femaleButton.setBackground(femaleBackground);
               Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
               // BounceInterpolator is built with argument 1 and replaces the interpolator loaded
               // from R.anim.bounce.
               BounceInterpolator interpolator = new BounceInterpolator(1);
               animation.setInterpolator(interpolator);
               activity.femaleButton.startAnimation(animation);
               // The choice is kept as a plain string that submit later checks and passes to
               // Numerology.
               activity.gender = "FEMALE";

               InputMethodManager inputManager;
               // Picking a gender also closes the keyboard if a view has focus. Failures here are
               // only logged, so the selection still stands.
               try {
                  if (activity.getCurrentFocus() != null) {
                     inputManager = (InputMethodManager)activity.getSystemService("input_method");
                     inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         } else {
            // Action 1 (male) mirrors the female branch with the stroke colours swapped and the
            // male button bounced.
            activity = this.activity;
            GradientDrawable maleBackground = new GradientDrawable();
            maleBackground.setCornerRadius(1000.0F);
            maleBackground.setColor(Color.WHITE);
            maleBackground.setStroke(6, -1619617);
            activity.maleButton.setBackground(maleBackground);
            GradientDrawable femaleBackground = new GradientDrawable();
            femaleBackground.setCornerRadius(1000.0F);
            femaleBackground.setColor(Color.WHITE);
            femaleBackground.setStroke(6, -1447447);
            activity.femaleButton.setBackground(femaleBackground);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            BounceInterpolator interpolator = new BounceInterpolator(1);
            animation.setInterpolator(interpolator);
            activity.maleButton.startAnimation(animation);
            activity.gender = "MALE";

            InputMethodManager inputManager;
            try {
               if (activity.getCurrentFocus() != null) {
                  inputManager = (InputMethodManager)activity.getSystemService("input_method");
                  inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // With no focused view there is no window token to pass, so the keyboard is left alone.
         activity = this.activity;
         if (activity.getCurrentFocus() != null) {
            ((InputMethodManager)activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
         }
      }

   }
}
