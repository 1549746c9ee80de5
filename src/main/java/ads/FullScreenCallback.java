/*
 * Routes Google Mobile Ads full-screen events to an owner picked by an integer type fixed at
 * construction. Types 0–3 forward each event to the owner's handler. Type 4 keeps AppOpenManager's
 * cached ad and static showing flag in step. From type 5 on, the shared static
 * InterstitialLoader.interstitial is cleared once the ad shows. On dismissal those types request
 * the next interstitial, then continue the screen flow the ad interrupted. A failed show for those
 * types runs the same dismissal path, so the flow goes on as if the ad had closed.
 */
package ads;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.onesignal.ServerCallback;

import scarads.InterstitialAdHolder;
import app.rewarded.RewardedAdHolder;

import app.ads.InterstitialLoader;

import my.name.facts.ActionClickListener;
import my.name.facts.ActionClickListener2;
import my.name.facts.AppOpenManager;
import my.name.facts.CoverCycleClickListener;
import my.name.facts.FamilyMeaningClickListener;
import my.name.facts.GenderClickListener;
import my.name.facts.MainActivity;
import my.name.facts.MainFiveClickListener;
import my.name.facts.MatchActionListener;
import my.name.facts.Matchactivity;
import my.name.facts.NameMatchClickListener;
import my.name.facts.NameMeaningEditor;
import my.name.facts.NameSubmitClickListener;
import my.name.facts.NameWallpaper;
import my.name.facts.Numerology;
import my.name.facts.SaveActivity;
import my.name.facts.SecondActivityClickListener;
import my.name.facts.SeventhActivityClickListener;
import my.name.facts.WallpaperClickListener;
import my.name.facts.viewnamefacts;

/**
 * Maps type to owner. 0: ScarInterstitialHandler. 1: ScarRewardedHandler. 2: InterstitialAdHolder.
 * 3: RewardedAdHolder. 4: AppOpenManager. 5: ServerCallback, whose b is cast to MainActivity. 6–17: the
 * listed click listeners. Any other value: a viewnamefacts activity. A mismatched owner throws
 * ClassCastException in the first callback that casts it.
 */
