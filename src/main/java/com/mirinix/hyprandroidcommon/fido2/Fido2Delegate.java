/*
 * Connects a Fido2Authenticator to the app's data store and to an app-supplied HyprFido2Callback.
 * It starts and stops the authenticator on the app executor, and it receives the authenticator's
 * start, prompt, log and completion calls as its delegate. Each operation (registration,
 * authentication or reset) starts with an on...Start call that replaces sessionOp. It then goes
 * through onUserPresence or onUserVerification, which validate the credential, build the session
 * credential, choose a machine profile, prompt the app and poll until the app answers. The
 * on...Complete calls record events and access data, store or unlink users, and mostly end in
 * onOpComplete, which reports to the callback and clears the session state.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mirinix.fido2.Fido2Authenticator;
import com.mirinix.fido2.Fido2AuthenticatorCredential;
import com.mirinix.fido2.Fido2AuthenticatorDelegate;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprInternalAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccess;
import com.mirinix.hyprandroidcommon.utils.Base64url;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Holds one operation at a time, because all operation state lives in the single sessionOp and
 * pendingResult fields.
 */
final class Fido2Delegate implements Fido2AuthenticatorDelegate {
    /**
     * Created in resetState and recreated in initAuthenticator or setUserName when it is null.
     * stopAuthenticator sets it to null only after stop returns normally.
     */
    private Fido2Authenticator authenticator;
    /**
     * When this is null, the on...Start handlers keep the previous sessionOp, and the prompt
     * handlers return 2 without prompting.
     */
    private HyprFido2.HyprFido2Callback callback;
    private HyprFido2DataModel dataModel;

    /**
     * An error found while preparing a prompt: unknown user, no matching machine, IDP config
     * refusal or a lookup exception. While it is set, the prompt handlers return 2 without asking
     * the user, and onOpComplete reports it through onFail ahead of any other outcome. The
     * on...Start handlers clear it, and so does the end of onOpComplete.
     */
    private HyprStatusResult pendingResult;

    /**
     * Shared by the authenticator callbacks, the user callback from userCallback and the polling
     * in processOperation. A fresh instance is made when an operation starts with a callback set,
     * at the end of onOpComplete, and when onAuthenticationComplete receives 46.
     */
    HyprFido2DataSessionOp sessionOp;

    /**
     * These are checked only on API 31 (S) and later, where they are runtime permissions. Below S
     * the checks treat them as granted.
     */
    private static List<String> bluetoothPermissions = Collections.unmodifiableList(Arrays.asList(
            "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.BLUETOOTH_CONNECT"
    ));

    /**
     * Both constructors run resetState first. A new delegate therefore has no callback, no pending
     * error, a fresh session and, if its construction did not throw, an authenticator.
     */
    public Fido2Delegate() {
        resetState();
        this.dataModel = new HyprFido2DataModel();
    }

    public Fido2Delegate(@NonNull Context context) {
        resetState();
        this.dataModel = new HyprFido2DataModel(context);
    }

    @NonNull
    public final HyprFido2DataModel fido2Model() {
        return this.dataModel;
    }

    @Nullable
    public final HyprFido2.HyprFido2Callback callback() {
        return this.callback;
    }

    /**
     * Must be set before an operation starts; otherwise the session is not opened and the prompts
     * return 2.
     */
    public final void setCallback(@Nullable HyprFido2.HyprFido2Callback callback) {
        this.callback = callback;
    }

    /**
     * Returns null when no stored user has this db id.
     */
    @Nullable
    public final HyprFido2DataSessionCred findUserCred(@NonNull String username) {
        HyprFido2DataUser existingUser = fido2Model().getUsers().findUserByDbId(username);
        return existingUser != null ? existingUser.getHyprFido2DataSessionCred() : null;
    }

    /**
     * Returns true at once. The authenticator is configured and started later on the app executor,
     * and a failure there only reaches logError.
     */
    public final boolean start(@NonNull Context context) {
        if (context != null && App.isShowDebug(context, -1L)){
            logTag();
        }

        Runnable runnable = () -> {
            initAuthenticator(context);
        };

        App.getExecutorService().execute(runnable);
        return true;
    }

    /**
     * Used when a credential turns the session into a reset. The current event is retyped and
     * given the new message, or a new event is created when there is none. A null context only
     * writes to Logcat.
     */
    private void setCurEventIfExists(@Nullable Context context,
                                     @NonNull HyprEvent.HyprEventType hyprEventType,
                                     @NonNull String message) {
        if (context == null) {
            Log.e(logTag(), "setCurEventIfExists context was null");
            return;
        }
        HyprEvent hyprEvent = Fido2Delegate.hyprDataModel(context).getHyprEvents().getCurHyprEvent();
        if (hyprEvent != null) {
            hyprEvent.setHyprEventType(context, hyprEventType);
            hyprEvent.setMessage(context, message);
        } else {
            createEvent(context,hyprEventType, message);
        }
    }

    /**
     * Writes to the support log, not to Logcat. The message is dropped when there is no app
     * context or when App.isShowRelease refuses the 2097153L level.
     */
    public final void logError(@NonNull String message, @Nullable Throwable exception) {
        Context context = Fido2Delegate.appContext();
        if (context == null) {
            return;
        }

        if (!App.isShowRelease(context, 2097153L)){
            return;
        }

        HyprSupportLog.addEntry(context,
                256L,
                message,
                logTag(),
                2097153L,
                exception);
    }

    /**
     * Returns true only when the device runs S or later and at least one Bluetooth permission was
     * missing and has been requested. The grant arrives later through the activity's permission
     * result with request code 1045. Bluetooth LE is switched on only in initAuthenticator, so a
     * new grant takes effect at the next start.
     */
    public final boolean requestPermissions(@NonNull AppCompatActivity activity) {
        return missingPermissionsRequested(activity, bluetoothPermissions);
    }

