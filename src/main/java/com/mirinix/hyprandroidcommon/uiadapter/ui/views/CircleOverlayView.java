/*
 * Composite view that inflates a layout holding a TransparentCircle and a CircleProgressSpinner,
 * then passes color reads and writes through to those two children. Every constructor runs
 * initViews, so the child references are set before any public method can use them. The layout
 * must declare both ids with matching view types, because the public methods call straight into
 * the children.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;

/**
 * Class to draw a circle with a loading bar around the outside.
 */
@Keep
public class CircleOverlayView extends RelativeLayout {
  private static int stateA;
  private static int stateB = 1;private CircleProgressSpinner progressSpinner;
  private TransparentCircle transparentCircle;

  public CircleOverlayView(Context context) {
    super(context);
    initViews();
  }

  public CircleOverlayView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public CircleOverlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    stateB = (stateA + 95) % 128;
    // Inflating with this view as root attaches the layout's views as children of this
    // RelativeLayout, which is what lets the findViewById calls below find them.
    View.inflate(getContext(), R.layout.hypr_common_circle_overlay_view, this);
    // These casts need the layout to declare these ids with exactly these classes; a different
    // view type fails with ClassCastException while the view is being constructed.
    transparentCircle = (TransparentCircle) findViewById(R.id.transparent_circle);
    progressSpinner = (CircleProgressSpinner) findViewById(R.id.circle_progress_spinner);
    stateA = (stateB + 97) % 128;
  }

  /**
   * This view stores no color of its own; the value is whatever the TransparentCircle child
   * currently reports.
   */
  public int getCircleBorderColor() {
    int i = stateB + 83;
    stateA = i % 128;
    int color;
    if (i % 2 != 0) {
      color = transparentCircle.getCircleBorderColor();
      int j = 80 / 0;
    } else {
      color = transparentCircle.getCircleBorderColor();
    }
    stateB = (stateA + 17) % 128;
    return color;
  }

  public void setCircleBorderColor(int color) {
    stateA = (stateB + 13) % 128;

    transparentCircle.setCircleBorderColor(color);
    stateA = (stateB + 85) % 128;
  }

  /**
   * The spinner only stores these colors, and it builds its shader from them in onLayout, so a new
   * gradient appears after the next layout pass.
   */
  public void setProgressSpinnerColorGradient(int startColor, int endColor) {
    int i = stateA + 25;
    stateB = i % 128;
    if (i % 2 == 0) {
      progressSpinner.setProgressSpinnerColorGradient(startColor, endColor);
      throw null;
    }
    progressSpinner.setProgressSpinnerColorGradient(startColor, endColor);
  }
}
