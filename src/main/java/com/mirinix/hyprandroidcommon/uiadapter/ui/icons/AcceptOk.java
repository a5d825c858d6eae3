/*
 * Draws an accept-style icon as a custom view. It is a tinted circle outline that fills the
 * canvas, with the localized ok string centred on top in the same colour. Every constructor runs
 * init, which sets a default black tint, builds the text paint and loads the drawable. setColor
 * changes the tint that both the circle and the text use the next time onDraw runs.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.icons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.R;

/**
 * This class draws a drawable representing the accept button
 */
@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public class AcceptOk extends View {

    private Drawable icon;
    private int tintColor;
    private Paint textPaint;

    public AcceptOk(Context context) {
        super(context);
        init();
    }

    public AcceptOk(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AcceptOk(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public void init() {
        tintColor = getResources().getColor(R.color.hyprColorBlack);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        
        try {
            // A null anywhere in this chain is caught below and leaves icon null. onDraw then
            // skips the circle but still draws the text.
            icon = getResources().getDrawable(R.drawable.hypr_common_icon_circle_outline).mutate().getConstantState().newDrawable();
        } catch (NullPointerException e) {
            // We failed to resolve an icon resource for whatever reason.
            // Not sure what to do here
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "CanvasSize"})
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null) {
            icon.setTint(tintColor);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        }
    
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size scales with canvas width, so a 100-pixel-wide canvas gives 30-pixel text.
        textPaint.setTextSize(canvas.getWidth() * 0.3f);
        textPaint.setColor(tintColor);
    
        final int x = (canvas.getWidth() / 2);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down to centre the glyphs vertically. For ascent -28 and descent 7 on a height
        // of 100, y is 50 - (-10) = 60.
        final int y = (canvas.getHeight() / 2) - (int)((textPaint.descent() + textPaint.ascent()) / 2) ;
        canvas.drawText(getResources().getText(R.string.hypr_ok).toString(), x, y, textPaint);
    }

    /**
     * Only stores the colour. It takes effect when onDraw next runs.
     */
    public void setColor(int color) {
        tintColor = color;
    }
}