    /**
     * The annotation lets lint treat code guarded by this call as running on API 31 or later.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    private static boolean isAtLeastS() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    private boolean missingPermissionsRequested(@NonNull AppCompatActivity activity,
                                                @NonNull List<String> aggregatePermissions) {
        // Below S these permissions are not runtime permissions, so nothing is requested and false
        // is returned.
        if (!isAtLeastS()) {
            return false;
        }

        List<String> missingPermissions = missingPermissions(activity, aggregatePermissions);

        if (App.isShowDebug(activity, -1L)) {
            logTag();
        }

        if (!missingPermissions.isEmpty()) {
            if (App.isShowDebug(activity, -1L)) {
                logTag();
            }
            if (isAtLeastS()) {
                activity.requestPermissions(
                        missingPermissions.toArray(new String[missingPermissions.size()]),
                        1045);
            }
            if (App.isShowDebug(activity, -1L)) {
                logTag();
            }
            return true;
        }

        return false;
    }

    /**
     * Keeps the input order and lists each permission whose check returns PERMISSION_DENIED. An
     * empty input gives an empty list.
     */
    private @NonNull List<String> missingPermissions(@NonNull Context context, @NonNull List<String> permissions) {
        List<String> ret = new ArrayList<>();

        for(String p: permissions) {
            int permissionResult = checkPermission(context, p);
            if (App.isShowDebug(context, -1L)) {
                logTag();
            }
            if(permissionResult == PackageManager.PERMISSION_DENIED) {
                ret.add(p);
            }
        }

        if (App.isShowDebug(context, -1L)) {
            logTag();
        }

        return ret;
    }

    private static int checkPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Like start, returns true at once and does the work on the app executor.
     */
    public final boolean stop(@NonNull Context context) {
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        Runnable runnable = () -> {
            stopAuthenticator(context);
        };

        App.getExecutorService().execute(runnable);
        return true;
    }

    /**
     * Credentials are logged before the stop. If stop throws, the field keeps the authenticator,
     * and the exception reaches Logcat only in debug mode.
     */
    private void stopAuthenticator(Context context) {
        if (this.authenticator != null) {
            try {
                logAllCredentials();

                this.authenticator.stop();
                this.authenticator = null;

            } catch (Exception e) {
                if (App.isShowDebug(context, -1L)) {
                    Log.e(logTag(), "stopFido2Authenticator attempted stop", e);
                }
            }
        }
    }

    /**
     * Runs on the executor thread from start. Sets this delegate as the receiver, file storage
     * under the app's files directory, biometric capability, TCP and UDP on port 8111, log level
     * 4, Bluetooth LE only when the permissions are held, and the stored device id, then starts
     * the authenticator. Any Throwable ends in logError, and the authenticator stays unstarted.
     */
    private void initAuthenticator(Context context) {
        try {
            String filesPath = context.getFilesDir().getAbsolutePath();
            // Reuses the instance made in resetState. After stop has cleared the field, a new one
            // is made here.
            if (this.authenticator == null) {
                this.authenticator = new Fido2Authenticator();
            }

            HyprFido2BiometricPromptAdapter biometricAdapter = new HyprFido2BiometricPromptAdapter();
            authenticator.setBiometricCapable(biometricAdapter.isBiometricCapable(context));
            authenticator.setBiometricConfigured(biometricAdapter.isBiometricConfigured(context));
            authenticator.setTcpEnabled(true);
            authenticator.setTcpPort(8111);
            authenticator.setUdpEnabled(true);
            authenticator.setUdpPort(8111);
            authenticator.setContext(context);
            authenticator.setDelegate(this);
            authenticator.setFilePath(filesPath);
            authenticator.setLogLevel(4);
            // Decided once per start, so a permission granted afterwards is seen only at the next
            // start.
            authenticator.setBluetoothLeEnabled(hasBluetoothPermissions(context));

            HyprAppProperties appProperties = new HyprAppProperties(context);
            authenticator.setDeviceId(appProperties.getDeviceId());
            authenticator.start();
            logAllCredentials();

        } catch (Throwable fido2Error) {
            Fido2Delegate.this.logError("startFido2Authenticato throwable", fido2Error);
        }
    }

    /**
     * True below S. On S and later, true only when neither Bluetooth permission is denied.
     */
    private boolean hasBluetoothPermissions(@NonNull Context context) {
        boolean hasPermission = isAtLeastS() ? missingPermissions(context, bluetoothPermissions).isEmpty() : true;

        if (App.isShowDebug(context, -1L)) {
            logTag();
        }

        return hasPermission;
    }

