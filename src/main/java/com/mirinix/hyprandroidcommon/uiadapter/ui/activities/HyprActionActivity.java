/*
 * Validates one pending API action held in the shared data model, routes it to a child screen, and
 * passes that screen's outcome back to its own caller. Each time the activity resumes,
 * processAction switches on the requested action and runs the matching check helpers. These
 * helpers may pick current app, user or machine profiles through the database adapter, or fill
 * missing DbIds from the current profile. It then starts either HyprUiActionActivity or
 * HyprProcessActionActivity with request code 14010. A HyprException from a helper, an unknown
 * action or a null action ends the activity at once with result 10012 and a HyprStatusResult
 * extra. When the child returns, onActivityResult copies its status result out with 10011 for
 * success or 10012 otherwise, and a pause while finishing tears down the shared user agent and
 * networking singletons once they report they are no longer needed.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.RetrofitGenerator;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUafUserAgent;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprAddAppData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppData;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep
public final class HyprActionActivity extends HyprBaseActionActivity {
    // Parity counters: state stays odd and stateShadow even, so the throwing branches are never taken.
    private static int state = 1;
    /**
     * Both counters are static, so every instance shares them and they carry over between
     * launches. Each update sets state from stateShadow plus an odd constant, or stateShadow from
     * state plus an odd constant, and modulo 128 keeps that parity. For example, 0 + 105 = 105
     * stays odd, and 105 + 115 = 220, 220 % 128 = 92 stays even. Any added update has to follow
     * the same pattern.
     */
    private static int stateShadow;
    /**
     * Evaluates to "HYPR_CM_HyprActionActivity". It is used as the Log tag and is passed to every
     * HyprSupportLog entry and HyprPerf timestamp.
     */
    private final String TAG = "HYPR_CM_" + HyprActionActivity.class.getSimpleName();
    // Internal Methods
    private void handleStatusResult(@NonNull final HyprStatusResult tempHyprStatusResult) {
        // Called from onActivityResult only for a failed child result, after the 10012 result is
        // set and before finish, so any recovery runs while the activity is still open. Only
        // display code 114090 triggers recovery work; every other code falls straight through to
        // the counter update at the end.
        if (App.isShowDebug(this, -1)) {
            final int i = state + 99;
            stateShadow = i % 128;
            tempHyprStatusResult.getDisplayCode();
            if (i % 2 != 0) throw null;
        }
        if (tempHyprStatusResult.getDisplayCode() == 114090) {
            final int i = stateShadow + 105;
            state = i % 128;
            try {
                if (i % 2 == 0) {
                    HyprSetup.getHyprActionAdapter().isLicenseEnabled(this);
                    HyprSetup.getHyprActionAdapter().isInitialOobDeviceSetupCompleted(this);
                    getHyprApiActionDataFromIntent();
                    App.isShowDebug(this, -1);
                    throw null;
                }
                // The license flag, the setup flag and the intent's action data are all read
                // before either recovery path is chosen. The null checks below cover a missing
                // action data object or a missing action.
                final boolean licenseEnabled = HyprSetup.getHyprActionAdapter().isLicenseEnabled(this);
                final boolean initialOobDeviceSetupCompleted = HyprSetup.getHyprActionAdapter().isInitialOobDeviceSetupCompleted(this);
                final HyprApiActionData tempHyprApiActionData = getHyprApiActionDataFromIntent();
                App.isShowDebug(this, -1);
                // A licensed app whose initial out-of-band device setup is not yet complete is
                // sent back to the setup start screen. This path takes priority over the remote
                // device reset and returns without reaching it.
                if (licenseEnabled && !initialOobDeviceSetupCompleted) {
                    final int j = stateShadow + 113;
                    state = j % 128;
                    App.isShowDebug(this, -1);
                    HyprSetup.getHyprActionAdapter().onResetToOobStartScreen(this);
                    if (j % 2 == 0) {
                        int k = 31 / 0;
                    }
                    return;
                }
                // When the failed action is one that adds a remote device, the current user's
                // current session goes back to AddRemoteDeviceState.None. This is the same state
                // that processOobEntryType sets to Start for magic links.
                if (tempHyprApiActionData != null && tempHyprApiActionData.getAction() != null && HyprApiAction.isAddingRemoteDevice(tempHyprApiActionData.getAction())) {
                    App.isShowDebug(this, -1);
                    HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.None);
                    stateShadow = (state + 119) % 128;
                }
                return;
            } catch (final HyprException e) {
                // A HyprException from the adapter or the profile lookups is logged only when
                // App.isShowRelease allows it for 67585, and is otherwise dropped. The 10012
                // result set before this call still reaches the caller either way.
                if (App.isShowRelease(this, 67585L)) Log.e(TAG, "processPossibleBackgrounding", e);
            }
        }
        stateShadow = (state + 115) % 128;
    }

    /**
     * Picks the current user profile in priority order: an explicit UserProfileDbId first, then an
     * AppProfileDbId, then whatever profile is already current. The second and third paths copy
     * the current user's DbId back into the action data, so getUserProfileDbId is non-empty
     * afterwards whenever a current user exists. Example: an empty user id with app id "A" selects
     * app profile A and stores A's current user DbId.
     */
    private void resolveUserProfileDbId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        if (false == TextUtils.isEmpty(tempHyprApiActionData.getUserProfileDbId())) {
            state = (stateShadow + 69) % 128;
            HyprSetup.getHyprDbAdapter().setCurProfilesByUserProfileDbId(this, tempHyprApiActionData.getUserProfileDbId());
        } else if (false == TextUtils.isEmpty(tempHyprApiActionData.getAppProfileDbId())) {
            final int i = stateShadow + 59;
            state = i % 128;
            HyprSetup.getHyprDbAdapter().setCurHyprAppProfileDataByDbId(this, tempHyprApiActionData.getAppProfileDbId());
            // The current user of the newly selected app profile is read only after
            // setCurHyprAppProfileDataByDbId has run, so the stored id belongs to profile A and
            // not to the previous one.
            tempHyprApiActionData.setUserProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId());
            if (i % 2 == 0) throw null;
        } else {
            // Falling back to the current profile is not an error. The action continues, and the
            // Log.e message is written only when release logging is enabled.
            tempHyprApiActionData.setUserProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getDbId());
            if (App.isShowRelease(this, 67585L)) {
                state = (stateShadow + 23) % 128;
                Log.e(TAG, "processActionDataAppProfileDbIdOrUserProfileDbId - Parameter Error - The HyprApiActionData did not contain an AppProfileDbId or a UserProfileDbId. Please populate HyprApiActionData.setAppProfileDbId() or HyprApiActionData.setUserProfileDbId() with a non-empty DbId value. The current profile is being used, however, that will be deprecated in 7.x and above.Starting in 7.x a valid profile DbId will need to be passed in as a parameter.");
                state = (stateShadow + 61) % 128;
            }
        }
    }

    /**
     * Unlike resolveUserProfileDbId, an empty AppProfileDbId is fatal here: it is written to the
     * support log and raised as status 115150, which processAction turns into a 10012 result. A
     * non-empty id is accepted as given and is not applied to the current profile by this method.
     */
    private void checkAppProfileDbId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        final int i = stateShadow + 9;
        state = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(tempHyprApiActionData.getAppProfileDbId());
            throw null;
        }
        if (TextUtils.isEmpty(tempHyprApiActionData.getAppProfileDbId())) {
            tempHyprApiActionData.setAppProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getDbId());
            HyprSupportLog.addEntry(this, 1L, "processActionDataAppProfileDbIdNotSetActive - Parameter Error - The HyprApiActionData did not contain an AppProfileDbId. Please populate HyprApiActionData.setAppProfileDbId() with a non-empty DbId value.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataAppProfileDbIdNotSetActive - Parameter Error - The HyprApiActionData did not contain an AppProfileDbId. Please populate HyprApiActionData.setAppProfileDbId() with a non-empty DbId value.", 115150, getString(R.string.hypr_error_display_actionact_data_appprodbid_not_set), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        final int j = state + 71;
        stateShadow = j % 128;
        if (j % 2 != 0) throw null;
    }

    /**
     * A non-empty MachineProfileDbId makes the database adapter set all current profiles from it.
     * An empty one is replaced with the current user's current machine profile DbId and the action
     * still proceeds, with a Log.e message only when release logging allows it.
     */
    private void checkMachineProfileDbId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        if (!TextUtils.isEmpty(tempHyprApiActionData.getMachineProfileDbId())) {
            final int i = state + 3;
            stateShadow = i % 128;
            HyprSetup.getHyprDbAdapter().setAllCurProfilesByMachineProfileDbId(this, tempHyprApiActionData.getMachineProfileDbId());
            if (i % 2 != 0) throw null;
        } else {
            tempHyprApiActionData.setMachineProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getCurHyprMachineProfileDataDbId());
            if (App.isShowRelease(this, 67585L)) {
                final int i = state + 1;
                stateShadow = i % 128;
                Log.e(TAG, "processActionDataMachineProfileDbId - Parameter Error - The HyprApiActionData did not contain a MachineProfileDbId. Please populate HyprApiActionData.setMachineProfileDbId() with a non-empty DbId value. The current profile is being used, however, that will be deprecated in 7.x and above.Starting in 7.x a valid profile DbId will need to be passed in as a parameter.");
                if (i % 2 != 0) throw null;
            }
        }
    }

    /**
     * Requires a non-empty UserProfileDbId (otherwise 115151). The profile with that DbId must
     * also report isAnyValidSetupDomainRemoteDevices as true (otherwise 115152). Only after both
     * pass does the database adapter make that user profile current, so a rejected id never
     * changes the current profiles.
     */
    private void checkDomainUserProfileDbId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        final int i = stateShadow + 89;
        state = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(tempHyprApiActionData.getUserProfileDbId());
            throw null;
        }
        // The id is read once so that the empty check and the profile lookup test the same value.
        final String tempString = tempHyprApiActionData.getUserProfileDbId();
        if (TextUtils.isEmpty(tempString)) {
            HyprSupportLog.addEntry(this, 1L, "processActionDataDomainUserProfileDbId - Parameter Error - The HyprApiActionData did not contain an UserProfileDbId. Please populate HyprApiActionData.setUserProfileDbId() with a non-empty DbId value.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataDomainUserProfileDbId - Parameter Error - The HyprApiActionData did not contain an UserProfileDbId. Please populate HyprApiActionData.setUserProfileDbId() with a non-empty DbId value.", 115151, getString(R.string.hypr_error_display_actionact_data_domainuserdbid_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (false == HyprSetup.getHyprDataModel(this).getAppProfiles().getUserProfileByDbId(tempString).getRemoteDeviceDatas().isAnyValidSetupDomainRemoteDevices()) {
            HyprSupportLog.addEntry(this, 1L, "processActionDataDomainUserProfileDbId - Parameter Error - The HyprApiActionData contained a UserProfileDbId that was not associated with a paired Domain User Account. Please populate HyprApiActionData.setUserProfileDbId() with a DB ID of a paired Domain User Account.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataDomainUserProfileDbId - Parameter Error - The HyprApiActionData contained a UserProfileDbId that was not associated with a paired Domain User Account. Please populate HyprApiActionData.setUserProfileDbId() with a DB ID of a paired Domain User Account.", 115152, getString(R.string.hypr_error_display_actionact_data_domainuserdbid_no_match), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        stateShadow = (state + 1) % 128;
        HyprSetup.getHyprDbAdapter().setCurProfilesByUserProfileDbId(this, tempHyprApiActionData.getUserProfileDbId());
    }
    // Transition Methods
    private void startUiActionActivity() {
        // The action data is fetched from the data model again rather than passed in, and it is
        // sent under INTENT_KEY_ACTION_DATA. Request code 14010 routes the child's result back
        // through onActivityResult.
        App.isShowDebug(this, -1);
        final Intent tempIntent = new Intent(this, HyprUiActionActivity.class);
        tempIntent.putExtra("INTENT_KEY_ACTION_DATA", HyprSetup.getHyprDataModel(this).getHyprApiActionData());
        startActivityForResult(tempIntent, 14010);
        final int i = state + 95;
        stateShadow = i % 128;
        if (i % 2 != 0) {
            int j = 80 / 0;
        }
    }

    /**
     * Offline authentication depends on a UAF request already stored on the current user profile.
     * An empty one fails with internal code 1305 and status 115164 before any child activity
     * starts.
     */
    private void checkOfflineFidoAuthUafRequest() throws HyprException {
        state = (stateShadow + 117) % 128;
        if (TextUtils.isEmpty(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile().getOfflineFidoAuthUafRequest())) {
            HyprSupportLog.addEntry(this, 1L, "processActionDataValidOfflineFidoAuthUafRequest OfflineFidoAuthUafRequest empty", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, "processActionDataValidOfflineFidoAuthUafRequest OfflineFidoAuthUafRequest empty", 115164, getString(R.string.hypr_error_display_actionact_offlinefidoauth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        final int i = state + 115;
        stateShadow = i % 128;
        if (i % 2 != 0) throw null;
    }

    /**
     * Validates only the current app profile's stored push data; nothing from the action data
     * passed to processAction is read here.
     */
    private void checkPushAppData() throws HyprException {
        state = (stateShadow + 119) % 128;
        final HyprPushAppData tempHyprPushAppData = HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getPushAppData();
        final long tempStartTime = tempHyprPushAppData.getExpirationTime();
        final long tempCurrentTime = System.currentTimeMillis();
        // An expiration time of 0 skips the expiry check completely, so such a push is always
        // accepted.
        if (tempStartTime != 0) {
            final int i = stateShadow + 5;
            state = i % 128;
            if (i % 2 == 0) throw null;
            // Expiry needs the current epoch milliseconds to be strictly greater than the stored
            // time. With an expiration of 5000, a current time of 5000 passes and 5001 fails.
            if (tempCurrentTime > tempStartTime) {
                final String tempString = "processPushNotification failed. Push notification is expired: " + tempHyprPushAppData;
                HyprSupportLog.addEntry(this, 1L, tempString, TAG, 67585L, null);
                // The stored payload is reset before the failure is raised.
                // ResolveAction.TRY_AGAIN then goes to the caller with status 114111.
                tempHyprPushAppData.resetPayload();
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, tempString, 114111, getString(R.string.hypr_error_display_push_expired_error), HyprStatusResult.ResolveAction.TRY_AGAIN));
            }
        }
        stateShadow = (state + 33) % 128;
    }

    /**
     * Same hand-off as startUiActionActivity but to HyprProcessActionActivity. Both use request
     * code 14010, so onActivityResult treats results from either child the same way.
     */
    private void startProcessActionActivity() {
        final Intent tempIntent = new Intent(this, HyprProcessActionActivity.class);
        tempIntent.putExtra("INTENT_KEY_ACTION_DATA", HyprSetup.getHyprDataModel(this).getHyprApiActionData());
        startActivityForResult(tempIntent, 14010);
        final int i = stateShadow + 85;
        state = i % 128;
        if (i % 2 == 0) {
            int j = 7 / 0;
        }
    }
    // Action/Logic Methods
    private void processAction(@NonNull final HyprApiActionData tempHyprApiActionData) {
        // Runs on every resume with the data model's action data. The model's current action is
        // read only to label the START_ACTION_OP timestamp, defaulting to None when it is null;
        // the switch itself works on the argument's action. Every case runs its checks before
        // starting a child, so a failing check means no child is started.
        final int i = stateShadow + 91;
        state = i % 128;
        HyprApiAction tempAction = HyprApiAction.None;
        final HyprApiAction tempCurrentAction = HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction();
        if (i % 2 == 0) {
            int k = 6 / 0;
        }
        if (null != tempCurrentAction) {
            final int j = stateShadow + 11;
            state = j % 128;
            tempAction = HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction();
            if (j % 2 == 0) throw null;
        }
        // Paired with the END_ACTION_OP timestamps written in onActivityResult. Together they
        // bracket the whole operation.
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.START_ACTION_OP, 16777216L, null, TAG, "Start Action Operation: " + tempAction, "");
        if (null != tempHyprApiActionData.getAction()) {
            try {
                switch (tempHyprApiActionData.getAction()) {
                    // For these five FIDO operations, only the user profile needs resolving. A
                    // missing id falls back to the current profile rather than failing.
                    case Register, Authenticate, AuthenticateTransaction, Deregister, GetRegistrations -> {
                        resolveUserProfileDbId(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    // The user is resolved first, so the stored UAF request checked next is read
                    // from the profile that was just made current.
                    case AuthenticateOffline -> {
                        resolveUserProfileDbId(tempHyprApiActionData);
                        checkOfflineFidoAuthUafRequest();
                        startProcessActionActivity();
                    }
                    // Both out-of-band setup actions use processOobEntryType to validate the
                    // fields that their entry type needs, then continue in the UI flow.
                    case InitialOobDeviceSetup -> {
                        processOobEntryType(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case AddOobDeviceSetup -> {
                        processOobEntryType(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    // UnlockWorkstation, LockWorkstation, OfflineUnlockWorkstation and
                    // PendingAuthenticationCheck all accept a missing machine id by falling back
                    // to the current machine profile.
                    case UnlockWorkstation -> {
                        checkMachineProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case LockWorkstation -> {
                        checkMachineProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    // DeleteWorkstation and DeleteWebsite accept either one MachineProfileDbId or
                    // a list in extra infos.
                    case DeleteWorkstation -> {
                        checkMachineProfileDbIds(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    // No checks run; the request goes straight to processing.
                    case StatusInitiatedDeleteWorkstation -> startProcessActionActivity();
                    case UnlockWorkstationQrScan -> {
                        checkDomainUserProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                        stateShadow = (state + 33) % 128;
                    }
                    // Order matters here. checkDomainUserProfileDbId selects the current profiles
                    // before processQrJson stores the parsed payload on the current app profile.
                    case UnlockWorkstationQrJson -> {
                        checkDomainUserProfileDbId(tempHyprApiActionData);
                        processQrJson(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    // setWindowNotTouchable runs before checkAppProfileDbId, so it has already
                    // been applied if that check fails and the activity finishes.
                    case UpdateWorkstationStatus -> {
                        setWindowNotTouchable();
                        checkAppProfileDbId(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    case OfflineUnlockWorkstation -> {
                        checkMachineProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case DeleteWebsite -> {
                        checkMachineProfileDbIds(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    // Only push expiry is checked; no profile DbId from the action data is used
                    // for push notifications.
                    case PushNotification -> {
                        checkPushAppData();
                        startUiActionActivity();
                    }
                    case PendingAuthenticationCheck -> {
                        checkMachineProfileDbId(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    // Needs both rpUrl and a session id in extra info. No profile is resolved for
                    // this action.
                    case AuthenticateWithSessionId -> {
                        checkRpUrlAndSessionId(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    // QrScan, RetrieveAllPendingCerts and ResetApp go to the UI flow without any
                    // checks.
                    case QrScan -> startUiActionActivity();
                    // The target app profile is chosen by DbId, then by name, then the current
                    // one. Missing values never fail here.
                    case AddUserProfile -> {
                        ensureAppProfileDbId(tempHyprApiActionData);
                        startProcessActionActivity();
                        state = (stateShadow + 23) % 128;
                    }
                    // Thrown inside the try, so it takes the same catch path as a failed check:
                    // internal code 1301, status 115165, result 10012, and a reset of the action
                    // data.
                    case ResetUserProfile ->
                            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1301, "FUNCTIONALITY NOT IMPLEMENTED YET", 115165, getString(R.string.hypr_error_display_actionact_action_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    case DeleteUserProfile -> {
                        resolveUserProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case RetrieveAllPendingCerts -> startUiActionActivity();
                    // The action needs a non-null, valid HyprAddAppData before processing starts.
                    case AddAppProfile -> {
                        checkAddAppData(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    case ResetAppProfile -> {
                        ensureAppProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case DeleteAppProfile -> {
                        ensureAppProfileDbId(tempHyprApiActionData);
                        startUiActionActivity();
                    }
                    case ResetApp -> startUiActionActivity();
                    // The token check runs before setWindowNotTouchable, so a missing token fails
                    // without changing the window.
                    case UpdatePushToken -> {
                        checkPushToken(tempHyprApiActionData);
                        setWindowNotTouchable();
                        startProcessActionActivity();
                    }
                    case RefreshFeatureFlags -> {
                        setWindowNotTouchable();
                        startProcessActionActivity();
                    }
                    case LogSubmission -> {
                        checkAppProfileDbId(tempHyprApiActionData);
                        startProcessActionActivity();
                    }
                    case RefreshAccounts -> {
                        setWindowNotTouchable();
                        startProcessActionActivity();
                    }
                    // Any other action finishes here with status 115165 without throwing. Unlike
                    // the catch path, the data model's action data is not reset. The log text
                    // reads the model's action, not the argument's.
                    default -> {
                        final String tempString = "processAction invalid action:" + HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction();
                        HyprSupportLog.addEntry(this, 1L, tempString, TAG, 67585L, null);
                        final Intent tempIntent = new Intent();
                        tempIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, tempString, 115165, getString(R.string.hypr_error_display_actionact_action_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        // Result code 10012 means failure everywhere in this class; only
                        // onActivityResult sets 10011 for success.
                        setResult(10012, tempIntent);
                        finish();
                    }
                }
            } catch (final HyprException e) {
                // Logs with the exception attached, resets the data model's action data, and
                // returns the exception's own status result instead of building a new one.
                HyprSupportLog.addEntry(this, 1L, "processAction exception: " + e.toString(), TAG, 67585L, e);
                HyprSetup.getHyprDataModel(this).getHyprApiActionData().reset();
                final Intent tempIntent = new Intent();
                tempIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", e.getStatusResult());
                setResult(10012, tempIntent);
                finish();
            }
        } else {
            // A null action ends with status 115166 and, unlike the catch path, leaves the action
            // data as it is.
            HyprSupportLog.addEntry(this, 1L, "processAction hyprApiActionData null", TAG, 67585L, null);
            final Intent tempIntent = new Intent();
            tempIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processAction hyprApiActionData null", 115166, getString(R.string.hypr_error_display_actionact_data_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            setResult(10012, tempIntent);
            finish();
        }
    }

    /**
     * Prefers the single MachineProfileDbId. Otherwise the first entry of getExtraInfos selects
     * the profiles, and later entries are not used here. An empty list fails with 115158. Example:
     * an empty id with extra infos ["m1", "m2"] makes "m1" the current machine profile.
     */
    private void checkMachineProfileDbIds(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        final int i = stateShadow + 77;
        state = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(tempHyprApiActionData.getMachineProfileDbId());
            throw null;
        }
        // A non-empty single id wins even when extra infos also holds values.
        if (!TextUtils.isEmpty(tempHyprApiActionData.getMachineProfileDbId())) HyprSetup.getHyprDbAdapter().setAllCurProfilesByMachineProfileDbId(this, tempHyprApiActionData.getMachineProfileDbId());
        else {
            if (tempHyprApiActionData.getExtraInfos().isEmpty()) {
                HyprSupportLog.addEntry(this, 1L, "processActionDataMachineProfileDbIdOrList - Parameter Error - The HyprApiActionData did not contain a MachineProfileDbId or a list of MachineProfileDbIds. Please populate HyprApiActionData.setMachineProfileDbId() with a non-empty DbId value or populate HyprApiActionData.setExtraInfos() with a non-empty list of DbId values.", TAG, 67585L, null);
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataMachineProfileDbIdOrList - Parameter Error - The HyprApiActionData did not contain a MachineProfileDbId or a list of MachineProfileDbIds. Please populate HyprApiActionData.setMachineProfileDbId() with a non-empty DbId value or populate HyprApiActionData.setExtraInfos() with a non-empty list of DbId values.", 115158, getString(R.string.hypr_error_display_actionact_machineprodbid_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
            final String tempMachineProfileDbId = tempHyprApiActionData.getExtraInfos().get(0);
            HyprSetup.getHyprDbAdapter().setAllCurProfilesByMachineProfileDbId(this, tempMachineProfileDbId);
            final int j = stateShadow + 51;
            state = j % 128;
            if (j % 2 == 0) throw null;
        }
    }

    /**
     * Chooses the app profile by AppProfileDbId, then by AppProfileName through
     * setCurAppProfileByName, then the current app profile. The name path and the fallback path
     * both write the chosen DbId back into the action data; only the fallback logs.
     */
    private void ensureAppProfileDbId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        if (!TextUtils.isEmpty(tempHyprApiActionData.getAppProfileDbId())) {
            final int i = state + 85;
            stateShadow = i % 128;
            HyprSetup.getHyprDbAdapter().setCurHyprAppProfileDataByDbId(this, tempHyprApiActionData.getAppProfileDbId());
            if (i % 2 != 0) throw null;
        } else if (!TextUtils.isEmpty(tempHyprApiActionData.getAppProfileName())) {
            // The profile is selected by name first, so the DbId read on the next line is the one
            // for the named profile.
            HyprSetup.getHyprDataModel(this).getAppProfiles().setCurAppProfileByName(this, tempHyprApiActionData.getAppProfileName());
            tempHyprApiActionData.setAppProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getDbId());
        } else {
            tempHyprApiActionData.setAppProfileDbId(HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getDbId());
            if (App.isShowRelease(this, 67585L)) {
                final int i = stateShadow + 99;
                state = i % 128;
                Log.e(TAG, "processActionDataAppProfileDbId - Parameter Error - The HyprApiActionData did not contain an AppProfileDbId. Please populate HyprApiActionData.setAppProfileDbId() with a non-empty DbId value. The current profile is being used, however, that will be deprecated in 7.x and above.Starting in 7.x a valid profile DbId will need to be passed in as a parameter.");
                if (i % 2 == 0) throw null;
            }
        }
    }

    /**
     * Both getRpUrl and getExtraInfo, which holds the session id, must be non-empty. The early
     * return is the only way out with success; any empty value falls through to failure 115153.
     * Both values use String.isEmpty directly, so each getter must return a non-null string.
     */
    private void checkRpUrlAndSessionId(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        stateShadow = (state + 117) % 128;
        if (!tempHyprApiActionData.getRpUrl().isEmpty()) {
            final int i = state + 5;
            stateShadow = i % 128;
            if (i % 2 != 0) {
                tempHyprApiActionData.getExtraInfo().isEmpty();
                throw null;
            }
            if (!tempHyprApiActionData.getExtraInfo().isEmpty()) {
                return;
            }
        }
        HyprSupportLog.addEntry(this, 1L, "processActionDataRpUrlAndSessionId - Parameter Error - The HyprApiActionData did not contain a rpUrl and/or sessionId. Please populate HyprApiActionData.setRpUrl() with a non-empty rpUrl value. Please populate HyprApiActionData.setExtraInfo() with a non-empty sessionId value. ", TAG, 67585L, null);
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataRpUrlAndSessionId - Parameter Error - The HyprApiActionData did not contain a rpUrl and/or sessionId. Please populate HyprApiActionData.setRpUrl() with a non-empty rpUrl value. Please populate HyprApiActionData.setExtraInfo() with a non-empty sessionId value. ", 115153, getString(R.string.hypr_error_display_actionact_data_rpurl_sessionid_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * Null data fails with 115159. Data that is present but not valid fails with 115160, and
     * getInvalidCause is appended to the message so the support log shows why.
     */
    private void checkAddAppData(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        final int i = state + 99;
        stateShadow = i % 128;
        if (i % 2 != 0) {
            tempHyprApiActionData.getAddAppData();
            throw null;
        }
        final HyprAddAppData tempHyprAddAppData = tempHyprApiActionData.getAddAppData();
        if (null == tempHyprAddAppData) {
            HyprSupportLog.addEntry(this, 1L, "processActionDataAddAppData - Parameter Error - The HyprAddAppData was null. It needs to be populated with a valid configuration.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataAddAppData - Parameter Error - The HyprAddAppData was null. It needs to be populated with a valid configuration.", 115159, getString(R.string.hypr_error_display_actionact_addappdata_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (!tempHyprAddAppData.isValid()) {
            final String tempInvalidCauseString = "processActionDataAddAppData - Parameter Error - The HyprApiActionData did not contain a valid HyprAddAppData due to: " + tempHyprAddAppData.getInvalidCause();
            HyprSupportLog.addEntry(this, 1L, tempInvalidCauseString, TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, tempInvalidCauseString, 115160, getString(R.string.hypr_error_display_actionact_addappdata_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        final int j = state + 107;
        stateShadow = j % 128;
        if (j % 2 != 0) throw null;
    }

    /**
     * A null entry type fails with 115154. Entry types not listed in the switch pass without any
     * checks and go on to the counter update.
     */
    private void processOobEntryType(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        state = (stateShadow + 103) % 128;
        if (null == tempHyprApiActionData.getOobEntryType()) {
            HyprSupportLog.addEntry(this, 1L, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a OobEntryType. Please populate HyprApiActionData.setOobEntryType() with a non-null value.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a OobEntryType. Please populate HyprApiActionData.setOobEntryType() with a non-null value.", 115154, getString(R.string.hypr_error_display_actionact_oobentrytype_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            final String currentToken;
            switch (tempHyprApiActionData.getOobEntryType()) {
                // Direct and DirectEnc resolve the user profile first. They then need a PIN or
                // JSON in extra info, otherwise status 115155.
                case Direct, DirectEnc -> {
                    resolveUserProfileDbId(tempHyprApiActionData);
                    if (TextUtils.isEmpty(tempHyprApiActionData.getExtraInfo())) {
                        HyprSupportLog.addEntry(this, 1L, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a PIN or JSON value for OobEntryType.Direct. Please populate HyprApiActionData.setExtraInfo() with a non-empty PIN or JSON value.", TAG, 67585L, null);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a PIN or JSON value for OobEntryType.Direct. Please populate HyprApiActionData.setExtraInfo() with a non-empty PIN or JSON value.", 115155, getString(R.string.hypr_error_display_actionact_oobentrytype_direct_pinorjson_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
                // Pin and QrCode only resolve the user profile and return early, which skips the
                // counter update at the end.
                case Pin, QrCode -> {
                    resolveUserProfileDbId(tempHyprApiActionData);
                    return;
                }
                // MagicLink needs a token (else 115156) and an rpUrl (else 115157) on the
                // argument, and does not resolve any user profile from ids.
                case MagicLink -> {
                    if (TextUtils.isEmpty(tempHyprApiActionData.getToken())) {
                        HyprSupportLog.addEntry(this, 1L, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a Token for OobEntryType.Uri. Please populate HyprApiActionData.setExtraInfo() with a non-empty Token value.", TAG, 67585L, null);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a Token for OobEntryType.Uri. Please populate HyprApiActionData.setExtraInfo() with a non-empty Token value.", 115156, getString(R.string.hypr_error_display_actionact_oobentrytype_magiclink_token_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    if (TextUtils.isEmpty(tempHyprApiActionData.getRpUrl())) {
                        HyprSupportLog.addEntry(this, 1L, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a RP Url for OobEntryType.Uri. Please populate HyprApiActionData.setRpUrl() with a non-empty RPUrl value.", TAG, 67585L, null);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processOobEntryType - Parameter Error - The HyprApiActionData did not contain a RP Url for OobEntryType.Uri. Please populate HyprApiActionData.setRpUrl() with a non-empty RPUrl value.", 115157, getString(R.string.hypr_error_display_actionact_oobentrytype_magiclink_rpurl_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                    // currentToken holds the rpUrl taken from the data model's action data, not
                    // from the parameter, and createMagicLinkProfile receives that URL.
                    currentToken = HyprSetup.getHyprDataModel(this).getHyprApiActionData().getRpUrl();
                    HyprSetup.getHyprDataModel(this).getAppProfiles().createMagicLinkProfile(this, currentToken);
                    final HyprUserData tempHyprUserData = HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile().getCurUserProfile();
                    // The session state is set on the current user as it stands after
                    // createMagicLinkProfile. It marks the add-remote-device flow as Start, and
                    // handleStatusResult can later return it to None.
                    tempHyprUserData.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.Start);
                    // Whether the deeplink accept step is shown comes from an app property
                    // override bound to the hypr_show_deeplink_accept_override string resource.
                    final boolean tempShowDeeplinkAcceptValue = new HyprAppProperties(this).isStringResIdOverrideEnabled(this, R.string.hypr_show_deeplink_accept_override);
                    tempHyprUserData.getRemoteDeviceDatas().getCurSessionData().setShowDeeplinkAccept(tempShowDeeplinkAcceptValue);
                }
                default -> {
                }
            }
            stateShadow = (state + 107) % 128;
        }
    }

    /**
     * The push token has to be in extra info; an empty value fails with 115161. The token is only
     * checked here and is not stored.
     */
    private void checkPushToken(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        state = (stateShadow + 23) % 128;
        if (TextUtils.isEmpty(tempHyprApiActionData.getExtraInfo())) {
            HyprSupportLog.addEntry(this, 1L, "processUpdatePushToken - Parameter Error - The HyprApiActionData did not contain a Push Token. Please populate HyprApiActionData.setExtraInfo() with a non-empty Push Token string value.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processUpdatePushToken - Parameter Error - The HyprApiActionData did not contain a Push Token. Please populate HyprApiActionData.setExtraInfo() with a non-empty Push Token string value.", 115161, getString(R.string.hypr_error_display_actionact_pushtoken_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        final int i = stateShadow + 95;
        state = i % 128;
        if (i % 2 == 0) {
            int j = 77 / 0;
        }
    }

    /**
     * Parses the QR JSON from extra info into the current app profile. An empty string fails with
     * 115162, and the display text is the general operation-failed string.
     */
    private void processQrJson(@NonNull final HyprApiActionData tempHyprApiActionData) throws HyprException {
        final int i = state + 47;
        stateShadow = i % 128;
        if (i % 2 != 0) {
            TextUtils.isEmpty(tempHyprApiActionData.getExtraInfo());
            throw null;
        }
        if (TextUtils.isEmpty(tempHyprApiActionData.getExtraInfo())) {
            HyprSupportLog.addEntry(this, 1L, "processActionDataQrJson - Parameter Error - The HyprApiActionData did not contain a QR JSON Payload. Please populate HyprApiActionData.setExtraInfo() with a non-empty QrCodePayload object in JSON string format.", TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, "processActionDataQrJson - Parameter Error - The HyprApiActionData did not contain a QR JSON Payload. Please populate HyprApiActionData.setExtraInfo() with a non-empty QrCodePayload object in JSON string format.", 115162, getString(R.string.hypr_error_display_operation_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The catch takes every Exception raised in this block, including a Gson parse error or
        // any failure from the setters. Each one is reported as 115163 with the exception text in
        // the message.
        try {
            final QrCodePayload tempQrCodePayload = new Gson().fromJson(tempHyprApiActionData.getExtraInfo(), QrCodePayload.class);
            final HyprAppProfile tempHyprAppProfile = HyprSetup.getHyprDataModel(this).getAppProfiles().getCurAppProfile();
            // The pin from the payload is stored first, then the whole payload.
            tempHyprAppProfile.setInitialOobDeviceSetupPin(this, tempQrCodePayload.getPin());
            tempHyprAppProfile.setQrCodePayload(tempQrCodePayload);
            if (App.isShowDebug(this, -1)) {
                final int j = state + 53;
                stateShadow = j % 128;
                tempHyprAppProfile.getQrCodePayload();
                if (j % 2 != 0) throw null;
            }
            // The unlock state becomes GetCode only after parsing and both stores have succeeded.
            tempHyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setUnlockRemoteDeviceState(HyprSessionData.UnlockRemoteDeviceState.GetCode);
        } catch (final Exception e) {
            final String tempDebugString = "processActionDataQrJson - Exception - " + e +
                    "  The HyprApiActionData did not process the QR JSON Payload. Please populate HyprApiActionData.setExtraInfo() with a non-empty QrCodePayload object in JSON string format.";
            HyprSupportLog.addEntry(this, 1L, tempDebugString, TAG, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, tempDebugString, 115163, getString(R.string.hypr_error_display_actionact_qrjson_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        final int k = state + 39;
        stateShadow = k % 128;
        if (k % 2 != 0) {
            int m = 66 / 0;
        }
    }

    // Standard Android Lifecycle Methods
    @Override
    public final void finish() {
        // super.finish runs first. On Android 10 (API 29) and later, the window's enter and exit
        // transitions are cleared and overridePendingTransition(0, 0) asks for no animation, so
        // the activity closes without one. Older versions keep the default animation.
        stateShadow = (state + 81) % 128;
        super.finish();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            state = (stateShadow + 73) % 128;
            getWindow().setEnterTransition(null);
            getWindow().setExitTransition(null);
            overridePendingTransition(0,0);
        }
    }

    /**
     * Handles every child result the same way: requestCode and resultCode are ignored, and only
     * the HyprStatusResult extra decides the outcome. super.onActivityResult is not called, which
     * is why the MissingSuperCall lint warning is suppressed.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final int i = stateShadow + 115;
        state = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(this, -1);
            throw null;
        }
        App.isShowDebug(this, -1);
        // The child's status result is copied into a new Intent under the same key, so the caller
        // receives it unchanged.
        if (null != data && (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT"))) {
            final HyprStatusResult tempHyprStatusResult = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            final Intent tempIntent = new Intent();
            tempIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", tempHyprStatusResult);
            if (null != tempHyprStatusResult) {
                // A successful result gives 10011. A failed one gives 10012 and then goes through
                // handleStatusResult before finish.
                if (tempHyprStatusResult.isSuccess()) {
                    state = (stateShadow + 79) % 128;
                    setResult(10011, tempIntent);
                } else {
                    setResult(10012, tempIntent);
                    handleStatusResult(tempHyprStatusResult);
                }
                // The END_ACTION_OP timestamp records the success flag. Its label reads the action
                // from the data model, which the catch path in processAction may have reset.
                HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.END_ACTION_OP, 16777216L, tempHyprStatusResult.isSuccess(), TAG, "End Action Operation: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction(), "");
            } else {
                // An extra that exists but holds null counts as a failure: the result is 10012
                // with a null status, and the timestamp records false.
                HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.END_ACTION_OP, 16777216L, false, TAG, "End Action Operation: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction(), "");
                setResult(10012, tempIntent);
                stateShadow = (state + 43) % 128;
            }
            finish();
            stateShadow = (state + 27) % 128;
            return;
        }
        // With no status extra, or no data at all, no result is set here. The caller then gets the
        // last result that was set, or the platform default RESULT_CANCELED if none was. The
        // timestamp passes null for success.
        HyprPerf.getInstance().addTimestamp(this, HyprTimestampType.END_ACTION_OP, 16777216L, null, TAG, "End Action Operation: " + HyprSetup.getHyprDataModel(this).getHyprApiActionData().getAction(), "");
        finish();
    }

    /**
     * Overrides a hook inherited from HyprBaseActionActivity. It runs processAction with the data
     * model's action data every time that hook is called.
     */
    @Override
    public final void onActivityResume() {
        state = (stateShadow + 7) % 128;
        super.onActivityResume();
        processAction(HyprSetup.getHyprDataModel(this).getHyprApiActionData());
        stateShadow = (state + 57) % 128;
    }

    /**
     * super.onBackPressed is not called, so pressing back never finishes the activity. Finishing
     * is left to processAction and onActivityResult.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is ignored.
        stateShadow = (state + 23) % 128;
    }

    /**
     * Teardown runs only when the activity is actually finishing, not on a temporary pause, and it
     * completes before super.onPause.
     */
    @Override
    public final void onPause() {
        stateShadow = (state + 85) % 128;
        if (isFinishing()) {
            state = (stateShadow + 87) % 128;
            App.isShowDebug(this, -1);
            // The user agent's onOperationFinished and RetrofitGenerator.destroy are skipped while
            // the relying party adapter reports it is still in use.
            if (false == BaseFidoRelyingPartyAdapter.isIsInUse()) {
                HyprUafUserAgent.getInstance().onOperationFinished();
                RetrofitGenerator.destroy();
            }
            final HyprUA tempHyprUA = HyprUA.getInstance();
            // HyprUA is destroyed only after it reports that all operations are complete. This
            // check is separate from the relying party check above, so either teardown can happen
            // without the other.
            if (tempHyprUA.isAllOperationsComplete()) {
                final int i = state + 21;
                stateShadow = i % 128;
                tempHyprUA.destroy();
                if (i % 2 != 0) throw null;
            }
        }
        super.onPause();
        final int i = stateShadow + 73;
        state = i % 128;
        if (i % 2 == 0) throw null;
    }
}
