/*
 * Drives an on-screen keyboard hosted inside an app screen rather than run as a system input
 * method, with the screen supplying its views through HyprKeyboardScreenView. The constructor
 * loads the keyboard layout into the screen's KeyboardView and registers itself as key listener;
 * showCustomKeyboard reveals the keyboard and overlay with a slide-and-fade animation and lifts
 * the movable parent so the target view stays above the keyboard, and hideCustomKeyboard reverses
 * both. Key events arrive in onKey, which edits the focused HyprStatefullEditText or hides the
 * keyboard. The active flag records whether the overlay has been animated in, so each slide
 * animation plays once per transition.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.views.keyboard;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;

@Keep
public class HyprKeyboard extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {

    /**
     * True between an animated show and the next hide; showCustomKeyboard only slides in when it
     * is false and hideCustomKeyboard only slides out when it is true.
     */
    private boolean active;

    private final HyprKeyboardScreenView screenView;
    /**
     * Captured once from the screen view at construction and null when the screen view is null, so
     * later changes to what getKeyboardView returns are not picked up.
     */
    private final KeyboardView keyboardView;

    private static int stateIndex = 1;
    private static int stateCounter = 0;

    /**
     * With a null screen view, show, hide, setActive and key handling do nothing. The keyboard is
     * only configured when both the activity and the keyboard view exist.
     */
    public HyprKeyboard(HyprKeyboardScreenView screenView) {
        this.screenView = screenView;
        if(screenView != null) {
            this.keyboardView = screenView.getKeyboardView();
            Activity activity = screenView.getActivity();
            if (activity != null) {
                active = false;
                if (keyboardView != null) {
                    keyboardView.setKeyboard(new Keyboard(activity,
                            screenView.getKeyboardXmlResId()));
                    // Preview disabled so pressing a key shows no popup of its label.
                    keyboardView.setPreviewEnabled(false);
                    // Routes the view's key events to onKey and the other listener callbacks
                    // below.
                    keyboardView.setOnKeyboardActionListener(this);
                    if(App.isShowDebug(activity, -1L)) {
                        keyboardView.getVisibility();
                    }
                }
            }
        } else
            keyboardView = null;
    }

    /**
     * Ignored unless the screen view and its activity are present. It changes only the flag, not
     * visibility, so it decides whether the next show or hide plays its slide animation.
     */
    public void setActive(boolean active) {
        stateCounter = (stateIndex + 81) % 128;
        if(screenView != null) {
            Activity activity = screenView.getActivity();
            if (activity != null) {
                App.isShowDebug(activity, -1L);
                this.active = active;
                stateIndex = (stateCounter + 61) % 128;
            }
        }
    }

    public boolean isActive() {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return active;
    }

    /**
     * Rebuilds the Keyboard from the XML resource and re-registers the listener on every call,
     * then hands back the same shared keyboard view; returns null when the screen view, keyboard
     * view or activity is missing.
     */
    @Override
    public View onCreateInputView() {
        int i = stateCounter + 83;
        int j = i % 128;
        stateIndex = j;
        if (i % 2 == 0) {
            throw null;
        }
        if (screenView != null) {
            j += 115;
            stateCounter = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            if(keyboardView != null) {
                Activity activity = screenView.getActivity();
                if (activity != null) {
                    if(App.isShowDebug(activity, -1L)) {
                        keyboardView.getVisibility();
                    }
                    keyboardView.setKeyboard(new Keyboard(activity,
                            screenView.getKeyboardXmlResId()));
                    keyboardView.setOnKeyboardActionListener(this);
                    KeyboardView view = keyboardView;
                    int k = stateCounter + 77;
                    stateIndex = k % 128;
                    if (k % 2 == 0) {
                        throw null;
                    }
                    return (view);
                }
            }
        }
        return null;
    }

    /**
     * True only for VISIBLE; INVISIBLE, as set by hideCustomKeyboard, and GONE both read as
     * hidden. False whenever the screen view, keyboard view or activity is missing.
     */
    public boolean isCustomKeyboardVisible() {
        if(screenView != null && keyboardView != null) {
            stateIndex = (stateCounter + 105) % 128;
            Activity activity = screenView.getActivity();
            if(activity != null) {
                stateIndex = (stateCounter + 105) % 128;
                if(App.isShowDebug(activity, -1L)) {
                    int i = stateCounter + 27;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        keyboardView.getVisibility();
                        throw null;
                    }
                    keyboardView.getVisibility();
                }
                if (keyboardView.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides the keyboard and its overlay and animates the movable parent back to no translation;
     * the overlay animates out only when active is set.
     */
    public void hideCustomKeyboard() {
        int i = stateCounter + 7;
        int j = i % 128;
        stateIndex = j;
        if (i % 2 == 0) {
            throw null;
        }
        if (screenView != null) {
            j += 125;
            stateCounter = j % 128;
            Activity activity;
            if (j % 2 != 0) {
                activity = screenView.getActivity();
                int k = 15 / 0;
                if (activity == null) {
                    return;
                }
            } else {
                activity = screenView.getActivity();
                if (activity == null) {
                    return;
                }
            }
            App.isShowDebug(activity, -1L);
            // Make the keyboard overlay "slide out with animation" and
            // move the parent view back to its original position.
            if (active) {
                active = false;
                AnimationSet setOut = new AnimationSet(true);
                Animation slideOut = AnimationUtils.loadAnimation(activity,
                        R.anim.hypr_common_slide_to_bottom);
                Animation fadeOut = AnimationUtils.loadAnimation(activity,
                        R.anim.hypr_common_keyboard_fade_out);
                setOut.addAnimation(slideOut);
                setOut.addAnimation(fadeOut);
                // A duration set on the AnimationSet overrides its children's own durations,
                // matching the 250 ms returned by getKeyboardAnimDuration.
                setOut.setDuration(250L);

                View eText = screenView.getKeyboardOverlay();
                eText.startAnimation(setOut);
            }
            if(screenView.getMovableParentView() != null) {
                // Animating translationY to 0 undoes the lift applied by showCustomKeyboard.
                ObjectAnimator anim = ObjectAnimator.ofFloat(screenView.getMovableParentView(), "translationY", 0);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setDuration(250L);
                anim.start();
            }
            // Visibility changes right away, without waiting for the animations started above to
            // end.
            keyboardView.setVisibility(View.INVISIBLE);
            screenView.getKeyboardOverlay().setVisibility(View.INVISIBLE);
            // Disabled while hidden; showCustomKeyboard enables it again.
            keyboardView.setEnabled(false);
        }
    }

    /**
     * The same 250 ms used by every animation in show and hide, for callers that need to time
     * their own work against them.
     */
    public int getKeyboardAnimDuration() {
        stateCounter = (stateIndex + 99) % 128;
        int i = stateCounter + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return 250;
    }

    /**
     * Shows the keyboard and overlay and lifts the movable parent so that the bottom edge of v
     * ends at the keyboard's top. Does nothing when the keyboard is already visible or when the
     * overlay or keyboard view is missing.
     */
    public void showCustomKeyboard(View v) {
        int i = stateCounter + 7;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (screenView != null) {
            Activity activity = screenView.getActivity();
            if (activity != null) {
                int j = stateCounter + 113;
                stateIndex = j % 128;
                if (j % 2 == 0) {
                    App.isShowDebug(activity, -1L);
                    throw null;
                }
                if(App.isShowDebug(activity, -1L)) {
                    isCustomKeyboardVisible();
                    screenView.getMovableParentView();
                }
                // Returning early keeps repeated calls from replaying the slide-in or moving the
                // parent again.
                if (isCustomKeyboardVisible()) {
                    int k = stateIndex + 37;
                    stateCounter = k % 128;
                    if (k % 2 != 0) {
                        throw null;
                    }
                    return;
                }
                View eText = screenView.getKeyboardOverlay();
                View keyBoardView = keyboardView;
                if (keyBoardView != null) {
                    int k = stateCounter + 29;
                    stateIndex = k % 128;
                    if (k % 2 == 0) {
                        throw null;
                    }
                    if (eText != null) {
                        keyBoardView.setVisibility(View.VISIBLE);
                        eText.setVisibility(View.VISIBLE);
                        // Re-enables the view that hideCustomKeyboard disabled.
                        keyboardView.setEnabled(true);

                        // Make the keyboard overlay "slide in
                        // with animation".
                        if (!active) {
                            AnimationSet setIn = new AnimationSet(true);
                            Animation slideIn = AnimationUtils.loadAnimation(
                                    activity, R.anim.hypr_common_slide_from_bottom);
                            Animation fadeIn = AnimationUtils.loadAnimation(
                                    activity, R.anim.hypr_common_keyboard_fade_in);

                            setIn.addAnimation(slideIn);
                            setIn.addAnimation(fadeIn);
                            setIn.setDuration(250L);

                            eText.startAnimation(setIn);
                            active = true;
                        }

                        // If needed, move the parent view up with
                        // some animation to avoid the keyboard
                        // hiding the given view
                        if(screenView.getMovableParentView() != null && v != null) {
                            int move;
                            stateIndex = (stateCounter + 77) % 128;
                            int container[] = new int[2];

                            // Get the view location on the screen
                            v.getLocationOnScreen(container);
                            // Bottom edge of v in screen pixels.
                            int my_y = container[1] + v.getHeight();
                            App.isShowDebug(activity, -1L);
                            int coordinates[] = new int[2];
                            keyboardView.getLocationOnScreen(coordinates);
                            // Calculate the movement of the parent view
                            int keyboardY = coordinates[1];
                            App.isShowDebug(activity, -1L);
                            // Negative when v reaches below the keyboard's top: v bottom at 1500
                            // and keyboard top at 1200 give -300, lifting the parent by 300 px; a
                            // bottom at 1000 gives +200, and the parent is animated back to 0
                            // instead.
                            move = keyboardY - my_y;
                            App.isShowDebug(activity, -1L);
                            // A move of exactly zero also takes this branch, which then animates
                            // to 0.
                            if (move <= 0) {
                                App.isShowDebug(activity, -1L);
                                ObjectAnimator anim = ObjectAnimator.ofFloat(screenView.getMovableParentView(), "translationY", move);
                                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                anim.setDuration(250L);
                                anim.start();
                                return;
                            }
                            App.isShowDebug(activity, -1L);
                            // v already clears the keyboard, so any earlier lift is removed.
                            ObjectAnimator anim = ObjectAnimator.ofFloat(screenView.getMovableParentView(), "translationY", 0);
                            anim.setInterpolator(new AccelerateDecelerateInterpolator());
                            anim.setDuration(250L);
                            anim.start();
                            stateCounter = (stateIndex + 37) % 128;
                        }
                    }
                }
            }
        }
    }

    /**
     * The press, release, text and swipe callbacks make no edits; all key input is handled in
     * onKey.
     */
    @Override
    public void onPress(int i) {
        stateCounter = (stateIndex + 35) % 128;
    }

    @Override
    public void onRelease(int i) {
        stateIndex = (stateCounter + 53) % 128;
    }

    /**
     * Acts only when the activity's focused view is a HyprStatefullEditText; otherwise the key
     * press is dropped.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        int i = stateIndex + 25;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int j = 67 / 0;
            if (screenView == null) {
                return;
            }
        } else {
            if (screenView == null) {
                return;
            }
        }
        Activity activity = screenView.getActivity();
        if (activity != null) {
            stateCounter = (stateIndex + 123) % 128;
            View focusCurrent = activity.getWindow().getCurrentFocus();
            if (!(focusCurrent instanceof HyprStatefullEditText)) {
                return;
            }
            HyprStatefullEditText edittext = (HyprStatefullEditText) focusCurrent;

            switch (primaryCode) {
                case Keyboard.KEYCODE_ALT /* -6 */:
                    // ignored
                    break;
                case Keyboard.KEYCODE_DELETE /* -5 */:
                    // Deletion is left to the screen view, which decides how the text is removed.
                    screenView.onDelete(edittext);
                    break;
                case Keyboard.KEYCODE_DONE /* -4 */:
                    // Because active is cleared first, hideCustomKeyboard skips its slide-out
                    // animation and just hides the views and resets the parent.
                    active = false;
                    hideCustomKeyboard();
                    break;

                // Any other code is taken as a character: code 55 becomes "7", which replaces the
                // selected range, or is inserted at the cursor when start equals end.
                default:
                    Editable editable = edittext.getText();
                    if (editable != null) {
                        // Backspaces are already handled
                        // Insert character
                        int k = stateIndex + 123;
                        stateCounter = k % 128;
                        if (k % 2 != 0) {
                            editable.replace(edittext.getSelectionStart(),
                                    edittext.getSelectionEnd(),
                                    Character.toString((char) primaryCode));
                            throw null;
                        }
                        editable.replace(edittext.getSelectionStart(),
                                edittext.getSelectionEnd(),
                                Character.toString((char) primaryCode));
                    }
                    break;
            } // end switch
        } // end if activity

    }

    @Override
    public void onText(CharSequence text) {
        int i = stateIndex + 85;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void swipeLeft() {
        int i = stateIndex + 117;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 57 / 0;
        }
    }

    @Override
    public void swipeRight() {
        stateCounter = (stateIndex + 21) % 128;
    }

    @Override
    public void swipeDown() {
        int i = stateIndex + 25;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void swipeUp() {
        int i = stateCounter + 73;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
