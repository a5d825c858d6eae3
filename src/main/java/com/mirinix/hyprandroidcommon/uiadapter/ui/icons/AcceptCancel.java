/*
 * Draws a cancel-style icon as a custom view. It is an accent-tinted thin circle outline that
 * fills the canvas, with an accent-tinted close mark centred inside it. Each constructor loads
 * both drawables once through loadIcons, and onDraw then tints, sizes and paints whichever of them
 * loaded.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.icons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.R;

/**
 * This class draws a drawable representing the cancel button
 */
@Keep
@SuppressLint("UseCompatLoadingForDrawables")
public final class AcceptCancel extends View {

    private Drawable circleIcon;
    private Drawable closeIcon;

    public AcceptCancel(Context context) {
        super(context);
        loadIcons();
    }

    public AcceptCancel(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIcons();
    }

    public AcceptCancel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadIcons();
    }

    private void loadIcons() {
        try {
            // Mutating and then copying through the constant state keeps the tint and bounds set
            // in onDraw on this instance. A null anywhere in the chain is caught below and leaves
            // the field null.
            circleIcon = getResources().getDrawable(R.drawable.hypr_common_icon_circle_outline_thin).mutate().getConstantState().newDrawable();
            closeIcon = getResources().getDrawable(R.drawable.hypr_common_icon_close_x).mutate().getConstantState().newDrawable();
        } catch (NullPointerException e) {
            // We failed to resolve an icon resource for whatever reason.
            // Not sure what to do here
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "CanvasSize"})
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each drawable is checked on its own, so a failed load means the view draws only the
        // circle, only the mark, or nothing.
        if (circleIcon != null) {
            circleIcon.setTint(getResources().getColor(R.color.hyprColorAccent));
            circleIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            circleIcon.draw(canvas);
        }

        if (closeIcon != null) {
            closeIcon.setTint(getResources().getColor(R.color.hyprColorAccent));
            // Integer division puts the mark in the middle third. A 100 by 100 canvas gives bounds
            // 33,33 to 66,66.
            closeIcon.setBounds(canvas.getWidth() / 3, canvas.getHeight() / 3, canvas.getWidth() * 2 / 3, canvas.getHeight() * 2 / 3);
            closeIcon.draw(canvas);
        }
    }
}
