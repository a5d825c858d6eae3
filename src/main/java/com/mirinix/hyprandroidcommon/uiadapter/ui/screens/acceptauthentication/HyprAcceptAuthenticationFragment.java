/*
 * Shows a screen that asks the user to accept an authentication request and says who asked for it.
 * Views are looked up in onViewCreated, and onResume runs after that, so they already exist when
 * updateViews uses them. On each resume the presenter is created if none is set yet. Then the OK
 * and Cancel handlers are bound and the account label is filled from the current user profile's
 * session, or from its remote device if that fails. Button clicks go to the presenter along with
 * the hosting activity. On pause the current session's out-of-band push authorization flag is
 * cleared.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication;

import android.os.Bundle;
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
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

@Keep
public class HyprAcceptAuthenticationFragment extends HyprBaseFragment
        implements HyprBaseScreenView {

    /**
     * Used as the tag for support log entries written by this fragment.
     */
    @NonNull
    final private String  logTag = "HYPR_CM_" + getClass().getSimpleName();

    // views
    private View okButton;
    private View cancelButton;
    private TextView accountText;


    // managed dependencies
    protected HyprAcceptAuthenticationPresenter  mPresenter;



    // -------------------------------------------------------------------------
    private void findViews (@NonNull View view) {
        // findViewById returns null when the layout has no such id, which is why updateViews
        // checks each view before using it.
        okButton      = view.findViewById(R.id.button_ok);
        cancelButton  = view.findViewById(R.id.button_cancel);
        accountText   = view.findViewById(R.id.text_authentication_account);
    }

    /**
     * mPresenter stays null until the first onResume, and a click before then is ignored.
     */
    private void onOkClicked (@NonNull HyprBaseActivity activity, View v) {
        if (mPresenter != null) mPresenter.onOk(activity);
    }

    private void onCancelClicked (@NonNull HyprBaseActivity activity, View v) {
        if (mPresenter != null) mPresenter.onCancel(activity);
    }






    // entry point BaseFragment
    @Override
    @NonNull
    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        restoreBundle(savedInstanceState);
        findViews(view);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.hypr_common_fragment_accept_authentication;
    }


    // -------------------------------------------------------------------------
    // BaseFragment interface
    @Override
    public void onPauseFragment() {
        // When the fragment is detached there is no activity, and neither the background error nor
        // the flag reset happens.
        HyprBaseActivity baseActivity = getBaseActivity();
        if (baseActivity == null) return;

        baseActivity.errorOnBackgroundApp();
        // Reset OobStarted on pause
        try {
            // Any getter in this chain can throw HyprException, which the catch below logs and
            // does not rethrow, so the pause hook still returns normally.
            HyprSessionData sessionData = HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData();
            // If there is no current session, there is no flag to clear.
            if (sessionData != null) sessionData.setOobPushAuthorizationStarted(false);
        } catch (HyprException e) {
            // The exception is logged with this fragment's tag and is not passed on.
            HyprSupportLog.addEntry(baseActivity, 1L, "onPauseFragment hyprException: " + e.toString(), logTag, 67585L, e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A presenter injected earlier through setPresenter skips this branch. Otherwise one is
        // built on the first resume and reused on later resumes, until setPresenter(null) clears
        // it.
        if (mPresenter == null) {
            if (getBaseActivity() != null) {
                App.isShowDebug(getBaseActivity(), -1L);
            }

            setPresenter(new HyprAcceptAuthenticationPresenter(this));
        }

        // Runs on every resume, so the listeners are bound again and the label is refreshed each
        // time the screen comes back.
        updateViews();
    }

    private void updateViews () {
        HyprBaseActivity baseActivity = getBaseActivity();

        if (baseActivity == null) return;



        // set buttons click handlers
        if (okButton != null) {
            // Each lambda keeps the activity found on this resume and passes it to the presenter.
            okButton.setOnClickListener(v -> onOkClicked (baseActivity, v));
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(v -> onCancelClicked (baseActivity, v));
        }


        // update views
        if (accountText != null) {

            try {
                // In FCA mode the label keeps whatever text the layout gives it.
                if (!HyprSetup.isFca()) {
                    HyprUserData userProfile = HyprSetup.getHyprDataModel(baseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile();
                    HyprSessionData hyprSessionData = userProfile.getRemoteDeviceDatas().getCurSessionData();

                    // An empty requester name counts as missing. For example, "" falls through to
                    // the remote device branch.
                    if (hyprSessionData != null && hyprSessionData.getRequestedByName() != null && !hyprSessionData.getRequestedByName().isEmpty()) {

                        accountText.setText(hyprSessionData.getRequestedByName());

                    } else {

                        HyprRemoteDevice curRemoteDevice = userProfile.getRemoteDeviceDatas().getCurRemoteDevice();
                        if (curRemoteDevice != null) {
                            String displayName = curRemoteDevice.getMachineDisplayName();
                            // For a web machine type the raw machine name is shown, and for any
                            // other type the display name is shown.
                            String unknownMachine = (HyprRpAppType.isWeb(curRemoteDevice.getMachineType())) ? curRemoteDevice.getMachineName() : displayName;


                            // With no current remote device the label is left as it was.
                            accountText.setText(unknownMachine);
                        }
                    }
                }
            } catch (HyprException hyprException) {
                // If the profile lookup fails, the label keeps its previous text.
                if (getActivity() != null) {
                    App.isShowDebug(getActivity(), -1L);
                }
            }
        }

    }

    // -------------------------------------------------------------------------
    public static HyprAcceptAuthenticationFragment newInstance (BaseFragmentData fragmentData) {

        Bundle fragBundle = new Bundle();
        // The fragment data is serialized into the arguments under this key. Android keeps
        // arguments when it recreates a fragment, so the data survives recreation.
        fragBundle.putSerializable("FragmentDataState", fragmentData);

        HyprAcceptAuthenticationFragment fragment = new HyprAcceptAuthenticationFragment();
        fragment.setArguments(fragBundle);

        return fragment;
    }


    // --------------------------------------------------------------------------------------
    public void setPresenter(@Nullable HyprAcceptAuthenticationPresenter presenter) {
        // Passing null means the next onResume builds a fresh presenter.
        mPresenter = presenter;
    }

}
