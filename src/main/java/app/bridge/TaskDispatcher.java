/*
 * Bundles many unrelated callback roles into one class: the kind field picks the branch a callback
 * takes, and target holds the one object that each method casts to the type it needs. One group of
 * methods reads push-message Bundles. It resolves short "gcm.n." keys and parses booleans,
 * integers, JSON arrays and localized resource strings from them. Other methods file loaded ads
 * into a registry map, save spinner language choices in shared preferences, open follow-up
 * screens, apply a picked colour, open a file channel, and start or refresh an analytics session.
 * A method called with a target of another type fails with ClassCastException.
 */
package app.bridge;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.SessionFlagHolder;
import com.google.android.gms.internal.measurement.SessionFlags;
import com.google.android.gms.internal.measurement.SessionStartFlag;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import my.name.facts.ActionClickListener;
import my.name.facts.ActionClickListener2;
import my.name.facts.MainActivity;
import my.name.facts.MainActivityfive;
import my.name.facts.MainActivityfour;
import my.name.facts.MainActivitysix;
import my.name.facts.MatchActionListener;
import my.name.facts.NameMeaningEditor;
import my.name.facts.NameWallpaper;
import my.name.facts.R;
import my.name.facts.SaveActivity;
import my.name.facts.SeventhActivityClickListener;

import adloading.AdHolder;
import adobjects.AdObject;
import ads.AdConfig;
import ads.AdLoadCallback;
import adstore.AdRegistry;
import app.ads.AdReadyCallback;
import channels.ChannelProvider;
import com.google.android.gms.common.internal.Preconditions;
import yuku.ambilwarna.AmbilWarnaDialog;
import nativeads.NativeAd;
import ads.ScarAdLoader;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import timeouts.TimeoutPolicy;
import values.ValueListener;

import org.json.JSONArray;
import org.json.JSONException;

public final class TaskDispatcher implements Continuation, AdLoadCallback, MaterialSpinner.OnItemSelectedListener, AmbilWarnaDialog.OnAmbilWarnaListener, AdReadyCallback, ValueListener, ChannelProvider, org.chromium.net.FileChannelProvider, com.codemybrainsout.ratingdialog.RatingDialog.Builder.RatingDialogFormListener {
    // Selects which of the wrapped behaviours this instance performs.
    public int kind;
    /**
     * Holds an untyped object that each method casts, so its real type must match what the called
     * method expects; the constructors decide which type it holds.
     */
    public Object target;

    /**
     * Generic constructor for kinds whose target is passed in as is; nothing checks that kind and
     * target belong together, so callers must pair them correctly.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 wraps a ClientHolder; checkNotNull rejects null here, so it does not fail later at a
     * cast.
     */
    public TaskDispatcher(ClientHolder clientHolder) {
        this.kind = 0;
        Preconditions.checkNotNull(clientHolder);
        this.target = clientHolder;
    }

    public final boolean getBoolean(String str) {
        String value = getValue(str);
        // Accepts "1" or any letter case of "true". A missing key gives null, which parseBoolean
        // treats as false. Example: "TRUE" gives true, while "yes" and "0" give false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key.
    public final String getValue(String str) {
        Bundle bundle = (Bundle) this.target;
        // The exact key is checked first, so a bundle holding both "gcm.n.title" and
        // "gcm.notification.title" returns the value of the short form.
        if (bundle.containsKey(str)) {
            return bundle.getString(str);
        }
        // Keys without the short prefix have no alternate form, so getString returns either the
        // value or null.
        if (!str.startsWith("gcm.n.")) {
            return bundle.getString(str);
        }
        // Example: "gcm.n.body" becomes "gcm.notification.body"; if that long key is also absent,
        // the lookup falls back to the original key and yields null.
        String replaced = str.replace("gcm.n.", "gcm.notification.");
        return !bundle.containsKey(replaced) ? bundle.getString(str) : bundle.getString(replaced);
    }

    @Override
    public final void onAdLoaded() {
        int i = this.kind;
        Object obj = this.target;
        // Stores the ad that just loaded under its unit id in the owning registry's map, replacing
        // any ad already kept for that id. Kinds 8 and 9 expect an SdkRunnable whose owner, source
        // and payload fields carry the registry, the config and the ad; every other kind expects
        // an AdHolder.
        switch (i) {
            case 8:
                android.support.v4.media.SdkRunnable adBinding = (android.support.v4.media.SdkRunnable) obj;
                AdRegistry adRegistry = (AdRegistry) adBinding.owner;
                adRegistry.adMap.put(((AdConfig) adBinding.source).unitId, (NativeAd) adBinding.payload);
                return;
            case 9:
                android.support.v4.media.SdkRunnable adBinding2 = (android.support.v4.media.SdkRunnable) obj;
                AdRegistry adRegistry2 = (AdRegistry) adBinding2.owner;
                // Kind 9 files a ScarAdLoader instead of a NativeAd in the same map, so the cast
                // fails if the payload has another type.
                adRegistry2.adMap.put(((AdConfig) adBinding2.source).unitId, (ScarAdLoader) adBinding2.payload);
                return;
            default:
                AdHolder adHolder = (AdHolder) obj;
                adHolder.registry.adMap.put(adHolder.config.unitId, (AdObject) adHolder.ad);
                return;
        }
    }

    @Override
    public final void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
        // Only the position is passed on; the spinner view, the row id and the item are not used.
        onPositionSelected(position);
    }

