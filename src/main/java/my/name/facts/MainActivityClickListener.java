/*
 * Handles clicks on the main facts screen, with one listener instance per control and the action
 * code fixed at construction choosing the branch. Actions 1 and 2 record the chosen gender on the
 * activity and restyle both round images so only the chosen one is highlighted. Action 3 checks
 * the name, gender and network, opens a loading dialog and enqueues the facts request, which
 * ServerCallback answers. The dialog's close control gets a listener whose code falls to the
 * default branch, which cancels activity.apiCall and dismisses activity.loadingDialog, so action 3
 * must set both before that branch can act.
 */
package my.name.facts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.onesignal.ServerCallback;

import java.util.HashMap;
import java.util.Objects;

import network.RetrofitClientProvider;
import my.name.facts.retrofit.ApiInterface;

import retrofit2.Call;

public final class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * 0 hides the keyboard, 1 and 2 pick a gender, 3 submits, 4 goes back, and any other value
     * cancels the request and closes its dialog.
     */
    public final int action;

    public MainActivityClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity activity = this.activity;
        switch (action) {
            case 0:
                // getCurrentFocus is null when no view holds focus, and hiding the keyboard needs
                // that view's window token, so the check comes first.
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
                break;
            case 1:
                //male
        {
            GradientDrawable shape = new GradientDrawable();
            // A 1000 px corner radius fully rounds the shape, so a square image gets a circular
            // background.
            shape.setCornerRadius(1000);
            shape.setColor(Color.WHITE);

            // The chosen image gets the 6 px 0xffE7495F stroke and the other gets 0xffE9E9E9; the
            // female branch swaps them, so both backgrounds are replaced on every tap.
            shape.setStroke(6, 0xffE7495F);

            activity.maleImage.setBackground(shape);

            GradientDrawable shape1 = new GradientDrawable();
            shape1.setCornerRadius(1000);
            shape1.setColor(Color.WHITE);

            shape1.setStroke(6, 0xffE9E9E9);
            activity.femaleImage.setBackground(shape1);

            final Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce);

            // Use the damped bounce interpolator
            BounceInterpolator interpolator = new BounceInterpolator(0);
            myAnim.setInterpolator(interpolator);
            // Start animating the image
            activity.maleImage.startAnimation(myAnim);

            // Action 3 sends this string as the gender parameter and refuses to run while it is
            // null, empty or the text null.
            activity.gender = "MALE";

            try {
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        break;
            case 2:


                //female

        {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(1000);
            shape.setColor(Color.WHITE);
            shape.setStroke(6, 0xffE9E9E9);

            activity.maleImage.setBackground(shape);

            GradientDrawable shape1 = new GradientDrawable();
            shape1.setCornerRadius(1000);
            shape1.setColor(Color.WHITE);
            shape1.setStroke(6, 0xffE7495F);
            activity.femaleImage.setBackground(shape1);


            final Animation myAnim = AnimationUtils.loadAnimation(activity, R.anim.bounce);

            // Use the damped bounce interpolator
            BounceInterpolator interpolator = new BounceInterpolator(0);
            myAnim.setInterpolator(interpolator);
            // Start animating the image
            activity.femaleImage.startAnimation(myAnim);

            activity.gender = "FEMALE";

            try {
                if (activity.getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        break;
            case 3:

                // The name is re-read on every submit; matches("") is true only for an empty
                // string, so a name made of spaces is accepted.
                activity.firstName = activity.nameInput.getText().toString();
                if (!activity.firstName.matches("")) {
                    if (activity.gender != null && !activity.gender.isEmpty() && !(activity.gender.equals("null"))) {
                        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        Objects.requireNonNull(cm);
                        NetworkInfo netInfo = cm.getActiveNetworkInfo();
                        // getActiveNetworkInfo returns null when no network is active, which is
                        // treated as offline.
                        boolean isConnected = netInfo != null && netInfo.isConnected();
                        if (isConnected) {

                            // A new non-cancelable dialog is built per submit, so only the
                            // closedialoge view can close it; it is stored on the activity so the
                            // default branch can dismiss it.
                            activity.loadingDialog = new Dialog(activity);
                            activity.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            Objects.requireNonNull(activity.loadingDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                            activity.loadingDialog.setCancelable(false);
                            activity.loadingDialog.setContentView(R.layout.dialogue);
                            activity.loadingDialog.show();
                            TextView closedialoge = activity.loadingDialog.findViewById(R.id.closedialoge);

                            // Code 5 has no case of its own, so this listener runs the default
                            // branch.
                            closedialoge.setOnClickListener(new MainActivityClickListener(activity, 5));

                            //live service get facts
                            ApiInterface apiInterface = RetrofitClientProvider.getClient().create(ApiInterface.class);
                            HashMap<String, String> mparams = new HashMap<String, String>();
                            mparams.put("name", activity.firstName);
                            mparams.put("gender", activity.gender);
                            mparams.put("langauge", activity.languageName);

                            // The endpoint comes from AppConfig.facts() as URL-safe Base64 with no
                            // padding or line breaks, and the decoded bytes become a String in the
                            // platform default charset.
                            byte[] data = Base64.decode(AppConfig.facts(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                            String endpoint = new String(data);

                            // Stored before enqueue so that a close tap during the request cancels
                            // this exact call.
                            activity.apiCall = apiInterface.getFacts(endpoint, mparams);

                            // Retrofit's enqueue returns at once and delivers the result later to
                            // ServerCallback, built with code 0 and the activity.
                            activity.apiCall.enqueue(new ServerCallback(0, activity));

                        } else {
                            Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "You did not Select a Gender", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Empty name: the error is shown on the field and focus moves there; no
                    // request is made.
                    activity.nameInput.setError(activity.getResources().getString(R.string.enter_your_firstname));
                    activity.nameInput.requestFocus();
                }

                break;

            case 4:
                activity.onBackPressed();
                break;

            default:
                // Both fields stay null until a submit creates them, so each is checked before
                // use.
                Call apiCall = activity.apiCall;
                if (apiCall != null)
                    apiCall.cancel();
                if (activity.loadingDialog != null)
                    activity.loadingDialog.dismiss();
                break;
        }
    }
}
