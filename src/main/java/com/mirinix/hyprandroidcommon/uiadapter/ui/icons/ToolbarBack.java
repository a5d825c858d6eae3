/*
 * Supplies a back-arrow Drawable for toolbars, tinted with the primary colour from
 * HyprColorConfig. Every constructor ignores its attribute and style arguments and runs
 * initialize. That builds the colour config and loads a private copy of the arrow resource. draw
 * places the arrow in a box sized from the canvas. The alpha and colour-filter hooks do nothing,
 * so the config's primary colour decides the arrow's colour.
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
 * This class draws a drawable representing the back arrow button intended
 * for use in toolbars
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public final class ToolbarBack extends android.graphics.drawable.Drawable {

    private Drawable arrow;
    private HyprColorConfig colors;

    public ToolbarBack(Context context) {
        super();
        initialize(context);
    }

    public ToolbarBack(Context context, @Nullable AttributeSet attrs) {
        super();
        initialize(context);
    }

    public ToolbarBack(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super();
        initialize(context);
    }

    public ToolbarBack(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super();
        initialize(context);
    }

    /**
     * Context.getDrawable needs API 21, which the TargetApi annotation marks. A null anywhere in
     * the chain is caught and leaves arrow null, which turns draw into a no-op.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initialize(Context context) {
        colors = new HyprColorConfig(context);
        try {
            arrow = context
                    .getDrawable(R.drawable.hypr_common_icon_arrow_back)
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
        if (arrow != null) {
            arrow.setTint(colors.getPrimaryColor());
            // The box runs from the horizontal midpoint to seven tenths of the width, and from
            // three to seven tenths of the height. On a 100 by 100 canvas that is 50,30 to 70,70,
            // so the arrow sits right of centre.
            arrow.setBounds(canvas.getWidth() / 2, canvas.getHeight() * 3 / 10, canvas.getWidth() * 7 / 10, canvas.getHeight() * 7 / 10);
            arrow.draw(canvas);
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
        // Returns a fixed opaque format that does not depend on the arrow's pixels or on any value
        // passed to setAlpha.
        return PixelFormat.OPAQUE;
    }
}
