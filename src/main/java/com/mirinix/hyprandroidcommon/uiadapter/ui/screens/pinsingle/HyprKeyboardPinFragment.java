/*
 * Base class for PIN screens that type on a custom HyprKeyboard. onViewCreated finds the
 * KeyboardView by the subclass's getKeyboardViewXmlId and then builds a HyprKeyboard around the
 * fragment. showKeyboard and hideKeyboard run the setViewsOn hooks and then show or hide that
 * keyboard, and a back press hides it first. Subclasses supply the keyboard layout id and bottom
 * anchor view, and they may override the hooks and getPinSize.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard.HyprKeyboard;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard.HyprKeyboardScreenView;

@Keep
public abstract class HyprKeyboardPinFragment extends HyprBaseFragment implements HyprBaseScreenView, HyprKeyboardScreenView {
    // oddCounter always holds an odd value and evenCounter an even one, so the parity guards never fire.
    private static int oddCounter = 1;
    private static int evenCounter;
    /**
     * Null until onViewCreated binds it, and both getKeyboardView and getKeyboardOverlay return
     * this field.
     */
    protected KeyboardView mKeyboardView;
    /**
     * Created in onViewCreated, so calling showKeyboard, hideKeyboard or hasCustomKeyboardShowing
     * before then dereferences null.
     */
    protected HyprKeyboard mKeyboard;

    private void bindKeyboardView(View view) {
        evenCounter = (oddCounter + 51) % 128;
        mKeyboardView = view.findViewById(this.getKeyboardViewXmlId());
        int bindCounter = oddCounter + 45;
        evenCounter = bindCounter % 128;
        // bindCounter is an odd value plus 45, so it is even (1 + 45 = 46), and the throw is
        // skipped.
        if (bindCounter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public View getKeyboardOverlay() {
        int overlayCounter = oddCounter + 7;
        evenCounter = overlayCounter % 128;
        // overlayCounter is even, so the overlay returned is the keyboard view itself.
        if (overlayCounter % 2 != 0) {
            this.getKeyboardView();
            throw null;
        }
        return this.getKeyboardView();
    }

    @Override
    public KeyboardView getKeyboardView() {
        int viewCounter = oddCounter = (evenCounter + 21) % 128;
        KeyboardView keyboardView = this.mKeyboardView;
        int nextCounter = viewCounter + 105;
        evenCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return keyboardView;
    }

    public int getPinSize() {
        int sizeCounter = oddCounter + 97;
        evenCounter = sizeCounter % 128;
        if (sizeCounter % 2 != 0) {
            throw null;
        }
        // The PIN length is fixed at 6 unless a subclass overrides this method.
        return 6;
    }

    @Override
    public String getTagName() {
        evenCounter = (oddCounter + 109) % 128;
        String tagName = this.getClass().getSimpleName();
        evenCounter = (oddCounter + 3) % 128;
        return tagName;
    }

    public boolean hasCustomKeyboardShowing() {
        int showingCounter = oddCounter + 117;
        evenCounter = showingCounter % 128;
        if (showingCounter % 2 != 0) {
            this.mKeyboard.isCustomKeyboardVisible();
            throw null;
        }
        return this.mKeyboard.isCustomKeyboardVisible();
    }

    public void hideKeyboard() {
        evenCounter = (oddCounter + 49) % 128;
        // The hook runs before the keyboard is deactivated and hidden, so subclasses can adjust
        // their views first.
        this.setViewsOnHideKeyboard();
        this.mKeyboard.setActive(false);
        this.mKeyboard.hideCustomKeyboard();
        evenCounter = (oddCounter + 97) % 128;
    }

    @Override
    public void onBackPressed() {
        evenCounter = (oddCounter + 89) % 128;
        // The keyboard is hidden before the base class handles the back press.
        this.hideKeyboard();
        super.onBackPressed();
        oddCounter = (evenCounter + 121) % 128;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.restoreBundle(bundle);
        this.bindKeyboardView(view);
        // Built after bindKeyboardView, so mKeyboardView is already set when the keyboard receives
        // this fragment.
        this.mKeyboard = new HyprKeyboard(this);
        oddCounter = (evenCounter + 93) % 128;
    }

    public void setViewsOnHideKeyboard() {
        int hideCounter = evenCounter + 13;
        oddCounter = hideCounter % 128;
        // hideCounter is an even value plus 13, so it is odd, and no division happens.
        if (hideCounter % 2 == 0) {
            int quotient = 35 / 0;
        }
    }

    public void setViewsOnShowKeyboard() {
        evenCounter = (oddCounter + 29) % 128;
    }

    public void showKeyboard() {
        int showCounter = oddCounter + 119;
        evenCounter = showCounter % 128;
        // showCounter is an odd value plus 119, so it is even, and only the second pair of calls
        // runs, with the hook again coming before the keyboard is shown.
        if (showCounter % 2 != 0) {
            this.setViewsOnShowKeyboard();
            this.mKeyboard.showCustomKeyboard(this.getBottomAnchorView());
            throw null;
        }
        this.setViewsOnShowKeyboard();
        this.mKeyboard.showCustomKeyboard(this.getBottomAnchorView());
    }
}
