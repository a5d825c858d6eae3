/*
 * Routes an incoming TLV command by its tag. The tag handled by processGetInfoCommand and the one
 * handled by processOpenSettingsCommand are answered at once through a TlvProcessor. Three other
 * tags launch the subclass's activity for a result with their own request codes, and that
 * activity's answer later comes back through onActivityResult. onActivityResult checks any
 * lower-level status, then the request code, then the result code, and only then hands the TLV
 * response to the listener; each failure ends the flow through AsmAuthErrorHandling or a log
 * entry. Two static counters are stepped along the way and are shared by every instance.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.asm.AsmAuthErrorHandling;
import com.mirinix.hyprandroidcommon.asm.HyprAsmInterface;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.UnsupportedEncodingException;

@Keep
public abstract class HyprBaseAuthenticator implements HyprAuthenticator {
    private static final long serialVersionUID = 42;
    /**
     * Prefix used for each HyprSupportLog entry this class writes.
     */
    private final String logTag;
    // State counters mixed on every call; some parity branches throw.
    private static int opaqueCounter = 1;
    /**
     * Updates take the result % 128, so with non-negative operands both counters stay in 0..127;
     * they are static and updated without synchronization.
     */
    private static int opaqueState = 0;

    public HyprBaseAuthenticator() {
        super();
        // getClass() gives the runtime subclass, so a subclass named FooAuthenticator logs under
        // "HYPR_CM_FooAuthenticator" rather than the base name.
        logTag = "HYPR_CM_" + getClass().getSimpleName();
    }

    /**
     * The request code chosen here is what onActivityResult later matches against its three
     * accepted codes, so every launch must use one of them.
     */
    private void startAuthActivity(@NonNull HyprBaseActivity context, @NonNull byte[] tlvCommand, @NonNull HyprPersona persona, int requestCode) {
        opaqueState = (opaqueCounter + 73) % 128;
        Intent intent = getActivityIntent(context);
        intent.putExtra("INTENT_KEY_TLV", tlvCommand);
        // The persona extra is attached only when it is valid, so the launched activity must
        // handle its absence.
        if (persona.isValid()) {
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is (opaqueCounter + 15) % 128; for
            // example, a counter of 1 gives 16.
            opaqueState = ((opaqueCounter ^ 15) + ((opaqueCounter & 15) << 1)) % 128;
            intent.putExtra("INTENT_KEY_PERSONA_DATA", persona);
            opaqueCounter = (opaqueState + 91) % 128;
        }
        try {
            // The background check comes before startActivityForResult; if it throws, nothing is
            // launched and the exception goes to the activity's handler rather than to the caller.
            HyprException.throwIfBackgrounded(context);
            opaqueState = ((opaqueCounter ^ 75) + ((opaqueCounter & 75) << 1)) % 128;
            context.startActivityForResult(intent, requestCode);
            opaqueCounter = (((opaqueState | 15) << 1) - (opaqueState ^ 15)) % 128;
        } catch (HyprException e) {
            context.handleHyprException(e);
        }
    }

    @Override
    public void onActivityResult(@NonNull HyprAsmInterface asmInterface, int requestCode, int resultCode, @Nullable Intent data, HyprAuthenticatorListener listener) {
        // Reused later: first it holds the status sent back by the activity, then the status
        // passed to the listener.
        HyprStatusResult hyprStatusLr = null;
        boolean dataNull = false;
        boolean tlvKeyExists = false;
        // Leaving this labeled block early, as happens when the status extra is null, lets
        // processing fall through to the request-code checks as if no status had been sent.
        statusCheck:
        {
            if (data != null) {
                opaqueState = (opaqueCounter + 93) % 128;
                if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                    int statusStep = opaqueState + 81;
                    opaqueCounter = statusStep % 128;
                    if (statusStep % 2 == 0) {
                        hyprStatusLr = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
                        int guard = 8 / 0;
                    } else {
                        hyprStatusLr = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
                    }
                    if (hyprStatusLr == null) {
                        break statusCheck;
                    }
                    opaqueState = (opaqueCounter + 35) % 128;
                    // A failed lower-level status ends the flow here, before the request or result
                    // codes are looked at; the status from the activity is forwarded as is.
                    if (!hyprStatusLr.isSuccess()) {
                        // Only for the request code used by the first launching tag is the ASM
                        // token removed, if still unconfirmed, before the error finish.
                        if (requestCode == HyprActivityResultData.HYPR_ACT_REQ_CODE) {
                            int tokenStep = opaqueState + 115;
                            opaqueCounter = tokenStep % 128;
                            if (tokenStep % 2 == 0) {
                                asmInterface.removeAsmTokenIfNotConfirmed();
                                throw null;
                            }
                            asmInterface.removeAsmTokenIfNotConfirmed();
                        }
                        AsmAuthErrorHandling.onAsmErrorFinishWithAuth(asmInterface, asmInterface.getBaseActivity().getString(R.string.hypr_error_check_lower_level_status),
                                hyprStatusLr);
                        return;
                    }
                }
            }
        }
        // Unknown request codes are logged and dropped without calling the listener or finishing,
        // so a stray result is ignored.
        if ((requestCode != HyprActivityResultData.HYPR_ACT_REQ_CODE) && (requestCode != HyprActivityResultData.HYPR_ACT_AUTH_REQ_CODE) && (requestCode != HyprActivityResultData.HYPR_ACT_DEREG_REQ_CODE)) {
            HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1, "BaseAuthAct invalid request code requestCode:" + requestCode,
                    logTag, 65553, null);
            opaqueState = (((opaqueCounter | 33) << 1) - (opaqueCounter ^ 33)) % 128;
            return;
        }
        // Reaching here with a non-success result code means no failing status came back, so a
        // status is built with display code 112529 and a contact-support action.
        if (resultCode != HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS) {
            HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1,
                    "onActivityResult should not have gotten here without a HyprStatusResult returned from the authenticator to this asm", logTag, 65553, null);
            AsmAuthErrorHandling.onAsmErrorFinishWithAuth(asmInterface,
                    "onActivityResult should not have gotten here without a HyprStatusResult returned from the authenticator to this asm",
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1,
                            "onActivityResult should not have gotten here without a HyprStatusResult returned from the authenticator to this asm",
                            112529,
                            asmInterface.getBaseActivity().getString(R.string.hypr_error_display_auth_base_res_no_statusdata), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            opaqueState = (opaqueCounter + 3) % 128;
            return;
        }
        // With no listener, the result is only logged at the end of this method and no error
        // finish runs.
        if (listener != null) {
            if ((data != null) && data.hasExtra("HYPR_ACT_RES_DATA_TLV")) {
                HyprStatusResult.StatusType statusType = HyprStatusResult.StatusType.FIDO_ASM;
                // FIDO_ASM is the default status when the status extra is missing or holds null,
                // so the listener always receives a non-null status.
                hyprStatusLr = new HyprStatusResult(statusType);
                if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                    hyprStatusLr = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
                    if (hyprStatusLr == null) {
                        hyprStatusLr = new HyprStatusResult(statusType);
                        opaqueCounter = (((opaqueState | 95) << 1) - (opaqueState ^ 95)) % 128;
                    }
                }
                byte[] tlvResponse = data.getByteArrayExtra("HYPR_ACT_RES_DATA_TLV");
                // The key can be present while its value is null; that case finishes with display
                // code 112527 instead of calling the listener.
                if (tlvResponse != null) {
                    int successStep = (opaqueState & 95) + (opaqueState | 95);
                    opaqueCounter = successStep % 128;
                    if (successStep % 2 == 0) {
                        listener.onSuccess(tlvResponse, hyprStatusLr);
                        int guard = 60 / 0;
                    } else {
                        listener.onSuccess(tlvResponse, hyprStatusLr);
                    }
                    return;
                }
                HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1, "onActivityResult - prevHyprStatusResult null", logTag, 65553, null);
                AsmAuthErrorHandling.onAsmErrorFinishWithAuth(asmInterface, "onActivityResult - prevHyprStatusResult null",
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1, "onActivityResult - prevHyprStatusResult null",
                                112527, asmInterface.getBaseActivity().getString(R.string.hypr_error_display_auth_base_res_tlvresp_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return;
            }
            // From here on, either data is null or the TLV key is absent; the two flags put the
            // data's state into the log and error text.
            if (data == null) {
                dataNull = true;
            }
            if (data != null && data.hasExtra("HYPR_ACT_RES_DATA_TLV")) {
                opaqueCounter = (opaqueState + 101) % 128;
                tlvKeyExists = true;
            }
            String errorMessage = "onActivityResult - success route but invalid data passed back - isDataNull:" + dataNull +
                    " isKeyPresent:" + tlvKeyExists;
            HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1, errorMessage, logTag, 65553, null);
            // Display code 112528 marks a success result code that came with no usable TLV data.
            AsmAuthErrorHandling.onAsmErrorFinishWithAuth(asmInterface, errorMessage, new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 1,
                    errorMessage, 112528, asmInterface.getBaseActivity().getString(R.string.hypr_error_display_auth_base_res_data_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }
        // The result code is logged so the dropped result can be traced.
        HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1, "BaseAuthAct HyprAuthenticatorListener was null, exiting. resultCode:" + resultCode,
                logTag, 65553, null);
    }

    /**
     * Returns response bytes only for the two tags answered directly; launching tags return null
     * because their answer arrives later through onActivityResult, and unknown tags also return
     * null after finishing the activity.
     */
    @Override
    @Nullable
    public byte[] receiveTlvCommand(@NonNull HyprStatusResult hsResult, @NonNull HyprBaseActivity context, @NonNull byte[] tlvCommand, @NonNull HyprPersona persona) throws UnsupportedEncodingException {
        TlvProcessor tlvProcessor = new TlvProcessor();
        // The tag is read from the raw command, and the same bytes are later passed unchanged to
        // the launched activity.
        final int tlvCommandTag = tlvProcessor.getTagCommand(tlvCommand);
        switch (tlvCommandTag) {
            case 13313:
                return tlvProcessor.processGetInfoCommand(context, getAaid(), (short) 0, getUserVerification(), getIndex(), getAttestationTypes(), persona);
            case 13314: {
                startAuthActivity(context, tlvCommand, persona, HyprActivityResultData.HYPR_ACT_REQ_CODE);
                // ((a | b) << 1) - (a ^ b) equals a + b, so step is opaqueCounter + 105.
                int step = ((opaqueCounter | 105) << 1) - (opaqueCounter ^ 105);
                opaqueState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }
            case 13315: {
                startAuthActivity(context, tlvCommand, persona, HyprActivityResultData.HYPR_ACT_AUTH_REQ_CODE);
                int step = ((opaqueCounter | 1) << 1) - (opaqueCounter ^ 1);
                opaqueState = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return null;
            }
            // Deregistration launches with the third accepted request code and returns null
            // without stepping the counters.
            case 13316:
                startAuthActivity(context, tlvCommand, persona, HyprActivityResultData.HYPR_ACT_DEREG_REQ_CODE);
                return null;
            case 13318:
                return tlvProcessor.processOpenSettingsCommand(persona);
            // An unknown tag is reported by filling the caller's hsResult, not by throwing, and
            // the activity is then finished, so the caller must not keep using it.
            default: {
                String errorMessage = "sendTlvCommand invalid tlvC:" + tlvCommandTag;
                HyprSupportLog.addEntry(context, 1, errorMessage, logTag, 65553, null);
                // The detail goes into a nested status (code 6, display code 112530), while the
                // outer status carries error code 1 and a message pointing to that nested level.
                hsResult.setLowerLevelHyprStatusResult(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_AUTHENTICATOR_TLV, 6, errorMessage,
                        112530, context.getString(R.string.hypr_error_display_auth_base_rectlv_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                hsResult.setErrorCode(1);
                hsResult.setExtraInfo(context.getString(R.string.hypr_error_check_lower_level_status));
                hsResult.setDisplayText(context.getString(R.string.hypr_error_display_auth_base_rectlv_invalid));
                hsResult.setDisplayCode(112530);
                hsResult.setResolveAction(HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hsResult);
                // RESULT_OK is set even for this error; the receiver must read the serialized
                // status extra to see the failure.
                context.setResult(Activity.RESULT_OK, returnIntent);
                context.finish();
                int step = (opaqueState ^ 9) + ((opaqueState & 9) << 1);
                opaqueCounter = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return null;
            }
        }
    }
}
