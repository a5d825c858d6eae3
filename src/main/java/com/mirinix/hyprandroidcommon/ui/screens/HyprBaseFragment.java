package com.mirinix.hyprandroidcommon.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

/**
 * Base fragment that records perf timestamps on create-view, pause and resume. It also re-parses
 * its arguments on every resume. Subclasses supply the layout id and tag name.
 */
@Keep
public abstract class HyprBaseFragment extends Fragment {
    private final String tag;
    // Counters updated throughout the methods below; their parity guards the throwing branches.
    private static int flowSeed = 1;
    private static int flowState = 0;

    /**
     * Default constructor.
     */
    public HyprBaseFragment() {
        super();
        // Uses the runtime subclass name, so each concrete fragment logs under its own tag.
        tag = "HYPR_CM_" + this.getClass().getSimpleName();
    }

    /**
     * Marks the current fragment's view for accessibility and hides the views of the other fragments.
     */
    public void enableAccessibilityForCurrentFragment() {
        int next = flowState + 39;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            getBaseActivity();
            throw null;
        }
        // With no HyprBaseActivity host, accessibility flags are left unchanged.
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            flowSeed = (flowState + 39) % 128;
            // Covers every fragment in the host's manager. Fragments with no view yet, or a
            // destroyed view, are skipped.
            for (Fragment frag : baseActivity.getSupportFragmentManager().getFragments()) {
                final View view = frag.getView();
                if (view != null) {
                    if (frag == this) {
                        // Only this fragment's own container is ignored by screen readers; its
                        // children stay reachable.
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    } else {
                        // Hides the whole subtree of every other fragment, so screen readers reach
                        // only the current one.
                        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
            }
        }
    }

    /**
     * Quick way to get the parent activity as a HyprBaseActivity type.
     *
     * @return an instance of HyprBaseActivity or null if not parent activity
     */
    @Nullable
    public HyprBaseActivity getBaseActivity() {
        flowState = (flowSeed + 109) % 128;
        // The instanceof check also yields null when the fragment is detached and getActivity() is
        // null.
        if (!(getActivity() instanceof HyprBaseActivity)) {
            return null;
        }
        flowState = (flowSeed + 15) % 128;
        HyprBaseActivity baseActivity = (HyprBaseActivity) getActivity();
        int next = flowState + 37;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return baseActivity;
    }

    /**
     * Returns the layout id - this is an abstract method that children must override.
     *
     * @return layout id
     */
    public abstract int getFragmentLayout();

    /**
     * Must override to provide a name for the fragment.
     *
     * @return Arbitrary string tag value.
     */
    public abstract String getTagName();

    /**
     * Hides the soft keyboard for the currently focused view.
     */
    public void hideSoftKeyboard(final Activity activity) {
        flowState = (flowSeed + 71) % 128;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to hand to the input method manager, so
        // nothing is hidden.
        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            int next = flowState + 73;
            flowSeed = next % 128;
            int flags = (next % 2 == 0) ? 1 : 0;
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), flags);
        }
    }

    /**
     * Hook for back presses; does nothing by default.
     */
    public void onBackPressed() {
        int next = flowState + 13;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Gives the fragment an opportunity to process a back press override.
     *
     * @return true if processed
     */
    public boolean onBackPressedOverrideProcessed() {
        flowState = (flowSeed + 31) % 128;
        int next = flowState + 35;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int next = flowSeed + 93;
        flowState = next % 128;
        if (next % 2 != 0) {
            getBaseActivity();
            throw null;
        }
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // Timestamps are recorded only when the host is a HyprBaseActivity.
            HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.FRAGMENT_CREATEVIEW,
                    16777216L, null, tag,
                    "Fragment CreateView: " + getTagName(), getTagName());
            flowState = (flowSeed + 81) % 128;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view two parents.
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onPause() {
        flowSeed = (flowState + 87) % 128;
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.FRAGMENT_PAUSE,
                    16777216L, null, tag,
                    "Fragment Pause: " + getTagName(), getTagName());
            flowSeed = (flowState + 27) % 128;
        }

        // Let the fragment persist its arguments.
        saveArgs();

        super.onPause();
        flowSeed = (flowState + 59) % 128;
    }

    /**
     * Hook for fragments that need to handle being paused by a certain action.
     */
    public void onPauseFragment() {
        flowState = (flowSeed + 105) % 128;
    }

    /**
     * Base method. Not implemented as of the moment.
     */
    public void onRefresh() {
        int next = flowState + 5;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onResume() {
        flowSeed = (flowState + 111) % 128;
        if (getView() != null) {
            // Runs after the accessibility focus delay rather than immediately. It is skipped when
            // the fragment has no view.
            getView().postDelayed(this::enableAccessibilityForCurrentFragment, AccessibilityUtils.getFocusDelay());
            flowState = (flowSeed + 123) % 128;
        }

        final HyprBaseActivity baseActivity = getBaseActivity();
        // Both the resume timestamp and restoreArgs depend on a HyprBaseActivity host. Under any
        // other host, parseArguments is not reached from onResume.
        if (baseActivity != null) {
            HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.FRAGMENT_RESUME,
                    16777216L, null, tag,
                    "Fragment Resume: " + getTagName(), getTagName());

            if (App.isShowDebug(baseActivity, -1L)) {
                baseActivity.getIsResumed();
            }

            //  Restoring the arguments is done on every resume
            restoreArgs();
        }

        super.onResume();
    }

    /**
     * Abstract implementation for deriving fragments to have one spot where all
     * arguments are parsed. This method is called from restoreBundle and
     * restoreArgs.
     *
     * @param arguments the fragment arguments
     */
    public void parseArguments(final Bundle arguments) {
        int next = flowSeed + 69;
        flowState = next % 128;
        if (next % 2 != 0) {
            int length = 91 / 0;
        }
    }

    /**
     * Called from onResume to parse the fragment arguments again.
     */
    public void restoreArgs() {
        flowSeed = (flowState + 79) % 128;
        // getArguments() is null for a fragment created without arguments, so parseArguments
        // overrides must accept null here.
        parseArguments(getArguments());
        int next = flowSeed + 27;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Parses the given bundle, or the fragment arguments when the bundle is null.
     * Not called from any other method in this class.
     *
     * @param restoredBundle the bundle
     */
    public void restoreBundle(final Bundle restoredBundle) {
        int next = flowState + 17;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int length = 9 / 0;
            if (restoredBundle != null) {
                parseArguments(restoredBundle);
                return;
            }
        } else if (restoredBundle != null) {
            parseArguments(restoredBundle);
            return;
        }
        // A non-null explicit bundle takes precedence over the fragment arguments. On this path
        // parseArguments receives only non-null bundles.
        if (getArguments() != null) {
            flowState = (flowSeed + 109) % 128;
            parseArguments(getArguments());
        }
        int last = flowSeed + 25;
        flowState = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called from onPause. This gives the fragment an opportunity to save any intermediate state.
     * <p>
     * This is an abstract-like method to be overridden by fragments that need the saving behavior.
     * This method does NOT need to call super.
     */
    public void saveArgs() {
        flowSeed = (flowState + 75) % 128;
    }
}
