// Stand-in for the YPWaveView library's wave progress view: a filled level with a front and a behind wave.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws two still sine waves at the setProgress level and reads no layout attributes, unlike the
 * YPWaveView library, whose view takes its settings from XML and can animate its waves.
 */
public class YPWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int frontWaveColor = 0xFF000000;
    private int behindWaveColor = 0x80000000;
    private int progress;

    public YPWaveView(Context context) {
        super(context);
    }

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFrontWaveColor(int color) {
        frontWaveColor = color;
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindWaveColor = color;
        invalidate();
    }

    /** Progress in percent, 0 to 100. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float level = h * (1f - progress / 100f);
        float amplitude = h / 30f;
        drawWave(canvas, w, h, level, amplitude, (float) Math.PI, behindWaveColor);
        drawWave(canvas, w, h, level, amplitude, 0f, frontWaveColor);
    }

    private void drawWave(Canvas canvas, int w, int h, float level, float amplitude, float phase, int color) {
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
