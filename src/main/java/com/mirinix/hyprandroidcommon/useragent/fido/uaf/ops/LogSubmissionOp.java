/*
 * Uploads the support log file to the server as a multipart request, using a secure or an unsecure
 * endpoint. start resolves the endpoint, the device id and the current machine id, wraps the log
 * file and a JSON payload into parts, and hands the request to the relying-party adapter together
 * with a callback. The secure endpoint is chosen by hasPayload: an auth token must be present, the
 * token header must be supported, and this instance must not yet be marked submitted.
 * getEndpointUrl stores that choice in the secure field, which the callback reads later. If a
 * secure attempt fails with an invalid token, the callback marks the op submitted and runs it
 * again, so later hasPayload checks return false and the unsecure endpoint is picked. A 204
 * response counts as success, and every other outcome is reported as a failure.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.LogPayloadReq;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Response;

@Keep
public final class LogSubmissionOp extends BaseForegroundOp
{
    // Fields  --------------------------------------------------------------------------------------------------------
    private static int stateA;

    private static final long serialVersionUID = 42;

    private static int stateB = 1;

    /**
     * Written only by setSecure through getEndpointUrl. The request callback reads it to decide
     * whether a failed attempt gets one retry.
     */
    private boolean secure = false;

    /**
     * Once true, hasPayload returns false for this instance, which forces the unsecure endpoint
     * and payload.
     */
    private boolean submitted = false;

    // Public Methods  ------------------------------------------------------------------------------------------------
    @Override
    public final boolean isSupportTokenHeader()
    {
        int current = stateB;
        stateA = (current + 65) % 128;
        int i = current + 13;
        stateA = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        // Returning true means hasPayload's secure path depends only on the token and the
        // submitted flag.
        return true;
    }

    @Override
    public final void start(@NonNull final HyprBaseActivity activity, @NonNull final HyprUA.HyprUAData hyprUAData,
                            @NonNull final HyprUA.HyprUACallback callback, @NonNull final HyprAppProfile appProfile)
	    throws HyprException, JSONException {

        // Kept for the callback, which passes it to handleFailure when a request fails.
        final int oobVersion = appProfile.getOobVersionFromOobSetup(activity);
        final HyprUafFidoData uafFidoData = appProfile.getUafFidoData();

        // Must run before createCallback and the request are built, because it also sets the
        // secure field that onFail inspects.
        final String endpointUrl = getEndpointUrl(activity, appProfile);

        final HyprRPA.HyprRPACallback rpaCallback = createCallback(activity, endpointUrl,
		        hyprUAData, callback, appProfile, oobVersion);

        // Parameters for Body of post
        final String userHandle = BaseOp.getDeviceId(activity);
        // Stays empty if there is no current machine profile or if reading the profile throws
        // HyprException.
        String machineId = "";
		try
		{
			HyprMachineProfileData curMachineProfile = appProfile.getCurUserProfile().getCurHyprMachineProfileData();
			if (curMachineProfile != null)
			{
				int i = stateA + 63;
				stateB = i % 128;
				if (i % 2 == 0)
				{
					curMachineProfile.getMachineId();
					throw null;
				}
				machineId = curMachineProfile.getMachineId();
			}

		}
        catch(HyprException hyprException)
		{
			// Without a machine profile the machine id stays empty.
		}

        // May be null. In that case no request is sent and the failure is reported with code 1305.
        File logFile = getLogFile(activity);

        if (logFile != null)
        {
            stateA = (stateB + 95) % 128;
            // Create RequestBody instance from file
            RequestBody logRequestBody = RequestBody.create(MultipartBody.FORM, logFile);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part logPart = MultipartBody.Part.createFormData("logs", logFile.getName(),
                    logRequestBody);
            // hasPayload is evaluated again here, so the payload's secure flag matches the
            // endpoint chosen above unless the token or the submitted flag changed in between.
            // Throws HyprException before any request goes out if the device id is empty.
            JsonElement gsonLog = buildLogPayload(activity, endpointUrl, userHandle, machineId, hasPayload(activity, appProfile));
            // Sent as a separate application/json part next to the "logs" file part.
            RequestBody logJsonRequestBody = RequestBody.create(MediaType.parse("application/json"), gsonLog.toString());

            // buildPayload supplies the auth token on the secure path and an empty string
            // otherwise.
            Observable<Response<Void>> observable =
	            createRequest(activity, hyprUAData, uafFidoData, oobVersion, getClassName(), endpointUrl,
			            isAsync(), buildPayload(activity, appProfile)).logSubmission(endpointUrl,
			            logJsonRequestBody, logPart);

            // isAsync is true, so the result comes back through rpaCallback and not as a return
            // value of start.
            hyprUAData.getHyprRPA().sendRequest(activity, getClassName(), observable, rpaCallback,
		            isAsync(), getOperation());
        } else {
			logMessage(activity, 1L, "start file null - could not send gzip support log", 67585L,  null);
			HyprStatusResult hyprStatusResult = new HyprStatusResult(
					HyprStatusResult.StatusType.HYPR_USER_AGENT,
					1305,
					"start file null - could not send gzip support log",
					114621,
					activity.getString(R.string.hypr_error_display_op_logsubmission_gzip_file_failed),
					HyprStatusResult.ResolveAction.CONTACT_SUPPORT);

			// The missing file is reported through the callback instead of being thrown, so start
			// returns normally.
			callback.onFail(activity, hyprStatusResult);
        }
    }

	@Override
	public final boolean isAsync()
	{
		int i = (stateA = (stateB + 95) % 128) + 83;
		stateB = i % 128;
		if (i % 2 == 0)
		{
			throw null;
		}
		return true;
	}

    @Override
    @NonNull
    public final String getClassName()
	{
		int i = stateA + 71;
		stateB = i % 128;
		if (i % 2 == 0)
		{
			throw null;
		}
		String simpleName = LogSubmissionOp.class.getSimpleName();
		stateB = (stateA + 109) % 128;
		return simpleName;
	}

    @Override
    @NonNull
    public final String getLogTag()
	{
		// For this class the result is "HYPR_CM_LogSubmissionOp".
		String tag = "HYPR_CM_" + getClassName();
		stateA = (stateB + 67) % 128;
		return tag;
	}

	@Override
	@NonNull
	public final Operation getOperation()
	{
		int i = stateB + 55;
		stateA = i % 128;
		if (i % 2 != 0)
		{
			throw null;
		}
		Operation operation = Operation.LogSubmissionOp;
		int j = stateA + 61;
		stateB = j % 128;
		if (j % 2 == 0)
		{
			int trap = 46 / 0;
		}
		return operation;
	}

    /**
     * Called before a retry, so the next hasPayload check on this instance returns false and the
     * secure path is not taken a second time.
     */
    public final void markSubmitted()
    {
        int i = stateB + 123;
        stateA = i % 128;
        submitted = true;
    }

    public final boolean isSecure()
    {
        int current = stateA;
        int i = current + 35;
        stateB = i % 128;
        boolean b = secure;
        if (i % 2 == 0)
        {
            int trap = 5 / 0;
        }
        stateB = (current + 5) % 128;
        return b;
    }

    private boolean isSubmitted()
    {
        int i = stateB = (stateA + 9) % 128;
        boolean b = submitted;
        int j = i + 49;
        stateA = j % 128;
        if (j % 2 != 0)
        {
            int trap = 78 / 0;
        }
        return b;
    }

    @Override
    @NonNull
    public final String getStatusText(@NonNull final Context context)
    {
        int i = stateA + 15;
        stateB = i % 128;
        logMessage(context, 1L, "isTokenHeader has ENDPOINT_API_SECURITY_TOKEN_DEVICE feature on, but token or tokenId empty.", 67585L,  null);
        int j = stateA + 57;
        stateB = j % 128;
        if (j % 2 == 0)
        {
            int trap = 69 / 0;
        }
        return "";
    }

    @Override
    @NonNull
    public final String getEndpointUrl(@NonNull final Context context, @NonNull final HyprAppProfile appProfile)
	        throws HyprException {

        // Both endpoint paths are resolved from the same UAF data and joined to its base domain
        // with a single slash.
        final HyprUafFidoData hyprUafFidoData = appProfile.getUafFidoData();

        final String apiDomainUrl = hyprUafFidoData.getBaseDomainUrl(context);

        // For example, with a non-empty token and submitted still false, this takes the secure
        // branch and sets secure to true. After markSubmitted, the same profile gives the unsecure
        // URL and sets secure to false.
        if (hasPayload(context, appProfile))
        {
            setSecure(true);
			String url = apiDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().getLogSubmissionSecureEndpoint();
			int i = stateA + 3;
			stateB = i % 128;
			if (i % 2 == 0)
			{
				throw null;
			}
            return url;
        }
        setSecure(false);

		String url = apiDomainUrl + "/" + hyprUafFidoData.getApiEndpoints().
				getLogSubmissionUnsecureEndpoint();
		stateA = (stateB + 49) % 128;
        return url;
    }

    // Private Methods

    @NonNull
    private String buildPayload(@NonNull final Context context, @NonNull final HyprAppProfile appProfile) throws HyprException {

        int i = stateA + 13;
        stateB = i % 128;
        if (i % 2 == 0)
        {
            hasPayload(context, appProfile);
            throw null;
        }
        // If we have a payload then send it back up otherwise returned empty
        if (hasPayload(context, appProfile))
        {
            // Returns the token that hasPayload has just found non-empty. It is fetched a second
            // time here, not cached.
            return getAuthToken(context, appProfile);
        }
        stateA = (stateB + 97) % 128;
        // An empty token string means the request goes out without one, matching the unsecure
        // endpoint.
        return "";
    }

    @NonNull
    private JsonObject buildLogPayload(@NonNull final Context context, @NonNull final String endpointUrl,
                                final @NonNull String userhandle, final @NonNull String machineId, final boolean secure) throws HyprException, JSONException {
        JsonObject jsonObject;

		int i = stateB + 59;
		stateA = i % 128;
		boolean empty = TextUtils.isEmpty(userhandle);
		if (i % 2 != 0)
		{
			int trap = 32 / 0;
		}
		// An empty device id ends the operation with HyprException code 1305. The machine id may
		// be empty without causing an error.
		if (!empty)
		{
			LogPayloadReq req = new LogPayloadReq(userhandle, machineId, secure);
			// Logs the endpoint and the serialized request before it is converted to the Gson
			// object that is returned.
			logMessage(context, 16L, getClassName() + " endpointUrl:" +
					endpointUrl + " - payload: " + req.getJsonObjectStringNoEx(), 2049L,
					null);
			jsonObject = req.getGsonObject();

			int j = stateB + 81;
			stateA = j % 128;
			if (j % 2 != 0)
			{
				throw null;
			}
			return jsonObject;
        }
		// The empty value is appended as is, so the message ends right after the colon.
		String errMsg = "getJsonObject invalid empty field deviceId:" + userhandle;
		logMessage(context, 1L, errMsg, 67585L,  null);
		throw new HyprException(new HyprStatusResult(
				HyprStatusResult.StatusType.HYPR_USER_AGENT,
				1305,
				errMsg,
				114620,
				context.getString(R.string.hypr_error_display_op_logsubmission_req_fields_empty),
				HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

	/**
	 * True only when a non-empty auth token exists, the token header is supported and the op has
	 * not been marked submitted. Every other case, including a failure to read the token, gives
	 * false.
	 */
	private boolean hasPayload(@NonNull final Context context, @NonNull final HyprAppProfile appProfile)
	{
		stateB = (stateA + 99) % 128;
		boolean payload;
		try
		{
			payload = !TextUtils.isEmpty(getAuthToken(context, appProfile));
			stateB = (stateA + 23) % 128;
		}
		catch (HyprException hyprException)
		{
			// The exception is logged only in debug mode and is otherwise swallowed, so a token
			// that cannot be read is treated like a missing one.
			if (App.isShowDebug(context, -1L))
			{
				Log.e(getLogTag(), "isSecure hyprException: " + hyprException);
			}
			payload = false;
		}
		if (payload && isSupportTokenHeader())
		{
			stateB = (stateA + 23) % 128;
			// After a retry has been marked, this returns false even though a token is present.
			return !isSubmitted();
		}
		return false;
	}

    @NonNull
    private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity activity,
                                                   @NonNull final String endpointUrl,
                                                   @NonNull final HyprUA.HyprUAData hyprUAData,
                                                   @NonNull final HyprUA.HyprUACallback callback,
                                                   @NonNull final HyprAppProfile appProfile,
                                                   final int oobVersion) {

        final HyprRPA.HyprRPACallback rpaCallback = new HyprRPA.HyprRPACallback()
        {
            private static int callbackStateB = 1;

            private static int callbackStateA;

            @Override
            public final void onSuccess(@Nullable final Object object)
            {
	            // Called first, whatever the response turns out to be.
	            onRequestCompleted(activity);

                int responseCode;
                if (object instanceof Response)
                {
	                Response response = (Response) object;

	                responseCode = response.code();
                    // Only 204 counts as success. Any other status, such as 200, falls through to
                    // the failure path with that code in the message.
                    if (responseCode == 204)
                    {
                        // Good to go.
                        logMessage(activity, 16L, getClassName() + " response endpointUrl:" + endpointUrl + " - payload: NULL", 2049L,  null);
                        callback.onSuccess(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
						callbackStateB = (callbackStateA + 55) % 128;
						return;
                    }
                }
                else
                {
                    // -1 marks a result that is not a Response, for example null.
                    responseCode = -1;
                }
                String errMsg = "getHyprRPACallback support log server response failed. Response " + "ErrorCode: " + responseCode;
                logMessage(activity, 1L, errMsg, 67585L,  null);
                // Server-side failures use code 1002, while local failures in start and
                // buildLogPayload use 1305.
                callback.onFail(activity, new HyprStatusResult(
		                HyprStatusResult.StatusType.HYPR_USER_AGENT,
		                1002,
		                errMsg,
		                114622,
		                activity.getString(R.string.hypr_error_display_op_logsubmission_fail_from_server),
		                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                callbackStateB = (callbackStateA + 125) % 128;
            }

            @Override
            public final void onFail(@Nullable final Object object, @NonNull final HyprStatusResult hyprStatusResult) {

                int i = callbackStateB + 107;
                callbackStateA = i % 128;
                if (i % 2 != 0)
                {
                    isSecure();
                    throw null;
                }

                // A rejected secure submission is retried once without the token.
                if (isSecure() && BaseOp.isTokenInvalid(hyprStatusResult))
                {
                    int j = callbackStateB + 77;
                    callbackStateA = j % 128;
                    // The flag is set before performOp, so the rerun cannot choose the secure
                    // endpoint again and the retry happens at most once.
                    markSubmitted();
                    performOp(activity, hyprUAData, callback, appProfile);
                    if (j % 2 != 0)
                    {
                        int trap = 22 / 0;
                    }
                    return;
                }
                // Every other failure, and an invalid token on the unsecure path, goes to the
                // shared handler together with the OOB version.
                handleFailure(activity, hyprUAData, callback, appProfile, hyprStatusResult, oobVersion, object);
            }
        };
        stateB = (stateA + 21) % 128;
        return rpaCallback;
    }

    /**
     * Records which endpoint was chosen, for the retry check in onFail.
     */
    private void setSecure(final boolean secure)
    {
        int i = stateB + 79;
        int next = i % 128;
        stateA = next;
        this.secure = secure;
        if (i % 2 != 0)
        {
            int trap = 24 / 0;
        }
        next += 59;
        stateB = next % 128;
    }

    /**
     * Returns null when HyprSupportLog gives no submission file. start checks for this before
     * building the multipart request.
     */
    @Nullable
    private static File getLogFile(@NonNull final Context context)
    {
        int i = stateB + 25;
        stateA = i % 128;
        File logSubmissionFile = HyprSupportLog.getLogSubmissionFile(context);
        if (i % 2 != 0)
        {
            int trap = 49 / 0;
        }
        stateB = (stateA + 27) % 128;
        return logSubmissionFile;
    }
}
