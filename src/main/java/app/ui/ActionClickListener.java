/*
 * Dispatches a view click to one of five actions chosen by kind: running an ActionRunnable,
 * passing a home-item selection to a toolbar's window callback, stepping a wallpaper screen
 * through its image styles, dismissing a dialog, or opening an ad link. The constructors only
 * store kind, owner and target. onClick reads them back and casts owner and target to the types
 * its branch needs, so a pairing is fixed when the listener is built but checked only when it is
 * clicked. The toolbar constructor builds its menu item once, so every click on that listener
 * reuses the same item.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import action.ActionRunnable;
import my.name.facts.NameWallpaper;
import my.name.facts.R;
import my.name.facts.StartAdsCallback;
import my.name.facts.Startactivity;
import my.name.facts.model.myadsmodel;

/**
 * One click listener for several targets. kind decides both the action and the types that owner
 * and target must have: 0 needs an ActionRunnable target; 1 a ToolbarDelegate owner with a
 * ActionMenuItem target; 2 a NameWallpaper owner with an ImageView target; 3 a Dialog target; any
 * other kind a StartAdsCallback owner with a myadsmodel target. A mismatched pair still
 * constructs, then fails with ClassCastException on the first click.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read only by the switch in onClick; since it is final, a listener cannot change role after
     * it is attached.
     */
    public final int kind;
    /**
     * Holds the state a branch reads or changes: the toolbar delegate, the wallpaper screen or the
     * ad callback. Kinds 0 and 3 never read it.
     */
    public final Object owner;
    /**
     * The object a branch acts on; for kind 1 it is the menu item built by the toolbar
     * constructor, for the other kinds whatever the caller passed.
     */
    public final Object target;

    /**
     * This constructor fixes kind 1 and builds the ActionMenuItem once, from the toolbar's context
     * and the title held at construction time.
     */
    public ActionClickListener(final ToolbarDelegate toolbarDelegate) {
        this.kind = 1;
        this.owner = toolbarDelegate;
        // The item has android.R.id.home as its id, with group, category and order all 0, so the
        // window callback receives it as the home item.
        this.target = new ActionMenuItem(toolbarDelegate.toolbar.getContext(), 0, android.R.id.home, 0, 0, toolbarDelegate.title);
    }

    /**
     * Stores the three values without checks. A null owner or target only fails when a click
     * reaches a branch that dereferences it, for example kind 0 with a null target throws
     * NullPointerException at perform.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    /**
     * Only the IOException in kind 2 is caught. A bad cast, a missing activity or a failed
     * activity start propagates to the view's click dispatch.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IOException e;
        int kind = this.kind;
        // Used only by the ad branch: 1 means Chrome is assumed installed, and the package lookup
        // below resets it to 0 when Chrome is missing.
        int i = 1;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (kind) {
            // Kind 0 ignores owner and the clicked view and only calls perform on the target.
            case 0:
                ((ActionRunnable) obj).perform();
                return;
            case 1:
                ToolbarDelegate toolbarDelegate = (ToolbarDelegate) obj2;
                Window.Callback callback = toolbarDelegate.windowCallback;
                // When the window callback is missing or callbacks are disabled, the click is
                // dropped. Both values are read at click time, so enabling them later takes effect
                // without a new listener.
                if (callback != null && toolbarDelegate.callbackEnabled) {
                    // Reports the prebuilt home item as an options-panel selection, so the
                    // window's callback handles it like an options-menu pick.
                    callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (ActionMenuItem) obj);
                    return;
                }
                return;
            case 2:
                // Cycles through ten styles: shows the current image and the preview of the next one.
                NameWallpaper nameWallpaper = (NameWallpaper) obj2;
                // The counter advances before any asset is read, so it moves on even when loading
                // fails below.
                nameWallpaper.bgState++;
                // Wraps after the tenth style: from 10 the increment gives 11, which resets to 1,
                // so the cycle starts again at goldking.png. Starting from 0, the first click also
                // lands on 1.
                if (nameWallpaper.bgState == 11) {
                    nameWallpaper.bgState = 1;
                }
                // None of the ten checks below changes bgState, so at most one block runs. A value
                // outside 1 to 10 after the wrap, such as 15, matches no block, and the click only
                // moves the counter. Each block's thumbnail matches the next block's main image:
                // state 1 previews king_thumb.png, and state 2 shows king.png.
                if (nameWallpaper.bgState == 1) {
                    try {
                        // Assets are opened by file name from the wallpaper screen's AssetManager;
                        // a missing file makes open throw IOException.
                        InputStream open = ((NameWallpaper) obj2).getAssets().open("goldking.png");
                        Drawable createFromStream = Drawable.createFromStream(open, null);
                        ((ImageView) obj).setImageDrawable(createFromStream);
                        InputStream open2 = ((NameWallpaper) obj2).getAssets().open("king_thumb.png");
                        Drawable createFromStream2 = Drawable.createFromStream(open2, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream2);
                        // Both streams are closed after both drawables have been set. The
                        // drawables are already decoded, so closing the streams does not change
                        // what is shown.
                        open2.close();
                        open.close();
                    } catch (IOException e2) {
                        // On an IOException the rest of the click is skipped. If the main image
                        // loaded but the thumbnail failed, the screen shows the new image with the
                        // old preview.
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 2) {
                    try {
                        InputStream open = ((NameWallpaper) obj2).getAssets().open("king.png");
                        Drawable createFromStream3 = Drawable.createFromStream(open, null);
                        ((ImageView) obj).setImageDrawable(createFromStream3);
                        InputStream open3 = ((NameWallpaper) obj2).getAssets().open("mustache_thumb.png");
                        Drawable createFromStream4 = Drawable.createFromStream(open3, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream4);
                        open3.close();
                        open.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 3) {
                    try {
                        InputStream open4 = ((NameWallpaper) obj2).getAssets().open("mustache.png");
                        Drawable createFromStream5 = Drawable.createFromStream(open4, null);
                        ((ImageView) obj).setImageDrawable(createFromStream5);
                        InputStream open5 = ((NameWallpaper) obj2).getAssets().open("emojilip_thumb.png");
                        Drawable createFromStream6 = Drawable.createFromStream(open5, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream6);
                        open5.close();
                        open4.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 4) {
                    try {
                        InputStream open6 = ((NameWallpaper) obj2).getAssets().open("emojilip.png");
                        Drawable createFromStream7 = Drawable.createFromStream(open6, null);
                        ((ImageView) obj).setImageDrawable(createFromStream7);
                        InputStream open7 = ((NameWallpaper) obj2).getAssets().open("lion_thumb.png");
                        Drawable createFromStream8 = Drawable.createFromStream(open7, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream8);
                        open7.close();
                        open6.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 5) {
                    try {
                        InputStream open8 = ((NameWallpaper) obj2).getAssets().open("lion.png");
                        Drawable createFromStream9 = Drawable.createFromStream(open8, null);
                        ((ImageView) obj).setImageDrawable(createFromStream9);
                        InputStream open9 = ((NameWallpaper) obj2).getAssets().open("loveemoji_thumb.png");
                        Drawable createFromStream10 = Drawable.createFromStream(open9, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream10);
                        open9.close();
                        open8.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 6) {
                    try {
                        InputStream open10 = ((NameWallpaper) obj2).getAssets().open("loveemoji.png");
                        Drawable createFromStream11 = Drawable.createFromStream(open10, null);
                        ((ImageView) obj).setImageDrawable(createFromStream11);
                        InputStream open11 = ((NameWallpaper) obj2).getAssets().open("emojiattide_thumb.png");
                        Drawable createFromStream12 = Drawable.createFromStream(open11, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream12);
                        open11.close();
                        open10.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 7) {
                    try {
                        InputStream open12 = ((NameWallpaper) obj2).getAssets().open("emojiattide.png");
                        Drawable createFromStream13 = Drawable.createFromStream(open12, null);
                        ((ImageView) obj).setImageDrawable(createFromStream13);
                        InputStream open13 = ((NameWallpaper) obj2).getAssets().open("emojikiss_thumb.png");
                        Drawable createFromStream14 = Drawable.createFromStream(open13, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream14);
                        open13.close();
                        open12.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 8) {
                    try {
                        InputStream open14 = ((NameWallpaper) obj2).getAssets().open("emojikiss.png");
                        Drawable createFromStream15 = Drawable.createFromStream(open14, null);
                        ((ImageView) obj).setImageDrawable(createFromStream15);
                        InputStream open15 = ((NameWallpaper) obj2).getAssets().open("emojisun_thumb.png");
                        Drawable createFromStream16 = Drawable.createFromStream(open15, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream16);
                        open15.close();
                        open14.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                if (nameWallpaper.bgState == 9) {
                    try {
                        InputStream open16 = ((NameWallpaper) obj2).getAssets().open("emojisun.png");
                        Drawable createFromStream17 = Drawable.createFromStream(open16, null);
                        ((ImageView) obj).setImageDrawable(createFromStream17);
                        InputStream open17 = ((NameWallpaper) obj2).getAssets().open("emojiflower_thumb.png");
                        Drawable createFromStream18 = Drawable.createFromStream(open17, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream18);
                        open17.close();
                        open16.close();
                    } catch (IOException e2) {
                        e = e2;
                        return;
                    }
                }
                // State 10 previews goldking_thumb.png, which closes the loop back to state 1. The
                // block returns whether or not loading succeeded.
                if (nameWallpaper.bgState == 10) {
                    try {
                        InputStream open18 = ((NameWallpaper) obj2).getAssets().open("emojiflower.png");
                        Drawable createFromStream19 = Drawable.createFromStream(open18, null);
                        ((ImageView) obj).setImageDrawable(createFromStream19);
                        InputStream open19 = ((NameWallpaper) obj2).getAssets().open("goldking_thumb.png");
                        Drawable createFromStream20 = Drawable.createFromStream(open19, null);
                        ((NameWallpaper) obj2).bgChangeView.setImageDrawable(createFromStream20);
                        open19.close();
                        open18.close();
                    } catch (IOException e2) {
                        e = e2;
                    }
                    return;
                }
                return;
            // Kind 3 only dismisses the target dialog; owner and the clicked view are ignored.
            case 3:
                ((Dialog) obj).dismiss();
                return;
            default:
                // The ad URL is opened once: in a Chrome custom tab, else with a plain VIEW intent.
                myadsmodel myadsmodelVar = (myadsmodel) obj;
                StartAdsCallback startAdsCallback = (StartAdsCallback) obj2;
                int i2 = Startactivity.DEFAULT_FLAG;
                Context context = startAdsCallback.activity;
                // Throws NullPointerException here if the callback holds no activity, before any
                // package lookup or launch.
                context.getClass();
                try {
                    // Probes for the com.android.chrome package. The returned info is discarded;
                    // only whether the lookup throws matters.
                    context.getPackageManager().getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException unused) {
                    // NameNotFoundException means the package is not installed, so the plain VIEW
                    // intent path below is taken.
                    i = 0;
                }
                if (i != 0) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // OR-ing with 0xff000000 forces full alpha. A resource color of 0x80FFFFFF
                    // becomes 0xFFFFFFFF, so the toolbar is never translucent.
                    int color = ContextCompat.getColor(context, R.color.white) | 0xff000000;
                    builder.setToolbarColor(color);
                    CustomTabsIntent browserIntent = builder.build();
                    // Pins the tab to Chrome, so no other browser with custom-tab support is
                    // chosen.
                    browserIntent.intent.setPackage("com.android.chrome");
                    // setFlags replaces every flag on the intent with NEW_TASK alone, which lets
                    // the launch start from a context that is not an Activity.
                    browserIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // adsurl is parsed as it stands, without any check, so an empty or malformed
                    // value still reaches the browser.
                    browserIntent.launchUrl(context, Uri.parse(myadsmodelVar.adsurl));
                    return;
                }
                // Used when Chrome is missing: the URL in a plain VIEW intent, started from the
                // context.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(myadsmodelVar.adsurl));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // addFlags keeps NEW_TASK and adds CLEAR_TOP, which clears the activities above
                // the handler if it is already in the task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Unlike the custom-tab path, this start has no fallback. If no app handles the
                // VIEW intent, the exception reaches the click dispatch.
                context.startActivity(intent2);
                return;
        }
    }
}