final public class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Chooses the owner cast and the branch in every callback; it never changes after
     * construction.
     */
    public final int type;
    /**
     * Kept as Object so one callback class can serve every owner kind; its runtime class has to
     * match type.
     */
    public final Object owner;

    /**
     * The owner and type pair is not checked here. A mismatch only shows up when a callback runs,
     * and from type 5 on the cast sits inside a try, so it is printed rather than thrown.
     */
    public FullScreenCallback(Object owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    /**
     * Only types 2 and 3 forward clicks to a handler; every other type, including 0 and 1, just
     * calls super.
     */
    @Override
    public final void onAdClicked() {
        switch (type) {
            case 2:
                super.onAdClicked();
                ((InterstitialAdHolder) owner).handler.onAdClicked();
                break;
            case 3:
                super.onAdClicked();
                ((RewardedAdHolder) owner).handler.onAdClicked();
                break;
            default:
                super.onAdClicked();
        }
    }

    /**
     * From type 5 on, each branch builds an InterstitialLoader from the application context and
     * calls loadInterstitial before it navigates, so the next interstitial is requested as soon as
     * this one closes. Each of those branches is wrapped in a try that prints any exception, so a
     * failure there ends the step without the user moving on.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                ((ScarInterstitialHandler) owner).handler.onAdClosed();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((ScarRewardedHandler) owner).handler.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((InterstitialAdHolder) owner).handler.onAdClosed();
                break;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((RewardedAdHolder) owner).handler.onAdClosed();
                break;
            // The cached ad and the static flag are reset before fetchAd asks for a new one, so no
            // show counts as in progress while the next ad loads; this branch skips super.
            case 4:
                ((AppOpenManager) owner).appOpenAd = null;
                // Static, so every AppOpenManager instance shares it; type 4 in
                // onAdShowedFullScreenContent is what sets it to true.
                AppOpenManager.isShowingAd = false;
                ((AppOpenManager) owner).fetchAd();
                break;
            case 5:
                super.onAdDismissedFullScreenContent();
                try {
                    // owner here is a ServerCallback whose target field holds the MainActivity;
                    // both casts are repeated on every access below.
                    InterstitialLoader loader = new InterstitialLoader(((MainActivity) ((ServerCallback) owner).target).getApplicationContext());
                    loader.loadInterstitial();
                    // viewnamefacts receives firstName, gender and factsText under the keys
                    // "firstname", "gender" and "facts"; the receiving screen has to read these
                    // same keys.
                    Intent intent = new Intent(((MainActivity) ((ServerCallback) owner).target).getApplicationContext(), viewnamefacts.class);
                    intent.putExtra("firstname", ((MainActivity) ((ServerCallback) owner).target).firstName);
                    intent.putExtra("gender", ((MainActivity) ((ServerCallback) owner).target).gender);
                    intent.putExtra("facts", ((MainActivity) ((ServerCallback) owner).target).factsText);
                    ((MainActivity) ((ServerCallback) owner).target).startActivity(intent);
                } catch (Exception e) {
                    // Prints the stack trace only; the user stays on the current screen and the
                    // interstitial request above has already been sent.
                    e.printStackTrace();
                }
                break;
            case 6:
                super.onAdDismissedFullScreenContent();
                try {
                    // Same pattern as type 5, except the owner's activity field supplies the
                    // context and the data.
                    InterstitialLoader loader = new InterstitialLoader(((SecondActivityClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    Intent intent = new Intent(((SecondActivityClickListener) owner).activity.getApplicationContext(), NameMeaningEditor.class);
                    // Only the name goes to NameMeaningEditor, under the same "firstname" key used
                    // by types 5, 7 and 11.
                    intent.putExtra("firstname", ((SecondActivityClickListener) owner).activity.firstName);
                    ((SecondActivityClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((SeventhActivityClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // NameWallpaper gets only "firstname"; the wallpaper itself is captured later
                    // under type 14.
                    Intent intent = new Intent(((SeventhActivityClickListener) owner).activity.getApplicationContext(), NameWallpaper.class);
                    intent.putExtra("firstname", ((SeventhActivityClickListener) owner).activity.firstName);
                    ((SeventhActivityClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((NameMatchClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    Intent intent = new Intent(((NameMatchClickListener) owner).activity.getApplicationContext(), Matchactivity.class);
                    // Both name extras are always added, even when null; only the photo URIs below
                    // are conditional.
                    intent.putExtra("yourname", ((NameMatchClickListener) owner).activity.yourName);
                    intent.putExtra("partnername", ((NameMatchClickListener) owner).activity.partnerName);
                    // Uri.EMPTY.equals(null) is false, so the outer test lets null through. The
                    // inner null check is what guards toString(). The extra is added only for a
                    // set, non-empty Uri. The same rule applies to partnerPhotoUri below.
                    if (!Uri.EMPTY.equals(((NameMatchClickListener) owner).activity.yourPhotoUri)) {
                        if (((NameMatchClickListener) owner).activity.yourPhotoUri != null) {
                            intent.putExtra("yournameuri", ((NameMatchClickListener) owner).activity.yourPhotoUri.toString());
                        }
                    }
                    if (!Uri.EMPTY.equals(((NameMatchClickListener) owner).activity.partnerPhotoUri)) {
                        if (((NameMatchClickListener) owner).activity.partnerPhotoUri != null) {
                            intent.putExtra("partnernameuri", ((NameMatchClickListener) owner).activity.partnerPhotoUri.toString());
                        }
                    }
                    ((NameMatchClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 9:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((MainFiveClickListener) owner).activity.getApplicationContext());
                    // openFamilyMeaning resumes the flow the ad interrupted, instead of starting a
                    // fixed screen here.
                    loader.loadInterstitial();
                    ((MainFiveClickListener) owner).activity.openFamilyMeaning();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                super.onAdDismissedFullScreenContent();
                try {
                    // As with type 9, the activity's own method opens the next screen, so this
                    // branch adds no extras.
                    InterstitialLoader loader = new InterstitialLoader(((NameSubmitClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    ((NameSubmitClickListener) owner).activity.openMeaning();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((GenderClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // Numerology receives both "firstname" and "gender", the same keys
                    // MainActivity sends in type 5.
                    Intent intent = new Intent(((GenderClickListener) owner).activity.getApplicationContext(), Numerology.class);
                    intent.putExtra("firstname", ((GenderClickListener) owner).activity.firstName);
                    intent.putExtra("gender", ((GenderClickListener) owner).activity.gender);
                    ((GenderClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((MatchActionListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // This Intent is built from the activity itself, while types 5–11 use the
                    // application context; startActivity is still called on the activity in both
                    // cases.
                    Intent intent = new Intent(((MatchActionListener) owner).activity, SaveActivity.class);
                    // filePath is passed as it is; SaveActivity receives whatever the activity
                    // holds, including null.
                    intent.putExtra("filepath", ((MatchActionListener) owner).activity.filePath);
                    ((MatchActionListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 13:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((ActionClickListener) owner).editor.getApplicationContext());
                    loader.loadInterstitial();
                    // The bitmap takes the layout's current measured size; ARGB_8888 uses 4 bytes
                    // per pixel, so a 1080×1920 view needs about 8.3 MB. If the layout has not
                    // been laid out (width or height 0), createBitmap throws
                    // IllegalArgumentException, the catch below takes it, and nothing is saved or
                    // opened.
                    Bitmap screenshot = Bitmap.createBitmap(((ActionClickListener) owner).editor.meaningLayout.getWidth(), ((ActionClickListener) owner).editor.meaningLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(screenshot);
                    // The background is painted onto the canvas first; with no background the
                    // canvas is filled white, so the capture is opaque where the view draws
                    // nothing.
                    Drawable background = ((ActionClickListener) owner).editor.meaningLayout.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    ((ActionClickListener) owner).editor.meaningLayout.draw(canvas);
                    // saveBitmap returns the stored file's path as a string; that value, not a
                    // field, becomes the "filepath" extra.
                    String e = ((ActionClickListener) owner).editor.saveBitmap(screenshot);
                    Intent intent = new Intent(((ActionClickListener) owner).editor, SaveActivity.class);
                    intent.putExtra("filepath", e);
                    ((ActionClickListener) owner).editor.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 14:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((WallpaperClickListener) owner).wallpaper.getApplicationContext());
                    loader.loadInterstitial();
                    // The same capture as type 13, taken from the wallpaper's meaningView and
                    // stored through saveWallpaper instead of saveBitmap.
                    Bitmap screenshot = Bitmap.createBitmap(((WallpaperClickListener) owner).wallpaper.meaningView.getWidth(), ((WallpaperClickListener) owner).wallpaper.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(screenshot);
                    Drawable background = ((WallpaperClickListener) owner).wallpaper.meaningView.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    ((WallpaperClickListener) owner).wallpaper.meaningView.draw(canvas);
                    // The path returned by saveWallpaper is forwarded just as in type 13.
                    String e = ((WallpaperClickListener) owner).wallpaper.saveWallpaper(screenshot);
                    Intent intent = new Intent(((WallpaperClickListener) owner).wallpaper, SaveActivity.class);
                    intent.putExtra("filepath", e);
                    ((WallpaperClickListener) owner).wallpaper.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 15:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((ActionClickListener2) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // No capture here: the activity's savedFilePath, already set, is handed to
                    // SaveActivity as it stands.
                    Intent intent = new Intent(((ActionClickListener2) owner).activity, SaveActivity.class);
                    intent.putExtra("filepath", ((ActionClickListener2) owner).activity.savedFilePath);
                    ((ActionClickListener2) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((FamilyMeaningClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // Same capture as type 13, taken from meaningView.
                    Bitmap screenshot = Bitmap.createBitmap(((FamilyMeaningClickListener) owner).activity.meaningView.getWidth(), ((FamilyMeaningClickListener) owner).activity.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(screenshot);
                    Drawable background = ((FamilyMeaningClickListener) owner).activity.meaningView.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    ((FamilyMeaningClickListener) owner).activity.meaningView.draw(canvas);
                    // The path saveBitmap returns is the only file reference SaveActivity
                    // receives.
                    String e = ((FamilyMeaningClickListener) owner).activity.saveBitmap(screenshot);
                    Intent intent = new Intent(((FamilyMeaningClickListener) owner).activity, SaveActivity.class);
                    intent.putExtra("filepath", e);
                    ((FamilyMeaningClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                super.onAdDismissedFullScreenContent();
                try {
                    InterstitialLoader loader = new InterstitialLoader(((CoverCycleClickListener) owner).activity.getApplicationContext());
                    loader.loadInterstitial();
                    // Same capture as type 13, taken from meaningView and saved through
                    // saveBitmap.
                    Bitmap screenshot = Bitmap.createBitmap(((CoverCycleClickListener) owner).activity.meaningView.getWidth(), ((CoverCycleClickListener) owner).activity.meaningView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(screenshot);
                    Drawable background = ((CoverCycleClickListener) owner).activity.meaningView.getBackground();
                    if (background != null) {
                        background.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    ((CoverCycleClickListener) owner).activity.meaningView.draw(canvas);
                    String e = ((CoverCycleClickListener) owner).activity.saveBitmap(screenshot);
                    Intent intent = new Intent(((CoverCycleClickListener) owner).activity, SaveActivity.class);
                    intent.putExtra("filepath", e);
                    ((CoverCycleClickListener) owner).activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                super.onAdDismissedFullScreenContent();
                try {
                    // Every type not listed above lands here, and owner has to be the
                    // viewnamefacts activity itself; its filePath goes to SaveActivity.
                    InterstitialLoader loader = new InterstitialLoader(((viewnamefacts) owner).getApplicationContext());
                    loader.loadInterstitial();
                    Intent intent = new Intent((viewnamefacts) owner, SaveActivity.class);
                    intent.putExtra("filepath", ((viewnamefacts) owner).filePath);
                    ((viewnamefacts) owner).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Types 0–3 report the error code and text to their handler. Type 4 does nothing, not even
        // super. Other types drop the failed interstitial and go on as after a dismissal.
        switch (type) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarInterstitialHandler) owner).handler.onAdFailedToShow(
                        adError.getCode(),
                        adError.toString()
                );
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(adError);
                ((ScarRewardedHandler) owner).handler.onAdFailedToShow(
                        adError.getCode(),
                        adError.toString()
                );
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(adError);
                ((InterstitialAdHolder) owner).handler.onAdFailedToShow(
                        adError.getCode(),
                        adError.toString()
                );
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(adError);
                ((RewardedAdHolder) owner).handler.onAdFailedToShow(
                        adError.getCode(),
                        adError.toString()
                );
                break;
            case 4:
                break;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                // Clearing here matches what onAdShowedFullScreenContent does after a successful
                // show, so after either outcome the used ad is gone before the next load starts.
                InterstitialLoader.interstitial = null;
                // A direct call runs this type's dismissal branch, which requests a new
                // interstitial and continues navigation, so a failed show never leaves the user
                // stuck before the next screen.
                onAdDismissedFullScreenContent();
        }
    }

    /**
     * Only types 0–3 report impressions to a handler; every other type just calls super.
     */
    @Override
    public final void onAdImpression() {
        switch (type) {
            case 0:
                super.onAdImpression();
                ((ScarInterstitialHandler) owner).handler.onAdImpression();
                break;
            case 1:
                super.onAdImpression();
                ((ScarRewardedHandler) owner).handler.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((InterstitialAdHolder) owner).handler.onAdImpression();
                break;
            case 3:
                super.onAdImpression();
                ((RewardedAdHolder) owner).handler.onAdImpression();
                break;
            default:
                super.onAdImpression();
        }
    }

    /**
     * Types 0–3 call super and report the show as onAdOpened. From type 4 on, super is not called
     * and only shared static state changes.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                super.onAdShowedFullScreenContent();
                ((ScarInterstitialHandler) owner).handler.onAdOpened();
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                ((ScarRewardedHandler) owner).handler.onAdOpened();
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((InterstitialAdHolder) owner).handler.onAdOpened();
                break;
            case 3:
                super.onAdShowedFullScreenContent();
                ((RewardedAdHolder) owner).handler.onAdOpened();
                break;
            case 4:
                // Set to true here and back to false in the type 4 dismissal branch; the type 4
                // failure branch leaves it as it was.
                AppOpenManager.isShowingAd = true;
                break;
            case 5:
                // The shared slot is cleared the moment an ad shows, so an InterstitialAd held
                // there is shown once at most; every branch from 5 to the default does the same
                // thing.
                InterstitialLoader.interstitial = null;
                break;
            case 6:
                InterstitialLoader.interstitial = null;
                break;
            case 7:
                InterstitialLoader.interstitial = null;
                break;
            case 8:
                InterstitialLoader.interstitial = null;
                break;
            case 9:
                InterstitialLoader.interstitial = null;
                break;
            case 10:
                InterstitialLoader.interstitial = null;
                break;
            case 11:
                InterstitialLoader.interstitial = null;
                break;
            case 12:
                InterstitialLoader.interstitial = null;
                break;
            case 13:
                InterstitialLoader.interstitial = null;
                break;
            case 14:
                InterstitialLoader.interstitial = null;
                break;
            case 15:
                InterstitialLoader.interstitial = null;
                break;
            case 16:
                InterstitialLoader.interstitial = null;
                break;
            case 17:
                InterstitialLoader.interstitial = null;
                break;
            default:
                InterstitialLoader.interstitial = null;
        }
    }

}
