/*
 * Starts a FIDO UAF GetInfo request. It builds a request with a version 1.0 header, the GetInfo
 * operation and two empty header strings, wraps its JSON in a one-element array, and passes it to
 * a new HyprFidoClientManager. The manager launches the client activity and gets the user-agent
 * callback and operation data for the result.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegistrationsRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;

import org.json.JSONException;

@Keep
public final class GetInfoOperation extends BaseOperation {
    private static final long serialVersionUID = 42L;

    /**
     * Initiates the get-info operation.
     *
     * @param activity             the activity
     * @param hyprUafOperationData the hypr uaf operation data
     * @param userAgentCallback    the callback
     */
    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity,
                                  @NonNull final HyprUafOperationData hyprUafOperationData,
                                  @NonNull final HyprUserAgentCallback userAgentCallback)
            throws HyprException, JSONException {

        // GetRegistrationsRequest is reused as the container here. The operation in its header,
        // GetInfo, sets which request it carries.
        GetRegistrationsRequest getRequest = new GetRegistrationsRequest(
                new OperationHeader(new Version((short) 1, (short) 0),
                        Operation.GetInfo,
                        "",
                        ""));

        // The message is a JSON array holding the single request object, for example "[{...}]".
        String uafMessage = "[" + getRequest.getJsonObject().toString() + "]";

        final HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();


        // The empty string is passed in the same position as in the get-registrations operation,
        // and the result is delivered later through the manager rather than by this method.
        hyprFidoClientManager.operationStartActivityForResult(activity,
                userAgentCallback,
                uafMessage,
                "",
                hyprUafOperationData);

    }
}
