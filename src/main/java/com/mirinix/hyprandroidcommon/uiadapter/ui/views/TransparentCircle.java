/*
 * Draws a circle centred in the view whose inside is punched through to transparent and whose edge
 * is a dashed stroke. initPaints builds both paints once at construction, onLayout derives the
 * centre and radius from the current size, and onDraw paints the fill and then the border with
 * those values. The border color can be read or replaced at runtime through the getter and setter,
 * which act directly on the stroke paint.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;

public class TransparentCircle extends View {
    private Paint fillPaint;
    private Paint strokePaint;

    private float radius;

    private float centerX;
    private float centerY;

    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public TransparentCircle(Context context) {
        super(context);
        initPaints();
    }

    public TransparentCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public TransparentCircle(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // Clears the will-not-draw flag so the framework calls onDraw for this View.
        setWillNotDraw(false);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.TRANSPARENT);
        fillPaint.setStyle(Paint.Style.FILL);
        // SRC mode writes the transparent color over whatever lies beneath instead of blending
        // with it, so the disc area becomes see-through; with normal blending a transparent fill
        // would change nothing.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        strokePaint = new Paint(Paint.LINEAR_TEXT_FLAG);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.hyprColorCircleBorderColor));
        strokePaint.setStyle(Paint.Style.STROKE);
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Density plus half a pixel, for example density 2.0 gives a 2.5 px stroke.
        strokePaint.setStrokeWidth(scale + 0.5f);
        // Dashes of 10 px followed by 10 px gaps, starting at phase 0.
        strokePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        stateCounter = (stateIndex + 125) % 128;
    }

    public int getCircleBorderColor() {
        stateIndex = (stateCounter + 123) % 128;
        int color = strokePaint.getColor();
        int i = stateCounter + 15;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return color;
    }

    /**
     * The new color shows on the next onDraw pass.
     */
    public void setCircleBorderColor(int color) {
        stateIndex = (stateCounter + 119) % 128;
        strokePaint.setColor(color);
        stateCounter = (stateIndex + 65) % 128;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        stateIndex = (stateCounter + 5) % 128;
        super.onLayout(changed, left, top, right, bottom);
        int dividing;
        dividing = getResources().getInteger(R.integer.hypr_common_circle_overlay_progress_spinner_gap_from_circle);
        centerX = (float) getWidth() / 2f;
        centerY = (float) getHeight() / 2f;
        // Radius comes from the width only and is pulled in by twice the gap resource: width 200
        // and gap 8 give 100 - 16 = 84. Height affects only the centre, so a view taller than wide
        // still gets this width-based radius.
        radius = ((float) getWidth() / 2) - (float) (dividing * 2);
        int i = stateCounter + 53;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int j = 26 / 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = stateCounter + 83;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            super.onDraw(canvas);
            canvas.drawCircle(centerX, centerY, radius, fillPaint);
            canvas.drawCircle(centerX, centerY, radius, strokePaint);
            throw null;
        }
        super.onDraw(canvas);
        // The fill is drawn before the border because the SRC fill would otherwise wipe out the
        // inner half of the dashed stroke, which straddles the radius.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        canvas.drawCircle(centerX, centerY, radius, strokePaint);
        int j = stateCounter + 63;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }
}
