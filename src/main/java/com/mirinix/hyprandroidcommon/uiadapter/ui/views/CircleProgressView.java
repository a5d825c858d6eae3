/*
 * Wrapper layout that inflates a single CircleProgressSpinner and passes gradient colors through
 * to it. Every constructor runs initViews, so the spinner reference is ready before
 * setProgressSpinnerColorGradient is called.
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
 * View showing a circular progress spinner.
 */
@Keep
public class CircleProgressView extends RelativeLayout {
  private static int stateA = 1;
  private static int stateB= 0;

  private CircleProgressSpinner progressSpinner;

  public CircleProgressView(Context context) {
    super(context);
    initViews();
  }

  public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    stateB = (stateA + 61) % 128;

    // Attaching the inflated views to this layout makes the spinner findable by id. The layout
    // must give it the circle_progress_spinner id and the CircleProgressSpinner type for the cast
    // to succeed.
    View.inflate(getContext(), R.layout.hypr_common_circle_progress_view, this);
    progressSpinner = (CircleProgressSpinner) findViewById(R.id.circle_progress_spinner);
    int i = stateB + 9;
    stateA = i % 128;
    if (0 == i % 2) {
      throw null;
    }
  }

  public void setProgressSpinnerColorGradient(int startColor, int endColor) {
    stateB = (stateA + 7) % 128;

    // The spinner only stores the colors; they appear once its next onLayout rebuilds the
    // gradient.
    progressSpinner.setProgressSpinnerColorGradient(startColor, endColor);
    stateA = (stateB + 59) % 128;

  }
}
