/*
 * Shows a progress screen in one of three display modes (a dynamic layout, a large spinner or a
 * small spinner), all driven by a serializable HyprProgressFragmentData stored under the
 * "FragmentDataState" key. getFragmentLayout picks the layout from the arguments before any view
 * exists, onViewCreated binds the views, and onResume and refresh both route through
 * updateViewsForMode to show the block for the current mode. In large spinner mode a cancel button
 * and a delayed offline PIN button can appear. Clicking either one swaps the texts to their cancel
 * versions and hands off to the presenter. The data is written back to the arguments and to the
 * saved state under the same key so it survives re-creation.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprOfflineData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

/**
 * Back presses are always consumed. The presenter receives user actions, while this class only
 * toggles views from the data it holds.
 */
@Keep
public class HyprProgressFragment extends HyprBaseFragment implements HyprProgressView {

    /**
     * Set through setPresenter or created in onResume when still null; the click handlers read it
     * through presenterOf and check it for null first.
     */
    private HyprProgressPresenter presenter;
    /**
     * Stays null until parseArguments finds a HyprProgressFragmentData or
     * setHyprProgressFragmentData is called; updateViewsForMode checks it before any mode-specific
     * update runs.
     */
    protected HyprProgressFragmentData mFragmentData;

    /**
     * These view fields can be null when the inflated layout has no matching id, since the layout
     * varies by mode; that is why every use checks for null first.
     */
    private View hyprDynamicLayout;
    private View stayTunedLayout;

    private View largeSpinnerLayout;

    private TextView topText;
    private TextView middleText;
    private TextView bottomText;

    protected View mLargeSpinnerButtonOfflinePin;

    protected View mLargeSpinnerButtonCancel;

    private View smallSpinnerLayout;

    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();
    /**
     * Guards the delayed offline PIN reveal so it is posted at most once per fragment view;
     * onDestroyView resets it.
     */
    protected boolean mIsOfflinePinShowStarted;
    /**
     * Bound to the main looper, so the delayed reveal touches views on the UI thread, and
     * onDestroyView can cancel everything queued here in one call.
     */
    private final Handler mOfflinePinHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts the data into the arguments under the key that getFragmentLayout and parseArguments
     * later read.
     */
    public static HyprProgressFragment newInstance(HyprProgressFragmentData hyprProgressFragmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", hyprProgressFragmentData);
        HyprProgressFragment hyprProgressFragment = new HyprProgressFragment();
        hyprProgressFragment.setArguments(bundle);
        return hyprProgressFragment;
    }

    /**
     * Called from onViewCreated; ids missing from the chosen layout leave their field null.
     */
    private void bindViews(final View view) {
        hyprDynamicLayout = view.findViewById(R.id.layout_progress_hypr_dynamic);
        stayTunedLayout= view.findViewById(R.id.layout_stay_tuned);
        largeSpinnerLayout = view.findViewById(R.id.layout_progress_large_spinner);

        topText = view.findViewById(R.id.text_progress_large_spinner_top);
        middleText = view.findViewById(R.id.text_progress_large_spinner_middle);
        bottomText = view.findViewById(R.id.text_progress_large_spinner_bottom);

        mLargeSpinnerButtonOfflinePin = view.findViewById(R.id.button_offline_pin_start);
        mLargeSpinnerButtonCancel = view.findViewById(R.id.button_cancel);

        smallSpinnerLayout = view.findViewById(R.id.layout_progress_small_spinner);
    }

    /**
     * Gives refresh a single entry point so the runnable it posts to the UI thread stays small.
     */
    private void applyProgressState() {
        updateViewsForMode();
    }


