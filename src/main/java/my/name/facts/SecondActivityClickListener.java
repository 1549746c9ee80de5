/*
 * Click handling for the second screen, with one listener per control and its action code. Code 0
 * pastes clipboard text into the name field, code 1 opens NameMeaningEditor for a non-empty name
 * when online, and any other code goes back. Before opening, code 1 may show an ad, counted
 * through the static AppConfig.adClickCount that other screens also use. Ad sources are tried in
 * order: an InterstitialLoader interstitial, a loaded Unity ad, then AdLoader2. The first one that
 * shows resets the count and is handed this listener, and if none shows, the editor opens at once.
 */
package my.name.facts;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.UnityAds;

import java.util.Objects;

import app.ads.InterstitialLoader;
import ads.FullScreenCallback;
import customads.AdLoader2;
import listeners.ActionListener;

public final class SecondActivityClickListener implements View.OnClickListener {
    public final MainActivitySecond activity;
    public final int action;

    public SecondActivityClickListener(MainActivitySecond activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivitySecond activity = this.activity;
        switch (action) {
            case 0:
                ClipboardManager clipboard1 = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);

                // No clip, or a clip whose description lacks text/plain, leaves the name field
                // unchanged.
                if (!(clipboard1.hasPrimaryClip())) {
                } else
                    // gets a description of data in the clipboard
                    if (!(Objects.requireNonNull(clipboard1.getPrimaryClipDescription()).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    } else { // paste only letters from plain text
                        ClipData clip = clipboard1.getPrimaryClip();
                        Objects.requireNonNull(clip);
                        ClipData.Item item = clip.getItemAt(0);
                        String output1 = (item.getText().toString());
                        // Keeps only ASCII letters: a clip of "Jo-Ann 2" becomes "JoAnn", and a
                        // clip with no letters empties the field.
                        activity.nameInput.setText(output1.replaceAll("[^A-Za-z]", ""));
                    }
                break;
            case 1:
                activity.firstName = activity.nameInput.getText().toString();
                // matches("") is true only for the empty string, so only an empty field is
                // rejected.
                if (!activity.firstName.matches("")) {
                    ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Objects.requireNonNull(connMgr);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    boolean isAnmsConnected;
                    isAnmsConnected = networkInfo != null && networkInfo.isConnected();
                    if (isAnmsConnected) {
                        // The pre-increment counts this click first. Starting from 0 with
                        // adClickLimit 3, clicks 1 to 3 navigate directly and click 4 tries an ad.
                        // The count resets only when an ad shows, so while none is available each
                        // later click tries again.
                        if (++AppConfig.adClickCount > AppConfig.adClickLimit) {
                            if (InterstitialLoader.interstitial != null) {
                                AppConfig.adClickCount = 0;
                                InterstitialLoader.interstitial.show(activity);
                                InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 6));
                            } else if (InterstitialLoader.unityLoaded) {
                                AppConfig.adClickCount = 0;
                                // SecondActivityAdListener opens the editor once the Unity ad
                                // completes or fails to show.
                                UnityAds.show(activity, AppConfig.unityPlacementId, new SecondActivityAdListener(this));
                            } else if (new AdLoader2(activity.getApplicationContext(), activity.adsLayout, new ActionListener(this, 11)).showAd()) {
                                AppConfig.adClickCount = 0;

                            } else {
                                // No ad source showed, so the editor opens at once and the count
                                // stays above the limit.
                                try {
                                    Intent intent = new Intent(activity.getApplicationContext(), NameMeaningEditor.class);
                                    intent.putExtra("firstname", activity.firstName);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        } else {
                            try {
                                Intent intent = new Intent(activity.getApplicationContext(), NameMeaningEditor.class);
                                intent.putExtra("firstname", activity.firstName);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    } else {
                        // Offline: no ad check and no navigation happen, and the count is
                        // untouched because its increment sits inside the online branch.
                        Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    activity.nameInput.setError(activity.getResources().getString(R.string.enter_your_firstname));
                    activity.nameInput.requestFocus();
                }

                break;

            default:
                activity.onBackPressed();
                break;
        }
    }
}
