/*
 * Rebuilds a ProgressBar's drawables from styled attributes so that bitmap images repeat
 * horizontally instead of stretching. applyAttributes reads two drawables and hands both to the
 * bar: it converts the indeterminate one frame by frame when it is an AnimationDrawable, and the
 * progress one as a whole. tileDrawable does the conversion by walking wrappers and layers down to
 * bitmaps. The first bitmap it meets is kept in cachedBitmap and never replaced.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarHelper {
    /**
     * Attribute ids passed to obtainStyledAttributes. Index 0 is read as the indeterminate
     * drawable and index 1 as the progress drawable, so their order must match those reads.
     */
    public static final int[] TINT_ATTRS = {16843067, 16843068};
    /**
     * Set from the first BitmapDrawable that tileDrawable meets and not changed afterwards; null
     * until one is met.
     */
    public Bitmap cachedBitmap;
    public final ProgressBar progressBar;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * i is the default style attribute, and the default style resource is 0. An attribute that
     * yields no drawable leaves the bar's current drawable in place.
     */
    public void applyAttributes(AttributeSet attributeSet, int i) {
        ProgressBar progressBar = this.progressBar;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attributeSet, TINT_ATTRS, i, 0);
        Drawable indeterminate = attributes.getDrawableIfKnown(0);
        if (indeterminate != null) {
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int numberOfFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int i2 = 0; i2 < numberOfFrames; i2++) {
                    // Each frame is tiled with clipping and set to the full level of 10000, so its
                    // clip shows the whole frame. Frame durations and one-shot mode are copied
                    // into the new animation.
                    Drawable tileDrawable = tileDrawable(animationDrawable.getFrame(i2), true);
                    tileDrawable.setLevel(10000);
                    animationDrawable2.addFrame(tileDrawable, animationDrawable.getDuration(i2));
                }
                animationDrawable2.setLevel(10000);
                indeterminate = animationDrawable2;
            }
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = attributes.getDrawableIfKnown(1);
        if (progress != null) {
            // The progress drawable is tiled without clipping at the top level. Inside
            // tileDrawable, only its progress and secondaryProgress layers get a clip.
            progressBar.setProgressDrawable(tileDrawable(progress, false));
        }
        attributes.recycle();
    }

    /**
     * Replaces every bitmap with a horizontally repeating shader; z asks for a ClipDrawable around
     * the result so that the level can reveal it. Wrapped drawables are changed in place and
     * returned. Layer drawables are rebuilt as a new LayerDrawable, and other types come back
     * unchanged.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrappedDrawable = (WrappedDrawable) drawable;
            Drawable drawable2 = wrappedDrawable.getWrappedDrawable();
            if (drawable2 != null) {
                wrappedDrawable.setWrappedDrawable(tileDrawable(drawable2, z));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // The z passed in is dropped for layers. Each layer is clipped only if its id is
                // progress or secondaryProgress, so a background layer is tiled but not clipped.
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                // Per-layer attributes are copied only on API 23 and above; on older versions the
                // new layers keep LayerDrawable's defaults.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    LayerDrawableCompat.copyLayerAttributes(layerDrawable, layerDrawable2, i2);
                }
            }
            return layerDrawable2;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (this.cachedBitmap == null) {
                this.cachedBitmap = bitmap;
            }
            // Eight radii, one x and y pair per corner, round all four corners by 5 pixels.
            float[] fArr = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(fArr, null, null));
            // REPEAT tiles the bitmap across the width; CLAMP extends the edge row of pixels
            // beyond the bitmap's height.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Copies the source drawable's color filter, so a tint already applied to the bitmap
            // still shows.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // The ClipDrawable clips horizontally from the left, so a level of 5000 shows the left
            // half.
            return z ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }
}
