/*
 * Sends the relying-party app features request for a profile from a background context and reports
 * the outcome to a HyprUABackgroundCallback. start reads the profile's OOB version from setup and
 * resolves the endpoint from the profile's base domain url. It then wraps the caller's callback in
 * a HyprRPA callback, builds the request observable with a versioned payload, and hands both to
 * the HyprRPA held by the UA data. The same feature list and OOB version feed the payload and are
 * also passed to the response handler when the reply arrives.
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
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

@Keep
public class FeaturesRpAppsBackgroundOp extends BaseBackgroundOp {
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
		// A new handler is created on each call rather than reused.
		final FeatureResponseHandler responseHandler = new FeatureResponseHandler();
		int state = FeaturesRpAppsBackgroundOp.lastCounter + 97;
		FeaturesRpAppsBackgroundOp.counter = state % 128;
		if (state % 2 == 0) {
			int unused = 66 / 0;
		}
		return responseHandler;
	}

	@NonNull
	private List<String> getRpAppFeatures() {
		int state = FeaturesRpAppsBackgroundOp.lastCounter + 47;
		FeaturesRpAppsBackgroundOp.counter = state % 128;
		if (state % 2 == 0) {
			throw null;
		}
		return this.rpAppFeatures;
	}

	/**
	 * Returns a callback for the HyprRPA request
	 */
	@NonNull
	private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final HyprUA.HyprUAData data, @NonNull final HyprUA.HyprUABackgroundCallback callback, @NonNull final HyprAppProfile profile, @NonNull final List<String> rpAppFeatures, final int oobVersion) {
		// The anonymous callback captures the arguments of this call, so the reply is handled with
		// the endpoint, profile, features and OOB version that start passed in.
		final HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback() {
			private static int innerLastCounter;
			private static int innerCounter = 1;

			@Override
			public final void onSuccess(@Nullable Object responseObject) {
				innerCounter = (innerLastCounter + 105) % 128;
				// Called before the response is parsed, so it runs on both the valid and the
				// invalid branch below.
				onRequestCompleted(context);
				// The handler returns an error text, and this op's log tag, class name and
				// operation are passed along with it. TextUtils.isEmpty is true for both null and
				// an empty string, and either one counts as an accepted response.
				final String result = newResponseHandler().handleRpAppsResponse(context, endpointUrl, profile, responseObject, getLogTag(), getClassName(), getOperation(), rpAppFeatures);
				if (TextUtils.isEmpty(result)) {
					// Success carries only a HYPR_USER_AGENT status; no data from the response is
					// put into the result.
					callback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
				} else {
					// A non-empty result is reported as error 114490, with the handler's text and
					// a localized display string both given to reportError.
					reportError(context, callback, result, 114490, context.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
					innerLastCounter = (innerCounter + 89) % 128;
				}
			}

			// Failures go straight to handleFailure with the OOB version and the raw response,
			// without running the response handler.
			@Override
			public final void onFail(@Nullable Object responseObject, @NonNull HyprStatusResult statusResult) {
				int state = innerCounter + 105;
				innerLastCounter = state % 128;
				if (state % 2 != 0) {
					handleFailure(context, data, callback, profile, statusResult, oobVersion, responseObject);
					int unused = 96 / 0;
				} else {
					handleFailure(context, data, callback, profile, statusResult, oobVersion, responseObject);
				}
			}
		};
		FeaturesRpAppsBackgroundOp.counter = (FeaturesRpAppsBackgroundOp.lastCounter + 87) % 128;
		return rpaCallback;
	}

	/**
	 * Returns the json payload that will be sent to the server.
	 */
	@NonNull
	private JsonObject buildPayload(@NonNull final Context context, @NonNull final String endpointUrl, @NonNull final List<String> rpAppFeatures, final int oobVersion) throws HyprException, JSONException {
		// The request is built from the stored feature list, and its version is set afterwards
		// from the profile's OOB setup version.
		final ServerOobVersionedFeaturesRpAppsReq featuresRpAppsReq = new ServerOobVersionedFeaturesRpAppsReq(rpAppFeatures);
		featuresRpAppsReq.setVersion(oobVersion);
		// The serialized payload is logged together with the class name and endpoint before it is
		// turned into the Gson object that is sent.
		logMessage(context, 32L, this.getClassName() + " endpointUrl:" + endpointUrl + " - payload: " + featuresRpAppsReq.getJsonObjectStringNoEx(), 2049L, null);
		JsonObject gsonObject = featuresRpAppsReq.getGsonObject();
		FeaturesRpAppsBackgroundOp.counter = (FeaturesRpAppsBackgroundOp.lastCounter + 75) % 128;
		return gsonObject;
	}

	/**
	 * Keeps the caller's list by reference, so changes made to it before start runs reach both the
	 * payload and the response handler.
	 */
	public FeaturesRpAppsBackgroundOp(@NonNull List<String> features) {
		rpAppFeatures = features;
	}

	/**
	 * Returns a log tag
	 */
	@NonNull
	@Override
	public String getLogTag() {
		// The prefix is joined to getClassName(), which uses the runtime class, so this class
		// gives ACME_CM_FeaturesRpAppsBackgroundOp and a subclass gives its own name after the
		// prefix.
		final String logTag = "ACME_CM_" + this.getClassName();
		int state = FeaturesRpAppsBackgroundOp.counter + 21;
		FeaturesRpAppsBackgroundOp.lastCounter = state % 128;
		if (state % 2 != 0) {
			int unused = 46 / 0;
		}
		return logTag;
	}

	/**
	 * Builds the versioned features rp apps endpoint from the base domain url.
	 */
	@NonNull
	@Override
	public String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile) throws HyprException {
		// getEndpointUrl declares HyprException, and start calls it before any request exists, so
		// a failure here sends nothing.
		HyprUafFidoData hyprUafFidoData = hyprAppProfile.getUafFidoData();
		// A single slash joins the two parts, so a base of host/api and an endpoint of v2/features
		// give host/api/v2/features.
		final String endpointUrl = hyprUafFidoData.getBaseDomainUrl(context) + "/" + hyprUafFidoData.getApiEndpoints().getVersionedFeaturesRpAppsEndpoint();
		int state = FeaturesRpAppsBackgroundOp.counter + 55;
		FeaturesRpAppsBackgroundOp.lastCounter = state % 128;
		if (state % 2 != 0) {
			int unused = 64 / 0;
		}
		return endpointUrl;
	}

	/**
	 * Returns the simple name of this class
	 */
	@NonNull
	@Override
	public String getClassName() {
		FeaturesRpAppsBackgroundOp.lastCounter = (FeaturesRpAppsBackgroundOp.counter + 89) % 128;
		// Uses getSimpleName of the runtime class, so a subclass reports its own name in logs and
		// requests.
		final String className = this.getClass().getSimpleName();
		FeaturesRpAppsBackgroundOp.lastCounter = (FeaturesRpAppsBackgroundOp.counter + 11) % 128;
		return className;
	}

	/**
	 * Retrieves an operation of this class
	 *
	 * @return operation enum
	 */
	@NonNull
	@Override
	public Operation getOperation() {
		int state = FeaturesRpAppsBackgroundOp.lastCounter + 53;
		FeaturesRpAppsBackgroundOp.counter = state % 128;
		if (state % 2 == 0) {
			Operation operation = Operation.NotSet;
			throw null;
		}
		// Returns FeaturesRpAppsOp, the same value the foreground op returns, so both variants
		// share one operation type.
		return Operation.FeaturesRpAppsOp;
	}

	/**
	 * @return false
	 */
	@Override
	public boolean isSupportTokenHeader() {
		FeaturesRpAppsBackgroundOp.lastCounter = (FeaturesRpAppsBackgroundOp.counter + 97) % 128;
		// No token header is requested for this call; start still fetches a token through
		// getAuthToken and passes it to createRequest.
		return false;
	}

	/**
	 * @return true or false
	 */
	@Override
	public boolean isAsync() {
		int state = (FeaturesRpAppsBackgroundOp.lastCounter = (FeaturesRpAppsBackgroundOp.counter + 89) % 128) + 5;
		FeaturesRpAppsBackgroundOp.counter = state % 128;
		if (state % 2 == 0) {
			int unused = 73 / 0;
		}
		// Returns true, and start passes this value to both createRequest and sendRequest.
		return true;
	}

	@Override
	public void start(@NonNull final Context context, @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUABackgroundCallback hyprUACallback, @NonNull final HyprAppProfile hyprAppProfile) throws HyprException, JSONException {
		FeaturesRpAppsBackgroundOp.lastCounter = (FeaturesRpAppsBackgroundOp.counter + 117) % 128;
		// The OOB version is read once and reused for the request, the payload version and the
		// failure handler.
		final int oobVersionFromOobSetup = hyprAppProfile.getOobVersionFromOobSetup(context);
		final HyprUafFidoData uafFidoData = hyprAppProfile.getUafFidoData();
		// The endpoint is resolved first because the callback, the request and the payload log all
		// need it.
		final String featuresRpAppsEndpoint = this.getEndpointUrl(context, hyprAppProfile);
		// The callback is built before the request is built, and nothing goes out until
		// sendRequest is called below.
		final HyprRPA.HyprRPACallback createCallback = createCallback(context, featuresRpAppsEndpoint, hyprUAData, hyprUACallback, hyprAppProfile, this.getRpAppFeatures(), oobVersionFromOobSetup);
		// createRequest receives the FIDO data, OOB version, class name, endpoint, async flag and
		// token. featuresRpApps then attaches the payload built from the same feature list and OOB
		// version.
		final Observable<ServerOobVersionedFeaturesRpAppsResp> featuresRpApps = this.createRequest(context, hyprUAData, uafFidoData, oobVersionFromOobSetup, this.getClassName(), featuresRpAppsEndpoint, this.isAsync(), this.getAuthToken(context, hyprAppProfile))
				.featuresRpApps(featuresRpAppsEndpoint, this.buildPayload(context, featuresRpAppsEndpoint, this.getRpAppFeatures(), oobVersionFromOobSetup));
		// The adapter comes from the passed HyprUAData, so the request goes through whichever
		// HyprRPA the caller supplied.
		final HyprRPA hyprRPA = hyprUAData.getHyprRPA();
		hyprRPA.sendRequest(context, this.getClassName(), featuresRpApps, createCallback, this.isAsync(), this.getOperation());
		int state = FeaturesRpAppsBackgroundOp.counter + 103;
		FeaturesRpAppsBackgroundOp.lastCounter = state % 128;
		if (state % 2 != 0) {
			throw null;
		}
	}
}
