/*
 * Draws key labels and the backspace icon itself on top of the standard keyboard drawing, using
 * one text color and a bundled font. Each onDraw pass walks every key of the current keyboard:
 * labelled keys get their text centred at half the key height, and an unlabelled key whose first
 * code is delete gets the backspace drawable sized from the key and tinted with the same color.
 * setTextColor changes the color used from the next draw on.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import com.mirinix.hyprandroidcommon.R;

import java.util.Iterator;

@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public class HyprKeyboardView extends KeyboardView {

    private int textColor;

    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public HyprKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Default color for labels and icon until setTextColor replaces it.
        textColor = getResources().getColor(R.color.hyprColorKeyboardText);
    }

    public void setTextColor(int color) {
        int i = stateIndex;
        textColor = color;
        stateCounter = (i + 11) % 128;
    }

    @SuppressLint({"DrawAllocation", "UseCompatLoadingForDrawables"})
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // draw text lables on the keys
        Paint textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        if(getContext() != null) {
            stateIndex = (stateCounter + 81) % 128;
            textPaint.setTypeface(ResourcesCompat.getFont(getContext(), R.font.rajdhani_medium));
        }

        // Get the backspace key image info
        Drawable removeKeyImage = getResources().getDrawable(R.drawable.hypr_common_backspace);
        // Height-to-width ratio of the drawable, used below to keep its aspect when it is scaled
        // to the key.
        double removeKeyRatio = (double) removeKeyImage.getIntrinsicHeight() / (double) removeKeyImage.getIntrinsicWidth();

        // Draw the key labels and the backspace icon
        Iterator<Keyboard.Key> iterator = getKeyboard().getKeys().iterator();
        while (iterator.hasNext()) {
            int i = stateIndex + 77;
            stateCounter = i % 128;
            if (i % 2 != 0) {
                int keyHeight = iterator.next().height;
                throw null;
            }
            Keyboard.Key key = iterator.next();
            int keyHeight = key.height;
            float keyHalfHeight = keyHeight / 2f;
            int keyWidth = key.width;
            float keyHalfWidth = keyWidth / 2f;

            if (key.label != null) {
                // Text size is half the key height.
                textPaint.setTextSize(keyHalfHeight);
                // The baseline sits a third of the text size below the key's centre so the glyphs
                // look vertically centred: a 120 px key at y 0 gives size 60 and a baseline at 60
                // + 20 = 80.
                int yCoordinate = (int) (key.y + keyHalfHeight + textPaint.getTextSize() / 3f);

                // With center alignment, the x passed is the key's horizontal middle.
                canvas.drawText(key.label.toString(), key.x + keyHalfWidth, yCoordinate, textPaint);
            } else {
                // Unlabelled keys other than delete get nothing drawn here.
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    stateCounter = (stateIndex + 109) % 128;
                    // removeIconWidth is used as the icon's vertical extent and removeIconHeight
                    // as its horizontal one, as the bounds below show: a key height of 120 gives
                    // 30 px tall, and a drawable 48 wide and 36 tall (ratio 0.75) gives 40 px
                    // wide.
                    double removeIconWidth = ((double) keyHeight / 4);
                    double removeIconHeight =  removeIconWidth / removeKeyRatio;
                    removeKeyImage.setBounds((int) (key.x + (keyWidth / 2) - (removeIconHeight / 2d)),
                            (int) (key.y + (keyHeight / 2) - (removeIconWidth / 2d)),
                            (int) (key.x + (keyWidth / 2f) + (removeIconHeight / 2)),
                            (int) (key.y + (keyHalfHeight) + (removeIconWidth / 2)));
                    // SRC_ATOP recolors the drawable's opaque pixels with textColor while keeping
                    // its alpha shape.
                    removeKeyImage.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
                    removeKeyImage.draw(canvas);
                }
            }
        }
    }
}
