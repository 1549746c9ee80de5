/*
 * Routes three kinds of callback through one object whose code says what target is. onReady runs
 * when a house ad closes and carries on the action that was waiting for it. Codes 11 and 14 open
 * Matchactivity or Numerology with the names from the listener's activity, and 12 and 13 call that
 * activity's next method. Code 17 and any other code capture a layout to a bitmap, save it and
 * open SaveActivity with the path. onOk applies a colour picked in the AmbilWarna dialog to a
 * NameMeaningEditor, and capture is shared with ActionListener.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.RelativeLayout;

import com.codemybrainsout.ratingdialog.RatingDialog;

import app.ads.AdReadyCallback;
import my.name.facts.ActionClickListener;
import my.name.facts.CoverCycleClickListener;
import my.name.facts.GenderClickListener;
import my.name.facts.Matchactivity;
import my.name.facts.MainFiveClickListener;
import my.name.facts.NameMatchClickListener;
import my.name.facts.NameMeaningEditor;
import my.name.facts.NameSubmitClickListener;
import my.name.facts.Numerology;
import my.name.facts.R;
import my.name.facts.SaveActivity;
import my.name.facts.WallpaperClickListener;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The app's dispatcher; code fixes the type of target. 10: MainActivitySeven (rating form). 11 to 14,
 * 17 and 19: the click listener whose house ad closed, which goes on to its next step. 15:
 * NameMeaningEditor (data holder). 16: ActionClickListener (text colour).
 */
public final class CallbackDispatcher implements RatingDialog.Builder.RatingDialogFormListener, AdReadyCallback, AmbilWarnaDialog.OnAmbilWarnaListener {
    public final int code;
    public final Object target;

    public CallbackDispatcher(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onFormSubmitted(String feedback) {
    }

    @Override
    public void onReady() {
        // Any exception is printed and swallowed, such as a ClassCastException from a target that
        // does not match code, or a failed capture or save, so the waiting screen simply does not
        // open.
        try {
            switch (code) {
                case 11: {
                    NameMatchClickListener listener = (NameMatchClickListener) target;
                    Intent intent = new Intent(listener.activity.getApplicationContext(), Matchactivity.class);
                    intent.putExtra("yourname", listener.activity.yourName);
                    intent.putExtra("partnername", listener.activity.partnerName);
                    // Both null and Uri.EMPTY mean no photo was picked. The extra is then left
                    // out, so Matchactivity finds no yournameuri key at all.
                    if (listener.activity.yourPhotoUri != null && !Uri.EMPTY.equals(listener.activity.yourPhotoUri)) {
                        intent.putExtra("yournameuri", listener.activity.yourPhotoUri.toString());
                    }
                    if (listener.activity.partnerPhotoUri != null && !Uri.EMPTY.equals(listener.activity.partnerPhotoUri)) {
                        intent.putExtra("partnernameuri", listener.activity.partnerPhotoUri.toString());
                    }
                    listener.activity.startActivity(intent);
                    break;
                }
                case 12:
                    ((MainFiveClickListener) target).activity.openFamilyMeaning();
                    break;
                case 13:
                    ((NameSubmitClickListener) target).activity.openMeaning();
                    break;
                case 14: {
                    GenderClickListener listener = (GenderClickListener) target;
                    Intent intent = new Intent(listener.activity.getApplicationContext(), Numerology.class);
                    intent.putExtra("firstname", listener.activity.firstName);
                    intent.putExtra("gender", listener.activity.gender);
                    listener.activity.startActivity(intent);
                    break;
                }
                case 17: {
                    WallpaperClickListener listener = (WallpaperClickListener) target;
                    Intent intent = new Intent(listener.wallpaper, SaveActivity.class);
                    // capture runs first, and whatever saveWallpaper returns for that bitmap
                    // becomes the filepath extra.
                    intent.putExtra("filepath", listener.wallpaper.saveWallpaper(capture(listener.wallpaper.meaningView)));
                    listener.wallpaper.startActivity(intent);
                    break;
                }
                // Covers code 19 and every code not listed, so any other target must be a
                // CoverCycleClickListener.
                default: {
                    CoverCycleClickListener listener = (CoverCycleClickListener) target;
                    Intent intent = new Intent(listener.activity, SaveActivity.class);
                    intent.putExtra("filepath", listener.activity.saveBitmap(capture(listener.activity.meaningView)));
                    listener.activity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view as drawn, on white where it has no background.
     */
    public static Bitmap capture(RelativeLayout view) {
        // createBitmap throws IllegalArgumentException for a zero width or height, so the view
        // must already be laid out. A 300 by 400 view gives a 300 by 400 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = view.getBackground();
        // A new ARGB_8888 bitmap is fully transparent, so without a background drawable the white
        // fill gives the saved image an opaque base.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        NameMeaningEditor editor = ((ActionClickListener) target).editor;
        editor.textColor = color;
        editor.titleView.setTextColor(color);
        // The background is set to buttonborder first so getBackground returns that drawable,
        // which the cast needs to be a GradientDrawable. setColor then fills it with the picked
        // colour.
        editor.fontTextButton.setBackgroundResource(R.drawable.buttonborder);
        ((GradientDrawable) editor.fontTextButton.getBackground()).setColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
