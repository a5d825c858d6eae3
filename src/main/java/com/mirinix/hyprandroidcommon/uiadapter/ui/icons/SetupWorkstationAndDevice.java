/*
 * Draws a single icon drawable as a custom view, tinted with the default icon colour and stretched
 * over the whole canvas. Each constructor loads the drawable once, and onDraw draws nothing if
 * that load left it null.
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
 * This class draws a drawable representing the workstation and device setup icon
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public final class SetupWorkstationAndDevice extends View {

    private Drawable icon;

    public SetupWorkstationAndDevice(Context context) {
        super(context);
        loadIcon();
    }

    public SetupWorkstationAndDevice(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIcon();
    }

    public SetupWorkstationAndDevice(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadIcon();
    }

    private void loadIcon() {
        try {
            // The mutated copy keeps the tint and bounds set in onDraw on this instance only. A
            // null anywhere in the chain is caught and leaves icon null.
            icon = getResources().getDrawable(R.drawable.hypr_common_icon_workstation_and_device_setup).mutate().getConstantState().newDrawable();
        } catch (NullPointerException e) {
            // We failed to resolve an icon resource for whatever reason.
            // Not sure what to do here
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "CanvasSize"})
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null) {
            // The tint colour is read from resources on every draw rather than cached at load
            // time.
            icon.setTint(getResources().getColor(R.color.hyprColorIconDefault));
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
    }
}
