/*
 * Performs the relying-party app features request from a foreground activity. It works like the
 * background op but takes a HyprBaseActivity as its context and reports to a HyprUACallback. start
 * reads the OOB version from setup, resolves the endpoint and builds the reply callback. It then
 * creates the request with a versioned payload and sends it through the HyprRPA held by the UA
 * data. On a reply the response handler returns an error text, where empty means success; on a
 * failure handleFailure takes over with the same activity, profile and OOB version.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpAppsReq;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpAppsResp;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

@Keep
public final class FeaturesRpAppsOp extends BaseForegroundOp {
	private static int counter = 1;
	private static final long serialVersionUID = 42L;
	private static int lastCounter;

	/**
	 * rp app features requested from the server
	 */
	private final List<String> rpAppFeatures;

	/**
	 * Returns a new handler for the features response.
	 *
	 * @return response handler
	 */
	public static FeatureResponseHandler newResponseHandler() {
		counter = (lastCounter + 83) % 128;
		// Builds a new handler on each call, and the success callback asks for one per response.
		return new FeatureResponseHandler();
	}

	@NonNull
	private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUACallback hyprUACallback,
												   @NonNull final HyprAppProfile hyprAppProfile, @NonNull final List<String> rpAppFeatures, final int oobVersion) {
		// The callback captures the activity, endpoint, profile, features and OOB version of this
		// start call, so a later reply is handled with exactly those values.
		final HyprRPA.HyprRPACallback callback = new HyprRPA.HyprRPACallback() {
			private static int onFail = 1;
			private static int onSuccess;

			@Override
			public final void onSuccess(@Nullable Object responseObject) {
				onSuccess = (onFail + 57) % 128;
				// Called before parsing, so it runs on both branches below; the activity serves as
				// the context for the handler, the strings and the callbacks.
				onRequestCompleted(hyprBaseActivity);
				// An empty or null text from the handler means the response was accepted; this
				// op's log tag, class name and operation go along for its use.
				final String result = newResponseHandler().handleRpAppsResponse(hyprBaseActivity, endpointUrl, hyprAppProfile, responseObject, getLogTag(), getClassName(), getOperation(), rpAppFeatures);
				if (TextUtils.isEmpty(result)) {
					// Success carries only a HYPR_USER_AGENT status; no response data is copied
					// into it.
					hyprUACallback.onSuccess(hyprBaseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
				} else {
					// A non-empty result is reported as error 114490, and both the handler's text
					// and a localized display string are passed to reportError.
					reportError(hyprBaseActivity, hyprUACallback, result, 114490, hyprBaseActivity.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
					onFail = (onSuccess + 27) % 128;
				}
			}

			@Override
			public final void onFail(@Nullable Object responseObject, @NonNull HyprStatusResult statusResult) {
				onFail = (onSuccess + 121) % 128;
				// Failure skips the response handler and passes the raw response and captured OOB
				// version to handleFailure.
				handleFailure(hyprBaseActivity, hyprUAData, hyprUACallback, hyprAppProfile, statusResult, oobVersion, responseObject);
				onFail = (onSuccess + 33) % 128;
			}
		};
		int state = lastCounter + 5;
		counter = state % 128;
		if (state % 2 == 0) {
			int unused = 52 / 0;
		}
		return callback;
	}

	/**
	 * Stores the caller's list by reference, so later changes to it before start show up in the
	 * payload and in the handler.
	 */
	public FeaturesRpAppsOp(@NonNull List<String> rpAppFeatures) {
		this.rpAppFeatures = rpAppFeatures;
	}

	/**
	 * Return json payload that will be sent to the server
	 */
	@NonNull
	private JsonObject buildPayload(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final List<String> rpAppFeatures, final int oobVersion) throws HyprException, JSONException {
		// The request wraps the feature list, and its version is set afterwards from the OOB setup
		// version passed in by start.
		final ServerOobVersionedFeaturesRpAppsReq featuresRpAppsReq = new ServerOobVersionedFeaturesRpAppsReq(rpAppFeatures);
		featuresRpAppsReq.setVersion(oobVersion);
		// Logs the class name, endpoint and serialized payload before the Gson object is produced
		// for sending.
		logMessage(context, 32L, this.getClassName() + " endpointUrl:" + endpointUrl + " - payload: " + featuresRpAppsReq.getJsonObjectStringNoEx(), 2049L, null);
		JsonObject gsonObject = featuresRpAppsReq.getGsonObject();
		int state = lastCounter + 65;
		counter = state % 128;
		if (state % 2 == 0) {
			int unused = 38 / 0;
		}
		return gsonObject;
	}

	@NonNull
	private List<String> getRpAppFeatures() {
		int state = FeaturesRpAppsOp.lastCounter + 91;
		FeaturesRpAppsOp.counter = state % 128;
		if (state % 2 == 0) {
			int unused = 35 / 0;
		}
		state = FeaturesRpAppsOp.lastCounter + 33;
		FeaturesRpAppsOp.counter = state % 128;
		if (state % 2 == 0) {
			int unused = 48 / 0;
		}
		return this.rpAppFeatures;
	}

	/**
	 * Return the simple name of this class.
	 */
	@NonNull
	@Override
	public final String getClassName() {
		int state = lastCounter + 19;
		counter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		// Uses the class literal, so the name is FeaturesRpAppsOp whatever the runtime type; the
		// class is final, so this matches getClass() anyway.
		String className = FeaturesRpAppsOp.class.getSimpleName();
		counter = (lastCounter + 65) % 128;
		return className;
	}

	/**
	 * Retrieves operation of this class
	 *
	 * @return operation enum
	 */
	@NonNull
	@Override
	public final Operation getOperation() {
		int state = counter + 11;
		lastCounter = state % 128;
		if (state % 2 != 0) {
			Operation operation = Operation.NotSet;
			throw null;
		}
		// FeaturesRpAppsOp is the same operation the background variant reports.
		final Operation operation2 = Operation.FeaturesRpAppsOp;
		state = FeaturesRpAppsOp.lastCounter + 63;
		FeaturesRpAppsOp.counter = state % 128;
		if (state % 2 == 0) {
			int unused = 14 / 0;
		}
		return operation2;
	}

	/**
	 * Return log tag
	 */
	@NonNull
	@Override
	public final String getLogTag() {
		// Yields ACME_CM_FeaturesRpAppsOp, built on getClassName.
		String logTag = "ACME_CM_" + getClassName();
		int state = lastCounter + 9;
		counter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		return logTag;
	}

	/**
	 * Builds the versioned features rp apps endpoint from the base domain url.
	 */
	@NonNull
	@Override
	public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
		// getEndpointUrl declares HyprException, and start calls it before building the callback
		// or request, so a failure here sends nothing.
		HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();
		// A single slash joins base and endpoint, so a base of host/api and an endpoint of
		// v2/features give host/api/v2/features.
		String endPointUrl = uafFidoData.getBaseDomainUrl(context) + "/" + uafFidoData.getApiEndpoints().getVersionedFeaturesRpAppsEndpoint();
		int state = counter + 1;
		lastCounter = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
		return endPointUrl;
	}

	/**
	 * @return true or false
	 */
	@Override
	public final boolean isSupportTokenHeader() {
		lastCounter = (counter + 47) % 128;
		int state = FeaturesRpAppsOp.counter + 105;
		FeaturesRpAppsOp.lastCounter = state % 128;
		if (state % 2 != 0) {
			int unused = 6 / 0;
		}
		// No token header is used; start still obtains a token through getAuthToken for
		// createRequest.
		return false;
	}

	/**
	 * @return true or false
	 */
	@Override
	public final boolean isAsync() {
		int previous = lastCounter;
		int state = previous + 75;
		counter = state % 128;
		boolean async = state % 2 != 0;
		previous += 41;
		FeaturesRpAppsOp.counter = previous % 128;
		if (previous % 2 == 0) {
			throw null;
		}
		return async;
	}

	@Override
	public final void start(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUACallback hyprUACallback, @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
		counter = (lastCounter + 43) % 128;

		// Read once and shared by the request, the payload version and the failure path of the
		// callback.
		final int oobVersionFromOobSetup = hyprAppProfile.getOobVersionFromOobSetup(hyprBaseActivity);
		final HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();
		final String featuresRpAppsEndpoint = this.getEndpointUrl(hyprBaseActivity, hyprAppProfile);
		// The callback is created first and holds the same feature list that buildPayload receives
		// on the next statement.
		final HyprRPA.HyprRPACallback createCallback = createCallback(hyprBaseActivity, featuresRpAppsEndpoint, hyprUAData, hyprUACallback, hyprAppProfile, this.getRpAppFeatures(), oobVersionFromOobSetup);
		// createRequest gets the FIDO data, OOB version, class name, endpoint, async flag and
		// token, and featuresRpApps attaches the endpoint and payload.
		final Observable<ServerOobVersionedFeaturesRpAppsResp> featuresRpApps = this.createRequest(hyprBaseActivity, hyprUAData, uafFidoData, oobVersionFromOobSetup, this.getClassName(), featuresRpAppsEndpoint, this.isAsync(), this.getAuthToken(hyprBaseActivity, hyprAppProfile))
				.featuresRpApps(featuresRpAppsEndpoint, this.buildPayload(hyprBaseActivity, featuresRpAppsEndpoint, this.getRpAppFeatures(), oobVersionFromOobSetup));
		// The adapter comes from the passed HyprUAData, so the send goes through whichever HyprRPA
		// the caller supplied.
		final HyprRPA hyprRPA = hyprUAData.getHyprRPA();
		final String className = this.getClassName();
		final boolean async = this.isAsync();
		// Nothing leaves the device until this call; the operation value tells sendRequest which
		// op the request belongs to.
		hyprRPA.sendRequest(hyprBaseActivity, className, featuresRpApps, createCallback, async, this.getOperation());
		lastCounter = (counter + 105) % 128;
	}
}
