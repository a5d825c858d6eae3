package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidoclient.model.MultiAuthInfo;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.Policy;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONException;

@Keep
public abstract class OperationManagerBase implements Serializable {
    private static int flowCounter = 1;
    /**
     * A fixed serialVersionUID keeps serialized instances readable across builds, as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 42L;
    private static int flowState = 0;
    /**
     * The tag is built from the runtime class, so each subclass logs under its own name. For
     * example, OperationManagerReg logs as "HYPR_CM_OperationManagerReg".
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Abstract method defining the specific behavior of a derived class.
     */
    public abstract void processOperation(@NonNull HyprFidoClientInterface fidoClient, @Nullable UafMessage afMessage, @Nullable BaseHeaderRequest baseHeaderRequest, @Nullable String message) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException;

    /**
     * This tells processRequest which operation it serves. Only Reg can open the multi-auth
     * screen, and only Auth can mark a first verification.
     */
    public abstract Operation getOperation();

    /**
     * Starts processing a request for the {@link HyprFidoClientInterface} by examining the passed in policy
     * and determining if there is an authenticator matching the policy.
     * @param fidoClient - The {@link HyprFidoClientInterface} is passed in for data, activity and UI access
     * @param afMessage - The parsed POJO of a {@link UafMessage} to be processed
     * @param policy - The {@link Policy} parsed from the {@link UafMessage}
     * @param message - The String version of the {@link UafMessage} to be processed
     * @throws JSONException
     * @throws NullPointerException
     * @throws HyprException
     */
    public void processRequest(@NonNull HyprFidoClientInterface fidoClient, @NonNull UafMessage afMessage, @NonNull Policy policy, @NonNull String message) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        /* Determine the authenticator list */
        PolicyMatcher policyMatcher = new PolicyMatcher();
        boolean firstVerification = true;

