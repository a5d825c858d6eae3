package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegConfirmArrayReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.WebStatusRegConfirmReq;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprPushNotificationAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Background op that confirms the web registration status with the relying party server.
 */
@Keep
public final class WebStatusRegConfirmBackgroundOp extends BaseBackgroundOp {

	private static final long serialVersionUID = 42L;

	@NonNull
	private List<WebStatusRegConfirmReq> webStatusRegConfirmReqs;

	@NonNull
	private List<HyprRemoteDevice> addedWebMachines;

	/**
	 * @param addedWebMachines : the added web machines
	 * @param webStatusRegConfirmReqs : {@link WebStatusRegConfirmReq}
	 */
    public WebStatusRegConfirmBackgroundOp(@NonNull List<HyprRemoteDevice> addedWebMachines,
                                           @NonNull List<WebStatusRegConfirmReq> webStatusRegConfirmReqs) {
		// Store for later
        this.addedWebMachines = addedWebMachines;
        // Both lists are kept by reference, so later changes made by the caller show up in the
        // payload and in the push token step.
        this.webStatusRegConfirmReqs = webStatusRegConfirmReqs;
	}

	@NonNull
	@Override
	public final String getClassName() {

		return WebStatusRegConfirmBackgroundOp.class.getSimpleName();
	}

	@NonNull
	@Override
	public final String getLogTag() {

		// For example, this gives "HYPR_CM_WebStatusRegConfirmBackgroundOp".
		return "HYPR_CM_" + getClassName();
	}

	@Override
	@NonNull
	public final Operation getOperation() {

		return Operation.WebStatusRegConfirmBackgroundOp;
	}

	@Override
	public final boolean isAsync() {

        return true;
	}

	@Override
	public final boolean isSupportTokenHeader() {

		return true;
	}

	@Override
	@NonNull
	public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {

		HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();

		// A "/" is always inserted between the base domain and the path, so a base domain ending
		// in "/" yields a double slash.
		return uafFidoData.getBaseDomainUrl(context) + "/" + uafFidoData.getApiEndpoints().getWebStatusRegConfirm();
	}

	@Override
	public final void start(@NonNull Context context, @NonNull HyprUA.HyprUAData hyprUAData,
			@NonNull HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback, @NonNull HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
		// oobVersion is read once and shared by the request setup and the callback, so both see
		// the same value.
		int oobVersion = hyprAppProfile.getOobVersionFromOobSetup(context);

		HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();
		// The endpoint is resolved once and reused for the request and for the callback's log
		// lines, so both always name the same URL.
		String endpoint = getEndpointUrl(context, hyprAppProfile);

	    HyprRPA.HyprRPACallback hyprRPACallback = createRpaCallback(context, endpoint, BaseOp.getHyprUA(), hyprUAData, hyprUABackgroundCallback, hyprAppProfile, oobVersion);

		// buildJson runs while the request is being built, so its validation happens before
		// anything is handed to sendRequest.
		Observable<Response<Void>> responseObservable = createRequest(
                context, hyprUAData, uafFidoData, oobVersion,
                getClassName(), endpoint, isAsync(), getAuthToken(context, hyprAppProfile)).webStatusRegConfirm(endpoint,
						buildJson(context, endpoint, BaseOp.getDeviceId(context), uafFidoData.getRpAppId(), getWebStatusRegConfirmReqs()));

		HyprRPA hyprRPA = hyprUAData.getHyprRPA();
		hyprRPA.sendRequest(context, getClassName(), responseObservable, hyprRPACallback, isAsync(), getOperation());
    }

