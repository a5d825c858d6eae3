/*
 * An AppCompatEditText that declines to act as a text editor, so the system input method is not
 * brought up for it, and that carries one boolean flag set and read through its accessor pair.
 * HyprKeyboard.onKey only types into the focused view when it is of this type.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatEditText;

@Keep
public class HyprStatefullEditText extends AppCompatEditText {

    /**
     * Only stored and returned here; no method of this class changes its behavior based on it.
     */
    private boolean nextFocusIncomplete;

    private static int stateIndex = 1;
    private static int stateCounter = 0;

    public HyprStatefullEditText(Context context) {
        super(context);
    }

    public HyprStatefullEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HyprStatefullEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false tells the input method framework this view takes no soft input; its text
     * arrives through HyprKeyboard.onKey.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        int i = (stateIndex = (stateCounter + 13) % 128) + 29;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    public boolean isNextFocusStateIncomplete() {
        int i = stateCounter;
        boolean needInsert = nextFocusIncomplete;
        stateIndex = (i + 5) % 128;
        return needInsert;
    }

    public void setNextFocusStateIncomplete(boolean needInsert) {
        int i = stateCounter;
        nextFocusIncomplete = needInsert;
        int j = i + 89;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }
}
