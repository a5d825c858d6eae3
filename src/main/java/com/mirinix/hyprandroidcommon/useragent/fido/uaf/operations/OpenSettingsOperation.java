/*
 * Builds a FIDO client OpenSettings request and passes it to HyprFidoClientManager, which starts
 * an activity for result and reports back through the caller's callback. No relying party or
 * server call is involved.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.OpenSettingsRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;

import org.json.JSONException;

public final class OpenSettingsOperation extends BaseOperation {

    private static final long serialVersionUID = 42L;

    @Override
    public void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        // Header uses protocol version 1.0 with the OpenSettings operation and empty strings for
        // both remaining fields.
        OperationHeader operationHeader = new OperationHeader(new Version((short) 1, (short) 0), Operation.OpenSettings, "", "");
        OpenSettingsRequest openSettingsRequest = new OpenSettingsRequest(operationHeader);
        // The single request object is wrapped in brackets, so the client receives a JSON array
        // with one element.
        String openSettingsString = "[" + openSettingsRequest.getJsonObject().toString() + "]";

        HyprFidoClientManager hyprFidoClientManager = new HyprFidoClientManager();
        // The operation data is passed through unchanged, and an empty string fills the fourth
        // argument.
        hyprFidoClientManager.operationStartActivityForResult(activity, callback, openSettingsString, "", operationData);
    }
}
