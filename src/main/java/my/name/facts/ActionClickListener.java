/*
 * Routes every click in the name-meaning editor to one action, chosen by the integer given at
 * construction, so one class serves many buttons. Font actions set editor.mode and then show the
 * shared font dialog. Color actions open an AmbilWarnaDialog that starts on the editor's current
 * color. Action 3 saves the meaning layout as an image: it checks the storage or media permission,
 * counts the click in the shared AppConfig.adClickCount, and once the count passes
 * AppConfig.adClickLimit it tries an interstitial, then a Unity ad, then a custom ad. It saves
 * here only when no ad is shown.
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.ads.CallbackDispatcher;
import com.unity3d.ads.UnityAds;

import app.bridge.TaskDispatcher;
import yuku.ambilwarna.AmbilWarnaDialog;
import customads.AdLoader2;
import app.ads.InterstitialLoader;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: values 0 to 10 have their own case, and any other value opens
     * the background color picker.
     */
    public final int action;
    /**
     * The activity whose views and state the clicks act on; it is also the Context for the
     * dialogs, the permission checks and the save intent.
     */
    public final NameMeaningEditor editor;

    public ActionClickListener(NameMeaningEditor editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 and 5 both set mode 1, and cases 1 and 4 both set mode 2, so two buttons lead to
        // each font dialog state; mode is set before show() so it is already in place when the
        // dialog opens.
        switch (action) {
            case 0:
                editor.mode = 1;
                editor.fontDialog.show();
                break;
            case 1:
                editor.mode = 2;
                editor.fontDialog.show();
                break;
            case 2:
                editor.onBackPressed();
                break;
            case 3:
                // Stays true on versions before M, where no runtime permission request is made, so
                // the save goes straight on.
                boolean permissionGranted = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android 13 (TIRAMISU) the media image permission is checked; from M up
                    // to 12 the write-external-storage one. When it is missing it is requested
                    // with code 2 and this click does nothing more, so the user has to click again
                    // after granting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(editor, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(editor, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
                            permissionGranted = false;
                        }
                    } else if (ContextCompat.checkSelfPermission(editor, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(editor, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        permissionGranted = false;
                    }
                }
                if (permissionGranted) {
                    // The counter is static and shared with the wallpaper screen, and it is reset
                    // to 0 only when an ad is actually shown. Example: with adClickLimit 2, clicks
                    // 1 and 2 save directly and click 3 tries an ad.
                    AppConfig.adClickCount++;
                    if (AppConfig.adClickCount > AppConfig.adClickLimit) {
                        // Ad priority: a loaded interstitial first, then a loaded Unity ad, then
                        // the custom ad.
                        if (InterstitialLoader.interstitial != null) {
                            AppConfig.adClickCount = 0;
                            // The full-screen callback is attached after show(); this branch does
                            // no capture itself.
                            InterstitialLoader.interstitial.show(editor);
                            InterstitialLoader.interstitial.setFullScreenContentCallback(new ads.FullScreenCallback(this, 13));
                        } else if (InterstitialLoader.unityLoaded) {
                            AppConfig.adClickCount = 0;
                            // EditorSaveAdListener saves the layout once the Unity ad completes or
                            // fails to show.
                            UnityAds.show(editor, AppConfig.unityPlacementId, new EditorSaveAdListener(this));
                        } else {
                            AdLoader2 loader2 = new AdLoader2(editor.getApplicationContext(), editor.customAdsLayout, new TaskDispatcher(this, 18));
                            // When showAd() returns false no custom ad was shown, so the count
                            // stays above the limit and the next click tries ads again, while the
                            // layout is saved right away.
                            if (loader2.showAd()) AppConfig.adClickCount = 0;
                            else {
                                try {
                                    // The bitmap takes the layout's current size. If the layout is
                                    // not yet measured, its width or height is 0 and createBitmap
                                    // throws, which the catch only logs, so nothing is saved.
                                    Bitmap bitmap = Bitmap.createBitmap(editor.meaningLayout.getWidth(), editor.meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
                                    Canvas canvas = new Canvas(bitmap);
                                    // The background is drawn first, or white when there is none,
                                    // so transparent parts of the layout come out opaque in the
                                    // image.
                                    Drawable bg = editor.meaningLayout.getBackground();
                                    if (bg != null) {
                                        bg.draw(canvas);
                                    } else {
                                        canvas.drawColor(Color.WHITE);
                                    }
                                    editor.meaningLayout.draw(canvas);
                                    // saveBitmap returns the path that SaveActivity receives under
                                    // the "filepath" extra.
                                    String saveFile = editor.saveBitmap(bitmap);
                                    Intent savingIntent = new Intent(editor, SaveActivity.class);
                                    savingIntent.putExtra("filepath", saveFile);
                                    editor.startActivity(savingIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    } else {
                        // Within the limit no ad is tried, and the same capture and save runs at
                        // once.
                        try {
                            Bitmap bitmap = Bitmap.createBitmap(editor.meaningLayout.getWidth(), editor.meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            Drawable bg = editor.meaningLayout.getBackground();
                            if (bg != null) {
                                bg.draw(canvas);
                            } else {
                                canvas.drawColor(Color.WHITE);
                            }
                            editor.meaningLayout.draw(canvas);
                            String saveFile = editor.saveBitmap(bitmap);
                            Intent savingIntent = new Intent(editor, SaveActivity.class);
                            savingIntent.putExtra("filepath", saveFile);
                            editor.startActivity(savingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
            case 4:
                editor.mode = 2;
                editor.fontDialog.show();
                break;
            case 5:
                editor.mode = 1;
                editor.fontDialog.show();
                break;
            case 6:
                editor.colorPicker.setVisibility(View.GONE);
                editor.fontPicker.setVisibility(View.VISIBLE);
                break;
            case 7:
                editor.imageDialog.show();
                break;
            case 8:
                editor.colorPicker.setVisibility(View.VISIBLE);
                editor.fontPicker.setVisibility(View.GONE);
                break;
            case 9:
                // Cases 9, 10 and the default open the picker on the accent, text and background
                // colors, each with a different callback object built from this listener.
                new AmbilWarnaDialog(editor, editor.accentColor, new listeners.ActionListener(this, 17)).show();
                break;
            case 10:
                new AmbilWarnaDialog(editor, editor.textColor, new CallbackDispatcher(this, 16)).show();
                break;
            default:
                new AmbilWarnaDialog(editor, editor.backgroundColor, new TaskDispatcher(this, 19)).show();
                break;
        }
    }
}
