package com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Keep;

/**
 * Host contract for HyprKeyboard. When getActivity returns null, HyprKeyboard skips setup,
 * showing, hiding and key handling.
 */
@Keep
public interface HyprKeyboardScreenView {
    /**
     * @return the keyboardView that is used to show the keyboard
     */
    KeyboardView getKeyboardView();

    /**
     * @return the overlay view that is shown and animated together with the keyboard
     */
    View getKeyboardOverlay();

    /**
     * @return resource id of the xml-keyboard that needs to be initialized
     */
    int getKeyboardXmlResId();

    /**
     * Not read by HyprKeyboard; getKeyboardXmlResId is the layout it loads.
     */
    int getKeyboardViewXmlId();

    /**
     * @return The view that should be moved when the keyboard comes and is closed
     */
    View getMovableParentView();

    /**
     * Called when the delete key is pressed
     * @param v the focused text field
     */
    void onDelete(EditText v);

    /**
     * @return activity in which screenview and keyboardview are located
     */
    Activity getActivity();

    View getBottomAnchorView();
}
