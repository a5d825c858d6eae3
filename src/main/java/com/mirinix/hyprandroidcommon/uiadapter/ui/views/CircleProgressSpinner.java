/*
 * Custom view that draws a closed ring with a sweep gradient and spins it endlessly. initPaint
 * sets up a stroke-only anti-aliased Paint and loads the default width and colors from resources.
 * onLayout then insets the arc bounds and rebuilds the SweepGradient around the view's centre.
 * onDraw draws the full ring, and onAttachedToWindow starts a rotation animation. Colors passed to
 * setProgressSpinnerColorGradient are only stored; they take effect when onLayout next rebuilds
 * the shader.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;

/**
 * Progress Spinner to draw a loading spinner around the outside of our circle view
 */
public class CircleProgressSpinner extends View {
  private static int stateA = 1;
  private static int stateB;
  private Paint paint;
  private RectF arcBounds;
  /**
   * At 360 degrees the arc is a complete ring, so the rotation is visible only through the
   * gradient seam moving around it.
   */
  private float sweepAngle;
  /**
   * These are read only when the SweepGradient is created in onLayout.
   */
  private int startColor, endColor;

  public CircleProgressSpinner(Context context) {
    super(context);
    initPaint();
  }

  public CircleProgressSpinner(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPaint();
  }

  public CircleProgressSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    // Clears the will-not-draw flag so the framework calls onDraw for this view.
    setWillNotDraw(false);
    arcBounds = new RectF();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    // The integer is used directly as a pixel width. A stroke is centred on its path, so half of
    // it lies outside arcBounds, and the gap padding from onLayout has to cover that half or the
    // ring is clipped at the view edges.
    int strokeWidth = getResources()
        .getInteger(R.integer.hypr_common_circle_overlay_progress_spinner_stroke_width);
    paint.setStrokeWidth(strokeWidth);
    sweepAngle = 360f;
    // These resource colors are the defaults until setProgressSpinnerColorGradient replaces them.
    startColor = getResources().getColor(R.color.hyprColorCircleProgressSpinnerStartColorGradient);
    endColor = getResources().getColor(R.color.hyprColorCircleProgressSpinnerEndColorGradient);
    stateB = (stateA + 55) % 128;

  }

  private void startSpinAnimation() {
    // The pivot is at 0.5 of the view's own width and height, its centre. With 3200 ms, a linear
    // interpolator and infinite repeats, the ring turns once every 3.2 seconds at a constant
    // speed.
    RotateAnimation rotate =
        new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);
    rotate.setRepeatCount(Animation.INFINITE);
    rotate.setDuration(3200);
    rotate.setInterpolator(new LinearInterpolator());
    startAnimation(rotate);
    int i = stateB + 17;
    stateA = i % 128;
    if (i % 2 == 0) {
      throw null;}
  }

  @Override public void onAttachedToWindow() {
    stateB = (stateA + 93) % 128;

    super.onAttachedToWindow();
    // Each attach starts a fresh rotation, which replaces any animation set earlier through
    // startAnimation.
    startSpinAnimation();
    int i = stateB + 71;
    stateA = i % 128;
    if (0 == i % 2) {
      throw null;
    }
  }

  @Override public void onDraw(Canvas canvas) {
    stateA = (stateB + 5) % 128;

    super.onDraw(canvas);
    // Until the first onLayout, arcBounds is the empty rectangle created in initPaint, so nothing
    // visible is drawn.
    canvas.drawArc(arcBounds, 0, sweepAngle, false, paint);
    stateB = (stateA + 103) % 128;

  }

  @SuppressLint("DrawAllocation") @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int padding = getResources()
        .getInteger(R.integer.hypr_common_circle_overlay_progress_spinner_gap_from_circle);

    // Example: a 100x100 view with padding 10 gets bounds 10,10,90,90, an 80 px ring centred in
    // the view.
    arcBounds.set(padding, padding, getWidth() - padding, getHeight() - padding);

    // The shader is rebuilt on every layout, so its centre follows size changes and it picks up
    // any newly stored colors. SweepGradient begins at the positive x axis, so the seam where
    // endColor meets startColor sits on the right side before rotation.
    paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, startColor, endColor));
    int i = stateB + 101;
    stateA = i % 128;
    if (0 == i % 2) {
      throw null;}
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    stateA = (stateB+ 49) % 128;

    // the width spec is used for both sides so the spinner stays square
    int actSize = widthMeasureSpec;
    // Example: a width spec of EXACTLY 120 px gives a 120x120 result whatever height the parent
    // offered.
    super.onMeasure(widthMeasureSpec, actSize);
    stateB = (stateA + 39) % 128;

  }

  /**
   * Neither invalidate nor requestLayout is called here, so the current shader keeps its old
   * colors until something triggers the next onLayout.
   */
  public void setProgressSpinnerColorGradient(int startColor, int endColor) {
    int i = stateA + 27;
    stateB = i % 128;
    if (0 != i % 2) {

      this.startColor = startColor;
      this.endColor = endColor;
      throw null;
    }
    this.startColor = startColor;
    this.endColor = endColor;
  }
}
