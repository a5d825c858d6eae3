/*
 * Ends an ASM-hosting activity after a failure by putting a HyprStatusResult into a result Intent
 * under one extra key, then calling setResult and finish. The overloads that take a
 * HyprAsmInterface also attach a JSON ASM response from buildResponseJson, and its payload type
 * follows the pending request type. onAsmErrorFinishWithAuth first wraps a lower-level status in a
 * FIDO_ASM status, translates its code with getAsmStatusFromTlvStatus, and picks the display text,
 * display code and resolve action. Each finisher sets the result before calling finish, because
 * only then does the caller receive it.
 */
package com.mirinix.hyprandroidcommon.asm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticateOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetInfoOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegistrationsOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;

import org.json.JSONException;

/**
 * <p>AsmAuthErrorHandling is helper class that handle any error like FidoErrorResponse
 * and returns it to the calling activity
 * </p>
 */
@SuppressLint("LongLogTag")
public final class AsmAuthErrorHandling {

    /**
     * onAsmErrorStatusProvidedFinish return
     * When ASM throws authentication error
     */
    public static void onAsmErrorStatusProvidedFinish(
            @NonNull Activity activity, @NonNull HyprStatusResult status) {


        Intent intent = new Intent();
        // The caller reads the status back from this extra key, and every method here uses the
        // same key.
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);
        // RESULT_OK is returned even though this is an error path, and the failure travels only in
        // the status extra.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static void onAsmErrorStatusProvidedFinish(
            @NonNull HyprAsmInterface hyprAsmInterface, @NonNull HyprStatusResult status) {

        // create response intent
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);

        // The JSON body goes under "message" next to the status, so the caller gets both a
        // structured status and an ASM response.
        final String response = buildResponseJson(hyprAsmInterface);
        intent.putExtra("message", response);

        hyprAsmInterface.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        hyprAsmInterface.getBaseActivity().finish();
    }

    /**
     * Chooses an empty output object that matches the request type, so the serialized response has
     * the shape for that operation, and every branch passes the same first argument, 1.
     */
    @NonNull
    private static String buildResponseJson(@NonNull HyprAsmInterface hyprAsmInterface) {
        String response;
        BaseJsonObject jsonRes;
        // The request type is read through the data model chain, and only the final result is
        // checked for null.
        Request requestType = hyprAsmInterface.getAsmDataModel().getAsmRequest().getRequestType();
        if (requestType != null) {
            switch (requestType) {
                case Authenticate:
                    jsonRes = new ASMResponse<>(1, new AuthenticateOut());
                    break;
                case GetInfo:
                    jsonRes = new ASMResponse<>(1, new GetInfoOut());
                    break;
                case GetRegistrations:
                    jsonRes = new ASMResponse<>(1, new GetRegistrationsOut());
                    break;
                case Register:
                    jsonRes = new ASMResponse<>(1, new RegisterOut());
                    break;
                // Request types without a dedicated output, and a null type below, get the
                // single-argument response.
                default:
                    jsonRes = new ASMResponse<>(1);
                    break;
            }
        } else {
            jsonRes = new ASMResponse<>(1);
        }

        try {
            response = jsonRes.getJsonObject().toString();
        } catch (JSONException e) {
            response = "";
            App.isShowDebug(hyprAsmInterface.getBaseActivity(), -1);
        }

        return response;
    }

    /**
     * finishAuthenticatorOnError return
     * When ASM throws authentication error
     */
    public static void finishAuthenticatorOnError(
            @NonNull Activity activity, @NonNull HyprStatusResult status) {
        // Unlike the other finishers, this one reports failure through HYPR_ACT_RES_CODE_FAIL
        // instead of RESULT_OK and adds no JSON message.
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", status);
        activity.setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, intent);
        activity.finish();
    }

    /**
     * Maps a TLV status code to an ASM status code.
     */
    public static short getAsmStatusFromTlvStatus(short status) {
        // Collapses TLV codes onto a smaller set: 0 and 1 stay as they are, 2 through 4 become 2,
        // 5 becomes 3, and 6, 7 and any other value, negatives included, become 1. For example, 4
        // maps to 2 and 9 maps to 1.
        short result;
        switch (status) {
            case 0:
                result = 0;
                break;
            case 1:
                result = 1;
                break;
            case 2:
            case 3:
                result = 2;
                break;
            case 4:
                result = 2;
                break;
            case 5:
                result = 3;
                break;
            case 6:
                result = 1;
                break;
            case 7:
                result = 1;
                break;
            default:
                result = 1;
                break;
        }
        return result;
    }

    public static void onAsmErrorFinishWithAuth(
            @NonNull HyprAsmInterface hyprAsmInterface,
            @NonNull String uafOperation,
            @NonNull HyprStatusResult status) {


        // The new status starts with code 1 and the operation name, and it is sent unchanged when
        // the incoming status is a success.
        HyprStatusResult asmErrorStatus = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM, 1, uafOperation);
        if (!status.isSuccess()) {
            asmErrorStatus.setLowerLevelHyprStatusResult(status);
            // The int error code is cast to short before mapping, so out-of-range values wrap
            // first; for example, 65536 becomes 0 and maps to 0.
            asmErrorStatus.setErrorCode(getAsmStatusFromTlvStatus((short) status.getErrorCode()));
            // Mapped code 3 comes only from TLV status 5 and gets the cancel text with a retry
            // action, while every other failure gets the lower-level ASM error text and a
            // contact-support action.
            if (asmErrorStatus.getErrorCode() == 3) {
                asmErrorStatus.setExtraInfo(hyprAsmInterface.getBaseActivity().getString(R.string.hypr_error_display_default_operation_cancel));
                asmErrorStatus.setDisplayCode(11100);
                asmErrorStatus.setDisplayText(hyprAsmInterface.getBaseActivity().getString(R.string.hypr_error_display_default_operation_cancel));
                asmErrorStatus.setResolveAction(HyprStatusResult.ResolveAction.TRY_AGAIN);
            } else {
                asmErrorStatus.setDisplayText(hyprAsmInterface.getBaseActivity().getString(R.string.hypr_error_display_auth_err_asm_lower));
                asmErrorStatus.setDisplayCode(112532);
                asmErrorStatus.setResolveAction(HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            }
        }

        // create response intent
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", asmErrorStatus);

        // The response JSON ignores the status built above and depends only on the request type.
        final String response = buildResponseJson(hyprAsmInterface);
        intent.putExtra("message", response);

        hyprAsmInterface.getBaseActivity().setResult(Activity.RESULT_OK, intent);
        hyprAsmInterface.getBaseActivity().finish();
    }
}
