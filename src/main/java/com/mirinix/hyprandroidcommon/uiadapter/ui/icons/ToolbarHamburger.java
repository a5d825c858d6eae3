/*
 * Supplies a hamburger-menu Drawable for app bars, tinted with the primary colour from
 * HyprColorConfig. Every constructor ignores its attribute and style arguments and runs
 * initialize. That builds the colour config and loads a private copy of the hamburger resource.
 * draw fits the icon into a centred box measured in twenty-fifths of the canvas. The alpha and
 * colour-filter hooks do nothing, so the config's primary colour decides the icon's colour.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.icons;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprColorConfig;

/**
 * This class draws a drawable intended to be used as an appbar hamburger
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public final class ToolbarHamburger extends android.graphics.drawable.Drawable {

    private Drawable icon;
    private HyprColorConfig colors;

    public ToolbarHamburger(Context context) {
        super();
        initialize(context);
    }

    public ToolbarHamburger(Context context, @Nullable AttributeSet attrs) {
        super();
        initialize(context);
    }

    public ToolbarHamburger(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super();
        initialize(context);
    }

    public ToolbarHamburger(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super();
        initialize(context);
    }

    /**
     * Context.getDrawable needs API 21, as the annotation marks. A null anywhere in the chain is
     * caught and leaves icon null, so draw paints nothing.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initialize(Context context) {
        colors = new HyprColorConfig(context);
        try {
            icon = context
                    .getDrawable(R.drawable.hypr_common_icon_hamburger)
                    .mutate()
                    .getConstantState()
                    .newDrawable();
        } catch (NullPointerException e) {
            // We failed to resolve an icon resource for whatever reason.
            // Not sure what to do here
        }
    }

    @SuppressLint("CanvasSize")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (icon != null) {
            icon.setTint(colors.getPrimaryColor());
            // The box is 13/25 wide and 9/25 tall. It is centred both ways because 6+19 and 8+17
            // each equal 25. A 100 by 100 canvas gives 24,32 to 76,68.
            icon.setBounds(
                    canvas.getWidth() * 6 / 25,
                    canvas.getHeight() * 8 / 25,
                    canvas.getWidth() * 19 / 25,
                    canvas.getHeight() * 17 / 25);
            icon.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha is ignored
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Color filters are ignored
    }

    @SuppressWarnings("deprecation")
    @Override
    public final int getOpacity() {
        // Returns a fixed opaque format that does not depend on the icon's pixels or on any value
        // passed to setAlpha.
        return PixelFormat.OPAQUE;
    }
}