    /**
     * Builds the session credential for a prompt and returns it; most paths also store it in
     * sessionOp. Problems do not throw: they leave the credential partly filled and set
     * pendingResult, which makes the prompt handler return 2. Callers run isCredentialValid first,
     * so a null credential only gets here in a reset session, and it yields an empty credential.
     */
    private @NonNull HyprFido2DataSessionCred populateCred(@Nullable Context context,
                                                           @Nullable Fido2AuthenticatorCredential fido2AuthenticatorCredential) {
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        HyprFido2DataSessionCred hyprFido2DataSessionCred = new HyprFido2DataSessionCred();
        logAllUsers(context);
        if (fido2AuthenticatorCredential != null) {
            if (context != null) {
                // A select-device credential turns the current operation into a reset. The op type
                // becomes Reset, the current event is retyped, and the credential's fields are
                // copied without any user or machine lookup.
                if (fido2AuthenticatorCredential.isMicrosoftSelectDevice()) {
                    if (App.isShowDebug(context, -1L)) {
                        logTag();
                    }
                    this.sessionOp.hyprFido2Op = HyprFido2DataSessionOp.HyprFido2Op.Reset;
                    setCurEventIfExists(context, HyprEvent.HyprEventType.Fido2Reset, "Start Fido2 Reset");

                    hyprFido2DataSessionCred.credentialId = fido2AuthenticatorCredential.getCredentialId();
                    hyprFido2DataSessionCred.userId = fido2AuthenticatorCredential.getUserId();
                    hyprFido2DataSessionCred.userName = fido2AuthenticatorCredential.getUserName();
                    hyprFido2DataSessionCred.displayName = fido2AuthenticatorCredential.getUserDisplayName();
                    hyprFido2DataSessionCred.rpId = fido2AuthenticatorCredential.getRpId();
                    hyprFido2DataSessionCred.isMicrosoftSelectDevice = fido2AuthenticatorCredential.isMicrosoftSelectDevice();
                    this.sessionOp.sessionCred = hyprFido2DataSessionCred;
                    return hyprFido2DataSessionCred;

                }
                // The stored user whose user id matches the credential. Only the non-registration
                // branch below uses it.
                HyprFido2DataUser hyprFido2DataUser = Fido2Delegate.this.fido2Model().getUsers().findUserByUserId(context, fido2AuthenticatorCredential.getUserId());

                // In a registration, the identity fields come from the authenticator's credential,
                // and the bp fields come from the session credential already held in sessionOp. In
                // other operations, every field comes from the stored user.
                if (this.sessionOp.hyprFido2Op == HyprFido2DataSessionOp.HyprFido2Op.Reg) {
                    //reg
                    hyprFido2DataSessionCred.credentialId = fido2AuthenticatorCredential.getCredentialId();
                    hyprFido2DataSessionCred.userId = fido2AuthenticatorCredential.getUserId();
                    hyprFido2DataSessionCred.userName = fido2AuthenticatorCredential.getUserName();
                    hyprFido2DataSessionCred.displayName = fido2AuthenticatorCredential.getUserDisplayName();
                    hyprFido2DataSessionCred.rpId = fido2AuthenticatorCredential.getRpId();
                    hyprFido2DataSessionCred.isMicrosoftSelectDevice = fido2AuthenticatorCredential.isMicrosoftSelectDevice();
                    hyprFido2DataSessionCred.bpAlias = this.sessionOp.sessionCred.bpAlias;
                    hyprFido2DataSessionCred.bpUserId = this.sessionOp.sessionCred.bpUserId;
                    hyprFido2DataSessionCred.bpData = this.sessionOp.sessionCred.bpData;
                    hyprFido2DataSessionCred.bpInVe = this.sessionOp.sessionCred.bpInVe;
                } else {
                    //non-reg
                    if (hyprFido2DataUser == null) {
                        // No stored user has this user id. The credential is left empty, and the
                        // pending error makes the prompt return 2.
                        pendingResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                                1600,
                                "populateHyprFido2CredSession hyprFido2DataUser non-reg not found for username: " + hyprFido2DataSessionCred.userName,
                                11200005,
                                context.getString(R.string.hypr_error_display_fido2_machine_username_not_exist),
                                HyprStatusResult.ResolveAction.FIDO2);
                        return hyprFido2DataSessionCred;
                    }
                    hyprFido2DataSessionCred.credentialId = hyprFido2DataUser.getCredentialId();
                    hyprFido2DataSessionCred.userId = hyprFido2DataUser.getUserId();
                    hyprFido2DataSessionCred.userName = hyprFido2DataUser.getUserName();
                    hyprFido2DataSessionCred.displayName = hyprFido2DataUser.getDisplayName();
                    hyprFido2DataSessionCred.rpId = hyprFido2DataUser.getRpId();
                    hyprFido2DataSessionCred.bpAlias = hyprFido2DataUser.getBpAlias();
                    hyprFido2DataSessionCred.bpUserId = hyprFido2DataUser.getBpUserId();
                    hyprFido2DataSessionCred.bpData = hyprFido2DataUser.getBpData();
                    hyprFido2DataSessionCred.bpInVe = hyprFido2DataUser.getBpInVe();
                }

                // A machine chosen earlier in this session is kept, with an empty option list.
                // That choice is made by the user callback's onSuccess on a presence prompt.
                // Otherwise the options are the machines matching the user name, and the first one
                // is chosen.
                if (this.sessionOp.hyprMachineProfileDataSelected != null) {
                    hyprFido2DataSessionCred.hyprMachineProfileDataOptions = new ArrayList<>();
                    hyprFido2DataSessionCred.hyprMachineProfileDataSelected = this.sessionOp.hyprMachineProfileDataSelected;
                } else if (!fido2AuthenticatorCredential.isMicrosoftSelectDevice()) {
                    hyprFido2DataSessionCred.hyprMachineProfileDataOptions = machinesForUser(context, hyprFido2DataSessionCred.userName);
                    if (hyprFido2DataSessionCred.hyprMachineProfileDataOptions.size() > 0) {
                        try {
                            hyprFido2DataSessionCred.hyprMachineProfileDataSelected = hyprFido2DataSessionCred.hyprMachineProfileDataOptions.get(0);
                            // Switches the current app profiles to the chosen machine before
                            // checkIdpConfig reads the current app profile, and refreshes the
                            // current event from the store.
                            Fido2Delegate.hyprDataModel(context).getAppProfiles().setAllCurProfilesByMachineDbId(context, hyprFido2DataSessionCred.hyprMachineProfileDataSelected.getDbId());
                            Fido2Delegate.hyprDataModel(context).getHyprEvents().populateCurHyprEvent(context);
                            HyprStatusResult checkIdpConfigResult = checkIdpConfig(context,
                                    hyprFido2DataSessionCred.rpId);
                            // A null result means the IDP config accepts this rpId. Any other
                            // result is parked as the pending error.
                            if (checkIdpConfigResult != null) {
                                pendingResult = checkIdpConfigResult;
                            }
                        } catch (Exception e) {
                            logError("populateHyprFido2CredSession exception", e);
                            pendingResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                                    1600,
                                    "populateHyprFido2CredSession exception: " + e,
                                    11200000,
                                    context.getString(R.string.hypr_error_display_fido2_error),
                                    HyprStatusResult.ResolveAction.FIDO2);
                        }
                    } else {
                        // No machine matches the user name, so the app is not prompted.
                        pendingResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                                1600,
                                "populateHyprFido2CredSession Matching HyprMachineProfileData not found for username: " + hyprFido2DataSessionCred.userName,
                                11200005,
                                context.getString(R.string.hypr_error_display_fido2_machine_username_not_exist),
                                HyprStatusResult.ResolveAction.FIDO2);
                    }
                }
            } else {
                Log.e(logTag(), "populateHyprFido2CredSession context was null");;
            }
        }

        // Stores the result for later steps such as populateEvent, the completion handlers and
        // onOpComplete.
        this.sessionOp.sessionCred = hyprFido2DataSessionCred;
        return hyprFido2DataSessionCred;
    }

    /**
     * Looks up the stored user by the given db id. It deletes that user's credential from the
     * authenticator before removing the user from the store, and then records a deregistration
     * event.
     */
    public final void setUserName(@NonNull Context context, @NonNull String newUserName) {
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        HyprFido2DataUser existingUser = fido2Model().getUsers().findUserByDbId(newUserName);
        if (existingUser != null) {
            // stop drops the authenticator; a new one is made here as the constructor makes it
            if (this.authenticator == null) {
                this.authenticator = new Fido2Authenticator();
            }
            logAllUsers(context);
            logAllCredentials();
            // The credential is deleted from the authenticator before the user record is removed,
            // while the stored user's credential id is still at hand.
            authenticator.deleteCredential(existingUser.getCredentialId());
            fido2Model().getUsers().removeUser(context, existingUser);
            reportDeregistration(context);
            logAllCredentials();
        } else {
            logError("deleteFido2AuthenticatorCredential HyprFido2DataUser not found from username", null);
        }
    }

    /**
     * Only in debug mode: fetches the authenticator's stored credentials and passes each one to
     * logCredential.
     */
    private void logAllCredentials() {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
            List<Fido2AuthenticatorCredential> allCreds = authenticator.retrieveCredentials();
            logTag();
            allCreds.size();
            for (int i = 0; i < allCreds.size(); i++) {
                Fido2AuthenticatorCredential fido2AuthenticatorCredential = allCreds.get(i);
                logTag();
                logCredential(fido2AuthenticatorCredential);
                logTag();
            }
            logTag();
        }
    }

    private void logAllUsers(@NonNull Context context) {
        if (App.isShowDebug(context, -1L)) {
            logTag();
            Iterator<HyprFido2DataUser> hyprFido2AuthenticatorDataUsers = Fido2Delegate.this.fido2Model().getUsers().getUsers().iterator();
            while (hyprFido2AuthenticatorDataUsers.hasNext()) {
                HyprFido2DataUser hyprFido2DataUser = hyprFido2AuthenticatorDataUsers.next();
                logTag();
                Arrays.toString(hyprFido2DataUser.getCredentialId());
                logTag();
                encodedCredentialId();
                logTag();
                Arrays.toString(hyprFido2DataUser.getUserId());
                logTag();
                Base64url.encodeToString(hyprFido2DataUser.getUserId());
                logTag();
                hyprFido2DataUser.getUserName();
                logTag();
                hyprFido2DataUser.getDisplayName();
                logTag();
                hyprFido2DataUser.getRpId();
                logTag();
                hyprFido2DataUser.getBpAlias();
                logTag();
                hyprFido2DataUser.getBpUserId();
                logTag();
                hyprFido2DataUser.getBpData();
                logTag();
                hyprFido2DataUser.getBpInVe();
            }
            logTag();
        }
    }

    /**
     * Checks that run before a prompt. A null context fails. A null credential passes only in a
     * reset session. In an authentication, the credential's user id must match a stored user. On
     * failure the reason goes to sessionOp.hyprStatusResult, which onOpComplete later reports
     * through onFail, and the prompt handler returns sessionOp.failResult().
     */
    private boolean isCredentialValid(@Nullable Context context, @Nullable  Fido2AuthenticatorCredential fido2AuthenticatorCredential) {
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        logCredential(fido2AuthenticatorCredential);
        if (context != null) {
            if (fido2AuthenticatorCredential != null || sessionOp.isReset()) {
                if (fido2AuthenticatorCredential != null && sessionOp.hyprFido2Op == HyprFido2DataSessionOp.HyprFido2Op.Auth) {
                    byte[] credUserId = fido2AuthenticatorCredential.getUserId();
                    logAllUsers(context);
                    if (fido2Model().getUsers().findUserByUserId(context, credUserId) == null
                    ) {
                        this.sessionOp.hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                                1600,
                                "isFidoCredentialValid Fido2 user does not exist on an authentication.",
                                11200003,
                                context.getString(R.string.hypr_error_display_fido2_auth_user_not_exist),
                                HyprStatusResult.ResolveAction.FIDO2);
                        return false;
                    }
                }
            } else {
                this.sessionOp.hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                        1600,
                        "isFidoCredentialValid Fido2 credential was null on non-reset.",
                        11200002,
                        context.getString(R.string.hypr_error_display_fido2_credential_null),
                        HyprStatusResult.ResolveAction.FIDO2);
                return false;
            }
            return true;
        } else {
            Log.e(logTag(), "isFidoCredentialValid context was null");
        }
        return false;
    }

    /**
     * Puts the delegate in its idle state: no callback, no pending error, a fresh session, and an
     * authenticator when its construction succeeds.
     */
    private void resetState() {
        this.callback = null;
        try {
            this.authenticator = new Fido2Authenticator();
        } catch (Throwable throwable) {
            // the authenticator is created again when it is started
        }
        this.sessionOp = new HyprFido2DataSessionOp();
        this.pendingResult = null;
    }

    @Override
    public final void onResetStart() {
        Context context = Fido2Delegate.appContext();
        if (context != null){
            if (App.isShowDebug(context, -1L)){
                logTag();
            }
        }

        pendingResult = null;

        if (callback() != null) {
            this.sessionOp = new HyprFido2DataSessionOp();
            this.sessionOp.hyprFido2Op = HyprFido2DataSessionOp.HyprFido2Op.Reset;
            this.sessionOp.opState = HyprFido2DataSessionOp.HyprFido2OpState.InProgress;
        }
    }

    /**
     * Shortcut to the shared data model from HyprSetup, used here for events and app profiles.
     */
    public static @NonNull HyprDataModel hyprDataModel(@NonNull Context context) {
        return HyprSetup.getHyprDataModel(context);
    }

    @Override
    public final void onResetComplete(int result) {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }

        logAllCredentials();

        if (context != null) {
            List<HyprMachineProfileData> allFido2Profiles = HyprSetup.getHyprDbAdapter().getAllFido2Machines(context);
            for (HyprMachineProfileData machineProfile: allFido2Profiles) {
                ((HyprRemoteDevice)machineProfile).setFido2RegComplete(context, false);
                ((HyprRemoteDevice)machineProfile).setFido2DataUserDbId(context, "");
            }
            createEvent(context, HyprEvent.HyprEventType.Fido2ResetComplete, "Complete Fido2 Reset");
            populateEvent(context);
            onOpComplete(context, result);
        }
    }

    @Override
    public final void onRegistrationStart() {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }

        pendingResult = null;

        if (callback() != null) {
            this.sessionOp = new HyprFido2DataSessionOp();
            this.sessionOp.hyprFido2Op = HyprFido2DataSessionOp.HyprFido2Op.Reg;
            this.sessionOp.opState = HyprFido2DataSessionOp.HyprFido2OpState.InProgress;
            createEvent(context, HyprEvent.HyprEventType.Fido2DeviceReg, "Start Fido2 Reg");
        }
    }

    @Override
    public final void onRegistrationComplete(int result, @Nullable Fido2AuthenticatorCredential fido2AuthenticatorCredential) {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        logAllUsers(context);
        logCredential(fido2AuthenticatorCredential);

        // The machine chosen during the prompts. The cast requires the selected profile to be a
        // HyprRemoteDevice.
        HyprRemoteDevice remoteDevice = (HyprRemoteDevice)Fido2Delegate.this.sessionOp.hyprMachineProfileDataSelected;
        if (context == null) {
            Log.e(logTag(), "onRegistrationComplete context was null");
        } else if (this.sessionOp.isReset()) {
            return;
        } else if (fido2AuthenticatorCredential != null) {
            if (this.sessionOp.opTypeState == HyprFido2DataSessionOp.HyprFido2OpTypeState.Success) {
                // Overwrites the identity fields with the final credential and keeps the bp fields
                // from the prompts, then persists the result as a new user.
                this.sessionOp.sessionCred.credentialId = fido2AuthenticatorCredential.getCredentialId();
                this.sessionOp.sessionCred.userId = fido2AuthenticatorCredential.getUserId();
                this.sessionOp.sessionCred.userName = fido2AuthenticatorCredential.getUserName();
                this.sessionOp.sessionCred.displayName = fido2AuthenticatorCredential.getUserDisplayName();
                this.sessionOp.sessionCred.rpId = fido2AuthenticatorCredential.getRpId();

                HyprFido2DataUser existingUser = fido2Model().getUsers().createUser(context, this.sessionOp.sessionCred);

                if (remoteDevice != null) {
                    remoteDevice.setFido2RegComplete(context, true);
                    remoteDevice.setFido2DataUserDbId(context, existingUser.getDbId());
                } else {
                    logError("onRegistrationComplete hyprMachineProfileDataSelected was null", null);
                }
            }

        } else {
            logError("onRegistrationComplete fido2AuthenticatorCredential was null", null);
        }

        logAllUsers(context);
        // The first populateEvent stamps the registration start event before it is marked
        // successful. The second stamps the completion event created just before it.
        populateEvent(context);
        markCurEventSuccessful(context);
        createEvent(context, HyprEvent.HyprEventType.Fido2DeviceRegComplete, "Complete Fido2 Reg");
        populateEvent(context);

        if (remoteDevice != null) {
            addAccessData(context,
                    remoteDevice,
                    HyprAccess.HyprAccessDataType.Fido2Reg,
                    (result == 0));
        }

        onOpComplete(context,
                result);
    }

    @Override
    public final void onAuthenticationStart() {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }

        logAllUsers(context);

        pendingResult = null;

        if (callback() != null) {
            this.sessionOp = new HyprFido2DataSessionOp();
            this.sessionOp.hyprFido2Op = HyprFido2DataSessionOp.HyprFido2Op.Auth;
            this.sessionOp.opState = HyprFido2DataSessionOp.HyprFido2OpState.InProgress;
            createEvent(context, HyprEvent.HyprEventType.Fido2Webauthn, "Start Fido2 Auth");
        }
    }

    @Override
    public final void onAuthenticationComplete(int result) {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }

        if (result == 46) {
            sessionOp = new HyprFido2DataSessionOp();
            return;
        }

        if (context != null) {
            populateEvent(context);
            markCurEventSuccessful(context);
            createEvent(context, HyprEvent.HyprEventType.Fido2WebauthnComplete, "Complete Fido2 Auth");
            populateEvent(context);
            HyprRemoteDevice remoteDevice = (HyprRemoteDevice)sessionOp.hyprMachineProfileDataSelected;

            if (App.isShowDebug(context, -1L)) {
                logTag();
            }

            if (remoteDevice != null) {
                addAccessData(context,
                        remoteDevice,
                        HyprAccess.HyprAccessDataType.Fido2Auth,
                        (result == 0 ? true : false));
            }

            onOpComplete(context, result);
        }
    }

    /**
     * Reports the outcome in this order of precedence: missing context, pending error, missing
     * callback (only logged), a failed sessionOp.hyprStatusResult, result 0 as success, and any
     * other result as a generic failure. Every path then calls sendAudits and clears pendingResult
     * and sessionOp for the next operation.
     */
    private void onOpComplete(@Nullable Context context,
                              int webAuthnResult) {
        if (context == null) {
            Log.e(logTag(), "onOpComplete context was null");
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                    1600,
                    "Fido2 Error",
                    11200000,
                    "onOpComplete context was null",
                    HyprStatusResult.ResolveAction.FIDO2);
            if (callback() != null) {
                callback().onFail(sessionOp.hyprFido2Op,
                        sessionOp.sessionCred,
                        hyprStatusResult);
            }
        } else if (pendingResult != null) {
            HyprSupportLog.addEntry(context,
                    256L,
                    pendingResult.getExtraInfo(),
                    logTag(),
                    2097153L,
                    null);
            callback().onFail(sessionOp.hyprFido2Op,
                    sessionOp.sessionCred,
                    pendingResult);
        } else if (Fido2Delegate.this.callback() == null) {
            HyprSupportLog.addEntry(context,
                    256L,
                    "HyprFido2Callback Not Set in HyprFido2 object by the top-level application. You need to set this callback if you want to use Fido2.",
                    logTag(),
                    2097153L,
                    null);
        } else if (sessionOp.hyprStatusResult.isSuccess() == false) {
                HyprSupportLog.addEntry(context,
                        256L,
                        sessionOp.hyprStatusResult.getDisplayText(),
                        logTag(),
                        2097153L,
                        null);
            callback().onFail(sessionOp.hyprFido2Op,
                    sessionOp.sessionCred,
                    sessionOp.hyprStatusResult);
        } else if (webAuthnResult == 0) {
                // Only this branch calls onSuccess, and it passes a default FIDO2 status.
                markCurEventSuccessful(context);
                HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2);
                callback().onSuccess(sessionOp.hyprFido2Op,
                        sessionOp.sessionCred,
                        hyprStatusResult);
        } else {
            callback().onFail(sessionOp.hyprFido2Op,
                    sessionOp.sessionCred,
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                            1600,
                            "Fido2 Error",
                            11200000,
                            context.getString(R.string.hypr_error_display_fido2_error),
                            HyprStatusResult.ResolveAction.FIDO2));
        }

        sendAudits(context);
        pendingResult = null;
        this.sessionOp = new HyprFido2DataSessionOp();
    }

    /**
     * Blocks the authenticator's prompt call until the user callback answers, the authenticator
     * ends its operation, or time runs out. It returns sessionOp's code for that outcome. The wait
     * is timeout/100 passes of about 100 ms each, so 30000 gives 300 passes, roughly 30 seconds. A
     * timeout under 100 gives no passes and returns the timeout result at once.
     */
    private int processOperation(int timeout) {
        Context context = Fido2Delegate.appContext();
        int result = 0;
        // Cleared before polling, so only a state that the user callback sets after this line ends
        // the wait.
        this.sessionOp.opTypeState = HyprFido2DataSessionOp.HyprFido2OpTypeState.None;
        // The outcome when no pass ends the loop early.
        result = sessionOp.timeoutResult();
        int timeOutSec = timeout / 100;

        if (context != null) {
            if (App.isShowDebug(context, -1L)) {
                logTag();
                Objects.toString(this.sessionOp.opTypeState);
            }
        }

        boolean srpStateComplete = false;

        // poll every 100 ms until the operation ends or the user callback reports a state
        for (int i = 0; i < timeOutSec; i++) {
            // Checked before each sleep, so an operation the authenticator has already ended
            // returns the inactive result without waiting.
            boolean isActiveBegin = this.authenticator.isOperationActive();
            if (isActiveBegin == false) {
                if (context != null && App.isShowDebug(context, -1L)) {
                    logTag();
                }
                result = this.sessionOp.inactiveResult();
                break;
            }
            try {
                Thread.sleep(100);
                // States other than Success and Fail keep the loop running.
                switch (this.sessionOp.opTypeState) {
                    case Success:
                        result = this.sessionOp.successResult();
                        srpStateComplete = true;
                        break;
                    case Fail:
                        result = this.sessionOp.failResult();
                        srpStateComplete = true;
                        break;
                }

                if (srpStateComplete) {
                    break;
                }
            } catch (InterruptedException ie) {
                // Restores the interrupt flag and stops waiting. The result is still the timeout
                // code, because every other assignment also breaks the loop.
                Thread.currentThread().interrupt();
                Fido2Delegate.this.logError("processOperation InterruptedException exception", ie);
                break;
            }
        }

        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }

        return result;
    }

    /**
     * Without a context nothing is sent, and the failure only goes to Logcat.
     */
    private void sendAudits(@Nullable Context context) {
        if (context == null) {
            Log.e(logTag(), "sendAudits context was null");
            return;
        }
        HyprSetup.getHyprActionAdapter().sendExistingAuditsBackground(context);
    }

    @Override
    public final int onUserPresence(@Nullable Fido2AuthenticatorCredential fido2AuthenticatorCredential, int timeout) {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        logCredential(fido2AuthenticatorCredential);
        this.sessionOp.opType = HyprFido2DataSessionOp.HyprFido2OpType.Presence;
        if (callback() != null) {
            if (isCredentialValid(context, fido2AuthenticatorCredential) == false) {
                return sessionOp.failResult();
            }

            this.sessionOp.sessionCred = populateCred(context, fido2AuthenticatorCredential);

            if (pendingResult != null) {
                return 2;
            } else {
                callback().onUserPresence(sessionOp.hyprFido2Op,
                        sessionOp.sessionCred,
                        userCallback());
                return processOperation(timeout);
            }
        } else {
            return 2;
        }
    }

    @Override
    public final int onUserVerification(@Nullable Fido2AuthenticatorCredential fido2AuthenticatorCredential, int timeout) {
        Context context = Fido2Delegate.appContext();
        if (context != null && App.isShowDebug(context, -1L)) {
            logTag();
        }
        logCredential(fido2AuthenticatorCredential);
        this.sessionOp.opType = HyprFido2DataSessionOp.HyprFido2OpType.Verification;
        if (callback() != null) {
            if (isCredentialValid(context, fido2AuthenticatorCredential) == false) {
                return sessionOp.failResult();
            }

            this.sessionOp.sessionCred = populateCred(context, fido2AuthenticatorCredential);

            if (pendingResult != null) {
                return 2;
            } else {
                callback().onUserVerification(sessionOp.hyprFido2Op,
                        sessionOp.sessionCred,
                        userCallback());
                return processOperation(timeout);
            }
        } else {
            return 2;
        }
    }

    /**
     * Each prompt gets a new callback object. Each one writes to whatever sessionOp holds when it
     * runs, and processOperation polls that state.
     */
    private HyprFido2.HyprFido2UserCallback userCallback() {
        return new HyprFido2.HyprFido2UserCallback() {
            @Override
            public void onFail() {

                Context context = appContext();
                if (context != null && App.isShowDebug(context, -1L)) {
                    logTag();
                }

                sessionOp.opTypeState = HyprFido2DataSessionOp.HyprFido2OpTypeState.Fail;
            }

            // Success is set after the machine lookup, also when the lookup fails, so
            // processOperation ends its wait only once the selection is stored.
            @Override
            public void onSuccess(@NonNull String dbId) {
                Context context = appContext();
                if (context != null && App.isShowDebug(context, -1L)) {
                    logTag();
                }

                if (sessionOp.opType == HyprFido2DataSessionOp.HyprFido2OpType.Presence) {
                    if (context != null) {
                        try {
                            // A select-device session has no machine to pick, so the db id is not
                            // looked up.
                            if (sessionOp.sessionCred.isMicrosoftSelectDevice) {
                                sessionOp.opTypeState = HyprFido2DataSessionOp.HyprFido2OpTypeState.Success;
                                return;
                            }
                            // A failed lookup is logged and any earlier selection is kept. Success
                            // is still reported below.
                            sessionOp.hyprMachineProfileDataSelected = Fido2Delegate.hyprDataModel(context).getAppProfiles().getMachineProfileByDbId(dbId);
                        } catch (Exception e) {
                            Fido2Delegate.this.logError("getHyprFido2UserCallback onSuccess getMachineProfileByDbId exception", e);
                        }
                    } else {
                        Log.e(logTag(), "getHyprFido2UserCallback onSuccess context was null");
                    }
                }

                sessionOp.opTypeState = HyprFido2DataSessionOp.HyprFido2OpTypeState.Success;
            }
        };
    }

    @Override
    public final void onWriteLogMessage(int level, String message) {
        Context context = Fido2Delegate.appContext();
        if (context != null) {
            if (App.isShowDebug(context, -1L)) {
                logTag();
            }

            if (TextUtils.isEmpty(message)) {
                message = "";
            }
            HyprSupportLog.addEntry(context,
                    256L,
                    message,
                    logTag(),
                    2097153L,
                    null);
        }
    }

    @NonNull
    public final String logTag() {
        return "HYPR_CM_" + this.getClass().getSimpleName();
    }

    /**
     * Returns null when the current app profile accepts the relying party. Otherwise it returns
     * the error to park in pendingResult: the IDP config is disabled, or domain restriction is on
     * and the restricted domains do not contain rpId. populateCred sets the current app profile
     * from the chosen machine just before this call.
     */
    private @Nullable HyprStatusResult checkIdpConfig(@NonNull Context context,
                                      @NonNull String rpId) throws HyprException {
        HyprAppProfile curAppProfile = Fido2Delegate.hyprDataModel(context).getAppProfiles().getCurAppProfile();

        if (App.isShowDebug(context, -1L)) {
            logTag();
            curAppProfile.getAppProfileName();
            logTag();
            curAppProfile.isIdpConfigEnabled();
            logTag();
            curAppProfile.isIdpConfigEnableRestrictDomains();
            logTag();
            curAppProfile.getIdpConfigRestrictedDomains();
        }

        if (curAppProfile.isIdpConfigEnabled() == false) {
            String errorMsg = "checkIdpConfigValid IDP Config not enabled for RPApp: " + curAppProfile.getAppProfileName();
            logError(errorMsg, null);
            return new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                    1600,
                    errorMsg,
                    11200006,
                    context.getString(R.string.hypr_error_display_fido2_idp_not_enabled),
                    HyprStatusResult.ResolveAction.FIDO2);
        }

        if (curAppProfile.isIdpConfigEnableRestrictDomains()== true) {
            // The test is contains on the restricted-domain value, with rpId as given and no case
            // folding here.
            if (curAppProfile.getIdpConfigRestrictedDomains().contains(rpId) == false) {
                String errorMsg = "checkIdpConfigValid IDP Config does not contain the rpId: " + rpId;
                logError(errorMsg, null);
                return new HyprStatusResult(HyprStatusResult.StatusType.FIDO2,
                        1600,
                        errorMsg,
                        11200007,
                        context.getString(R.string.hypr_error_display_fido2_idp_not_contain_rpid, rpId),
                        HyprStatusResult.ResolveAction.FIDO2);
            }
        }

        return null;
    }

    /**
     * Refreshes the current event from the store and stamps it with the session credential's
     * encoded id, rp id and user name; a missing event is only logged. The session credential must
     * already hold a credential id and an rp id, because encodedCredentialId reads both.
     */
    private void populateEvent(@NonNull Context context) {
        Fido2Delegate.hyprDataModel(context).getHyprEvents().populateCurHyprEvent(context);
        final String credentialIdBase64Url = encodedCredentialId();
        HyprFido2DataSessionCred sessionCred = this.sessionOp.sessionCred;
        final String rpId = sessionCred.rpId;
        final String rpUserName = sessionCred.userName;

        if (App.isShowDebug(context, -1L)) {
            logTag();
            logTag();
            logTag();
        }

        HyprEvent curEvent = Fido2Delegate.hyprDataModel(context).getHyprEvents().getCurHyprEvent();
        if (curEvent != null) {
            curEvent.setCredentialId(context, credentialIdBase64Url);
            curEvent.setFido2RpId(context, rpId);
            curEvent.setFido2UserName(context, rpUserName);
        } else {
            logError("populateCurEvent event was null", null);
        }
    }

    /**
     * Returns the padded Base64url of the session credential id. The "2" swap applies only when
     * the encoding is longer than 3 characters; for example, a 24-character encoding ending in
     * "==" becomes its first 22 characters plus "2", 23 in all. Other endings and other rp ids are
     * returned unchanged.
     */
    private @NonNull String encodedCredentialId() {
        String encodedCredId = Base64url.encodeToStringPadding(sessionOp.sessionCred.credentialId);
        int newLength = 2;
        // for login.microsoft.com a trailing "==" padding is replaced by "2"
        if (sessionOp.sessionCred.rpId.equals("login.microsoft.com") == true) {
            if (encodedCredId.length() > newLength + 1) {
                String ending = encodedCredId.substring(encodedCredId.length() - newLength);
                if (ending.equals("==")) {
                    return encodedCredId.substring(0, encodedCredId.length() - newLength) + "2";
                }
            }
        }
        return encodedCredId;
    }

    /**
     * Nullable app context from HyprInternalAdapter, read afresh on each call.
     */
    public static @Nullable Context appContext() {
        return HyprInternalAdapter.getAppContext();
    }

    /**
     * Only in debug mode. A null credential is passed to logError.
     */
    private void logCredential(@Nullable Fido2AuthenticatorCredential fido2AuthenticatorCredential) {
        Context context = Fido2Delegate.appContext();
        if (context == null) {
            return;
        }

        if (App.isShowDebug(context, -1L) == false) {
            return;
        }

        if (fido2AuthenticatorCredential != null) {
            logTag();
            Arrays.toString(fido2AuthenticatorCredential.getCredentialId());
            logTag();
            encodedCredentialId();
            logTag();
            fido2AuthenticatorCredential.getRpId();
            logTag();
            fido2AuthenticatorCredential.getUserDisplayName();
            logTag();
            fido2AuthenticatorCredential.getUserIconUrl();
            logTag();
            Arrays.toString(fido2AuthenticatorCredential.getUserId());
            logTag();
            Base64url.encodeToString(fido2AuthenticatorCredential.getUserId());
            logTag();
            fido2AuthenticatorCredential.getUserName();
            logTag();
            fido2AuthenticatorCredential.isMicrosoftSelectDevice();
        } else {
            logError("logFido2Cred credential was null", null);
        }
    }

    /**
     * Invalid events are purged from the store before the new event is created. A null context
     * only writes to Logcat.
     */
    private void createEvent(@Nullable Context context,
                             @NonNull HyprEvent.HyprEventType hyprEventType,
                             @NonNull String message) {
        if (context != null) {
            Fido2Delegate.hyprDataModel(context).getHyprEvents().purgeInvalidHyprEvents(context);
            Fido2Delegate.hyprDataModel(context).getHyprEvents().createHyprEvent(context,
                    hyprEventType,
                    message);
        } else {
            Log.e(logTag(), "createHyprEvent context was null");
        }
    }

    /**
     * Adds an access record to the device's account data with the current time and the current
     * event's trace id. Without a current event, the record gets the initial value of curTraceId.
     */
    private void addAccessData(@Nullable Context context,
                               @NonNull HyprRemoteDevice hyprRemoteDevice,
                               @NonNull HyprAccess.HyprAccessDataType hyprAccessDataType,
                               boolean result) {
        if (context == null) {
            Log.e(logTag(), "setAccountData context was null");
            return;
        }

        HyprEvent curHyprEvent = Fido2Delegate.hyprDataModel(context).getHyprEvents().getCurHyprEvent();
        String curTraceId = "";
        if (curHyprEvent != null) {
            curTraceId = curHyprEvent.getTraceId();
        }
        hyprRemoteDevice.getAccountData().addAccessData(context,
                hyprAccessDataType,
                result,
                System.currentTimeMillis(),
                curTraceId);
    }

    /**
     * Does nothing when there is no current event.
     */
    private static void markCurEventSuccessful(@NonNull Context context) {
        HyprEvent hyprEvent = Fido2Delegate.hyprDataModel(context).getHyprEvents().getCurHyprEvent();
        if (hyprEvent != null) {
            hyprEvent.setSuccessful(context, true);
        }
    }

    /**
     * Builds a successful FIDO2 status and passes it, with true, to
     * modOrAddCurHyprEventByTypeInProg for the Fido2DeviceDereg type.
     */
    private static void reportDeregistration(@NonNull Context context) {
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO2);
        hyprStatusResult.setDisplayText("Fido2 Delete - Deregister");
        hyprStatusResult.setExtraInfo("Success");
        HyprSetup.getHyprDataModel(context).getHyprEvents().modOrAddCurHyprEventByTypeInProg(context,
                HyprEvent.HyprEventType.Fido2DeviceDereg,
                hyprStatusResult,
                true);
    }

    /**
     * Keeps, in app-profile order, the FIDO2 machines whose principal name equals userName
     * ignoring case, or whose machine user name equals it exactly. A profile that matches both is
     * added once. For userName "ANN", a principal "ann" matches, but a machine user name "ann"
     * alone does not.
     */
    private static @NonNull List<HyprMachineProfileData> machinesForUser(@NonNull Context context,
                                                                         @NonNull String userName) {
        List<HyprMachineProfileData> filteredProfiles = new ArrayList<>();

        List<HyprMachineProfileData> allFido2Profiles = hyprDataModel(context).getAppProfiles().getAllFido2Machines(context);
        for (HyprMachineProfileData profileData: allFido2Profiles) {
            if (profileData.getMachineUserPrincipalName().toLowerCase().equals(
                    userName.toLowerCase())
                    || profileData.getMachineUserName().equals(
                    userName)) {
                filteredProfiles.add(profileData);
            }
        }
        return filteredProfiles;
    }
}
