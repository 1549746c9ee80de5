// Stands in for the API 23 part of AppCompat's AppCompatProgressBarHelper, which is private: copies one layer's
// gravity, size and insets from one LayerDrawable to another.
package app.ui;

import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableCompat {
    private LayerDrawableCompat() {
    }

    public static void copyLayerAttributes(LayerDrawable from, LayerDrawable to, int i) {
        to.setLayerGravity(i, from.getLayerGravity(i));
        to.setLayerWidth(i, from.getLayerWidth(i));
        to.setLayerHeight(i, from.getLayerHeight(i));
        to.setLayerInsetLeft(i, from.getLayerInsetLeft(i));
        to.setLayerInsetRight(i, from.getLayerInsetRight(i));
        to.setLayerInsetTop(i, from.getLayerInsetTop(i));
        to.setLayerInsetBottom(i, from.getLayerInsetBottom(i));
        to.setLayerInsetStart(i, from.getLayerInsetStart(i));
        to.setLayerInsetEnd(i, from.getLayerInsetEnd(i));
    }
}
