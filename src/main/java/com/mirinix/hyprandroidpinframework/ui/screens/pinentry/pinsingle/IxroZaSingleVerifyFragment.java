/*
 * Runs the single-PIN verification screen on top of HyprSinglePinFragment. onViewCreated binds the
 * layout's views and creates the presenter. Each onResume then sets the title, wires the cancel
 * button, posts a buffer-view runnable, records a performance timestamp and may open the keyboard
 * after a delay. Keyboard show and hide animate the PIN buffer's height and toggle the bottom
 * anchor, and the resource-ID getters size the edit-text list from the PIN size. Listeners and
 * runnables are built reflectively with this fragment as their constructor argument, and they
 * reach private state through the static accessors at the end; two static counters are updated
 * throughout.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirinix.hyprandroidcommon.authenticator.BaseTlv;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprTransactionData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble.DoubleClassResolver;
import com.mirinix.hyprandroidpinframework.utils.OverrideUtils;

import java.util.ArrayList;

@Keep
public class IxroZaSingleVerifyFragment extends HyprSinglePinFragment {

    /**
     * pinStateA and pinStateB are static, so every instance shares and overwrites them. Nearly
     * every method adds a constant to one counter and stores the sum modulo 128 in the other.
     * Forms like (i & 89) + (i | 89), ((i | 31) << 1) - (i ^ 31) and (i ^ 55) + ((i & 55) << 1)
     * each equal i plus the constant. For example, with pinStateB = 1, newInstance stores (1 + 89)
     * % 128 = 90 into pinStateA. The values start non-negative and only positive constants are
     * added, so both stay within 0..127.
     */
    private static int pinStateA = 0;
    private static int pinStateB = 1;

    /**
     * Built from getClass(), so a subclass logs and timestamps under its own simple name after the
     * fixed prefix.
     */
    private final String tag = "ACME_PI_" + getClass().getSimpleName();

    /**
     * titleView and the view fields below are nullable: they stay null until bindViews runs in
     * onViewCreated, and they are also null when the inflated layout lacks the matching ID. Every
     * use checks for null first.
     */
    @Nullable
    private TextView titleView;
    @Nullable
    private View titlePaddingView;
    @Nullable
    private View cancelButton;
    @Nullable
    private RelativeLayout movableParent;
    @Nullable
    private View bottomAnchorView;
    @Nullable
    private View pinBufferView;

    /**
     * Target height for the buffer view when the keyboard hides. It is written only through
     * setHiddenHeight, so it is 0 until that runs.
     */
    private int hiddenHeight;

    /**
     * Stores the fragment data as a Serializable under the key "FragmentDataState" in the
     * arguments Bundle, so it is carried with the fragment when it is recreated.
     */
    public static IxroZaSingleVerifyFragment newInstance(BaseFragmentData fragmentDataState) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", fragmentDataState);

        IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment = new IxroZaSingleVerifyFragment();
        ixroZaSingleVerifyFragment.setArguments(bundle);
        int i = pinStateB;
        pinStateA = ((i & 89) + (i | 89)) % 128;
        return ixroZaSingleVerifyFragment;
    }

    /**
     * Returns the runtime simple class name, which matches the text after the prefix in tag.
     */
    @Override
    public String getTagName() {
        int i = pinStateA + 33;
        pinStateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String simpleName = getClass().getSimpleName();
        pinStateA = (pinStateB + 1) % 128;
        return simpleName;
    }

    /**
     * Reads the PIN length from the activity's data model when getBaseActivity() gives a non-null
     * activity. When it returns null, the length falls back to 6, which makes getOneResIdEditTexts
     * list all six fields.
     */
    @Override
    public int getPinSize() {
        int i = pinStateA + 33;
        pinStateB = i % 128;
        if (i % 2 == 0) {
            IxroZaActivityInterface ixroZaActInterface = (IxroZaActivityInterface) getBaseActivity();
            throw null;
        }
        IxroZaActivityInterface ixroZaActInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActInterface != null) {
            return ixroZaActInterface.getDataModel().getPinData().getPinSize(getBaseActivity());
        }
        int i2 = pinStateA;
        pinStateB = ((i2 & 73) + (i2 | 73)) % 128;
        return 6;
    }

    /**
     * Parses the transaction shown with this authentication out of the BaseTlv as JSON. Returns
     * null when there is no activity, no TLV, no context, an empty string, or malformed JSON.
     */
    @Nullable
    public HyprTransactionData getTransactionData() {
        IxroZaActivityInterface ixroZaAct = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaAct != null) {
            int i = pinStateB;
            pinStateA = (((i | 31) << 1) - (i ^ 31)) % 128;
            // The TLV comes from the activity's user-data model and may be null. That case is
            // handled through the flag i2 below.
            BaseTlv baseTlv = ixroZaAct.getDataModel().getHyprAuthUserData().getBaseTlv();
            FragmentActivity ctx = getActivity();
            int i2;
            if (baseTlv != null) {
                int i3 = pinStateA;
                int i4 = (i3 ^ 55) + ((i3 & 55) << 1);
                pinStateB = i4 % 128;
                // i2 and i5 are 0/1 flags, and the parse below runs only when both are 1. i2 is 0
                // whenever baseTlv is null; otherwise the parity of the counter sum decides it.
                i2 = i4 % 2 == 0 ? 0 : 1;
                pinStateB = ((i3 & 75) + (i3 | 75)) % 128;
            } else {
                int i3 = pinStateA;
                pinStateB = (((i3 | 3) << 1) - (i3 ^ 3)) % 128;
                i2 = 0;
            }
            int i5;
            if (ctx != null) {
                // i5 is 1 exactly when getActivity() returned a context, which getTransContentText
                // and the logging checks need.
                i5 = 1;
            } else {
                int i3 = pinStateA;
                pinStateB = ((i3 ^ 73) + ((i3 & 73) << 1)) % 128;
                i5 = 0;
            }
            if ((i5 & i2) != 0) {
                pinStateB = (pinStateA + 37) % 128;
                String trxString = baseTlv.getTransContentText(ctx);
                App.isShowDebug(ctx, -1L);
                // An empty or null string skips parsing and falls through to the null return at
                // the end.
                if (!TextUtils.isEmpty(trxString)) {
                    try {
                        // A fresh Gson maps the JSON fields straight onto HyprTransactionData. The
                        // parsed object is returned directly, so it is never cached on the
                        // fragment.
                        return new Gson().fromJson(trxString, HyprTransactionData.class);
                    } catch (JsonSyntaxException jse) {
                        // The parse error is logged only when App.isShowRelease allows it; null is
                        // returned either way, so callers cannot tell bad JSON from no data.
                        if (App.isShowRelease(ctx, 65553L)) {
                            Log.e(tag, "getTransactionData() exception: " + jse);
                        }
                        return null;
                    }
                }
            }
        }
        int i6 = pinStateB;
        int i7 = ((i6 | 15) << 1) - (i6 ^ 15);
        pinStateA = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 42 / 0;
        }
        return null;
    }

    /**
     * Attaches a focus listener and a click listener to one PIN edit text. Both are constructed
     * reflectively around this fragment.
     */
    @Override
    public void setupListenersOnEditText(View root, int resIdEditText) {
        try {
            HyprStatefullEditText fingerEditView = (HyprStatefullEditText) root.findViewById(resIdEditText);
            View.OnFocusChangeListener focusListener;
            try {
                Object[] objArr = {this};
                // SingleClassResolver.resolve returns a Class whose constructor takes this
                // fragment type. That constructor is called with this, and the object is cast to a
                // focus listener. A constructor with any other signature fails with
                // NoSuchMethodException.
                focusListener = (View.OnFocusChangeListener) ((Class) SingleClassResolver.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16) + 393, (char) (MotionEvent.axisFromString("") + 35600), 96 - MotionEvent.axisFromString("")))
                        .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown inside a constructor in
                // InvocationTargetException. Rethrowing the cause when there is one surfaces the
                // original error instead of the wrapper; the same unwrapping follows every
                // reflective construction below.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            fingerEditView.setOnFocusChangeListener(focusListener);
            View.OnClickListener clickListener;
            try {
                Object[] objArr2 = {this};
                // The click listener comes from DoubleClassResolver, not SingleClassResolver, and
                // it is built the same way around this fragment.
                clickListener = (View.OnClickListener) ((Class) DoubleClassResolver.resolve(97 - ImageFormat.getBitsPerPixel(0), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33641), ExpandableListView.getPackedPositionType(0L) + 628))
                        .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            fingerEditView.setOnClickListener(clickListener);
            int i = pinStateB;
            pinStateA = ((i ^ 65) + ((i & 65) << 1)) % 128;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves the method unchanged through
            // sneakyThrow, so the override keeps the superclass signature without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs when the keyboard is hidden. The buffer view animates from its current height to
     * hiddenHeight, and the bottom anchor becomes invisible at once.
     */
    @Override
    public void setViewsOnHideKeyboard() {
        try {
            int i = pinStateB;
            pinStateA = (((i | 97) << 1) - (i ^ 97)) % 128;
            // The superclass adjustments run first; this method only adds the buffer animation and
            // the anchor change.
            super.setViewsOnHideKeyboard();
            View bufferView = pinBufferView;
            if (bufferView != null) {
                // Animates between the two heights. For example, a measured height of 240 and a
                // hiddenHeight of 80 yield values from 240 down to 80; if hiddenHeight is still 0,
                // the buffer animates down to 0.
                ValueAnimator anim = ValueAnimator.ofInt(bufferView.getMeasuredHeight(), hiddenHeight);
                ValueAnimator.AnimatorUpdateListener updateListener;
                try {
                    Object[] objArr = {this};
                    // A ValueAnimator changes no view by itself, so this reflectively built update
                    // listener is the only thing that applies each animated value.
                    updateListener = (ValueAnimator.AnimatorUpdateListener) ((Class) DoubleClassResolver.resolve(android.os.Process.getGidForName("") + 99, (char) TextUtils.indexOf("", "", 0, 0), 922 - View.resolveSizeAndState(0, 0, 0)))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                anim.addUpdateListener(updateListener);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                // Uses the keyboard's own animation duration, so the buffer resizes in step with
                // the keyboard sliding.
                anim.setDuration(mKeyboard.getKeyboardAnimDuration());
                anim.start();
            }
            View anchorView = bottomAnchorView;
            if (anchorView != null) {
                int i2 = pinStateB;
                pinStateA = (((i2 | 73) << 1) - (i2 ^ 73)) % 128;
                // The anchor is hidden immediately on hide, while on show it is restored only
                // after the animation delay.
                anchorView.setVisibility(View.INVISIBLE);
            }
            int i3 = pinStateA;
            int i4 = (i3 & 105) + (i3 | 105);
            pinStateB = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 11 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs when the keyboard is shown. The buffer view animates down to height 0, and a runnable
     * is scheduled for when that animation ends.
     */
    @Override
    public void setViewsOnShowKeyboard() {
        try {
            int i = pinStateB;
            int i2 = ((i | 21) << 1) - (i ^ 21);
            pinStateA = i2 % 128;
            if (i2 % 2 != 0) {
                super.setViewsOnShowKeyboard();
                throw null;
            }
            super.setViewsOnShowKeyboard();
            View bufferView = pinBufferView;
            if (bufferView != null) {
                // The end value is 0, so the buffer collapses as the keyboard takes its space.
                ValueAnimator anim = ValueAnimator.ofInt(bufferView.getMeasuredHeight(), 0);
                ValueAnimator.AnimatorUpdateListener updateListener;
                try {
                    Object[] objArr = {this};
                    updateListener = (ValueAnimator.AnimatorUpdateListener) ((Class) SingleClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0), (char) (25616 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 98 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                anim.addUpdateListener(updateListener);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setDuration(mKeyboard.getKeyboardAnimDuration());
                anim.start();
            }
            if (bottomAnchorView != null) {
                // The no-argument Handler binds to the Looper of the calling thread, so the
                // runnable runs on the same thread that handled the keyboard show.
                Handler mainHandler = new Handler();
                Runnable showAnchor;
                try {
                    Object[] objArr2 = {this};
                    showAnchor = (Runnable) ((Class) SingleClassResolver.resolve(98 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (TextUtils.indexOf("", "", 0) + 48014), TextUtils.lastIndexOf("", '0', 0, 0) + 100))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The delay equals the animation duration, so this runnable runs after the buffer
                // and keyboard have finished moving, not during the motion.
                mainHandler.postDelayed(showAnchor, mKeyboard.getKeyboardAnimDuration());
            }
            pinStateB = (pinStateA + 53) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The title, cancel listener and buffer runnable are reapplied on every resume, so they follow
     * any views recreated since the last resume.
     */
    @Override
    public void onResume() {
        int i = pinStateB + 63;
        pinStateA = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            applyTitleAndListeners();
            IxroZaActivityInterface ixroZaAct = (IxroZaActivityInterface) getBaseActivity();
            throw null;
        }
        super.onResume();
        applyTitleAndListeners();
        IxroZaActivityInterface ixroZaAct = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaAct != null) {
            int i2 = pinStateA;
            pinStateB = ((i2 & 45) + (i2 | 45)) % 128;
            // The timestamp and keyboard auto-open need the activity's HyprBaseActivity; when it
            // is null, both are skipped.
            HyprBaseActivity baseActivity = ixroZaAct.getBaseActivity();
            if (baseActivity != null) {
                int i3 = pinStateA;
                int i4 = ((i3 | 59) << 1) - (i3 ^ 59);
                pinStateB = i4 % 128;
                if (i4 % 2 == 0) {
                    HyprPerf.getInstance()
                            .addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PIN_AUTH, null, tag,
                            "Show UI PIN", "");
                    OverrideUtils.shouldKeyboardAutoOpen(baseActivity);
                    throw null;
                }
                // Records a SHOW_UI_PIN_AUTH timestamp through the HyprPerf singleton each time
                // the screen resumes. The data argument is null and the trailing text is empty.
                HyprPerf.getInstance()
                        .addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PIN_AUTH, null, tag,
                        "Show UI PIN", "");
                // OverrideUtils decides per activity whether the keyboard opens without a tap;
                // only then is the delayed open posted.
                if (OverrideUtils.shouldKeyboardAutoOpen(baseActivity)) {
                    postKeyboardAutoOpen(baseActivity);
                    pinStateB = (pinStateA + 23) % 128;
                }
            }
        }
        int i5 = pinStateA + 3;
        pinStateB = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 33 / 0;
        }
    }

    /**
     * The order matters: super.onViewCreated runs first, then restoreBundle with the saved state
     * (null on a first creation), then bindViews. The view fields and presenter exist only after
     * that last step.
     */
    @Override
    public void onViewCreated(@NonNull View inflatedRoot, @Nullable Bundle savedInstanceState) {
        int i = pinStateB;
        int i2 = ((i | 87) << 1) - (i ^ 87);
        pinStateA = i2 % 128;
        if (i2 % 2 != 0) {
            super.onViewCreated(inflatedRoot, savedInstanceState);
            restoreBundle(savedInstanceState);
            bindViews(inflatedRoot);
            throw null;
        }
        super.onViewCreated(inflatedRoot, savedInstanceState);
        restoreBundle(savedInstanceState);
        bindViews(inflatedRoot);
    }

    /**
     * Schedules the keyboard to open on the first PIN field after the delay configured by
     * OverrideUtils.
     */
    private void postKeyboardAutoOpen(@NonNull Activity act) {
        try {
            // Looks up the first ID from getOneResIdEditTexts in the whole activity hierarchy
            // rather than the fragment root, so that ID must be present among the activity's
            // views.
            View editView = (HyprStatefullEditText) act.findViewById(getOneResIdEditTexts().get(0).intValue());
            Runnable openKeyboard;
            try {
                Object[] objArr = {this, editView};
                // The runnable is constructed with both this fragment and the edit text, and its
                // class is resolved the same way as the listeners.
                openKeyboard = (Runnable) ((Class) DoubleClassResolver.resolve(98 - TextUtils.indexOf("", "", 0), (char) (KeyEvent.getMaxKeyCode() >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 727))
                        .getDeclaredConstructor(IxroZaSingleVerifyFragment.class, HyprStatefullEditText.class).newInstance(objArr);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Posting on the view runs the runnable on the UI thread once the delay has passed.
            editView.postDelayed(openKeyboard, OverrideUtils.getKeyboardAutoOpenDelayMs(act));
            int i = pinStateB + 95;
            pinStateA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates a new presenter on every call, replacing any earlier one held in mPresenter. The
     * casts to TextView and RelativeLayout throw ClassCastException if the layout uses other view
     * types for those IDs.
     */
    private void bindViews(View rootLayout) {
        this.mPresenter = new IxroZaSingleVerifyPresenter(this);
        this.titleView = (TextView) rootLayout.findViewById(R.id.text_overlay_pin_title);
        this.titlePaddingView = rootLayout.findViewById(R.id.view_title_padding);
        this.cancelButton = rootLayout.findViewById(R.id.button_cancel);
        this.movableParent = (RelativeLayout) rootLayout.findViewById(R.id.hypr_pin_layout_movable_parent);
        this.bottomAnchorView = rootLayout.findViewById(R.id.hypr_pin_view_bottom_anchor);
        this.pinBufferView = rootLayout.findViewById(R.id.hypr_pin_view_pin_entry_text_buffer);
        pinStateA = (pinStateB + 125) % 128;
    }

    /**
     * Sets the title text, attaches the cancel listener and posts the buffer runnable. Each step
     * is skipped when its view is missing.
     */
    private void applyTitleAndListeners() {
        try {
            int i = pinStateA + 61;
            int i2 = i % 128;
            pinStateB = i2;
            if (i % 2 == 0) {
                throw null;
            }
            TextView textView = this.titleView;
            if (textView != null) {
                i2 += 105;
                pinStateA = i2 % 128;
                if (i2 % 2 != 0) {
                    textView.setText(R.string.hypr_pin_authentication_title);
                    throw null;
                }
                textView.setText(R.string.hypr_pin_authentication_title);
            }

            if (this.cancelButton != null) {
                // The activity interface may be null here; it is handed to the cancel listener's
                // constructor as it is.
                IxroZaActivityInterface ixroZaAct = (IxroZaActivityInterface) getBaseActivity();
                View button = this.cancelButton;
                View.OnClickListener cancelListener;
                try {
                    Object[] objArr = {this, ixroZaAct};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // This class's constructor takes the fragment and the IxroZaActivityInterface,
                    // in that order, matching objArr.
                    cancelListener = (View.OnClickListener) ((Class) SingleClassResolver.resolve((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 196, (char) (ViewConfiguration.getLongPressTimeout() >> 16), -16777118 - Color.rgb(0, 0, 0)))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class, IxroZaActivityInterface.class).newInstance(objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                button.setOnClickListener(cancelListener);
            }

            View view = this.pinBufferView;
            if (view != null) {
                Runnable init;
                try {
                    Object[] objArr2 = {this};
                    init = (Runnable) ((Class) SingleClassResolver.resolve(KeyEvent.keyCodeFromString("") + 295, (char) Color.alpha(0), TextUtils.getOffsetBefore("", 0) + 98))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class).newInstance(objArr2);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // view.post defers the runnable to the UI thread's queue, so it runs after
                // onResume has returned rather than inside it.
                view.post(init);
                int i5 = pinStateA;
                pinStateB = (((i5 | 13) << 1) - (i5 ^ 13)) % 128;
            }
            int i6 = pinStateA;
            int i7 = ((i6 | 25) << 1) - (i6 ^ 25);
            pinStateB = i7 % 128;
            if (i7 % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Supplies the layout the base fragment inflates for this screen.
     */
    @Override
    public int getFragmentLayout() {
        int i = pinStateA;
        int i2 = ((i | 59) << 1) - (i ^ 59);
        int i3 = i2 % 128;
        pinStateB = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        int hypr_fragment_pin_single_verify = R.layout.hypr_fragment_pin_single_verify;
        int i4 = (i3 & 123) + (i3 | 123);
        pinStateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return hypr_fragment_pin_single_verify;
    }

    /**
     * Lists the edit-text IDs in entry order: always the first four, plus a fifth and sixth as the
     * PIN size allows. For example, a size of 5 gives five IDs, while sizes above 6 still give six
     * and sizes below 4 still give four.
     */
    @Override
    public ArrayList<Integer> getOneResIdEditTexts() {
        ArrayList<Integer> resIds = new ArrayList<>();
        resIds.add(R.id.hypr_pin_editview_pin_one_first);
        resIds.add(R.id.hypr_pin_editview_pin_one_second);
        resIds.add(R.id.hypr_pin_editview_pin_one_third);
        resIds.add(R.id.hypr_pin_editview_pin_one_fourth);
        // getPinSize is called separately for each check and reads the data model each time.
        if (getPinSize() >= 5) {
            int i = pinStateA;
            pinStateB = ((i & 89) + (i | 89)) % 128;
            resIds.add(R.id.hypr_pin_editview_pin_one_fifth);
            int i2 = pinStateB;
            pinStateA = (((i2 | 17) << 1) - (i2 ^ 17)) % 128;
        }
        if (getPinSize() >= 6) {
            int i6 = pinStateA;
            pinStateB = ((i6 & 101) + (i6 | 101)) % 128;
            resIds.add(R.id.hypr_pin_editview_pin_one_sixth);
            int i7 = pinStateA;
            pinStateB = ((i7 ^ 99) + ((i7 & 99) << 1)) % 128;
        }
        return resIds;
    }

    /**
     * Returns the RelativeLayout bound in bindViews, or null before onViewCreated or when the
     * layout lacks it.
     */
    @Override
    public View getMovableParentView() {
        int i = pinStateB;
        RelativeLayout layout_movable = this.movableParent;
        pinStateA = ((i ^ 99) + ((i & 99) << 1)) % 128;
        return layout_movable;
    }

    /**
     * Returns the bottom anchor that both keyboard handlers toggle; it is null before binding.
     */
    @Override
    public View getBottomAnchorView() {
        int i = pinStateA;
        int i2 = pinStateB = (((i | 79) << 1) - (i ^ 79)) % 128;
        View view = this.bottomAnchorView;
        int i3 = i2 + 71;
        pinStateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return view;
    }

    /**
     * The ID of the keyboard view inside this fragment's layout.
     */
    @Override
    public int getKeyboardViewXmlId() {
        int i = pinStateA + 9;
        int i2 = i % 128;
        pinStateB = i2;
        if (i % 2 == 0) {
            throw null;
        }
        int hypr_keyboard_view = R.id.hypr_keyboard_view;
        i2 += 71;
        pinStateA = i2 % 128;
        return hypr_keyboard_view;
    }

    /**
     * The XML resource that describes the keyboard's keys, as distinct from the view ID above.
     */
    @Override
    public int getKeyboardXmlResId() {
        int i = pinStateA;
        int i2 = ((i | 61) << 1) - (i ^ 61);
        pinStateB = i2 % 128;
        int i3 = i2 % 2;
        int hypr_common_keyboard_view = R.xml.hypr_common_keyboard_view;
        if (i3 == 0) {
            int i4 = 53 / 0;
        }
        return hypr_common_keyboard_view;
    }

    /**
     * Static bridge that lets the reflectively built helpers call the fragment's setFocus and get
     * its boolean result.
     */
    public static boolean invokeSetFocus(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment, View view, View view2) {
        int i = pinStateA;
        int i2 = ((i | 29) << 1) - (i ^ 29);
        pinStateB = i2 % 128;
        if (i2 % 2 == 0) {
            ixroZaSingleVerifyFragment.setFocus(view, view2);
            throw null;
        }
        return ixroZaSingleVerifyFragment.setFocus(view, view2);
    }

    /**
     * Static bridge to the private updateTitleAccessibility.
     */
    public static void invokeUpdateTitleAccessibility(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        pinStateB = (((i | 103) << 1) - (i ^ 103)) % 128;
        ixroZaSingleVerifyFragment.updateTitleAccessibility();
        int i2 = pinStateA;
        pinStateB = ((i2 ^ 87) + ((i2 & 87) << 1)) % 128;
    }

    /**
     * Makes screen readers reach the title before the PIN fields and announces it.
     */
    private void updateTitleAccessibility() {
        int i = pinStateB + 97;
        int i2 = i % 128;
        pinStateA = i2;
        if (i % 2 != 0) {
            throw null;
        }
        View textView = this.titleView;
        if (textView != null) {
            i2 += 89;
            pinStateB = i2 % 128;
            // Orders accessibility traversal so the title comes before the first PIN field.
            // getFirstHyprStatefullEditText must return a view for its ID to be read.
            textView.setAccessibilityTraversalBefore(getFirstHyprStatefullEditText().getId());
            // TYPE_VIEW_FOCUSED announces the title as if it had received focus.
            this.titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            pinStateB = (pinStateA + 93) % 128;
        }
        int i3 = pinStateB;
        pinStateA = ((i3 & 83) + (i3 | 83)) % 128;
    }

    /**
     * Same setFocus call as invokeSetFocus; the result is kept in a local and then returned.
     */
    public static boolean invokeSetFocusChecked(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment, View view, View view2) {
        pinStateA = (pinStateB + 29) % 128;
        boolean focusSucceeded = ixroZaSingleVerifyFragment.setFocus(view, view2);
        pinStateB = (pinStateA + 57) % 128;
        return focusSucceeded;
    }

    /**
     * Static bridge to the private postFocusRunnable.
     */
    public static void invokePostFocusRunnable(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        int i2 = (i ^ 65) + ((i & 65) << 1);
        pinStateB = i2 % 128;
        int i3 = i2 % 2;
        ixroZaSingleVerifyFragment.postFocusRunnable();
        if (i3 == 0) {
            throw null;
        }
    }

    /**
     * Schedules a runnable on the first PIN field 250 ms later; the runnable is built with this
     * fragment and that field.
     */
    private void postFocusRunnable() {
        try {
            int i = pinStateA;
            int i2 = (i & 117) + (i | 117);
            pinStateB = i2 % 128;
            // Posting is skipped when either title view is missing
            check: {
                if (i2 % 2 == 0) {
                    TextView textView = this.titleView;
                    int i3 = 50 / 0;
                    if (textView == null) {
                        break check;
                    }
                } else if (this.titleView == null) {
                    break check;
                }
                i += 51;
                pinStateB = i % 128;
                if (i % 2 == 0) {
                    View paddingView = this.titlePaddingView;
                    int i3 = 18 / 0;
                    if (paddingView == null) {
                        break check;
                    }
                } else if (this.titlePaddingView == null) {
                    break check;
                }
                // The first edit text serves both as the runnable's constructor argument and as
                // the view it is posted on.
                View firstEdit = getFirstHyprStatefullEditText();
                Runnable focusRunnable;
                try {
                    Object[] objArr = {this, firstEdit};
                    int first = android.os.Process.getGidForName("") + 99;
                    char second = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    // The third resolver argument adds the sign of AudioTrack.getMinVolume(),
                    // which is -1, 0 or 1, to a fixed base.
                    focusRunnable = (Runnable) ((Class) DoubleClassResolver.resolve(first, second, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 824))
                            .getDeclaredConstructor(IxroZaSingleVerifyFragment.class, HyprStatefullEditText.class).newInstance(objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A fixed 250 ms delay, unlike postKeyboardAutoOpen, whose delay comes from
                // OverrideUtils.
                firstEdit.postDelayed(focusRunnable, 250L);
                int i4 = pinStateA;
                pinStateB = ((i4 ^ 87) + ((i4 & 87) << 1)) % 128;
            }
            int i7 = pinStateA + 109;
            pinStateB = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 70 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static accessor over the private buffer view; it returns null before binding.
     */
    public static View getPinBufferView(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateB;
        int i2 = ((i | 55) << 1) - (i ^ 55);
        pinStateA = i2 % 128;
        int i3 = i2 % 2;
        View view = ixroZaSingleVerifyFragment.pinBufferView;
        if (i3 != 0) {
            throw null;
        }
        return view;
    }

    /**
     * Static accessor over the private bottom anchor view.
     */
    public static View getBottomAnchor(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        int i2 = (i ^ 63) + ((i & 63) << 1);
        pinStateB = i2 % 128;
        boolean z = i2 % 2 == 0;
        View view = ixroZaSingleVerifyFragment.bottomAnchorView;
        if (z) {
            throw null;
        }
        return view;
    }

    /**
     * The only writer of hiddenHeight. It returns the value it stored, so a caller can assign and
     * use it in a single expression.
     */
    public static int setHiddenHeight(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment, int i) {
        int i2 = pinStateA;
        int i3 = i2 + 111;
        pinStateB = i3 % 128;
        int i4 = i3 % 2;
        ixroZaSingleVerifyFragment.hiddenHeight = i;
        if (i4 == 0) {
            throw null;
        }
        int i5 = (i2 & 71) + (i2 | 71);
        pinStateB = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 32 / 0;
        }
        return i;
    }

    /**
     * Static accessor over the private title view.
     */
    public static TextView getTitleView(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateB;
        int i2 = (i ^ 53) + ((i & 53) << 1);
        pinStateA = i2 % 128;
        int i3 = i2 % 2;
        TextView textView = ixroZaSingleVerifyFragment.titleView;
        if (i3 != 0) {
            throw null;
        }
        i += 7;
        pinStateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return textView;
    }

    /**
     * Returns getOneHyprStatefullEditTextToFocusOn(), the same edit text that getPrimaryEditText
     * returns.
     */
    public static HyprStatefullEditText getSecondaryEditText(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        pinStateA = (pinStateB + 75) % 128;
        HyprStatefullEditText oneHyprStatefullEditTextToFocusOn = ixroZaSingleVerifyFragment.getOneHyprStatefullEditTextToFocusOn();
        int i = pinStateA;
        int i2 = (((i | 115) << 1) - (i ^ 115)) % 128;
        pinStateB = i2;
        if (i2 % 2 != 0) {
            return oneHyprStatefullEditTextToFocusOn;
        }
        throw null;
    }

    /**
     * Static accessor over the private title padding view that postFocusRunnable checks.
     */
    public static View getTitlePaddingView(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        int i2 = (i & 47) + (i | 47);
        pinStateB = i2 % 128;
        View view = ixroZaSingleVerifyFragment.titlePaddingView;
        if (i2 % 2 != 0) {
            return view;
        }
        throw null;
    }

    /**
     * Returns the edit text the base class reports as the one focus came from.
     */
    public static HyprStatefullEditText getFocusedEditText(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        pinStateB = (pinStateA + 1) % 128;
        HyprStatefullEditText oneHyprStatefullEditTextFromFocusedOn = ixroZaSingleVerifyFragment.getOneHyprStatefullEditTextFromFocusedOn();
        int i = pinStateA;
        pinStateB = (((i | 67) << 1) - (i ^ 67)) % 128;
        return oneHyprStatefullEditTextFromFocusedOn;
    }

    /**
     * Static bridge to the inherited showKeyboard; showKeyboardWrapper makes the same call.
     */
    public static void requestKeyboard(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateB;
        int i2 = ((i | 113) << 1) - (i ^ 113);
        pinStateA = i2 % 128;
        int i3 = i2 % 2;
        ixroZaSingleVerifyFragment.showKeyboard();
        if (i3 != 0) {
            int i4 = 41 / 0;
        }
    }

    /**
     * Same call as getSecondaryEditText: both return the edit text chosen to receive focus.
     */
    public static HyprStatefullEditText getPrimaryEditText(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        pinStateB = (pinStateA + 75) % 128;
        HyprStatefullEditText oneHyprStatefullEditTextToFocusOn = ixroZaSingleVerifyFragment.getOneHyprStatefullEditTextToFocusOn();
        int i = pinStateB;
        pinStateA = ((i & 59) + (i | 59)) % 128;
        return oneHyprStatefullEditTextToFocusOn;
    }

    /**
     * Exposes mPresenter, the IxroZaSingleVerifyPresenter built in bindViews; it is null before
     * the first onViewCreated.
     */
    public static HyprSinglePinPresenter getPresenter(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        int i2 = (i ^ 79) + ((i & 79) << 1);
        pinStateB = i2 % 128;
        int i3 = i2 % 2;
        HyprSinglePinPresenter hyprSinglePinPresenter = ixroZaSingleVerifyFragment.mPresenter;
        if (i3 == 0) {
            int i4 = 46 / 0;
        }
        return hyprSinglePinPresenter;
    }

    /**
     * Another static path to the inherited showKeyboard.
     */
    public static void showKeyboardWrapper(IxroZaSingleVerifyFragment ixroZaSingleVerifyFragment) {
        int i = pinStateA;
        int i2 = i + 35;
        pinStateB = i2 % 128;
        int i3 = i2 % 2;
        ixroZaSingleVerifyFragment.showKeyboard();
        if (i3 == 0) {
            int i4 = 72 / 0;
        }
        int i5 = pinStateB;
        int i6 = (i5 ^ 33) + ((i5 & 33) << 1);
        pinStateA = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast to T into a no-op, and T is inferred as RuntimeException at
        // each call site, so checked throwables pass through undeclared. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler sees that control
        // ends there.
        throw (T) thrown;
    }
}