    public final void onPositionSelected(int i) {
        // Every branch writes the chosen position under "positionlatest" in the "my.name.facts"
        // preferences, so all four screen kinds share one stored value and the last save wins.
        switch (this.kind) {
            case 11:
                // Positions 0 to 27 map to fixed language names, and any other position, such as
                // -1 or 28, falls back to "English". Example: position 10 sets "Hindi".
                if (i == 0) {
                    ((MainActivity) this.target).languageName = "English";
                } else if (i == 1) {
                    ((MainActivity) this.target).languageName = "Afrikaans";
                } else if (i == 2) {
                    ((MainActivity) this.target).languageName = "Arabic";
                } else if (i == 3) {
                    ((MainActivity) this.target).languageName = "Bengali";
                } else if (i == 4) {
                    ((MainActivity) this.target).languageName = "Chinese";
                } else if (i == 5) {
                    ((MainActivity) this.target).languageName = "Dutch";
                } else if (i == 6) {
                    ((MainActivity) this.target).languageName = "French";
                } else if (i == 7) {
                    ((MainActivity) this.target).languageName = "German";
                } else if (i == 8) {
                    ((MainActivity) this.target).languageName = "Gujarati";
                } else if (i == 9) {
                    ((MainActivity) this.target).languageName = "Hausa";
                } else if (i == 10) {
                    ((MainActivity) this.target).languageName = "Hindi";
                } else if (i == 11) {
                    ((MainActivity) this.target).languageName = "Indonesian";
                } else if (i == 12) {
                    ((MainActivity) this.target).languageName = "Italian";
                } else if (i == 13) {
                    ((MainActivity) this.target).languageName = "Japanese";
                } else if (i == 14) {
                    ((MainActivity) this.target).languageName = "Javanese";
                } else if (i == 15) {
                    ((MainActivity) this.target).languageName = "Kannada";
                } else if (i == 16) {
                    ((MainActivity) this.target).languageName = "Malay";
                } else if (i == 17) {
                    ((MainActivity) this.target).languageName = "Malayalam";
                } else if (i == 18) {
                    ((MainActivity) this.target).languageName = "Marathi";
                } else if (i == 19) {
                    ((MainActivity) this.target).languageName = "Portuguese";
                } else if (i == 20) {
                    ((MainActivity) this.target).languageName = "Punjabi";
                } else if (i == 21) {
                    ((MainActivity) this.target).languageName = "Russian";
                } else if (i == 22) {
                    ((MainActivity) this.target).languageName = "Spanish";
                } else if (i == 23) {
                    ((MainActivity) this.target).languageName = "Swahili";
                } else if (i == 24) {
                    ((MainActivity) this.target).languageName = "Tamil";
                } else if (i == 25) {
                    ((MainActivity) this.target).languageName = "Telugu";
                } else if (i == 26) {
                    ((MainActivity) this.target).languageName = "Turkish";
                } else if (i == 27) {
                    ((MainActivity) this.target).languageName = "Urdu";
                } else {
                    ((MainActivity) this.target).languageName = "English";
                }
                SharedPreferences.Editor edit = ((MainActivity) this.target).getSharedPreferences("my.name.facts", Context.MODE_PRIVATE).edit();
                edit.putInt("positionlatest", i);
                // apply writes asynchronously, so the call does not block the calling thread; the
                // value is kept in memory at once and reaches disk later.
                edit.apply();
                return;
            case 14:
                // Kind 14 stores the raw index on the activity's languagePosition instead of a
                // language name, then saves it under the same shared key.
                if (i == 0) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 1) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 2) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 3) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 4) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 5) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 6) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 7) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 8) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 9) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 10) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 11) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 12) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 13) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 14) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 15) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 16) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 17) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 18) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 19) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 20) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 21) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 22) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 23) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 24) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 25) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 26) {
                    ((MainActivityfive) this.target).getClass();
                } else if (i == 27) {
                    ((MainActivityfive) this.target).getClass();
                } else {
                    ((MainActivityfive) this.target).getClass();
                }
                ((MainActivityfive) this.target).languagePosition = i;
                SharedPreferences.Editor edit2 = ((MainActivityfive) this.target).getSharedPreferences("my.name.facts", Context.MODE_PRIVATE).edit();
                edit2.putInt("positionlatest", i);
                edit2.apply();
                return;
            case 15:
                // Kind 15 keeps the raw index on MainActivityfour in the same way and writes the
                // same "positionlatest" key.
                if (i == 0) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 1) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 2) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 3) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 4) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 5) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 6) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 7) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 8) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 9) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 10) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 11) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 12) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 13) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 14) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 15) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 16) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 17) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 18) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 19) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 20) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 21) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 22) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 23) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 24) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 25) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 26) {
                    ((MainActivityfour) this.target).getClass();
                } else if (i == 27) {
                    ((MainActivityfour) this.target).getClass();
                } else {
                    ((MainActivityfour) this.target).getClass();
                }
                ((MainActivityfour) this.target).languagePosition = i;
                SharedPreferences.Editor edit3 = ((MainActivityfour) this.target).getSharedPreferences("my.name.facts", Context.MODE_PRIVATE).edit();
                edit3.putInt("positionlatest", i);
                edit3.apply();
                return;
            default:
                // Any other kind treats the target as MainActivitysix and only saves the position;
                // it sets no field on the activity.
                if (i == 0) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 1) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 2) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 3) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 4) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 5) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 6) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 7) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 8) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 9) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 10) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 11) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 12) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 13) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 14) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 15) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 16) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 17) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 18) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 19) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 20) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 21) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 22) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 23) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 24) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 25) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 26) {
                    ((MainActivitysix) this.target).getClass();
                } else if (i == 27) {
                    ((MainActivitysix) this.target).getClass();
                } else {
                    ((MainActivitysix) this.target).getClass();
                }
                SharedPreferences.Editor edit4 = ((MainActivitysix) this.target).getSharedPreferences("my.name.facts", Context.MODE_PRIVATE).edit();
                edit4.putInt("positionlatest", i);
                edit4.apply();
                return;
        }
    }

    @Override
    public final void onReady() {
        int i = this.kind;
        Object obj = this.target;
        // Opens the follow-up screen once an ad reports it is ready. Each branch catches any
        // exception and only prints it, so a failure leaves the user on the current screen.
        switch (i) {
            case 13:
                try {
                    // Kind 13 opens NameWallpaper and passes the activity's first name under
                    // "firstname"; the intent is built from the application context.
                    Intent intent = new Intent(((SeventhActivityClickListener) obj).activity.getApplicationContext(), NameWallpaper.class);
                    intent.putExtra("firstname", ((SeventhActivityClickListener) obj).activity.firstName);
                    ((SeventhActivityClickListener) obj).activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                try {
                    // Kind 17 hands the activity's existing filePath to SaveActivity under
                    // "filepath"; no file is written here.
                    Intent intent2 = new Intent(((MatchActionListener) obj).activity, SaveActivity.class);
                    intent2.putExtra("filepath", ((MatchActionListener) obj).activity.filePath);
                    ((MatchActionListener) obj).activity.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 18:
                try {
                    // Renders meaningLayout at its current size. A layout that has not been
                    // measured yet has width or height 0, which makes createBitmap throw; the
                    // catch below handles that.
                    Bitmap createBitmap = Bitmap.createBitmap(((ActionClickListener) obj).editor.meaningLayout.getWidth(), ((ActionClickListener) obj).editor.meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Drawable background = ((ActionClickListener) obj).editor.meaningLayout.getBackground();
                    // When there is no background, the canvas is filled white so the saved image
                    // has no transparent pixels.
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    ((ActionClickListener) obj).editor.meaningLayout.draw(canvas);
                    // The path that saveBitmap returns is what SaveActivity receives under
                    // "filepath".
                    String saveBitmap = ((ActionClickListener) obj).editor.saveBitmap(createBitmap);
                    Intent intent3 = new Intent(((ActionClickListener) obj).editor, SaveActivity.class);
                    intent3.putExtra("filepath", saveBitmap);
                    ((ActionClickListener) obj).editor.startActivity(intent3);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                try {
                    // ActionClickListener2 targets reuse the activity's savedFilePath under the
                    // same "filepath" extra.
                    Intent intent4 = new Intent(((ActionClickListener2) obj).activity, SaveActivity.class);
                    intent4.putExtra("filepath", ((ActionClickListener2) obj).activity.savedFilePath);
                    ((ActionClickListener2) obj).activity.startActivity(intent4);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onStart() {
    }

    // Kind 12: MainActivitySecond's rating form; like the other entry screens, the text is not kept.
    @Override
    public final void onFormSubmitted(String feedback) {
    }

    @Override
    public final void onOk(AmbilWarnaDialog dialog, int i) {
        // Applies the picked colour. Hiding the background image and the white overlay lets the
        // plain colour show on meaningLayout, and backgroundColor records the choice.
        ActionClickListener actionClickListener = (ActionClickListener) this.target;
        actionClickListener.editor.bgImageView.setVisibility(View.GONE);
        actionClickListener.editor.whiteAlphaLayout.setVisibility(View.GONE);
        actionClickListener.editor.backgroundColor = i;
        actionClickListener.editor.fontBgButton.setBackgroundColor(i);
        actionClickListener.editor.meaningLayout.setBackgroundColor(i);
        // Loading the bordered drawable replaces the colour set just above, so the next line
        // applies the colour again to that drawable; the cast expects buttonborder to load as a
        // GradientDrawable.
        actionClickListener.editor.fontBgButton.setBackgroundResource(R.drawable.buttonborder);
        ((GradientDrawable) actionClickListener.editor.fontBgButton.getBackground()).setColor(actionClickListener.editor.backgroundColor);
    }

    @Override
    public final FileChannel getFileChannel() throws IOException {
        // getStatSize returns -1 when the descriptor is not a regular file, such as a pipe or a
        // socket. For real files, the AutoCloseInputStream takes over closing the descriptor when
        // its stream is closed.
        if (((ParcelFileDescriptor) this.target).getStatSize() != -1) {
            return new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) this.target).getChannel();
        }
        ((ParcelFileDescriptor) this.target).close();
        // The descriptor is closed before the throw, so the caller is not left holding it.
        throw new IllegalArgumentException("Not a file: " + this.target);
    }

    public TaskDispatcher(TimeUnit timeUnit) {
        // Kind 23 builds its own TimeoutPolicy from the given unit; the no-argument constructor
        // passes minutes.
        this.kind = 23;
        this.target = new TimeoutPolicy(timeUnit);
    }

    public final JSONArray getJsonArray(String str) {
        String value = getValue(str);
        // A missing or empty value gives null, and malformed JSON is caught and also gives null,
        // so callers cannot tell an absent value from one that failed to parse. Example:
        // "[\"a\",2]" gives a two-element array.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException unused) {
            trimKeyPrefix(str);
            return null;
        }
    }

    public final String getLocalizedString(Resources resources, String str, String str2) {
        String[] formatArgs;
        // Resolution order: a literal value under the key wins. Otherwise, key plus "_loc_key"
        // names a string resource in package str, which is formatted with the strings found under
        // key plus "_loc_args". Example: with "gcm.n.title" absent, "gcm.n.title_loc_key" =
        // "welcome" and args [5], the result is getString(id of welcome, "5").
        String value = getValue(str2);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        String value2 = getValue(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(value2)) {
            return null;
        }
        // getIdentifier returns 0 when package str has no string resource of that name, and the
        // lookup then ends with null.
        int identifier = resources.getIdentifier(value2, "string", str);
        if (identifier == 0) {
            trimKeyPrefix(str2.concat("_loc_key"));
            return null;
        }
        // The args go through getJsonArray, so missing or malformed args leave formatArgs null and
        // the resource is returned unformatted.
        JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
        if (jsonArray == null) {
            formatArgs = null;
        } else {
            int length = jsonArray.length();
            String[] strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // Each element is read as text with optString, so a non-string entry such as 3
                // becomes "3".
                strArr[i] = jsonArray.optString(i);
            }
            formatArgs = strArr;
        }
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            // A format string that needs more args than were supplied throws
            // MissingFormatArgumentException; it is caught here and the method returns null.
            return resources.getString(identifier, formatArgs);
        } catch (MissingFormatArgumentException unused) {
            trimKeyPrefix(str2);
            Arrays.toString(formatArgs);
            return null;
        }
    }

    public final Integer getInteger(String str) {
        String value = getValue(str);
        // Missing, empty or non-numeric values give null rather than 0, and a value outside the
        // int range also fails parseInt and gives null. Example: "42" gives 42, while "4.2" gives
        // null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException unused) {
            trimKeyPrefix(str);
            return null;
        }
    }

    public TaskDispatcher(Bundle bundle) {
        this.kind = 5;
        // Kind 5 copies the bundle's mappings, so keys the caller adds or removes later do not
        // change what this dispatcher reads.
        this.target = new Bundle(bundle);
    }

    public TaskDispatcher(Field field) {
        this.kind = 6;
        // Kind 6 wraps a reflection Field and rejects null at once; toString then shows the
        // field's own description.
        Objects.requireNonNull(field);
        this.target = field;
    }

    @Override
    public final String toString() {
        // Only kind 6 returns custom text; every other kind uses the default Object form.
        switch (this.kind) {
            case 6:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final void checkAppForeground() {
        // If the session timer reports that the session has expired, this marks a start as
        // pending. If the process also has foreground importance, it starts a new session right
        // away using wall-clock time. Otherwise the pending flag stays set for updateSession to
        // act on.
        ActivityHost activityHost = (ActivityHost) this.target;
        activityHost.checkThread();
        AppMeasurementImpl appMeasurementImpl = activityHost.owner;
        SessionTimer sessionTimer = appMeasurementImpl.sessionTimer;
        AppMeasurementImpl.checkTimer(sessionTimer);
        appMeasurementImpl.clock.getClass();
        if (sessionTimer.isSessionExpired(System.currentTimeMillis())) {
            AppMeasurementImpl appMeasurementImpl2 = activityHost.owner;
            SessionTimer sessionTimer2 = appMeasurementImpl2.sessionTimer;
            AppMeasurementImpl.checkTimer(sessionTimer2);
            sessionTimer2.startPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the info for this process, so importance reflects the app's
            // own state.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                AppLogger appLogger = appMeasurementImpl2.logger;
                AppMeasurementImpl.checkLogger(appLogger);
                appLogger.verbose.log("Detected application was in foreground");
                appMeasurementImpl2.clock.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    public TaskDispatcher() {
        this(TimeUnit.MINUTES);
    }

    public final Bundle copyFilteredBundle() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        // Keeps only "from" and keys that begin with "google.c.a.". Removals go to the copy while
        // the loop walks the original's key set, so the set being iterated is never changed.
        // Example: {from, google.c.a.c_id, title} becomes {from, google.c.a.c_id}.
        for (String str : bundle.keySet()) {
            boolean startsWith = str.startsWith("google.c.a.");
            if (!(startsWith ? true : str.equals("from"))) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    public final void updateSession(long timestampMillis, boolean isFirst) {
        // Records activity at timestampMillis. An expired session first flags a new start and,
        // when the reset flag is on, clears stored session data; then the last-active time is
        // refreshed, and a pending start begins a session.
        ActivityHost activityHost = (ActivityHost) this.target;
        activityHost.checkThread();
        activityHost.checkInitialized();
        AppMeasurementImpl appMeasurementImpl = activityHost.owner;
        SessionTimer sessionTimer = appMeasurementImpl.sessionTimer;
        AppMeasurementImpl.checkTimer(sessionTimer);
        if (sessionTimer.isSessionExpired(timestampMillis)) {
            SessionTimer sessionTimer1 = activityHost.owner.sessionTimer;
            AppMeasurementImpl.checkTimer(sessionTimer1);
            sessionTimer1.startPending.set(true);
            SessionStartFlag.isEnabled();
            if (activityHost.owner.config.isFlagEnabled(null, ConfigKeys.sessionResetFlag)) {
                activityHost.owner.getStore().resetSession();
            }
        }
        // The pending flag may be left over from an expiry that checkAppForeground saw earlier, so
        // a session can start here even when this call found no expiry.
        SessionTimer sessionTimer2 = activityHost.owner.sessionTimer;
        AppMeasurementImpl.checkTimer(sessionTimer2);
        sessionTimer2.lastActiveTime.set(timestampMillis);
        SessionTimer sessionTimer3 = activityHost.owner.sessionTimer;
        AppMeasurementImpl.checkTimer(sessionTimer3);
        if (sessionTimer3.startPending.get()) {
            startSession(timestampMillis, isFirst);
        }
    }

    public static boolean hasNotificationFlag(Bundle bundle) {
        // Returns true only when "gcm.n.e" or its long form "gcm.notification.e" holds exactly
        // "1"; unlike getBoolean, "true" does not count.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static void trimKeyPrefix(String str) {
        // 6 is the length of the "gcm.n." prefix.
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    public final void startSession(long timestampMillis, boolean isFirst) {
        ActivityHost activityHost = (ActivityHost) this.target;
        activityHost.checkThread();
        // Does nothing unless the owner is enabled. Otherwise the session id is the timestamp in
        // whole seconds, stored both as the "_sid" user property and as lastSessionId. Example:
        // 90061500 ms gives id 90061.
        if (activityHost.owner.isEnabled()) {
            SessionTimer sessionTimer = activityHost.owner.sessionTimer;
            AppMeasurementImpl.checkTimer(sessionTimer);
            sessionTimer.lastActiveTime.set(timestampMillis);
            activityHost.owner.clock.getClass();
            // elapsedRealtime is used only for the log line; every stored value comes from
            // timestampMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppLogger appLogger = activityHost.owner.logger;
            AppMeasurementImpl.checkLogger(appLogger);
            appLogger.verbose.logValue("Session started, time", Long.valueOf(elapsedRealtime));
            Long valueOf = Long.valueOf(timestampMillis / 1000);
            EventSender eventSender = activityHost.owner.eventSender;
            AppMeasurementImpl.checkSender(eventSender);
            eventSender.setUserProperty(timestampMillis, valueOf, "auto", "_sid");
            SessionTimer sessionTimer2 = activityHost.owner.sessionTimer;
            AppMeasurementImpl.checkTimer(sessionTimer2);
            sessionTimer2.lastSessionId.set(valueOf.longValue());
            SessionTimer sessionTimer3 = activityHost.owner.sessionTimer;
            AppMeasurementImpl.checkTimer(sessionTimer3);
            // Clearing the flag before logging "_s" stops a later updateSession from starting the
            // same session again.
            sessionTimer3.startPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", valueOf.longValue());
            // "_aib" is added only when the flag is on and isFirst is true; checkAppForeground
            // always passes false here.
            if (activityHost.owner.config.isFlagEnabled(null, ConfigKeys.aibParamFlag) && isFirst) {
                bundle.putLong("_aib", 1L);
            }
            EventSender eventSender2 = activityHost.owner.eventSender;
            AppMeasurementImpl.checkSender(eventSender2);
            eventSender2.logEvent(timestampMillis, bundle, "auto", "_s");
            ((SessionFlags) SessionFlagHolder.INSTANCE.supplier.get()).getClass();
            if (activityHost.owner.config.isFlagEnabled(null, ConfigKeys.ssrEventFlag)) {
                SessionTimer sessionTimer4 = activityHost.owner.sessionTimer;
                AppMeasurementImpl.checkTimer(sessionTimer4);
                String f = sessionTimer4.ffrValue.get();
                // TextUtils.isEmpty covers both null and "", so the "_ssr" event is sent only when
                // a stored "_ffr" value exists.
                if (!TextUtils.isEmpty(f)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", f);
                    EventSender eventSender3 = activityHost.owner.eventSender;
                    AppMeasurementImpl.checkSender(eventSender3);
                    eventSender3.logEvent(timestampMillis, bundle2, "auto", "_ssr");
                }
            }
        }
    }

    public TaskDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 2;
        // getClass throws NullPointerException on a null behaviour before any setter runs; kind 2
        // configures the behaviour instead of storing it, so target stays null.
        swipeDismissBehavior.getClass();
        // Alpha starts to fade at 0.1 and ends at 0.6 of the swipe distance, each value clamped to
        // the range 0 to 1. Only start-to-end swipes dismiss.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
