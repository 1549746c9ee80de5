/*
 * Click handling for the seventh screen, with one listener per control and its action code. Code 0
 * pastes the letters from clipboard text into the name field, code 1 opens NameWallpaper with a
 * non-empty name when online, and any other code goes back. Past the click limit, code 1 first
 * tries an InterstitialLoader interstitial, then a loaded Unity ad shown through
 * WallpaperAdListener, then AdLoader2. The first that shows resets the shared
 * AppConfig.adClickCount; if none shows, NameWallpaper opens directly.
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
import app.bridge.TaskDispatcher;
import customads.AdLoader2;

public final class SeventhActivityClickListener implements View.OnClickListener {
    public final MainActivitySeven activity;
    public final int action;

    public SeventhActivityClickListener(MainActivitySeven activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivitySeven activity = this.activity;
        switch (action) {
            case 0:
                ClipboardManager clipboard1 = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);

                // Without a clip, or when the clip is not text/plain, nothing is pasted.
                if (!(clipboard1.hasPrimaryClip())) {
                } else
                    if (!(Objects.requireNonNull(clipboard1.getPrimaryClipDescription()).hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))) {
                    } else { // paste only letters from plain text
                        ClipData clip = clipboard1.getPrimaryClip();
                        Objects.requireNonNull(clip);
                        ClipData.Item item = clip.getItemAt(0);
                        String output1 = (item.getText().toString());
                        // Every character outside A–Z and a–z is dropped, for example "Li 3!"
                        // becomes "Li".
                        activity.nameInput.setText(output1.replaceAll("[^A-Za-z]", ""));
                    }
                break;
            case 1:
                activity.firstName = activity.nameInput.getText().toString();
                // An empty field sets an error and takes focus instead; only the exact empty
                // string is refused.
                if (!activity.firstName.matches("")) {
                    ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    Objects.requireNonNull(connMgr);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                    boolean isAnmsConnected;
                    isAnmsConnected = networkInfo != null && networkInfo.isConnected();
                    if (isAnmsConnected) {
                        // This counter is the same static one SecondActivityClickListener uses, so
                        // clicks on both screens add up toward AppConfig.adClickLimit.
                        if (++AppConfig.adClickCount > AppConfig.adClickLimit) {
                            if (InterstitialLoader.interstitial != null) {
                                AppConfig.adClickCount = 0;
                                InterstitialLoader.interstitial.show(activity);
                                // Attached right after show, with this listener and code 7.
                                InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 7));
                            } else if (InterstitialLoader.unityLoaded) {
                                AppConfig.adClickCount = 0;
                                // WallpaperAdListener is built with this listener and takes over
                                // once the Unity ad is shown.
                                UnityAds.show(activity, AppConfig.unityPlacementId, new WallpaperAdListener(this));
                            } else if (new AdLoader2(activity.getApplicationContext(), activity.adsLayout, new TaskDispatcher(this, 13)).showAd()) {
                                AppConfig.adClickCount = 0;

                            } else {
                                // Reached when no ad could be shown; the count stays past the
                                // limit, so the next click tries again.
                                try {
                                    Intent intent = new Intent(activity.getApplicationContext(), NameWallpaper.class);
                                    intent.putExtra("firstname", activity.firstName);
                                    activity.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                        } else {
                            try {
                                Intent intent = new Intent(activity.getApplicationContext(), NameWallpaper.class);
                                intent.putExtra("firstname", activity.firstName);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }

                    } else {
                        // No active network: only a toast is shown, with no counting and no
                        // navigation.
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
