/*
 * Asks the FIDO client which registrations exist and returns them as deregistration data.
 * initiateOperation sends a version 1.0 GetReg request, wrapped in a one-element JSON array,
 * through a new HyprFidoClientManager. completeOperation later receives the client's response
 * string. It runs the base completion first, then parses the string in two stages and passes the
 * resulting keys to the user-agent callback.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegAndDeregOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegistrationsRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprDeregisterData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;

import org.json.JSONException;

public final class GetRegistrationsOperation extends BaseOperation {
    private static final long serialVersionUID = 42L;

    /**
     * The tag.
     */
    @NonNull
    private final String tag = "HYPR_CM_".concat(GetRegistrationsOperation.class.getSimpleName());

    /**
     * Initiates the get-registrations operation.
     *
     * @param activity the activity
     * @param userAgentCallback  the callback
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity,
                                  @NonNull final HyprUafOperationData hyprUafOperationData,
                                  @NonNull final HyprUserAgentCallback userAgentCallback)
            throws HyprException, JSONException {
        // Same request shape as the get-info operation, but the header carries GetReg, so the
        // client returns registration data instead of client information.
        GetRegistrationsRequest getRequest = new GetRegistrationsRequest(
                new OperationHeader(new Version((short) 1, (short) 0),
                        Operation.GetReg,
                        "",
                        ""));

        String uafMessage = "[" + getRequest.getJsonObject().toString() + "]";

        final HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();


        // This method only launches the client. The answer comes back through completeOperation as
        // processResponse.
        hyprFidoClientManager.operationStartActivityForResult(activity,
                                                              userAgentCallback,
                                                              uafMessage,
                                                              "",
                                                              hyprUafOperationData);

    }

    @NonNull
    private static HyprDeregisterData parseDeregistrations(@NonNull final String processResponse)
            throws HyprException, JSONException {
        final Gson gson = new Gson();
        final UafMessage uafMessage
                = gson.fromJson(processResponse, UafMessage.class);
        final GetRegAndDeregOut getRegAndDeregOut
                = gson.fromJson(uafMessage.getUafProtocolMessage(), GetRegAndDeregOut.class);
        // Only the deregistration AAID/key entries are kept. Anything else in the parsed output is
        // dropped.
        return new HyprDeregisterData(getRegAndDeregOut.getDeregAaidKeys());
    }

    @Override
    public void completeOperation(@NonNull final HyprBaseActivity activity,
                                  @Nullable final HyprUserAgentCallback userAgentCallback,
                                  @Nullable final HyprUafOperationData hyprUafOperationData,
                                  @NonNull final String processResponse) throws HyprException, JSONException {
        // The base completion runs before the callback check, so it still runs even when the
        // callback is null and this method then throws.
        super.completeOperation(activity,
                                userAgentCallback,
                                hyprUafOperationData,
                                processResponse);

        if (userAgentCallback != null) {
            App.isShowDebug(activity, -1L);

            // Parsing happens only when a callback exists to receive the result, and any parse
            // exception escapes before onSuccess is called.
            userAgentCallback.onSuccess(activity, parseDeregistrations(processResponse));
        } else {
            // With no callback there is no way to deliver the registrations, so the operation
            // fails with the same null-initialization error that the feature operation uses.
            final String status = "completeOperation userAgentCallback null";

            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, status);
            }

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                                         1305,
                                                         status,
                                                         114300,
                                                         activity.getString(R.string.hypr_error_display_op_init_null),
                                                         HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
}
