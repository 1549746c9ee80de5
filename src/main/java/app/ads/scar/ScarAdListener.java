/*
 * Receives GMS banner and interstitial ad events and dispatches them by kind. Kinds 0 and 1
 * forward click, close, open, load and failure events to a holder's handler, and on load they also
 * notify the holder's optional callback. Kind 2 reacts only to load failures. It fills the
 * NativeAdLoader's card container with a custom ad picked at random from AppConfig.customAdsList,
 * and only when custom ads are enabled. Kind 2 ignores every other event, and unknown kinds fall
 * back to the superclass.
 */
package app.ads.scar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

import my.name.facts.AppConfig;
import my.name.facts.Application;
import my.name.facts.R;

import app.ads.ButtonClickListener;
import app.ads.NativeAdLoader;

import app.holder.AdEventHolder;

import app.scarapi.AdLoadCallback;

public final class ScarAdListener extends AdListener {
 // 0: interstitial holder, 1: event holder, 2: custom native ad fallback
 public final int kind;
 public final Object target;

 public ScarAdListener(Object target, int kind) {
  this.kind = kind;
  this.target = target;
 }

 @Override
 public final void onAdClicked() {
  switch (this.kind) {
   // Kind 0 targets are the ScarInterstitialHolder that created this listener.
   case 0:
    ((ScarInterstitialHolder) this.target).handler.onAdClicked();
    return;
   case 1:
    ((AdEventHolder) this.target).handler.onAdClicked();
    return;
   default:
    // Kind 2 also lands here, because the fallback reacts only to load failures.
    super.onAdClicked();
    return;
  }
 }

 @Override
 public final void onAdClosed() {
  switch (this.kind) {
   case 0:
    ((ScarInterstitialHolder) this.target).handler.onAdClosed();
    return;
   case 1:
    ((AdEventHolder) this.target).handler.onAdClosed();
    return;
   default:
    super.onAdClosed();
    return;
  }
 }

 @Override
 public final void onAdLoaded() {
  switch (this.kind) {
   case 0: {
    ScarInterstitialHolder holder = (ScarInterstitialHolder) this.target;
    holder.handler.onAdLoaded();
    AdLoadCallback callback = holder.callback;
    // The callback is null until a request sets it, so it is checked first.
    if (callback != null) {
     callback.onAdLoaded();
    }
    return;
   }
   case 1: {
    AdEventHolder holder = (AdEventHolder) this.target;
    holder.handler.onAdLoaded();
    AdLoadCallback callback = holder.callback;
    if (callback != null) {
     callback.onAdLoaded();
    }
    return;
   }
   default:
    super.onAdLoaded();
    return;
  }
 }

 @Override
 public final void onAdOpened() {
  switch (this.kind) {
   case 0:
    ((ScarInterstitialHolder) this.target).handler.onAdOpened();
    return;
   case 1:
    ((AdEventHolder) this.target).handler.onAdOpened();
    return;
   default:
    super.onAdOpened();
    return;
  }
 }

 @Override
 public final void onAdFailedToLoad(LoadAdError loadAdError) {
  switch (this.kind) {
   case 0:
    ((ScarInterstitialHolder) this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    return;
   case 1:
    ((AdEventHolder) this.target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
    return;
   case 2:
    // Shows a random custom ad in place of the failed one
    if(AppConfig.customAdsList != null && AppConfig.customAdsEnabled.equalsIgnoreCase("true")) {
     // The flag is compared as text, case-insensitively, so "TRUE" also enables the fallback.
     NativeAdLoader nativeAdLoader = (NativeAdLoader) this.target;
     // An empty list is rejected here, which keeps the size-based bound below at least 1.
     if (nativeAdLoader.adContainer != null && !AppConfig.customAdsList.isEmpty()) {
      CardView adContainer = nativeAdLoader.adContainer;
      Context context = nativeAdLoader.context;
      if (context != null) {
       try {
        // The container stays hidden while the view is rebuilt and becomes visible only at the
        // end.
        adContainer.setVisibility(View.GONE);

        int max = AppConfig.customAdsList.size() - 1;
        int min = 0;
        // For a list of 5 entries, max is 4 and nextInt(5) gives 0 to 4, so every index is valid.
        int random = new Random().nextInt((max - min) + 1) + min;

        LayoutInflater mInflater;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = mInflater.inflate(R.layout.custom_native_ad, null);
        // Appending "" turns the icon value into a String; a null value becomes the text "null".
        Glide.with(Application.getContext())
                .load(AppConfig.customAdsList.get(random).getIcon() + "")
                .into((ImageView) view.findViewById(R.id.img_icon));

        ((TextView) view.findViewById(R.id.txtappname)).setText(AppConfig.customAdsList.get(random).getAppname());
        ((TextView) view.findViewById(R.id.txtdescription)).setText(AppConfig.customAdsList.get(random).getDes());
        Glide.with(Application.getContext())
                .load(AppConfig.customAdsList.get(random).getIconmid() + "")
                .into((ImageView) view.findViewById(R.id.img_big_img));

        ((Button) view.findViewById(R.id.btninstall)).setText(AppConfig.customAdsList.get(random).getAction());
        ((Button) view.findViewById(R.id.btninstall)).setOnClickListener(new ButtonClickListener(nativeAdLoader, random, 0));

        // A view added by an earlier failure is replaced, not stacked.
        adContainer.removeAllViews();
        adContainer.addView(view);

        adContainer.setVisibility(View.VISIBLE);
       } catch (Exception e) {
        e.printStackTrace();
       }
      }
     }
    }
    // Case 2 never calls the superclass, whether or not a custom ad was shown.
    return;
   default:
    super.onAdFailedToLoad(loadAdError);
    return;
  }
 }
}
