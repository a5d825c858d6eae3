package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.accepttransaction.HyprAcceptTransactionBaseFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock.HyprUnlockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptTransactionFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpUrlAttemptData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AuditBackgroundOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.AuditOp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class HyprActionAdapter implements Serializable {
	// Counters shared across the class's methods.
	private static int callCount = 1;
	private static int callParity;
	private ActivityResultData activityResultData;

	private void onAuditResult(HyprBaseActivity currentActivity, HyprStatusResult result) {
		processAudit(currentActivity, result);
	}

	/**
	 * True when the activity's support fragment manager currently holds a fragment under this tag.
	 */
	private static boolean hasFragment(@NonNull AppCompatActivity appCompatActivity, @NonNull String tag) {
		return appCompatActivity.getSupportFragmentManager().findFragmentByTag(tag) != null;
	}

	/**
	 * Only a non-empty list is sent. The app profile comes from the first event's profile db id,
	 * and the whole batch is sent under that one profile.
	 */
	public final void sendAudit(@NonNull HyprBaseActivity activity, @NonNull HyprUA hyprUA, @NonNull List<HyprEvent> hyprEvents) throws HyprException {
		try {
			if (hyprEvents.size() > 0) {
				String hyprEventDbId = hyprEvents.get(0).getAppProfileDbId();
				HyprAppProfile appProfiles = getDataModel(activity).getAppProfiles().getAppProfileByDbId(hyprEventDbId);
				HyprUA.HyprUACallback callback = createAuditCallback(hyprEventDbId);
				hyprUA.performOperation(activity, callback, new AuditOp(hyprEvents), appProfiles);
				return;
			}

			if (App.isShowDebug(activity, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to hyprEvents size 0");
			}
		} catch (HyprException e) {
			// The try body can only throw after the size check passed, so index 0 exists here.
			// Only the first event is deleted from the store; the rest stay stored for a later
			// send.
			getDataModel(activity).getHyprEvents().deleteHyprEvent(activity, hyprEvents.get(0).getHyprEventDbId());
			if (App.isShowDebug(activity, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to exception, removing first hyprevent", e);
			}
		}
	}

	/**
	 * Background twin of sendAudit: it takes a plain Context and a background callback, and
	 * handles empty lists and failures the same way.
	 */
	private void sendAuditInBackground(@NonNull Context context, @NonNull HyprUA hyprUA, @NonNull List<HyprEvent> hyprEvents) throws HyprException {
		try {
			if (hyprEvents.size() > 0) {
				String hyprEventDbId = hyprEvents.get(0).getAppProfileDbId();
				HyprAppProfile hyprAppProfile = getDataModel(context).getAppProfiles().getAppProfileByDbId(hyprEventDbId);
				HyprUA.HyprUABackgroundCallback callback = createBackgroundAuditCallback(hyprEventDbId);
				hyprUA.performOperation(context, callback, new AuditBackgroundOp(hyprEvents), hyprAppProfile);
				return;
			}
			if (App.isShowDebug(context, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to hyprEvents size 0");
			}
		} catch (HyprException e) {
			getDataModel(context).getHyprEvents().deleteHyprEvent(context, hyprEvents.get(0).getHyprEventDbId());
			if (App.isShowDebug(context, -1L)){
				Log.e(getLogTag(), "sendAudit failed due to exception, removing first hyprevent", e);
			}
		}
	}

	private static boolean isProfileValid(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) {
		return hyprAppProfile.isValidWebReg(context);
	}

	private HyprUA.HyprUACallback createUaCallback(@NonNull String hyprRpDbId, @NonNull HyprRpUrlAttemptData hyprRpUrlAttemptData) {
		return new HyprUA.HyprUACallback() {
			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				// Every failure is logged. The failure only reaches onActionFail once the attempt
				// data reports this rp as completely synchronized; before that the result is
				// dropped here.
				logEvent(activity, 1L, "onRetrieveAllPendingCerts onFail hyprStatusResult: " + hyprStatusResult, 67585L, null);
				boolean isCompleteSynchronized =  hyprRpUrlAttemptData.isCompleteSynchronized(activity, hyprRpDbId);
				if (isCompleteSynchronized)
				{
					if (App.isShowDebug(activity, -1L)) {
						getLogTag();
					}
					onActionFail(activity, hyprStatusResult);
				}
			}

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				// A success is also held back until isCompleteSynchronized is true for this rp, so
				// onActionSuccess fires once for the whole run and not once per profile.
				boolean isCompleteSynchronized =  hyprRpUrlAttemptData.isCompleteSynchronized(activity, hyprRpDbId);
				if (isCompleteSynchronized)
				{
					if (App.isShowDebug(activity, -1L)) {
						getLogTag();
					}
					onActionSuccess(activity);
				}
			}

		};
	}

	/**
	 * Does the device need setup screen
	 */
	private boolean isOobDeviceSetupRequired(@NonNull Context context) {
		// Setup is needed only when the current app profile has licensing enabled and its current
		// user has not completed the initial OOB device setup. Any HyprException counts as not
		// needed.
		try {
			if (getDataModel(context).getAppProfiles().getCurAppProfile().isLicenseEnabled()) {
				if (!getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isInitialOobDeviceSetupCompleted()) {
					return true;
				}
			}
		} catch (HyprException e) {
			logEvent(context, 1L, "isOobDeviceSetupRequireDueToLicenseSetup exception" + String.valueOf(e), 67585L, e);
			return false;
		}
		return false;
	}

	/**
	 * Do we need to show the pre-out of box login screen
	 */
	private boolean isPreOobSetupRequired(@NonNull Context context) throws HyprException {

		if (App.isShowDebug(context, -1L)){
			getLogTag();
			getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenEnabled();

			getLogTag();
			getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenCompleted();
		}

		// True only when the pre-OOB screen is enabled and not yet completed. Unlike
		// isOobDeviceSetupRequired, exceptions propagate to the caller.
		if (getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenEnabled()){
			if (!getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isPreOobSetupScreenCompleted()) {
				return true;
			}
		}

		return false;

	}

	private void unlockWorkstation(@NonNull HyprBaseActivity activity, @NonNull String hyprRemoteDeviceDbId) throws HyprException {
		if (App.isShowDebug(activity, -1L)){
			getLogTag();
		}
		if (getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(hyprRemoteDeviceDbId)) {
			// The current remote device must be set before the progress screen is shown or
			// resumed.
			getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(activity, hyprRemoteDeviceDbId);
			Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

			if (App.isShowDebug(activity, -1L)) {
				getLogTag();
				getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
			}

			// If the unlock progress fragment is already in the login container, it is resumed
			// rather than stacked a second time.
			if (!(fragment instanceof HyprUnlockMachineProgressFragment)) {
				if (App.isShowDebug(activity, -1L)){
					getLogTag();
				}
				addFragmentUniqueByResId(activity, R.id.fragment_login_activity,
						HyprUnlockMachineProgressFragment.newInstance(
								new HyprProgressFragmentData(
										HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
										new HyprStringConfig(activity).getUnlockingWorkstationText1(),
										"",
										"",
										true,
										true
								)
						));

			} else {
				if (App.isShowDebug(activity, -1L)) {
					getLogTag();
				}
				fragment.onResume();
			}

		} else {
			// An unknown remote device db id fails with error 1161 and a contact-support
			// resolution. No screen is shown.
			HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1161, "onUnlockWorkstation remoteDeviceDbId does not exist", 115016,
					activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist),
					HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
			onActionFail(activity, hyprStatusResult);
		}
	}

	public final HyprUA.HyprUACallback createMachineStatusCallback(@NonNull final HyprUserAgentOperation hyprOperation, @NonNull final HyprAppProfile hyprAppProfile) {
		return new HyprUA.HyprUACallback() {

			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				logEvent(activity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onFail", 67585L, null);
				onActionFail(activity, hyprStatusResult);
			}

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				try {
					// A fresh operation callback carries the machine status result into the shared
					// success and failure handling.
					hyprOperation.performMachineStatus(activity, createOperationCallback(), hyprAppProfile, true);
				} catch (HyprException e) {
					logEvent(activity, 1L, "getRefreshTokenForUpdateMachineStatusCallback onSuccess exception: " + String.valueOf(e), 67585L, e);
					// If the machine status call itself throws, the earlier callback's status
					// result goes through the operation callback. It is not passed straight to
					// onActionFail, so the 1162 handling still applies.
					createOperationCallback().onFail(activity, hyprStatusResult);
				}
			}

		};

	}

	public final HyprUserAgentOperation.HyprOperationCallback createOperationCallback() {
		return new HyprUserAgentOperation.HyprOperationCallback() {

			@Override
			public void onSuccess(@NonNull HyprBaseActivity activity) {
				onActionSuccess(activity);
			}

			@Override
			public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
				// Error 1162 whose extra data holds a HyprDbIdsDatas with at least one user
				// machine db id is handled by handleUserMachineDbIds rather than reported. A
				// failure there reports that exception's own status result.
				if (hyprStatusResult.getErrorCode() == 1162 && hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
					if (hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
						HyprDbIdsDatas hyprDbIdsDatas = (HyprDbIdsDatas)hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
						if (hyprDbIdsDatas != null) {
							if (hyprDbIdsDatas.getHyprUserMachineDbIds().size() > 0) {
								try {
									handleUserMachineDbIds(activity, hyprDbIdsDatas);
									return;
								} catch (HyprException e) {
									onActionFail(activity, e.getStatusResult());
									return;
								}
							}
						}
					}
				}
				onActionFail(activity, hyprStatusResult);
			}

		};
	}

	private void performOperations(
			@NonNull HyprBaseActivity activity,
			@NonNull HyprUA hyprUa,
			@NonNull HyprUserAgentOperation hyprOperation,
			@NonNull HyprRpUrlAttemptData hyprRpUrlAttemptData,
			@NonNull HyprRpDeregQueue hyprRpDeregQueue) {
		List<HyprAppProfile> arrayList = new ArrayList<>();
		List<HyprAppProfile> hyprAppProfiles = getDataModel(activity).getAppProfiles().getAppProfiles();

		for (HyprAppProfile hyprAppProfile : hyprAppProfiles) {
			// A profile qualifies only if it and its UAF data are valid, it has an rp type with
			// setup machines, a valid base domain URL and a non-empty rp app id. It must also not
			// be in the attempted db ids yet.
			if (hyprAppProfile.isValid() && hyprAppProfile.hasValidRpTypeWithSetupMachines() && hyprAppProfile.getUafFidoData().isValid() &&
					hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(activity) && !TextUtils.isEmpty(hyprAppProfile.getUafFidoData().getRpAppId()) &&
					!hyprRpUrlAttemptData.getAttemptedDbIds().contains(hyprAppProfile.getDbId())) // check no duplicates so we don't attempt again
			{
				// The id is recorded before any operation runs, so a later call with the same
				// attempt data skips this profile even if its operation fails.
				hyprRpUrlAttemptData.getAttemptedDbIds().add(hyprAppProfile.getDbId());
				arrayList.add(hyprAppProfile);
			}
		}

		if (hyprRpUrlAttemptData.getAttemptedDbIds().size() > 0) {
			if (arrayList.size() > 0) {
				HyprUserAgentOperation.HyprOperationCallback operationCallback = createProfilesOperationCallback(hyprUa, hyprOperation, hyprRpDeregQueue, arrayList, hyprRpUrlAttemptData);
				// The index walks arrayList from its first profile.
				hyprRpUrlAttemptData.index = 0;
				performProfileOperation(activity, hyprUa, hyprOperation, hyprRpDeregQueue, hyprRpUrlAttemptData, arrayList, operationCallback);
				return;
			}
		}

		// Nothing new to process counts as success, including an empty profile list.
		onActionSuccess(activity);
	}

	private void showAcceptTransaction(@NonNull HyprBaseActivity activity, @NonNull HyprAcceptTransactionBaseFragmentData data) {
		if (App.isShowDebug(activity, -1L)) {
			getLogTag();
		}
		addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprPushNotificationAcceptTransactionFragment.newInstance(data));
	}

}
