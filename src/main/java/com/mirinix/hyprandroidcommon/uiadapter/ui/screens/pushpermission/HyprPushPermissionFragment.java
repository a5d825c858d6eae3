/*
 * Shows a push-notification permission prompt with OK and Cancel buttons and routes each choice to
 * a HyprPushPermissionPresenter. onViewCreated restores saved state and looks up the description
 * text and both buttons. onResume runs after that: it lazily creates the presenter, attaches the
 * click listeners and schedules an accessibility focus event on the description. OK forwards to
 * onConfirm, and Cancel forwards to onCancel with the shared user-agent operation. On pause, the
 * base activity's errorOnBackgroundApp is called.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushpermission;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;

@Keep
public class HyprPushPermissionFragment extends HyprBaseFragment implements HyprBaseScreenView {

    private HyprPushPermissionPresenter presenter;

    private Button okButton;
    private Button cancelButton;
    private View descText;

    /**
     * Uses the same "FragmentDataState" argument key as the progress fragment. Fragment arguments
     * are kept when the system re-creates the fragment.
     */
    public static HyprPushPermissionFragment newInstance(final BaseFragmentData baseFragmentData) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", baseFragmentData);

        HyprPushPermissionFragment fragment = new HyprPushPermissionFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.hypr_common_fragment_push_permission;
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // savedInstanceState is null on first creation, so restoreBundle receives null in that
        // case.
        restoreBundle(savedInstanceState);

        descText = view.findViewById(R.id.hypr_text_push_desc);
        okButton = view.findViewById(R.id.button_ok);
        cancelButton = view.findViewById(R.id.button_cancel);
    }

    @Override
    public void onPauseFragment() {
        final HyprBaseActivity baseActivity = getBaseActivity();
        if (null != baseActivity) {
            if (App.isShowDebug(baseActivity, -1L)) {
                baseActivity.isFinishing();
            }
            // Runs on every pause while attached to a HyprBaseActivity; the debug branch above
            // does not change whether it runs.
            baseActivity.errorOnBackgroundApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter == null) {
            presenter = new HyprPushPermissionPresenter(this);
        }

        // Runs on every resume. setOnClickListener replaces any earlier listener, so repeated
        // resumes do not stack handlers.
        bindClickListeners();

        scheduleFocus();
    }

    /**
     * Each listener captures the activity fetched at bind time. No listener is set when there is
     * no HyprBaseActivity or when a button was not found in the layout.
     */
    private void bindClickListeners() {
        final HyprBaseActivity activity = getBaseActivity();

        if (null != activity) {
            if (null != okButton) {
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Checks the presenter at click time rather than at bind time.
                        if (HyprPushPermissionFragment.this.presenter != null) {
                            HyprPushPermissionFragment.this.presenter.onConfirm(activity);
                        }
                    }
                }
                );
            }
            if (null != cancelButton) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (HyprPushPermissionFragment.this.presenter != null) {
                                                            // Passes the singleton operation so the presenter
                                                            // can send the registration cancel through it.
                                                            HyprPushPermissionFragment.this.presenter.onCancel(activity, HyprUserAgentOperation.getInstance());
                                                        }
                                                    }
                                                }
                );

            }
        }
    }

    /**
     * Requires onViewCreated to have assigned descText first; unlike the buttons, descText is used
     * here without a null check.
     */
    private void scheduleFocus() {
        descText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires after the delay from AccessibilityUtils.getFocusDelay(), so accessibility
                // services get a focus event for the description once the screen has settled.
                descText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }, AccessibilityUtils.getFocusDelay());
    }

}