    /**
     * Reached only from updateViewsForMode after mFragmentData was checked for null, so it reads
     * the data without its own null check.
     */
    private void updateHyprDynamicViews() {

        if (largeSpinnerLayout != null)
            largeSpinnerLayout.setVisibility(View.GONE);

        if (smallSpinnerLayout != null)
            smallSpinnerLayout.setVisibility(View.GONE);

        if (hyprDynamicLayout != null) {
            if (mFragmentData.isProgressVisible())
                hyprDynamicLayout.setVisibility(View.VISIBLE);
            else
                hyprDynamicLayout.setVisibility(View.GONE);
        }

        if (stayTunedLayout != null) {
            if (mFragmentData.isStayTunedVisible())
                stayTunedLayout.setVisibility(View.VISIBLE);
            else
                stayTunedLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the other two mode layouts, then either shows the large spinner with its texts and
     * buttons or hides it when data is missing or progress is not visible.
     */
    private void updateSpinnerLarge() {

        if (hyprDynamicLayout != null)
            hyprDynamicLayout.setVisibility(View.GONE);

        if (smallSpinnerLayout != null)
            smallSpinnerLayout.setVisibility(View.GONE);

        if (largeSpinnerLayout != null) {
            if (mFragmentData != null && mFragmentData.isProgressVisible()) {
                largeSpinnerLayout.setVisibility(View.VISIBLE);

                //--- top, middle and bottom text
                setNormalText();

                // Note: the offline PIN button is only shown if the offline PIN is available.
                final HyprBaseActivity hyprBaseActivity = getBaseActivity();
                if (mLargeSpinnerButtonOfflinePin != null && hyprBaseActivity != null) {
                    //--- offline pin related buttons
                    boolean isEnabledPINShow = new HyprAppProperties(hyprBaseActivity).isStringResIdOverrideEnabled(hyprBaseActivity, R.string.hypr_show_offline_pin_unlock_override);
                    // Stays at 5000 ms if the profile lookup throws. Otherwise the prompt seconds
                    // become milliseconds; for example, 3 seconds gives 3000 ms.
                    int showPinDelayMs = 5000;
                    try {
                        showPinDelayMs = HyprSetup.getHyprDbAdapter().getCurHyprAppProfileData(hyprBaseActivity).getOfflinePINPromptSecs() * 1000;
                    } catch (Exception e) {
                        HyprSupportLog.addEntry(hyprBaseActivity, 1L, "setSpinnerLarge exception: " + e, logTag, 67585L, e);
                    }
                    // A final copy is needed because the anonymous Runnable below captures it.
                    final int pinDelayMs = showPinDelayMs;

                    // The button is revealed only when the override flag, the data flag and the
                    // offline availability check all agree; otherwise it is hidden at once.
                    if (isEnabledPINShow && mFragmentData.isOfflinePinButtonVisible() && isOfflinePinAvailable(hyprBaseActivity)) {
                        // updateSpinnerLarge runs on every onResume and refresh. This flag lets
                        // one fragment view post the delayed reveal at most once, and only
                        // onDestroyView resets it.
                        if (! mIsOfflinePinShowStarted) {
                            mIsOfflinePinShowStarted = true;
                            // Runs after pinDelayMs on the main thread. It shows the button and
                            // only then attaches its click listener.
                            mOfflinePinHandler.postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // we only hit this when the offline settings options are enabled
                                    mLargeSpinnerButtonOfflinePin.setVisibility(View.VISIBLE);
                                    setOfflinePinButtonOnClick();
                                }
                            }, pinDelayMs);
                        }
                    } else
                        mLargeSpinnerButtonOfflinePin.setVisibility(View.GONE);
                }

                // The listener is attached again on every pass. Each call replaces the previous
                // listener, so clicks do not stack.
                if (mLargeSpinnerButtonCancel != null) {
                    if (mFragmentData.isCancelButtonVisible()) {
                        mLargeSpinnerButtonCancel.setVisibility(View.VISIBLE);
                        setCancelButtonOnClick();
                    } else
                        mLargeSpinnerButtonCancel.setVisibility(View.GONE);
                }

                // Returns early so the hide below applies only when data is null or progress is
                // not visible.
                return;
            }

            largeSpinnerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as the other modes: hide the two other layouts, then show the small spinner
     * only while progress is visible.
     */
    private void updateSmallSpinner() {
        if (hyprDynamicLayout != null)
            hyprDynamicLayout.setVisibility(View.GONE);

        if (largeSpinnerLayout != null)
            largeSpinnerLayout.setVisibility(View.GONE);

        if (smallSpinnerLayout != null) {
            if (mFragmentData != null && mFragmentData.isProgressVisible())
                smallSpinnerLayout.setVisibility(View.VISIBLE);
            else
                smallSpinnerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * A null mode does nothing. An unrecognised mode only logs, when App.isShowRelease allows it,
     * and leaves every view as it was.
     */
    private void updateViewsForMode() {
        if (mFragmentData != null) {
            if (mFragmentData.getDisplayProgressMode() != null) {
                switch (mFragmentData.getDisplayProgressMode()) {
                    case HYPR_ONE_BLUE:
                        updateHyprDynamicViews();
                        break;

                    case SPINNER_LARGE:
                        updateSpinnerLarge();
                        break;

                    case SPINNER_SMALL:
                        updateSmallSpinner();
                        break;

                    default:
                        if (App.isShowRelease(getContext(), 67585L))
                            Log.e(logTag, "resumeViews invalid DisplayProgressMode");
                }
            }
        }
    }


    /**
     * Walks from the data model to the current remote device. It returns false when there is no
     * device or when any HyprException is thrown on the way.
     */
    private boolean isOfflinePinAvailable(@NonNull final Context context) {
        // Note: the offline PIN is only available if offline data is set up and cached and tokens and access days remain.
        boolean isEnabled = false;
        try {
            final HyprRemoteDevice hyprRemoteDevice = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

            if (hyprRemoteDevice != null) {
                final HyprOfflineData hyprOfflineData = hyprRemoteDevice.getHyprOfflineData(context);

                // All five conditions must hold. A device with offline set up but zero tokens or
                // zero access days left still returns false.
                if (hyprOfflineData.isOfflineEnabledAndSetup() &&
                    hyprOfflineData.hasPerformedOnlineUnlockWithOfflineEnabled() &&
                    hyprOfflineData.isAuthPayloadCached() &&
                    hyprOfflineData.getTokenCountRemaining() > 0 &&
                    hyprOfflineData.getAccessDaysRemaining() > 0)
                        isEnabled = true;
            }
        } catch (HyprException hyprException) {
            HyprSupportLog.addEntry(context, 1L, "isOfflinePinAvailable hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
        }

        return isEnabled;
    }


    /**
     * Runs before the view exists, so it reads the arguments directly rather than mFragmentData.
     * Missing arguments, a wrong type or a null mode keep the generic progress layout; for
     * example, SPINNER_SMALL selects the small spinner base layout.
     */
    @Override
    public int getFragmentLayout() {
        int layoutId = R.layout.hypr_common_fragment_progress;

        final Bundle bundle =  getArguments();
        if (bundle != null && bundle.containsKey("FragmentDataState")) {
            final Object object = bundle.get("FragmentDataState");

            if (object instanceof HyprProgressFragmentData) {
                final HyprProgressFragmentData progressFragmentData = (HyprProgressFragmentData) bundle.get("FragmentDataState");

                if (progressFragmentData != null && progressFragmentData.getDisplayProgressMode() != null) {
                    switch (progressFragmentData.getDisplayProgressMode()) {
                        case HYPR_ONE_BLUE:
                            layoutId = R.layout.hypr_common_fragment_progress_base_hypr_spinner;
                            break;

                        case SPINNER_LARGE:
                            layoutId = R.layout.hypr_common_fragment_progress_base_large_spinner;
                            break;

                        case SPINNER_SMALL:
                            layoutId = R.layout.hypr_common_fragment_progress_base_small_spinner;
                            break;
                    }
                }
            }
        }

        return layoutId;
    }

    /**
     * May return null until the data has been parsed or set.
     */
    @Override
    public @Nullable HyprProgressFragmentData getHyprProgressFragmentData() {
        return mFragmentData;
    }

    @Override
    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressedOverrideProcessed() {
        // Note: back presses are always consumed here.
        return true;
    }

    /**
     * The presenter is created before the view update, so buttons wired during that update already
     * find a presenter when they are clicked.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null)
            presenter = new HyprProgressPresenter(this);

        updateViewsForMode();
    }

    /**
     * Clearing the handler also discards any other message posted to it, since the token passed is
     * null.
     */
    @Override
    public void onDestroyView() {
        // Drops a pending offline PIN reveal so it cannot touch this view after it is gone. A
        // recreated view posts it again from updateSpinnerLarge.
        mOfflinePinHandler.removeCallbacksAndMessages(null);
        mIsOfflinePinShowStarted = false;
        super.onDestroyView();
    }

    /**
     * Skips the key when there is no data, so a later restore keeps whatever the arguments held.
     */
    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        if (mFragmentData != null)
            outState.putSerializable("FragmentDataState", mFragmentData);

        super.onSaveInstanceState(outState);
    }

    /**
     * restoreBundle runs before bindViews, and neither one updates visibility; that happens later,
     * in onResume.
     */
    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.restoreBundle(savedInstanceState);
        bindViews(view);
    }

    /**
     * The base class parses first. A missing key or a value of another type leaves the current
     * mFragmentData unchanged rather than clearing it.
     */
    @Override
    public void parseArguments(final Bundle bundle) {
        super.parseArguments(bundle);

        if (bundle == null)
            return;

        if (bundle.containsKey("FragmentDataState") && (bundle.get("FragmentDataState") instanceof HyprProgressFragmentData))
            mFragmentData = (HyprProgressFragmentData) bundle.get("FragmentDataState");
    }

    /**
     * Can be called from any thread because the work is posted to the UI thread. It does nothing
     * when there is no base activity.
     */
    @Override
    public void refresh() {
        final HyprBaseActivity hyprBaseActivity = getBaseActivity();
        if (hyprBaseActivity != null) {
            hyprBaseActivity.runOnUiThread(() -> {
                // This runs on the UI thread.
                HyprProgressFragment.this.applyProgressState();
            });
        }
    }

    /**
     * Copies the current data back into the arguments, so a re-created fragment picks the layout
     * and mode of its latest data rather than its first.
     */
    @Override
    public void saveArgs() {
        final Bundle bundle = getArguments();

        if (bundle != null && mFragmentData != null)
            bundle.putSerializable("FragmentDataState", mFragmentData);

        super.saveArgs();
    }

    /**
     * Texts are switched to their cancel versions before the presenter is told, so the user sees
     * the change even when the presenter or activity is missing and onCancel is skipped.
     */
    public void setCancelButtonOnClick() {
        if (mLargeSpinnerButtonCancel != null) {
            // noinspection Convert2Lambda
            mLargeSpinnerButtonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HyprProgressFragment.updateTexts(HyprProgressFragment.this);

                    final HyprBaseActivity hyprBaseActivity = getBaseActivity();
                    if (presenterOf(HyprProgressFragment.this) != null && hyprBaseActivity != null)
                        presenterOf(HyprProgressFragment.this).onCancel(hyprBaseActivity, HyprUserAgentOperation.getInstance(), HyprUA.getInstance());
                }
            });
        }
    }

    /**
     * Only stores the data. The screen does not change until refresh or the next onResume.
     */
    @Override
    public void setHyprProgressFragmentData(@NonNull final HyprProgressFragmentData fragmentData) {
        mFragmentData = fragmentData;
    }


    /**
     * Each text view is shown only when its string is non-empty. A null or empty string hides the
     * view, and the visible text is also used as its content description.
     */
    public void setNormalText() {
        if (mFragmentData != null) {
            if (topText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getTextTop())) {
                    topText.setVisibility(View.VISIBLE);
                    topText.setText(mFragmentData.getTextTop());
                    topText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    topText.setContentDescription(mFragmentData.getTextTop());
                } else
                    topText.setVisibility(View.GONE);
            }

            if (middleText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getTextMiddle())) {
                    middleText.setVisibility(View.VISIBLE);
                    middleText.setText(mFragmentData.getTextMiddle());
                    middleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    middleText.setContentDescription(mFragmentData.getTextMiddle());
                } else
                    middleText.setVisibility(View.GONE);
            }

            if (bottomText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getTextBottom())) {
                    bottomText.setVisibility(View.VISIBLE);
                    bottomText.setText(mFragmentData.getTextBottom());
                    bottomText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    bottomText.setContentDescription(mFragmentData.getTextBottom());
                } else
                    bottomText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when the layout has no offline PIN button. It is called only from the delayed
     * reveal in updateSpinnerLarge.
     */
    public void setOfflinePinButtonOnClick() {
        if (mLargeSpinnerButtonOfflinePin == null)
            return;

        // noinspection Convert2Lambda
        mLargeSpinnerButtonOfflinePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Like cancel, it shows the cancel texts first, then hides the button so it cannot
                // be pressed twice while offline mode starts.
                HyprProgressFragment.updateTexts(HyprProgressFragment.this);

                if (mLargeSpinnerButtonOfflinePin != null)
                    mLargeSpinnerButtonOfflinePin.setVisibility(View.GONE);

                final HyprBaseActivity hyprBaseActivity = getBaseActivity();
                if (presenterOf(HyprProgressFragment.this) != null && hyprBaseActivity != null)
                    presenterOf(HyprProgressFragment.this).onOfflineMode(hyprBaseActivity, HyprUserAgentOperation.getInstance());
            }
        });
    }

    public void setPresenter(HyprProgressPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Lets the anonymous listeners read the private presenter field. The result may be null, so
     * callers check it.
     */
    public static HyprProgressPresenter presenterOf(HyprProgressFragment progressFragment) {
        return progressFragment.presenter;
    }

    /**
     * Public static entry to the private cancel-text update, used by both click listeners.
     */
    public static void updateTexts(HyprProgressFragment progressFragment) {
        progressFragment.updateCancelTexts();
    }

    /**
     * Works like setNormalText but uses the cancel strings. Empty or null cancel text hides its
     * view, so a click can hide texts that were visible before.
     */
    private void updateCancelTexts() {

        if (mFragmentData != null) {
            if (topText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getCancelTextTop())) {
                    topText.setVisibility(View.VISIBLE);
                    topText.setText(mFragmentData.getCancelTextTop());
                    topText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    topText.setContentDescription(mFragmentData.getCancelTextTop());
                } else
                    topText.setVisibility(View.GONE);
            }

            if (middleText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getCancelTextMiddle())) {
                    middleText.setVisibility(View.VISIBLE);
                    middleText.setText(mFragmentData.getCancelTextMiddle());
                    middleText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    middleText.setContentDescription(mFragmentData.getCancelTextMiddle());
                } else
                    middleText.setVisibility(View.GONE);
            }

            if (bottomText != null) {
                if (!TextUtils.isEmpty(mFragmentData.getCancelTextBottom())) {
                    bottomText.setVisibility(View.VISIBLE);
                    bottomText.setText(mFragmentData.getCancelTextBottom());
                    bottomText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    bottomText.setContentDescription(mFragmentData.getCancelTextBottom());
                } else
                    bottomText.setVisibility(View.GONE);
            }
        }
    }
}