    /**
     * Creates the RPA callback that handles the server response of the web status registration confirmation.
     * On a 204 response the push token of the first added web machine is updated, if there is one.
     *
     * @param context the context
     * @param endpoint the endpoint URL of the request
     * @param hyprUA the user agent used to perform the push token update
     * @param hyprUAData Reusable HyprUAData in {@link HyprUA}
     * @param hyprUABackgroundCallback receives the success or the failure
     * @param hyprAppProfile the app profile of the request
     * @param oobVersion the OOB version from the OOB setup
     * @return HyprRPACallback
     */
    @SuppressWarnings("unused")
    @NonNull
	private HyprRPA.HyprRPACallback createRpaCallback (
            @NonNull final Context context,
            @NonNull final String endpoint,
            @NonNull final HyprUA hyprUA,
            @NonNull final HyprUA.HyprUAData hyprUAData,
            @NonNull final HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback,
            @NonNull final HyprAppProfile hyprAppProfile,
            final int oobVersion
    ) {
	    return new HyprRPA.HyprRPACallback() {

			@Override
			public void onSuccess(@Nullable Object object) {
				if (App.isShowDebug(context, -1L)) {
					getLogTag();
				}
				onRequestCompleted(context);
				// A result that is not a retrofit Response is treated like a server failure. The
				// log shows -1 as the code because there is none to read.
				if (!(object instanceof Response)) {
					final String errorLog = "getHyprRPACallback support log server response failed. Response ErrorCode: -1" + " response: " + object;
					logMessage(context, 1L, errorLog, 67585L, null);
					hyprUABackgroundCallback.onFail(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002, errorLog, 114671,
							context.getString(R.string.hypr_error_display_op_web_status_reg_confirm_fail_from_server),
							HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
					return;
				}
				//A 204 NO CONTENT response means the server accepted the confirmation
				@SuppressWarnings("rawtypes")
				final int code = ((Response) object).code();
				// Only 204 counts as success. Any other code, including other 2xx codes such as
				// 200, takes the failure branch below.
				if (code == 204) {
					// A 204 carries no body, so the payload is logged as NULL.
					final String SUCCESS_RESPONSE = getClassName() + " response " + "endpointUrl:" + endpoint + " - payload: NULL";
					logMessage(context, 16L, SUCCESS_RESPONSE, 2049L, null);

					//Update the push token of the first added web machine
					if (!getAddedWebMachines().isEmpty()) {
						// Only the first added web machine gets its push token updated. Any
						// further entries in the list are left unchanged.
						HyprRemoteDevice hyprRemoteDevice = getAddedWebMachines().get(0);
						String pushToken = HyprPushNotificationAdapter.getInstance().getPushChannelId(context);
						UpdatePushTokenBackgroundOp updatePushTokenBackgroundOp = new UpdatePushTokenBackgroundOp(pushToken, hyprRemoteDevice);

						// The outer callback is reached only through wrapCallback, so it receives
						// exactly one onSuccess whatever the token update returns.
						hyprUA.performOperation(context, wrapCallback(hyprUABackgroundCallback), updatePushTokenBackgroundOp, hyprAppProfile);
					} else {
						// With no added web machines there is nothing to update, so success is
						// reported right away.
						hyprUABackgroundCallback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
					}
				} else {
					String errorMessage = "getHyprRPACallback server response failed. Response ErrorCode: " + code + " response: " + object;

					logMessage(context, 1L, errorMessage, 67585L, null);
					// This uses the same codes (1002, 114671) and the same display string as the
					// non-Response branch; only the log text differs.
					hyprUABackgroundCallback.onFail(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1002, errorMessage, 114671,
							context.getString(R.string.hypr_error_display_op_web_status_reg_confirm_fail_from_server),
							HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
				}

			}

			@Override
			public void onFail(@Nullable Object object, @NonNull HyprStatusResult hyprStatusResult) {
				if (App.isShowDebug(context, -1L)) {
					getLogTag();
				}
				// Failure handling is delegated entirely; this method never calls the background
				// callback directly.
				handleFailure(context, hyprUAData, hyprUABackgroundCallback, hyprAppProfile, hyprStatusResult, oobVersion, object);
			}
	    };

	}

    /**
     * Builds the request payload that confirms the registration status of the
     * given requests to the relying party server.
     *
     * @param context : {@link Context}
     * @param endpointUrl : {@link String}
     * @param deviceId : {@link String}
     * @param rpAppId : {@link String}
     * @param webStatusRegConfirmReqs
     * @return {@link JsonObject}
     * @throws HyprException
     * @throws JSONException
     */
	@SuppressWarnings("JavaDoc")
    @NonNull
	private JsonObject buildJson(
            @NonNull Context context,
            @NonNull String endpointUrl,
            @NonNull String deviceId,
            @NonNull String rpAppId,
            @NonNull List<WebStatusRegConfirmReq> webStatusRegConfirmReqs)
            throws HyprException, JSONException {
		// An empty deviceId, an empty rpAppId or an empty request list stops the op here with
		// 1305. This throws out of start before sendRequest, so no request is sent and no callback
		// fires.
		if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(rpAppId) ||
			webStatusRegConfirmReqs.isEmpty()) {

			String errorMessage = "getJsonObject invalid " +
				"empty field deviceId: " + deviceId + " or rpAppId: " +
				rpAppId + " or webStatusRegConfirmReqs: " +
                webStatusRegConfirmReqs;

			logMessage(context, 1L, errorMessage,
					67585L, null);

			throw new HyprException(new HyprStatusResult(
					HyprStatusResult.StatusType.HYPR_USER_AGENT,
					1305, errorMessage,
					114670, context.getString(R.string
                    .hypr_error_display_op_web_status_reg_confirm_req_fields_empty),
					HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

		}

		// So now we know we have the required fields, so we can make the
		// object
		BaseJsonObject baseJsonObject = new WebStatusRegConfirmArrayReq(deviceId, rpAppId, webStatusRegConfirmReqs);

		// Log the request payload
		logMessage(context, 16L, getClassName() + " endpointUrl:" + endpointUrl + " - payload: "
						+ baseJsonObject.getJsonObjectStringNoEx(), 2049L, null);

		// This returns the Gson tree of the same object whose string form was just logged.
		return baseJsonObject.getGsonObject();

	}

	/**
	 * Wraps the provided HyprUABackgroundCallback so that the result of the
	 * push token update, success or failure, is reported as a success.
	 *
	 * @param hyprUABackgroundCallback : {@link HyprUA.HyprUABackgroundCallback}
	 * @return {@link  HyprUA.HyprUABackgroundCallback}
	 */
	public final HyprUA.HyprUABackgroundCallback wrapCallback(@NonNull final HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback) {

        // Both outcomes of the push token update are reported upward as success, so a failed token
        // update never fails an already accepted confirmation. A fresh result is built, so the
        // inner result's details are dropped.
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public void onFail(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {

				if (App.isShowDebug(context, -1L)) {
					getLogTag();
				}
                hyprUABackgroundCallback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }

            @Override
            public void onSuccess(@NonNull Context context, @NonNull HyprStatusResult hyprStatusResult) {

                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                }
                hyprUABackgroundCallback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            }
        };

	}



	@NonNull
    public final List<WebStatusRegConfirmReq> getWebStatusRegConfirmReqs() {
		return webStatusRegConfirmReqs;
	}

	/**
	 * @return the added web machines
	 */
	@NonNull
	public final List<HyprRemoteDevice> getAddedWebMachines() {
		return addedWebMachines;
	}
}
