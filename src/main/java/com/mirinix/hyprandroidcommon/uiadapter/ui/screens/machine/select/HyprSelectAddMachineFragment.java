/*
 * Fragment for choosing how to add a machine: by QR code, by PIN, or cancel. newInstance puts the
 * caller's data into the argument Bundle. onViewCreated restores saved state and looks up the
 * three button layouts. onResume then creates the presenter once and attaches the click listeners.
 * QR and PIN clicks go to the presenter together with the hosting activity, which is captured when
 * the listeners are attached. Because listeners are attached in onResume, the views must already
 * be bound, so onViewCreated has to run first.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.select;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;

@Keep
public final class HyprSelectAddMachineFragment extends HyprBaseFragment implements HyprBaseScreenView {
    // Counters driving the parity checks spread through this class
    private static int lastState;
    private static int nextState = 1;
    /**
     * Stays null until the first onResume creates it, then is reused on later resumes; the click
     * listeners check it for null before use.
     */
    private HyprSelectAddMachinePresenter presenter;
    /**
     * Each button stays null if the inflated view has no matching id, and setupClickListeners
     * skips any null button.
     */
    private RelativeLayout qrButton;
    private RelativeLayout cancelButton;
    private RelativeLayout pinButton;

    /**
     * Static accessor the anonymous listeners use to read the given fragment's presenter; it can
     * return null before onResume.
     */
    public static HyprSelectAddMachinePresenter getPresenter(HyprSelectAddMachineFragment fragment) {
        int i = lastState;
        nextState = (i + 85) % 128;
        HyprSelectAddMachinePresenter presenter = fragment.presenter;
        int i2 = i + 23;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return presenter;
    }

    /**
     * Stores data in the argument Bundle under the key FragmentDataState, so the framework keeps
     * it when it recreates the fragment.
     */
    public static HyprSelectAddMachineFragment newInstance(BaseFragmentData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", data);
        HyprSelectAddMachineFragment madd = new HyprSelectAddMachineFragment();
        madd.setArguments(bundle);
        int i = nextState + 75;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return madd;
    }

    /**
     * Looks up the QR, PIN and cancel buttons by id in the inflated view; onViewCreated calls it
     * before onResume attaches any listener.
     */
    private void bindViews(View view) {
        int i = nextState + 55;
        lastState = i % 128;
        if (i % 2 != 0) {
            this.qrButton = (RelativeLayout) view.findViewById(R.id.button_qr);
            this.pinButton = (RelativeLayout) view.findViewById(R.id.button_pin);
            this.cancelButton = (RelativeLayout) view.findViewById(R.id.button_cancel);
            throw null;
        }
        this.qrButton = (RelativeLayout) view.findViewById(R.id.button_qr);
        this.pinButton = (RelativeLayout) view.findViewById(R.id.button_pin);
        this.cancelButton = (RelativeLayout) view.findViewById(R.id.button_cancel);
    }

    /**
     * Attaches a listener to each button that was found. Each resume replaces the earlier
     * listeners, because a view holds only one OnClickListener.
     */
    private void setupClickListeners() {
        // Read once and captured by the listeners, so a click uses the activity from the last
        // onResume, not the one current at click time.
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (this.qrButton != null) {
            this.qrButton.setOnClickListener(new View.OnClickListener() {
                private static int clickState = 1;
                private static int lastState;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    lastState = (clickState + 73) % 128;
                    // Both the presenter and the captured activity are checked; if either is null,
                    // no barcode flow starts.
                    if (HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this) != null) {
                        int i = lastState + 11;
                        clickState = i % 128;
                        if (i % 2 == 0) {
                            HyprBaseActivity activity = baseActivity;
                            int i2 = 64 / 0;
                            if (activity != null) {
                                HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this)
                                        .onAddMachineQr(baseActivity);
                            }
                        } else if (baseActivity != null) {
                            HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this)
                                    .onAddMachineQr(baseActivity);
                        }
                    }
                    int i3 = lastState + 47;
                    clickState = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                }
            });
        }
        if (this.pinButton != null) {
            this.pinButton.setOnClickListener(new View.OnClickListener() {
                private static int clickState = 1;
                private static int lastState;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    int i = clickState + 113;
                    lastState = i % 128;
                    if (i % 2 != 0) {
                        HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this);
                        throw null;
                    }
                    // Same guard as the QR listener: the PIN flow starts when both the presenter
                    // and the captured activity are non-null, and otherwise nothing is launched.
                    if (HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this) != null
                            && baseActivity != null) {
                        HyprSelectAddMachineFragment.getPresenter(HyprSelectAddMachineFragment.this)
                                .onAddMachinePin(baseActivity);
                    }
                    clickState = (lastState + 71) % 128;
                }
            });
            nextState = (lastState + 19) % 128;
        }
        if (this.cancelButton != null) {
            // The cancel button gets the separate listener class, which does not reach the
            // presenter or the activity.
            this.cancelButton.setOnClickListener(new HyprSelectAddMachineFragment$1());
            nextState = (lastState + 33) % 128;
        }
    }

    /**
     * Resource id of this screen's layout, given to the base fragment through this override.
     */
    @Override
    public final int getFragmentLayout() {
        int i = nextState + 29;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return R.layout.hypr_common_fragment_machine_add_selection;
    }

    /**
     * The tag is the simple class name, so every instance of this fragment has the same tag.
     */
    @Override
    public final String getTagName() {
        lastState = (nextState + 123) % 128;
        String simpleName = HyprSelectAddMachineFragment.class.getSimpleName();
        int i = nextState + 85;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return simpleName;
    }

    @Override
    public final void onResume() {
        int i = lastState + 11;
        nextState = i % 128;
        if (i % 2 == 0) {
            super.onResume();
            throw null;
        }
        super.onResume();
        // Guarded so that a repeated resume keeps the existing presenter instead of building a new
        // one.
        if (this.presenter == null) {
            this.presenter = new HyprSelectAddMachinePresenter(this);
        }
        // Runs after the presenter exists, so a click that arrives after this resume finds a
        // presenter to forward to.
        setupClickListeners();
        int i2 = lastState + 57;
        nextState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The base implementation runs first, then saved state is restored, then views are bound, so
     * the buttons are in place before onResume.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        lastState = (nextState + 107) % 128;
        super.onViewCreated(view, bundle);
        // The saved-state Bundle is null on a first creation, and this call receives it unchanged.
        restoreBundle(bundle);
        bindViews(view);
        int i = lastState + 39;
        nextState = i % 128;
        if (i % 2 == 0) {
            int i2 = 29 / 0;
        }
    }
}