        /* Get the first authenticator info matching the policy request */
        AuthenticatorInfo authInfo = null;
        try {
            // getNextAuthInfo may throw a HyprException. Its resolve action decides whether to
            // recover by opening enrollment, by starting discovery, or by rethrowing to the
            // caller.
            authInfo = policyMatcher.getNextAuthInfo(fidoClient, afMessage, policy, getOperation());
        } catch (HyprException handledException) {
            switch (handledException.getStatusResult().getResolveAction()) {
                // This path returns without dispatching. The request continues only after
                // HyprGetRegistrationsActivity delivers a result for request code 11130.
                case OPEN_HYPR_ENROLLMENT:
                    /* Fetch the app registrations first */
                    Intent getRegistrationsIntent = new Intent(fidoClient.getBaseActivity(), HyprGetRegistrationsActivity.class);
                    getRegistrationsIntent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", fidoClient.getClientDataModel());

                    // The persona is attached only when it is valid. Otherwise the activity gets
                    // only the client data model.
                    if (fidoClient.getClientDataModel().getHyprPersona().isValid()) {
                        getRegistrationsIntent.putExtra("INTENT_KEY_PERSONA_DATA", fidoClient.getClientDataModel().getHyprPersona());
                        flowCounter = (flowState + 7) % 128;
                    }

                    try {
                        /* Do *not* start the activity if the app has been backgrounded while servicing a FIDO request. */
                        HyprException.throwIfBackgrounded(fidoClient.getBaseActivity());
                    } catch (HyprException backgroundedException) {
                        // If the app was backgrounded, the exception goes to the base activity and
                        // no activity is started.
                        fidoClient.getBaseActivity().handleHyprException(backgroundedException);
                        return;
                    }

                    int next = flowState + 119;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        HyprTestDataModel.getInstance().isTestModeOn();
                        throw null;
                    }
                    if (HyprTestDataModel.getInstance().isTestModeOn()) {
                        Log.e(logTag, "PERF - GetRegistrations Start");
                        flowState = (flowCounter + 19) % 128;
                    } else {
                        flowState = (flowCounter + 109) % 128;
                        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                            Log.e(logTag, "PERF - GetRegistrations Start");
                            flowState = (flowCounter + 19) % 128;
                        }
                    }
                    fidoClient.getBaseActivity().startActivityForResult(getRegistrationsIntent, HyprActivityResultData.HYPR_ACT_GETREG_POLICY_REQ_CODE);
                    return;
                // This path starts discovery and ends the request here without an error.
                case CONTACT_SUPPORT:
                    fidoClient.startDiscovery();
                    flowCounter = (flowState + 9) % 128;
                    return;
                default:
                    // Any other resolve action is passed to the caller unchanged.
                    throw handledException;
            }
        }

        flowState = (flowCounter + 93) % 128;

        /* Verify that we found an authenticator info that matches the request */
        if (authInfo == null) {
            // A null match means the policy matched no authenticator. This is reported as error
            // 113081 and resolved by contacting support.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "processRequest no authenticator match from Policy.", 113081,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opmanbase_procreq_authinfo_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // A match that is not valid ends the request silently. Nothing is dispatched and nothing
        // is thrown.
        if (!authInfo.isValid()) {
            return;
        }

        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
            flowCounter = (flowState + 97) % 128;
            fidoClient.getClientDataModel().getAaidMatchListToVerify();
            fidoClient.getClientDataModel().getAaidMatchListVerified();
        }

        /* Check if multi-auth screen should be displayed */
        int numAaidMatchesToVerify = fidoClient.getClientDataModel().getAaidMatchListToVerify().getAaidAuthInfos().size();
        int numAaidMatchesVerified = fidoClient.getClientDataModel().getAaidMatchListVerified().getAaidAuthInfos().size();

        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
            flowState = (flowCounter + 25) % 128;
            getOperation();
            fidoClient.getClientDataModel().getAaidFromMultiAuthDisplay();
            authInfo.getAaid();
        }

        /* Only show the multi-auth screen for registrations with several matches that are not all verified */
        if (isMultiAuthScreenEnabled(fidoClient.getBaseActivity()) && getOperation() == Operation.Reg) {
            int state = (flowCounter + 49) % 128;
            flowState = state;
            if (numAaidMatchesToVerify > 1 && numAaidMatchesVerified > 0) {
                int counter = (state + 83) % 128;
                flowCounter = counter;
                if (numAaidMatchesToVerify != numAaidMatchesVerified) {
                    flowState = (counter + 91) % 128;
                    if (!fidoClient.getClientDataModel().getAaidFromMultiAuthDisplay().equals(authInfo.getAaid())) {
                        /* Start the multi-auth screen */
                        startMultiAuthActivity(fidoClient, authInfo);
                        return;
                    }
                }
            }
        }

        /* This is the first verification only for an authentication without verified matches */
        if (getOperation() == Operation.Auth) {
            int next = flowCounter + 95;
            flowState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            if (numAaidMatchesVerified != 0) {
                firstVerification = false;
            }
        } else {
            firstVerification = false;
        }

        // This flag must be stored on the persona before dispatch so that the send step can read
        // it.
        fidoClient.getClientDataModel().getHyprPersona().getExtraData().setFirstAuthVerify(firstVerification);

        /* Dispatch the policy message with the first attestation type of the matching authenticator */
        dispatchPolicyMessage(fidoClient, authInfo, message, authInfo.getAttestationTypes().get(0));

        flowCounter = (flowState + 49) % 128;
    }

    /**
     * Returns an empty message by default.
     */
    public String buildResponseMessage(@NonNull HyprFidoClientInterface fidoClient, @NonNull List<BaseJsonObject> data, @NonNull OperationHeader header, @NonNull String username) throws UnsupportedEncodingException {
        int next = flowState + 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            /* Throws an ArithmeticException */
            int guard = 40 / 0;
        }
        return "";
    }

    /**
     * Sends an {@link ASMRequest} to the ASM activity registered for the given key.
     *
     * @param fidoClient - The FIDO Client to send the request
     * @param data The ASM key to send the request to (the specific authenticator)
     * @param aFidoMessage The request to send
     * @param requestCode The requestCode to use for forResult calls.
     * @throws JSONException
     * @throws NullPointerException
     * @throws HyprException
     */
    public void sendAsmRequestForResult(@NonNull HyprFidoClientInterface fidoClient, @NonNull String data, @NonNull ASMRequest aFidoMessage, int requestCode) throws JSONException, NullPointerException, HyprException {
        int next = flowCounter + 87;
        flowState = next % 128;
        if (next % 2 != 0) {
            App.isShowDebug(fidoClient.getBaseActivity(), -1L);
            throw null;
        }
        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
            int debugNext = flowCounter + 9;
            flowState = debugNext % 128;
            if (debugNext % 2 != 0) {
                fidoClient.getClientDataModel().getAaidAsmIntentInfos().size();
                aFidoMessage.getJsonObject();
                throw null;
            }
            fidoClient.getClientDataModel().getAaidAsmIntentInfos().size();
            aFidoMessage.getJsonObject();
        }
        /* Dispatch the request to the ASM via intent and start the activity for result */
        AsmIntentInfo asmInfo = fidoClient.getClientDataModel().getAsmIntentInfo(data);
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        if (asmInfo == null) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                    "sendAsmRequestForResult asmIntentInfo null", 113080,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_opmanbase_sendres_asmintent_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        String packageName = asmInfo.getPackageName();
        String activityName = asmInfo.getActivityName();
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);

        // This is an explicit intent addressed by package and activity name. The request travels
        // as its JSON string under the "message" extra.
        Intent asmIntent = new Intent();
        asmIntent.setClassName(packageName, activityName);
        asmIntent.putExtra("message", aFidoMessage.getJsonObject().toString());
        // Persona data is attached only when the target is a "com.mirinix" activity in this app's
        // own package and the persona is valid. Other activities receive only the message.
        if (activityName.startsWith("com.mirinix")
                && packageName.equals(fidoClient.getBaseActivity().getPackageName())) {
            int counter = flowState + 97;
            flowCounter = counter % 128;
            boolean personaValid;
            if (counter % 2 == 0) {
                personaValid = fidoClient.getClientDataModel().getHyprPersona().isValid();
                /* Throws an ArithmeticException */
                int guard = 89 / 0;
            } else {
                personaValid = fidoClient.getClientDataModel().getHyprPersona().isValid();
            }
            if (personaValid) {
                int state = flowCounter + 73;
                flowState = state % 128;
                if (state % 2 != 0) {
                    asmIntent.putExtra("INTENT_KEY_PERSONA_DATA", fidoClient.getClientDataModel().getHyprPersona());
                    throw null;
                }
                asmIntent.putExtra("INTENT_KEY_PERSONA_DATA", fidoClient.getClientDataModel().getHyprPersona());
            }
            if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                flowCounter = (flowState + 111) % 128;
                fidoClient.getClientDataModel().getHyprPersona().isValid();
                fidoClient.getClientDataModel().getHyprPersona();
                flowCounter = (flowState + 119) % 128;
            }
        }

        // The background check runs after the intent is fully built but before it starts. A
        // backgrounded app gets the exception handed to the base activity and starts nothing.
        try {
            /* Do *not* start the activity if the app has been backgrounded while servicing a FIDO request. */
            HyprException.throwIfBackgrounded(fidoClient.getBaseActivity());
        } catch (HyprException backgroundedException) {
            fidoClient.getBaseActivity().handleHyprException(backgroundedException);
            return;
        }
        flowState = (flowCounter + 93) % 128;
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);
        // The result comes back to the base activity under the caller's requestCode.
        // sendAsmRequest always passes 12120.
        fidoClient.getBaseActivity().startActivityForResult(asmIntent, requestCode);
        int last = flowState + 75;
        flowCounter = last % 128;
        if (last % 2 == 0) {
            /* Throws an ArithmeticException */
            int guard = 76 / 0;
        }
    }

    /**
     * Sends the policy message for the matched authenticator. Derived classes override this;
     * the base implementation only logs.
     * @param fidoClient
     * @param data The AAID of the matched authenticator
     * @param anRawId The String version of the message to be processed
     * @param rawId The attestation type of the matched authenticator
     * @throws JSONException
     * @throws NullPointerException
     * @throws HyprException
     */
    public void sendPolicyMessage(@NonNull HyprFidoClientInterface fidoClient, @NonNull String data, @NonNull String anRawId, final short rawId) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        flowCounter = (flowState + 45) % 128;
        Log.e(logTag, "sendPolicyMessage needs override if triggered:" + this);
        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
            flowState = (flowCounter + 91) % 128;
            Log.e(logTag, "processSendPolicy isOfReg:" + (this instanceof OperationManagerReg));
            Log.e(logTag, "processSendPolicy isOfAuth:" + (this instanceof OperationManagerAuth));
            Log.e(logTag, "processSendPolicy isOfDereg:" + (this instanceof OperationManagerDereg));
            Log.e(logTag, "processSendPolicy isOfGetInfo:" + (this instanceof OperationManagerGetInfo));
            Log.e(logTag, "processSendPolicy isOfOpenSettings:" + (this instanceof OperationManagerOpenSettings));
            Log.e(logTag, "processSendPolicy isOfGetReg:" + (this instanceof OperationManagerGetReg));
            flowState = (flowCounter + 45) % 128;
        }
    }

    /**
     * Adds the matched authenticator info to the verified list and hands the policy message
     * to the registration or authentication operation manager.
     * @param fidoClient - The FIDO Client to dispatch a request for processing
     * @param data - The matched authenticator info
     * @param anRawId - The String version of the message to be processed
     * @param rawId - The attestation type of the matched authenticator
     * @throws JSONException
     * @throws NullPointerException
     * @throws HyprException
     */
    private void dispatchPolicyMessage(@NonNull HyprFidoClientInterface fidoClient, @NonNull AuthenticatorInfo data, @NonNull String anRawId, final short rawId) throws JSONException, NullPointerException, HyprException, UnsupportedEncodingException {
        flowCounter = (flowState + 15) % 128;
        boolean n = this instanceof OperationManagerReg;
        boolean n1 = this instanceof OperationManagerAuth;
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);

        /* Add the passed authenticator info to output list */
        fidoClient.getClientDataModel().getAaidMatchListVerified().getAaidAuthInfos().add(data);

        if (n) {
            flowCounter = (flowState + 11) % 128;
            ((OperationManagerReg) this).sendPolicyMessage(fidoClient, data.getAaid(), anRawId, rawId);
            return;
        }
        if (n1) {
            flowState = (flowCounter + 23) % 128;
            ((OperationManagerAuth) this).sendPolicyMessage(fidoClient, data.getAaid(), anRawId, rawId);
        }

        int next = flowState + 61;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            /* Throws an ArithmeticException */
            int guard = 55 / 0;
        }
    }

    /**
     * Starts the multi-auth screen for the given authenticator, using the activity class named in
     * the override resource if it exists and {@link HyprMultiAuthActivity} otherwise.
     */
    private static void startMultiAuthActivity(@NonNull HyprFidoClientInterface fidoClient, @NonNull AuthenticatorInfo data) {
        try {
            // The override resource names the multi-auth activity class. Class.forName checks that
            // the class exists before any intent is built.
            String name = fidoClient.getBaseActivity().getString(R.string.hypr_fido_multi_auth_activity_class_override);
            if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                data.getAaid();
                data.getUserVerification();
            }
            Class.forName(name);
            Intent intent = new Intent();
            intent.setClassName(fidoClient.getBaseActivity(), name);
            intent.putExtra("INTENT_KEY_MULTI_AUTH_INFO", new MultiAuthInfo(data.getAaid(), data.getUserVerification()));
            // The same background check applies here, so a backgrounded app never shows the
            // multi-auth screen.
            try {
                HyprException.throwIfBackgrounded(fidoClient.getBaseActivity());
            } catch (HyprException dbe) {
                fidoClient.getBaseActivity().handleHyprException(dbe);
                return;
            }
            flowCounter = (flowState + 13) % 128;
            flowState = (flowCounter + 51) % 128;
            fidoClient.getBaseActivity().startActivityForResult(intent, HyprActivityResultData.HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE);
            flowCounter = (flowState + 115) % 128;
        } catch (ClassNotFoundException exc) {
            if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                fidoClient.getBaseActivity().getString(R.string.hypr_fido_multi_auth_activity_class_override);
                flowState = (flowCounter + 109) % 128;
            }

            Intent multiAuthIntent = new Intent(fidoClient.getBaseActivity(), HyprMultiAuthActivity.class);
            multiAuthIntent.putExtra("INTENT_KEY_MULTI_AUTH_INFO", new MultiAuthInfo(data.getAaid(), data.getUserVerification()));
            try {
                /* Do *not* start the activity if the app has been backgrounded while servicing a FIDO request. */
                HyprException.throwIfBackgrounded(fidoClient.getBaseActivity());
            } catch (HyprException backgroundedException) {
                fidoClient.getBaseActivity().handleHyprException(backgroundedException);
                return;
            }
            flowCounter = (flowState + 51) % 128;
            fidoClient.getBaseActivity().startActivityForResult(multiAuthIntent, HyprActivityResultData.HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE);
        }
    }

    /**
     * The override string turns the screen on only when it equals "true" in any letter case. An
     * empty value or any other text returns false.
     */
    public boolean isMultiAuthScreenEnabled(@NonNull Activity activity) {
        flowCounter = (flowState + 79) % 128;
        try {
            String enabledOverride = activity.getString(R.string.hypr_fido_multi_auth_screen_enabled_override);
            if (!TextUtils.isEmpty(enabledOverride)) {
                int next = flowState + 77;
                flowCounter = next % 128;
                if (next % 2 == 0) {
                    enabledOverride.toLowerCase().equals("true");
                    /* The resulting NullPointerException is handled below */
                    throw null;
                }
                if (enabledOverride.toLowerCase().equals("true")) {
                    flowCounter = (flowState + 17) % 128;
                    App.isShowDebug(activity, -1L);
                    return true;
                }
            }
            App.isShowDebug(activity, -1L);
            flowCounter = (flowState + 33) % 128;
            return false;
        } catch (Exception e) {
            App.isShowDebug(activity, -1L);
            return true;
        }
    }

    /**
     * Sends an {@link ASMRequest} to the ASM registered for the given key.
     * @param fidoClient - The FIDO Client to send the request
     * @param data The ASM key to send the request to
     * @param anAsmRequest The request to send
     *
     * @throws JSONException
     * @throws NullPointerException
     * @throws HyprException
     */
    public void sendAsmRequest(@NonNull HyprFidoClientInterface fidoClient, @NonNull String data, @NonNull ASMRequest anAsmRequest) throws JSONException, NullPointerException, HyprException {
        // This is the same as sendAsmRequestForResult with the fixed request code 12120.
        flowCounter = (flowState + 65) % 128;
        sendAsmRequestForResult(fidoClient, data, anAsmRequest, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
        flowState = (flowCounter + 79) % 128;
    }
}
