// Stand-in for the Spotlight library's (com.wooplr:Spotlight) SpotlightView: a tutorial overlay with a heading
// and a sub-heading over the activity, a ring around the target, dismissed by a tap or Back.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooplr.spotlight.utils.SpotlightListener;

public class SpotlightView extends FrameLayout {
    private final Activity activity;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect targetRect = new Rect();
    private final Rect ownRect = new Rect();
    private View target;
    private String usageId;
    private boolean performClick;
    private boolean dismissOnTouch;
    private boolean dismissOnBackPress;
    private SpotlightListener listener;

    private SpotlightView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setFocusableInTouchMode(true);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setListener(SpotlightListener listener) {
        this.listener = listener;
    }

    /**
     * Draws only a ring over the full mask, whereas the library clears a spotlight hole over the
     * target and animates a line and arc to the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null && target.getGlobalVisibleRect(targetRect) && getGlobalVisibleRect(ownRect)) {
            targetRect.offset(-ownRect.left, -ownRect.top);
            float radius = Math.max(targetRect.width(), targetRect.height()) / 2f + 8;
            canvas.drawCircle(targetRect.exactCenterX(), targetRect.exactCenterY(), radius, ringPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        boolean onTarget = target != null && target.getGlobalVisibleRect(targetRect)
                && targetRect.contains((int) event.getRawX(), (int) event.getRawY());
        if (onTarget || dismissOnTouch) {
            dismiss();
            if (onTarget && performClick) {
                target.performClick();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dismissOnBackPress && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(this);
        if (listener != null) {
            listener.onUserClicked(usageId);
        }
    }

    public static class Builder {
        private final Activity activity;
        private long introAnimationDuration;
        private boolean revealAnimation;
        private long fadeinTextDuration;
        /**
         * Unset colours and sizes stay 0 here, which gives transparent, zero-size text and a clear
         * mask, whereas the library falls back to visible defaults.
         */
        private int headingTvColor;
        private float headingTvSize;
        private CharSequence headingTvText;
        private int subHeadingTvColor;
        private float subHeadingTvSize;
        private CharSequence subHeadingTvText;
        private int maskColor;
        private View target;
        private int lineAndArcColor;
        private boolean performClick;
        private boolean dismissOnTouch;
        private boolean dismissOnBackPress;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder introAnimationDuration(long millis) {
            introAnimationDuration = millis;
            return this;
        }

        public Builder enableRevealAnimation(boolean enable) {
            revealAnimation = enable;
            return this;
        }

        public Builder performClick(boolean performClick) {
            this.performClick = performClick;
            return this;
        }

        public Builder fadeinTextDuration(long millis) {
            fadeinTextDuration = millis;
            return this;
        }

        public Builder headingTvColor(int color) {
            headingTvColor = color;
            return this;
        }

        public Builder headingTvSize(int sizeSp) {
            headingTvSize = sizeSp;
            return this;
        }

        public Builder headingTvText(CharSequence text) {
            headingTvText = text;
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            subHeadingTvColor = color;
            return this;
        }

        public Builder subHeadingTvSize(int sizeSp) {
            subHeadingTvSize = sizeSp;
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            subHeadingTvText = text;
            return this;
        }

        public Builder maskColor(int color) {
            maskColor = color;
            return this;
        }

        public Builder target(View view) {
            target = view;
            return this;
        }

        /** The ring is drawn at once; the line animation has no separate duration here. */
        public Builder lineAnimDuration(long millis) {
            return this;
        }

        public Builder lineAndArcColor(int color) {
            lineAndArcColor = color;
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            dismissOnTouch = dismiss;
            return this;
        }

        public Builder dismissOnBackPress(boolean dismiss) {
            dismissOnBackPress = dismiss;
            return this;
        }

        /** Only a tap or Back dismisses the overlay here, so there is no timed dismissal to enable. */
        public Builder enableDismissAfterShown(boolean enable) {
            return this;
        }

        public Builder usageId(String id) {
            usageId = id;
            return this;
        }

        /**
         * Shows the overlay on the activity's decor view, once per usageId: a shown usageId is
         * recorded and not shown again.
         */
        public SpotlightView show() {
            SpotlightView view = new SpotlightView(activity);
            view.target = target;
            view.usageId = usageId;
            view.performClick = performClick;
            view.dismissOnTouch = dismissOnTouch;
            view.dismissOnBackPress = dismissOnBackPress;
            view.setBackgroundColor(maskColor);
            view.ringPaint.setColor(lineAndArcColor);
            view.ringPaint.setStrokeWidth(4 * activity.getResources().getDisplayMetrics().density);

            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setGravity(Gravity.CENTER_HORIZONTAL);
            texts.addView(text(headingTvText, headingTvColor, headingTvSize));
            texts.addView(text(subHeadingTvText, subHeadingTvColor, subHeadingTvSize));
            // The texts are always centred in the overlay, whereas the library places the heading
            // and sub-heading beside the target and joins them to it with the line.
            view.addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            SharedPreferences prefs = activity.getSharedPreferences("spotlight_view", Context.MODE_PRIVATE);
            if (usageId != null && prefs.getBoolean(usageId, false)) {
                return view;
            }
            if (usageId != null) {
                prefs.edit().putBoolean(usageId, true).apply();
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.requestFocus();
            // The reveal is a plain fade-in here, whereas the library uses a circular reveal from
            // the target.
            if (revealAnimation) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(introAnimationDuration);
            }
            texts.setAlpha(0f);
            texts.animate().alpha(1f).setStartDelay(revealAnimation ? introAnimationDuration : 0).setDuration(fadeinTextDuration);
            return view;
        }

        private TextView text(CharSequence text, int color, float sizeSp) {
            TextView tv = new TextView(activity);
            tv.setText(text);
            tv.setTextColor(color);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
