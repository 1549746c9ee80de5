/*
 * Handles the family meaning screen's controls by mode: 0 shows the bottom sheet, 1 goes back, 2
 * saves the meaning view as an image and opens SaveActivity with its path, and any other mode
 * steps the cover picture. Saving first needs media or storage permission. It also counts toward
 * the shared click interval, so an interstitial, Unity or custom ad may be shown in place of
 * saving. Cover stepping advances the activity's state field and loads two asset pictures per
 * step, one for the cover and one for the thumbnail.
 */
package my.name.facts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import app.ads.InterstitialLoader;

import ads.FullScreenCallback;

import listeners.ActionListener;

import customads.AdLoader2;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

public final class FamilyMeaningClickListener implements View.OnClickListener {
    public final int mode;
    public final TheFamilyMeaning activity;

    public FamilyMeaningClickListener(TheFamilyMeaning activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // bottomSheet must already be built by the activity before a mode 0 click arrives.
            case 0: activity.bottomSheet.show();
                break;
            case 1: activity.onBackPressed();
                break;
            case 2: {
                // storage / media permission is required before saving the image
                boolean ok = true;
                // Below API 23 permissions come with the install, so ok stays true and saving goes
                // ahead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // API 33 and up asks for READ_MEDIA_IMAGES; API 23 to 32 asks for
                    // WRITE_EXTERNAL_STORAGE.
                    if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                        // The loop body runs at most once because of its break, so it acts as an
                        // if: when the permission is not granted it requests it and marks ok
                        // false.
                        while (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            // Request code 2 is shared by both requests, and this click does
                            // nothing more, so the user must tap again after granting.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
                            ok = false;
                            break;
                        }
                    } else {
                        while (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            ok = false;
                            break;
                        }
                    }
                }
                if (ok) {
                    // Counted only once permission is held, so clicks that end in a permission
                    // request never move the ad counter.
                    ++AppConfig.clickCount;
                    if (AppConfig.clickCount > AppConfig.adClickLimit) {
                        // A loaded interstitial is preferred, then a Unity ad, then the custom ad
                        // layout, and each resets the counter only when it is the one used.
                        if (InterstitialLoader.interstitial != null) {
                            AppConfig.clickCount = 0;
                            InterstitialLoader.interstitial.show(activity);
                            // When an ad is shown the image is not saved in this click; whatever
                            // follows the ad is left to the listener handed to it.
                            InterstitialLoader.interstitial.setFullScreenContentCallback(new FullScreenCallback(this, 16));
                        } else if (InterstitialLoader.unityLoaded) {
                            AppConfig.clickCount = 0;
                            UnityAds.show(activity, AppConfig.unityPlacementId, new CoverScreenshotAdListener(this));
                        } else {
                            // AdLoader2 is built anew on every over-limit click that has no
                            // interstitial or Unity ad ready.
                            AdLoader2 adLoader2 = new AdLoader2(activity.getApplicationContext(), activity.customAdsLayout, new ActionListener(this, 20));
                            if (adLoader2.showAd()) {
                                AppConfig.clickCount = 0;
                            } else {
                                try {
                                    // createBitmap throws if the view has not been laid out yet,
                                    // since a bitmap cannot have zero width or height; the catch
                                    // below prints it and nothing is saved.
                                    Bitmap bm = Bitmap.createBitmap(activity.meaningView.getWidth(),
                                            activity.meaningView.getHeight(),
                                            Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bm);
                                    // The background is painted first and the view on top; without
                                    // a background the bitmap is filled white, so transparent
                                    // areas are not saved as transparent.
                                    Drawable bgDrawable = activity.meaningView.getBackground();
                                    if (bgDrawable != null) {
                                        bgDrawable.draw(canvas);
                                    } else {
                                        canvas.drawColor(Color.WHITE);
                                    }
                                    activity.meaningView.draw(canvas);
                                    // The path returned by saveBitmap reaches SaveActivity under
                                    // the key "filepath".
                                    String path = activity.saveBitmap(bm);
                                    Intent i = new Intent(activity, SaveActivity.class);
                                    i.putExtra("filepath", path);
                                    activity.startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Reached when clickCount is at or below adClickLimit: with a limit of 3,
                        // the first three counted clicks after a reset save directly. The capture
                        // matches the no-ad fallback above.
                        try {
                            Bitmap bm = Bitmap.createBitmap(activity.meaningView.getWidth(),
                                    activity.meaningView.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bm);
                            Drawable bgDrawable = activity.meaningView.getBackground();
                            if (bgDrawable != null) {
                                bgDrawable.draw(canvas);
                            } else {
                                canvas.drawColor(Color.WHITE);
                            }
                            activity.meaningView.draw(canvas);
                            String path = activity.saveBitmap(bm);
                            Intent i = new Intent(activity, SaveActivity.class);
                            i.putExtra("filepath", path);
                            activity.startActivity(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            default: {
                // cycle through the cover images
                ++activity.state;
                // state cycles through 1–6, and reaching 7 wraps to 1. Each thumbnail shows the
                // cover of the next state, cover6 then cover1 before the wrap. A state of 0
                // moves to 1 on the first click.
                if (activity.state == 7) {
                    activity.state = 1;
                }
                // The checks are separate ifs, but state changes only above them, so at most one
                // of them matches per click.
                if (activity.state == 1) {
                    try {
                        // Cover files run one ahead of state: state 1 loads thenamecover2 and
                        // state 6 loads thenamecover1. If an asset cannot be opened the method
                        // returns, with state already advanced, so the next click moves on from
                        // the new value.
                        InputStream ims = activity.getAssets().open("thenamecover2.png");
                        // The drawable is built from the stream's bytes with no source name,
                        // before the stream is closed below.
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover3.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ex) {
                        return;
                    }
                }
                if (activity.state == 2) {
                    try {
                        InputStream ims = activity.getAssets().open("thenamecover3.png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover4.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ex) {
                        return;
                    }
                }
                if (activity.state == 3) {
                    try {
                        InputStream ims = activity.getAssets().open("thenamecover4.png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover5.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ex) {
                        return;
                    }
                }
                if (activity.state == 4) {
                    try {
                        InputStream ims = activity.getAssets().open("thenamecover5.png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover6.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ex) {
                        return;
                    }
                }
                if (activity.state == 5) {
                    try {
                        InputStream ims = activity.getAssets().open("thenamecover6.png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover1.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ex) {
                        return;
                    }
                }
                // This last step ignores an IOException instead of returning, which has the same
                // effect since nothing follows it.
                if (activity.state == 6) {
                    try {
                        InputStream ims = activity.getAssets().open("thenamecover1.png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        activity.coverView.setImageDrawable(d);

                        InputStream ims2 = activity.getAssets().open("thumbcover2.png");
                        Drawable d2 = Drawable.createFromStream(ims2, null);
                        activity.bgChangeView.setImageDrawable(d2);
                        ims2.close();
                        ims.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
