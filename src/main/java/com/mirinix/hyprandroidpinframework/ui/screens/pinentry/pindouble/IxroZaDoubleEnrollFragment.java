/*
 * Drives a PIN entry screen with two rows of digit fields. The caller passes a
 * HyprPersonaExtraData through newInstance under the "FragmentDataState" key. parseArguments
 * copies it into personaData, and onSaveInstanceState and saveArgs write it back. onViewCreated
 * binds views and creates the presenter. Each onResume applies the background and title, attaches
 * click and post listeners built by reflection, and records a perf timestamp. Keyboard show and
 * hide callbacks toggle cancel and ok by comparing getPinTwoSize with getPinSize, and animate the
 * entry buffer's height. Almost every method also updates the static stateA and stateB counters,
 * which all instances share.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

import java.util.ArrayList;

@Keep
public class IxroZaDoubleEnrollFragment extends HyprDoublePinFragment {
    private View backgroundView;
    private ImageView backgroundImage;
    private TextView titleView;
    private LinearLayout wrongPinLayout;
    private View cancelButton;
    private View okButton;
    private View bottomAnchorView;
    private View pinEntryBufferView;
    private View pinTwoLayout;
    private View pinTwoEntryLayout;
    /**
     * Holds whatever HyprPersonaExtraData came in through the arguments. It stays null when none
     * was supplied, and the default background is then kept. The same value is written back under
     * "FragmentDataState" whenever state or arguments are saved.
     */
    private HyprPersonaExtraData personaData;
    /**
     * This is the height that setViewsOnHideKeyboard animates the entry buffer back to. It is
     * written only through the static setTargetHeight and is 0 until that runs, so a hide before
     * it is set collapses the buffer fully.
     */
    private int targetHeight;
    private RelativeLayout movableParent;
    /**
     * Built per instance from the runtime class name, so a subclass gets its own tag. It is passed
     * to the perf timestamp in onResume.
     */
    private final String logTag = "HYPR_PI_" + getClass().getSimpleName();

    // Control-flow counters shared by all members.
    private static int stateB = 1;
    /**
     * Both counters are static, so every instance and every call reads and writes the same pair.
     * Each write is a non-negative sum taken mod 128, which keeps both values within 0 to 127.
     */
    private static int stateA = 0;

    /**
     * A static wrapper, so code that only holds a fragment reference can trigger the inherited
     * showKeyboard.
     */
    public static void openKeyboard(IxroZaDoubleEnrollFragment fragment) {
        int q = stateA;
        // (q & 65) + (q | 65) always equals q + 65. For example, with q = 3 the terms are 1 and
        // 67, which sum to 68, so stateB becomes 68.
        stateB = ((q & 65) + (q | 65)) % 128;
        fragment.showKeyboard();
        int r = stateA;
        // ((r | 37) << 1) - (r ^ 37) equals r + 37. For example, with r = 0 this gives 74 - 37 =
        // 37.
        int i = ((r | 37) << 1) - (r ^ 37);
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static accessor for the bound entry-buffer view. It yields null before bindViews runs, or
     * when the layout has no view with that id.
     */
    public static View getPinEntryBufferView(IxroZaDoubleEnrollFragment ixroZaDoubleEnrollFragment) {
        int i = stateB + 15;
        stateA = i % 128;
        int parity = i % 2;
        View r0 = ixroZaDoubleEnrollFragment.pinEntryBufferView;
        if (parity != 0) {
            throw null;
        }
        return r0;
    }

    /**
     * Stores the height that hide-keyboard animations target and returns the same value, so a
     * caller can use it inline.
     */
    public static int setTargetHeight(IxroZaDoubleEnrollFragment ixroZaDoubleEnrollFragment, int i) {
        // The chained assignment sets stateA and the local next to the same value, and stateB is
        // then derived from next.
        int next = stateA = (stateB + 123) % 128;
        ixroZaDoubleEnrollFragment.targetHeight = i;
        stateB = (next + 1) % 128;
        return i;
    }

    /**
     * Creates the presenter before any lookups, so mPresenter exists as soon as the views do. Each
     * findViewById can return null when the inflated layout lacks that id, which is why later
     * methods null-check every field. The casts throw ClassCastException if a view has a different
     * type.
     */
    private void bindViews(View view) {
        this.mPresenter = new IxroZaDoubleEnrollPresenter(this);
        this.backgroundView = view.findViewById(R.id.hypr_pin_background);
        this.backgroundImage = (ImageView) view.findViewById(R.id.image_fragment_background);
        this.titleView = (TextView) view.findViewById(R.id.text_overlay_pin_title);
        this.wrongPinLayout = (LinearLayout) view.findViewById(R.id.hypr_pin_layout_wrong_pin);
        this.cancelButton = view.findViewById(R.id.button_cancel);
        this.okButton = view.findViewById(R.id.button_ok);
        this.movableParent = (RelativeLayout) view.findViewById(R.id.hypr_pin_layout_movable_parent);
        this.bottomAnchorView = view.findViewById(R.id.hypr_pin_view_bottom_anchor_2);
        this.pinEntryBufferView = view.findViewById(R.id.hypr_pin_view_pin_entry_text_buffer);
        this.pinTwoLayout = view.findViewById(R.id.hypr_pin_layout_pin_two);
        this.pinTwoEntryLayout = view.findViewById(R.id.hypr_pin_layout_pin_entry_text_two);
        int q = stateB;
        int i = ((q | 39) << 1) - (q ^ 39);
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs on every onResume, so each resume reapplies the background and title, replaces the
     * cancel and ok listeners, hides ok again and posts a new buffer runnable. The steps follow a
     * fixed order: background, title, cancel, ok, buffer.
     */
    private void setupClickListeners() {
        try {
            stateA = (stateB + 25) % 128;
            applyBackground();
            TextView title = this.titleView;
            if (title != null) {
                int q = stateA;
                stateB = ((q & 59) + (q | 59)) % 128;
                title.setText(R.string.hypr_pin_registration_title);
            }
            if (this.cancelButton != null) {
                // The base activity is cast to IxroZaActivityInterface. If it does not implement
                // that interface, the cast throws ClassCastException.
                IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
                View cancel = this.cancelButton;
                View.OnClickListener listener;
                try {
                    // The slots follow the constructor's parameter order: index 0 is this fragment
                    // and index 1 is the activity interface.
                    Object[] args = new Object[2];
                    args[1] = ixroZaActivityInterface;
                    args[0] = this;
                    // Listener classes are resolved at runtime.
                    listener = (View.OnClickListener) ((Class) ClassLocator.locate((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 666, 98 - Color.argb(0, 0, 0, 0), (char) (12475 - Color.green(0))))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class, IxroZaActivityInterface.class)
                            .newInstance(args);
                } catch (Throwable e) {
                    // Constructor.newInstance wraps any exception thrown inside the listener's
                    // constructor in an InvocationTargetException. Unwrapping it with getCause
                    // rethrows the original error. Lookup or access failures that have no cause
                    // are rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cancel.setOnClickListener(listener);
                int q = stateB;
                stateA = ((q & 39) + (q | 39)) % 128;
            }
            View ok = this.okButton;
            if (ok != null) {
                View.OnClickListener listener;
                try {
                    Object[] args = {this};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    listener = (View.OnClickListener) ((Class) ClassLocator.locate(765
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            View.resolveSize(0, 0) + 97, (char) (android.os.Process.myTid() >> 22)))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ok.setOnClickListener(listener);
                // INVISIBLE keeps ok's space in the layout, so the row does not shift when the
                // match or keyboard callbacks later make it visible.
                this.okButton.setVisibility(View.INVISIBLE);
            }
            View buffer = this.pinEntryBufferView;
            if (buffer != null) {
                Runnable runnable;
                try {
                    Object[] args = {this};
                    int first = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 861;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    runnable = (Runnable) ((Class) ClassLocator.locate(first,
                            98 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (50285 - KeyEvent.getDeadChar(0, 0))))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // post queues the runnable on the buffer view's message queue, so it runs after
                // the current onResume work instead of inside it.
                buffer.post(runnable);
                int q = stateA;
                stateB = ((q ^ 83) + ((q & 83) << 1)) % 128;
            }
            int q = stateB;
            int i = (q ^ 99) + ((q & 99) << 1);
            stateA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            // rethrow lets the checked Throwable from the inner catch blocks escape a method
            // without a throws clause. Runtime exceptions from any step pass through unchanged.
            throw rethrow(undeclared);
        }
    }

    /**
     * Another static entry point to showKeyboard, which differs from openKeyboard only in how it
     * advances the counters.
     */
    public static void showKeyboardFor(IxroZaDoubleEnrollFragment fragment) {
        int q = stateB;
        int i = ((q | 93) << 1) - (q ^ 93);
        stateA = i % 128;
        int parity = i % 2;
        fragment.showKeyboard();
        if (parity != 0) {
            throw null;
        }
        stateB = (stateA + 115) % 128;
    }

    /**
     * Changes the look only when the background view, the background image and a context all exist
     * and personaData asks for alt skin 2. In every other case the layout's defaults stay. Each
     * path out of the method ends by setting stateB to stateA + 41 mod 128.
     */
    private void applyBackground() {
        int q = stateB;
        stateA = (q + 95) % 128;
        if (this.backgroundView != null) {
            q += 31;
            int i = q % 128;
            stateA = i;
            if (this.backgroundImage != null) {
                i += 53;
                stateB = i % 128;
                if (i % 2 == 0) {
                    Context context = getContext();
                    int trap = 79 / 0;
                    if (context == null) {
                        stateB = (stateA + 41) % 128;
                        return;
                    }
                } else if (getContext() == null) {
                    stateB = (stateA + 41) % 128;
                    return;
                }
                stateA = (stateB + 69) % 128;
                HyprPersonaExtraData data = this.personaData;
                // A null personaData, as happens when newInstance got null or parseArguments found
                // no matching value, keeps the default background.
                if (data != null && data.isUiSkinAlt2()) {
                    int r = stateA + 23;
                    stateB = r % 128;
                    ImageView image;
                    int visibility;
                    if (r % 2 == 0) {
                        this.backgroundView.setBackground(getContext()
                                .getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                        image = this.backgroundImage;
                        visibility = 125;
                    } else {
                        this.backgroundView.setBackground(getContext()
                                .getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                        image = this.backgroundImage;
                        // 8 is View.GONE, so the image also gives up its layout space and the
                        // drawable set on backgroundView shows through.
                        visibility = 8;
                    }
                    image.setVisibility(visibility);
                }
            }
        }
        stateB = (stateA + 41) % 128;
    }

    /**
     * Static accessor for the bottom anchor view, which is null until bindViews has run.
     */
    public static View getBottomAnchorViewOf(IxroZaDoubleEnrollFragment ixroZaDoubleEnrollFragment) {
        int q = stateB;
        int i = (q & 123) + (q | 123);
        stateA = i % 128;
        int parity = i % 2;
        View r0 = ixroZaDoubleEnrollFragment.bottomAnchorView;
        if (parity != 0) {
            int trap = 61 / 0;
        }
        return r0;
    }

    /**
     * A third static wrapper around showKeyboard, with its own counter steps.
     */
    public static void requestKeyboard(IxroZaDoubleEnrollFragment fragment) {
        int q = stateA;
        stateB = ((q ^ 93) + ((q & 93) << 1)) % 128;
        fragment.showKeyboard();
        stateB = (stateA + 9) % 128;
    }

    /**
     * Stores the data under the key that parseArguments looks for. A null data is stored as null,
     * parseArguments' instanceof check then fails, and personaData stays null.
     */
    public static IxroZaDoubleEnrollFragment newInstance(HyprPersonaExtraData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", data);
        IxroZaDoubleEnrollFragment fragment = new IxroZaDoubleEnrollFragment();
        fragment.setArguments(bundle);
        int q = stateA;
        int i = (q & 121) + (q | 121);
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    /**
     * Hands the superclass the bound bottom anchor. It may be null if the layout has no view with
     * that id.
     */
    @Override
    public View getBottomAnchorView() {
        int q = stateA;
        int i = stateB = (((q | 77) << 1) - (q ^ 77)) % 128;
        View view = this.bottomAnchorView;
        stateA = (i + 33) % 128;
        return view;
    }

    /**
     * Returns the layout resource for this screen. The ids looked up in bindViews and in the
     * edit-text lists must exist in it.
     */
    @Override
    public int getFragmentLayout() {
        int q = stateB;
        int i = (q & 125) + (q | 125);
        int next = i % 128;
        stateA = next;
        if (i % 2 != 0) {
            throw null;
        }
        int layout = R.layout.hypr_fragment_pin_double_enroll;
        next += 7;
        stateB = next % 128;
        return layout;
    }

    /**
     * Returns the id of the keyboard view within the layout.
     */
    @Override
    public int getKeyboardViewXmlId() {
        int q = stateB;
        int next = stateA = ((q ^ 17) + ((q & 17) << 1)) % 128;
        int i = R.id.hypr_keyboard_view;
        stateB = (next + 85) % 128;
        return i;
    }

    /**
     * Returns the XML resource that defines the keyboard's keys.
     */
    @Override
    public int getKeyboardXmlResId() {
        int i = stateA + 81;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return R.xml.hypr_common_keyboard_view;
    }

    /**
     * Returns the bound RelativeLayout. It is null before bindViews runs or when the id is absent.
     */
    @Override
    public View getMovableParentView() {
        int q = stateA;
        int i = (q ^ 63) + ((q & 63) << 1);
        stateB = i % 128;
        RelativeLayout relativeLayout;
        if (i % 2 == 0) {
            relativeLayout = this.movableParent;
            int trap = 7 / 0;
        } else {
            relativeLayout = this.movableParent;
        }
        int r = ((q | 23) << 1) - (q ^ 23);
        stateB = r % 128;
        if (r % 2 == 0) {
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Builds the first row's field ids in on-screen order. The first four are always present, the
     * fifth is added when getPinSize() is 5 or more, and the sixth when it is 6 or more. A size of
     * 4 gives four ids, and a size of 8 still gives six. getPinSize is called twice, so each call
     * queries the activity again.
     */
    @Override
    public ArrayList<Integer> getOneResIdEditTexts() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_first));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_second));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_third));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_fourth));
        if (getPinSize() >= 5) {
            stateB = (stateA + 37) % 128;
            arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_fifth));
            int q = stateB;
            stateA = ((q & 65) + (q | 65)) % 128;
        }
        if (getPinSize() >= 6) {
            int i = stateB + 123;
            stateA = i % 128;
            if (i % 2 != 0) {
                arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_sixth));
                throw null;
            }
            arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_one_sixth));
        }
        return arrayList;
    }

    @Override
    public int getPinSize() {
        // Falls back to 6 when no base activity is attached, so before attachment both rows list
        // all six fields. Otherwise the size comes from the activity's data model. The cast throws
        // if the activity does not implement IxroZaActivityInterface.
        int q = stateA;
        stateB = ((q & 119) + (q | 119)) % 128;
        IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActivityInterface != null) {
            stateA = (stateB + 113) % 128;
            int pinSize = ixroZaActivityInterface.getDataModel().getPinData().getPinSize(getBaseActivity());
            stateB = (stateA + 117) % 128;
            return pinSize;
        }
        return 6;
    }

    /**
     * Uses the runtime class's simple name, so a subclass reports its own name.
     */
    @Override
    public String getTagName() {
        int i = stateA + 97;
        stateB = i % 128;
        String simpleName;
        if (i % 2 == 0) {
            simpleName = getClass().getSimpleName();
            int trap = 27 / 0;
        } else {
            simpleName = getClass().getSimpleName();
        }
        return simpleName;
    }

    /**
     * The ids are returned in field order, so index k in this list lines up with index k in
     * getOneResIdEditTexts.
     */
    @Override
    public ArrayList<Integer> getTwoResIdEditTexts() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_first));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_second));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_third));
        arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_fourth));
        // Row two matches row one: a size of 5 adds the fifth field, and 6 or more adds the sixth.
        // Smaller sizes leave four ids.
        if (getPinSize() >= 5) {
            int i = stateA + 41;
            stateB = i % 128;
            if (i % 2 == 0) {
                arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_fifth));
                arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_sixth));
                throw null;
            }
            arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_fifth));
            if (getPinSize() >= 6) {
                arrayList.add(Integer.valueOf(R.id.hypr_pin_editview_pin_two_sixth));
            }
        }
        int q = stateA;
        stateB = ((q & 7) + (q | 7)) % 128;
        return arrayList;
    }

    /**
     * The superclass's hide logic runs first, and then this screen's own wrong-PIN row is removed
     * from the layout with GONE.
     */
    @Override
    public void hideWrongPinLayout() {
        int q = stateA;
        int i = (q & 77) + (q | 77);
        stateB = i % 128;
        if (i % 2 == 0) {
            super.hideWrongPinLayout();
            throw null;
        }
        super.hideWrongPinLayout();
        if (this.wrongPinLayout != null) {
            this.wrongPinLayout.setVisibility(View.GONE);
            int r = stateA;
            stateB = (((r | 113) << 1) - (r ^ 113)) % 128;
        }
        int s = stateB + 31;
        stateA = s % 128;
        if (s % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called when entry moves from the first row to the second. It reveals the second row's
     * container and its entry-text layout. Each view is skipped if it is null.
     */
    @Override
    public void onPinOneSetToPinTwoSet() {
        int q = stateB;
        int i = ((q | 23) << 1) - (q ^ 23);
        int next = i % 128;
        stateA = next;
        if (i % 2 != 0) {
            throw null;
        }
        View view = this.pinTwoLayout;
        if (view != null) {
            int r = (next & 73) + (next | 73);
            stateB = r % 128;
            if (r % 2 == 0) {
                view.setVisibility(1);
            } else {
                view.setVisibility(0);
            }
        }
        View view2 = this.pinTwoEntryLayout;
        if (view2 != null) {
            int s = stateA;
            stateB = ((s & 89) + (s | 89)) % 128;
            view2.setVisibility(View.VISIBLE);
            int t = stateA;
            stateB = ((t & 29) + (t | 29)) % 128;
        }
    }

    /**
     * The reverse of onPinOneSetToPinTwoSet. Both second-row views are set to GONE so the screen
     * returns to the single-row state.
     */
    @Override
    public void onPinTwoSetToPinOneSet() {
        int i = (stateB + 65) % 128;
        stateA = i;
        View view = this.pinTwoLayout;
        if (view != null) {
            int r = ((i | 11) << 1) - (i ^ 11);
            stateB = r % 128;
            if (r % 2 == 0) {
                view.setVisibility(90);
            } else {
                view.setVisibility(8);
            }
            stateA = (stateB + 83) % 128;
        }
        View view2 = this.pinTwoEntryLayout;
        if (view2 != null) {
            stateA = (stateB + 85) % 128;
            view2.setVisibility(View.GONE);
            int q = stateB;
            stateA = ((q & 79) + (q | 79)) % 128;
        }
    }

    /**
     * The superclass runs first, then setupClickListeners. The perf timestamp is recorded only
     * when both the activity interface and its base activity exist. Otherwise the method returns
     * after the listeners are set.
     */
    @Override
    public void onResume() {
        int i = stateA + 25;
        stateB = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            setupClickListeners();
            IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
            throw null;
        }
        super.onResume();
        setupClickListeners();
        IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActivityInterface != null) {
            int q = stateA;
            int r = (q & 39) + (q | 39);
            stateB = r % 128;
            HyprBaseActivity baseActivity;
            if (r % 2 == 0) {
                baseActivity = ixroZaActivityInterface.getBaseActivity();
                int trap = 89 / 0;
                if (baseActivity == null) {
                    return;
                }
            } else {
                baseActivity = ixroZaActivityInterface.getBaseActivity();
                if (baseActivity == null) {
                    return;
                }
            }
            // Recorded on every resume, so returning to this screen several times adds several
            // SHOW_UI_PIN_REG timestamps tagged with logTag.
            HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PIN_REG, null, this.logTag, "Show UI PIN", "");
            int s = stateB;
            stateA = ((s ^ 25) + ((s & 25) << 1)) % 128;
        }
    }

    /**
     * Writes personaData under the same key newInstance uses, so it survives recreation. Nothing
     * is written when the value is null. The superclass saves its own state afterwards.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        int q = stateB;
        int i = (((q | 85) << 1) - (q ^ 85)) % 128;
        stateA = i;
        HyprPersonaExtraData data = this.personaData;
        if (data != null) {
            int r = (i ^ 67) + ((i & 67) << 1);
            stateB = r % 128;
            if (r % 2 == 0) {
                bundle.putSerializable("FragmentDataState", data);
                throw null;
            }
            bundle.putSerializable("FragmentDataState", data);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * The order matters here. The superclass sets up the view first, then restoreBundle handles
     * the saved state, and bindViews creates the presenter and fills the view fields.
     * applyBackground runs later, in onResume, by which time personaData has been read.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        stateA = (stateB + 45) % 128;
        super.onViewCreated(view, bundle);
        restoreBundle(bundle);
        bindViews(view);
        int q = stateB;
        int i = (q & 61) + (q | 61);
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The superclass parses first. personaData is replaced only when the key holds a
     * HyprPersonaExtraData. A missing key, a value of another type or a null bundle leaves the
     * current field untouched rather than clearing it.
     */
    @Override
    public void parseArguments(Bundle bundle) {
        int q = stateA;
        stateB = ((q ^ 111) + ((q & 111) << 1)) % 128;
        super.parseArguments(bundle);
        if (bundle != null) {
            int i = stateA + 21;
            stateB = i % 128;
            if (i % 2 == 0) {
                bundle.containsKey("FragmentDataState");
                throw null;
            }
            if (bundle.containsKey("FragmentDataState")) {
                int r = stateB;
                int s = ((r | 91) << 1) - (r ^ 91);
                stateA = s % 128;
                if (s % 2 != 0) {
                    boolean isPersonaData = bundle.get("FragmentDataState") instanceof HyprPersonaExtraData;
                    throw null;
                }
                if (bundle.get("FragmentDataState") instanceof HyprPersonaExtraData) {
                    this.personaData = (HyprPersonaExtraData) bundle.get("FragmentDataState");
                    int t = stateB;
                    stateA = ((t ^ 121) + ((t & 121) << 1)) % 128;
                }
            }
        }
        int i = stateB + 51;
        stateA = i % 128;
        if (i % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Copies personaData into the existing arguments bundle before the superclass saves its own
     * arguments. Without an arguments bundle, only the superclass runs.
     */
    @Override
    public void saveArgs() {
        int q = stateB;
        int i = (q & 59) + (q | 59);
        stateA = i % 128;
        Bundle arguments;
        if (i % 2 != 0) {
            arguments = getArguments();
            int trap = 70 / 0;
            if (arguments == null) {
                super.saveArgs();
                return;
            }
        } else {
            arguments = getArguments();
            if (arguments == null) {
                super.saveArgs();
                return;
            }
        }
        int r = stateB;
        int s = ((r ^ 17) + ((r & 17) << 1)) % 128;
        stateA = s;
        HyprPersonaExtraData data = this.personaData;
        if (data != null) {
            s += 41;
            stateB = s % 128;
            if (s % 2 == 0) {
                arguments.putSerializable("FragmentDataState", data);
                throw null;
            }
            arguments.putSerializable("FragmentDataState", data);
        }
        super.saveArgs();
    }

    /**
     * Switches the buttons for the state where both entries match. cancel and ok are each skipped
     * if null.
     */
    @Override
    public void setPinMatchStateView() {
        int q = stateB;
        stateA = ((q & 101) + (q | 101)) % 128;
        View view = this.cancelButton;
        if (view != null) {
            q += 73;
            stateA = q % 128;
            view.setVisibility(q % 2 != 0 ? 100 : 8);
        }
        View view2 = this.okButton;
        if (view2 != null) {
            int i = stateB + 23;
            stateA = i % 128;
            view2.setVisibility(i % 2 != 0 ? 1 : 0);
        }
    }

    /**
     * For mismatching entries, cancel becomes visible and ok is hidden, so the user can only go
     * back.
     */
    @Override
    public void setPinNotMatchStateView() {
        int q = stateB;
        int i = (((q | 37) << 1) - (q ^ 37)) % 128;
        stateA = i;
        View view = this.cancelButton;
        if (view != null) {
            stateB = ((i & 105) + (i | 105)) % 128;
            view.setVisibility(View.VISIBLE);
        }
        View view2 = this.okButton;
        if (view2 != null) {
            int r = stateA;
            int s = ((r | 75) << 1) - (r ^ 75);
            stateB = s % 128;
            view2.setVisibility(s % 2 != 0 ? 8 : 2);
            stateA = (stateB + 75) % 128;
        }
        int t = stateA;
        stateB = (((t | 5) << 1) - (t ^ 5)) % 128;
    }

    /**
     * When the keyboard hides, the buttons follow the size check. If getPinTwoSize() equals
     * getPinSize(), cancel is hidden and ok is shown. Otherwise cancel is shown and ok is GONE.
     * The entry buffer then animates to targetHeight and the bottom anchor is hidden.
     */
    @Override
    public void setViewsOnHideKeyboard() {
        try {
            int q = stateA;
            int i = ((q | 41) << 1) - (q ^ 41);
            stateB = i % 128;
            boolean sizesMatch;
            if (i % 2 == 0) {
                super.setViewsOnHideKeyboard();
                int pinTwoSize = getPinTwoSize();
                int pinSize = getPinSize();
                int trap = 6 / 0;
                sizesMatch = pinTwoSize == pinSize;
            } else {
                super.setViewsOnHideKeyboard();
                sizesMatch = getPinTwoSize() == getPinSize();
            }
            if (sizesMatch) {
                View view = this.cancelButton;
                if (view != null) {
                    int r = stateA;
                    int s = (r ^ 67) + ((r & 67) << 1);
                    stateB = s % 128;
                    view.setVisibility(s % 2 == 0 ? 90 : 8);
                }
                if (this.okButton != null) {
                    this.okButton.setVisibility(View.VISIBLE);
                }
            } else {
                View view = this.cancelButton;
                if (view != null) {
                    stateB = (stateA + 119) % 128;
                    view.setVisibility(View.VISIBLE);
                }
                if (this.okButton != null) {
                    this.okButton.setVisibility(View.GONE);
                    int r = stateB;
                    stateA = (((r | 27) << 1) - (r ^ 27)) % 128;
                }
            }
            View view2 = this.pinEntryBufferView;
            if (view2 != null) {
                // The animation starts from the buffer's current measured height. With a measured
                // height of 0 and a targetHeight of 240, it grows from 0 to 240 pixels.
                ValueAnimator animator = ValueAnimator.ofInt(view2.getMeasuredHeight(), this.targetHeight);
                ValueAnimator.AnimatorUpdateListener listener;
                try {
                    Object[] args = {this};
                    listener = (ValueAnimator.AnimatorUpdateListener) ((Class) ClassLocator.locate((KeyEvent.getMaxKeyCode()
                            >> 16) + 276, ExpandableListView.getPackedPositionChild(0L) + 99,
                            (char) (MotionEvent.axisFromString("") + 19161)))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                animator.addUpdateListener(listener);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                // Uses the keyboard's own animation duration, so the buffer resizes in step with
                // the keyboard sliding away.
                animator.setDuration(mKeyboard.getKeyboardAnimDuration());
                animator.start();
            }
            View view3 = this.bottomAnchorView;
            if (view3 != null) {
                // INVISIBLE, so the anchor keeps its space in the layout while hidden.
                view3.setVisibility(View.INVISIBLE);
                int r = stateB;
                stateA = (((r | 5) << 1) - (r ^ 5)) % 128;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Mirrors setViewsOnHideKeyboard. The same size comparison chooses which of cancel and ok is
     * visible, the buffer animates down to 0, and a runnable for the bottom anchor is scheduled.
     */
    @Override
    public void setViewsOnShowKeyboard() {
        try {
            stateA = (stateB + 19) % 128;
            super.setViewsOnShowKeyboard();
            if (getPinTwoSize() == getPinSize()) {
                int i = stateB + 51;
                stateA = i % 128;
                if (i % 2 != 0) {
                    View view = this.cancelButton;
                    int trap = 29 / 0;
                    if (view != null) {
                        this.cancelButton.setVisibility(View.GONE);
                        int q = stateB;
                        stateA = ((q ^ 71) + ((q & 71) << 1)) % 128;
                    }
                } else if (this.cancelButton != null) {
                    this.cancelButton.setVisibility(View.GONE);
                    int q = stateB;
                    stateA = ((q ^ 71) + ((q & 71) << 1)) % 128;
                }
                View ok = this.okButton;
                if (ok != null) {
                    int q = stateB;
                    int r = (q ^ 121) + ((q & 121) << 1);
                    stateA = r % 128;
                    if (r % 2 != 0) {
                        ok.setVisibility(1);
                    } else {
                        ok.setVisibility(0);
                    }
                    stateB = (stateA + 9) % 128;
                }
            } else {
                if (this.cancelButton != null) {
                    this.cancelButton.setVisibility(View.VISIBLE);
                    int q = stateA;
                    stateB = ((q & 31) + (q | 31)) % 128;
                }
                if (this.okButton != null) {
                    stateB = (stateA + 67) % 128;
                    this.okButton.setVisibility(View.GONE);
                }
            }
            View buffer = this.pinEntryBufferView;
            if (buffer != null) {
                // Animates the buffer from its measured height down to 0. For example, 240 shrinks
                // to 0, which gives its space up to the keyboard.
                ValueAnimator animator = ValueAnimator.ofInt(buffer.getMeasuredHeight(), 0);
                ValueAnimator.AnimatorUpdateListener listener;
                try {
                    Object[] args = {this};
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    listener = (ValueAnimator.AnimatorUpdateListener) ((Class) ClassLocator.locate((elapsedRealtimeNanos
                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 470, View.resolveSize(0, 0) + 98,
                            (char) (-1 - TextUtils.indexOf("", '0', 0))))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                animator.addUpdateListener(listener);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.setDuration(mKeyboard.getKeyboardAnimDuration());
                animator.start();
            }
            if (this.bottomAnchorView != null) {
                // A Handler created with no arguments binds to the calling thread's Looper, so the
                // runnable runs on the thread that called this method.
                Handler handler = new Handler();
                Runnable runnable;
                try {
                    Object[] args = {this};
                    runnable = (Runnable) ((Class) ClassLocator.locate(569 - Color.argb(0, 0, 0, 0),
                            (android.os.Process.myPid() >> 22) + 97, (char) (-1 - android.os.Process.getGidForName(""))))
                            .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Delayed by the keyboard animation duration, so the runnable runs only after the
                // keyboard has finished appearing.
                handler.postDelayed(runnable, mKeyboard.getKeyboardAnimDuration());
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Looks up the first-row field with the given id inside view and attaches a focus listener and
     * a click listener, each constructed by reflection with this fragment. If the id is absent,
     * findViewById returns null and the setter call throws a NullPointerException, which is
     * rethrown.
     */
    @Override
    public void setupListenersOnEditTextOne(View view, int i) {
        try {
            HyprStatefullEditText hyprStatefullEditText = (HyprStatefullEditText) view.findViewById(i);
            View.OnFocusChangeListener focusListener;
            try {
                Object[] args = {this};
                int first = TextUtils.getTrimmedLength("") + 98;
                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 52476);
                float length = PointF.length(0.0F, 0.0F);
                focusListener = (View.OnFocusChangeListener) ((Class) ClassFinder.find(first, key,
                        length > 0.0F ? 1 : length == 0.0F ? 0 : -1))
                        .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
            } catch (Throwable e) {
                // As in the other reflective blocks, getCause unwraps the constructor's own
                // exception from the InvocationTargetException before it is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            hyprStatefullEditText.setOnFocusChangeListener(focusListener);
            View.OnClickListener clickListener;
            try {
                Object[] args = {this};
                int first = 98 - View.combineMeasuredStates(0, 0);
                char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35179);
                float length = PointF.length(0.0F, 0.0F);
                clickListener = (View.OnClickListener) ((Class) ClassFinder.find(first, key,
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 98))
                        .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            hyprStatefullEditText.setOnClickListener(clickListener);
            int q = stateB;
            int r = ((q | 95) << 1) - (q ^ 95);
            stateA = r % 128;
            if (r % 2 != 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The second-row counterpart of setupListenersOnEditTextOne. It finds the field by id and
     * attaches a focus listener and a click listener that are resolved at runtime and constructed
     * with this fragment.
     */
    @Override
    public void setupListenersOnEditTextTwo(View view, int i) {
        try {
            HyprStatefullEditText hyprStatefullEditText = (HyprStatefullEditText) view.findViewById(i);
            View.OnFocusChangeListener focusListener;
            try {
                Object[] args = {this};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int first = 100 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                focusListener = (View.OnFocusChangeListener) ((Class) ClassFinder.find(first, key,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 195))
                        .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            hyprStatefullEditText.setOnFocusChangeListener(focusListener);
            View.OnClickListener clickListener;
            try {
                Object[] args = {this};
                clickListener = (View.OnClickListener) ((Class) ClassLocator.locate(373
                        - TextUtils.lastIndexOf("", '0'), KeyEvent.normalizeMetaState(0) + 97,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                        .getDeclaredConstructor(IxroZaDoubleEnrollFragment.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            hyprStatefullEditText.setOnClickListener(clickListener);
            int r = stateA + 53;
            stateB = r % 128;
            if (r % 2 == 0) {
                throw null;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The superclass's show logic runs first, and then this screen's wrong-PIN row becomes visible
     * if it was bound.
     */
    @Override
    public void showWrongPinLayout() {
        int i = stateA + 43;
        stateB = i % 128;
        if (i % 2 == 0) {
            super.showWrongPinLayout();
            throw null;
        }
        super.showWrongPinLayout();
        if (this.wrongPinLayout != null) {
            this.wrongPinLayout.setVisibility(View.VISIBLE);
            stateB = (stateA + 101) % 128;
        }
        int q = stateB;
        stateA = ((q & 91) + (q | 91)) % 128;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. Declaring a RuntimeException return type lets callers write throw rethrow(e),
        // which satisfies the compiler's flow analysis.
        throw (T) thrown;
    }
}
