/*
 * Requests the values of a list of settings keys from the server in the background. start reads
 * the OOB version from the profile and builds the endpoint from the base domain URL and the device
 * settings API path. It then builds a JSON payload from the keys, the device id and that version,
 * and hands the resulting Observable and a callback to the relying party adapter. On success a
 * FeatureResponseHandler validates the reply; a valid reply either re-runs the op through HyprUA
 * when new SSL pins are pending, or sends pending audits and reports success. On failure the
 * callback announces the SSL pin update, sends audits and delegates to handleFailure.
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
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRpAppsResp;
import com.mirinix.hyprandroidcommon.fidomodel.data.SettingsReq;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprRPA;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

@Keep
public class SettingsBackgroundOp extends BaseBackgroundOp {
  private final static long serialVersionUID = 42L;
  /**
   * Returns a new FeatureResponseHandler on each call; onSuccess takes one per response and hands
   * it the requested keys to validate the server reply.
   */
  public static FeatureResponseHandler newHelper() {
    FeatureResponseHandler helper = new FeatureResponseHandler();
    lastSequence = (sequence + 65) % 128;
    if ((lastSequence % 2) != 0) {
      throw null;
    }
    return helper;
  }

  /**
   * Keys whose settings are requested. The constructor keeps the caller's list itself, so changes
   * made to it before start runs show up in the payload, and the retry in onSuccess passes the
   * same list on.
   */
  private final List<String> settingKeys;

  @NonNull
  private List<String> getSettingKeys() {
    lastSequence = (sequence + 17) % 128;
    List<String> settingKeys = this.settingKeys;
    sequence = (lastSequence + 1) % 128;
    return settingKeys;
  }

  public SettingsBackgroundOp(@NonNull List<String> settingKeys) {
    this.settingKeys = settingKeys;
  }

  private static int sequence = 1;
  private static int lastSequence;

  @NonNull
  @Override
  public String getClassName() {
    sequence = (lastSequence + 79) % 128;
    String simpleName = getClass().getSimpleName();
    lastSequence = (sequence + 107) % 128;
    return simpleName;
  }

  @Override
  public boolean isAsync() {
    lastSequence = (sequence + 23) % 128;
    sequence = (lastSequence + 23) % 128;
    if ((sequence % 2) == 0) {
      int i = 51 / 0;
    }
    return true;
  }

  @Override
  public boolean isSupportTokenHeader() {
    sequence = (lastSequence + 3) % 128;
    lastSequence = (sequence + 3) % 128;
    return true;
  }

  @NonNull
  @Override
  public BaseOp.Operation getOperation() {
    lastSequence = (sequence + 59) % 128;
    if ((lastSequence % 2) != 0) {
      int i = 47 / 0;
    }
    return BaseOp.Operation.SettingsOp;
  }

  @NonNull
  @Override
  public String getLogTag() {
    // Prefixes the runtime simple class name, so a plain instance logs as
    // HYPR_CM_SettingsBackgroundOp and a subclass logs under its own name.
    String logTag = new StringBuilder().append("HYPR_CM_").append(getClassName()).toString();
    lastSequence = (sequence + 9) % 128;
    if ((lastSequence % 2) != 0) {
      throw null;
    }
    return logTag;
  }

  @NonNull
  @Override
  public String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile)
      throws HyprException {
    HyprUafFidoData uAFFIDOData = hyprAppProfile.getUafFidoData();
    String baseDomainUrl = uAFFIDOData.getBaseDomainUrl(context);
    // The settings path comes from the profile's API endpoint table and is joined to the base
    // domain with a single slash: base B and path P give B/P, with no trimming, so a base ending
    // in a slash yields a double slash.
    String deviceApiSettings = uAFFIDOData.getApiEndpoints().getDeviceApiSettings();
    lastSequence = (sequence + 117) % 128;
    return new StringBuilder().append(baseDomainUrl).append("/").append(deviceApiSettings).toString();
  }

  @NonNull
  private JsonObject buildPayload(@NonNull Context context, @NonNull String endpointUrl,
      @NonNull List<String> keys, @NonNull String deviceId, int oobVersion) throws HyprException, JSONException {
    // The request carries the keys and this device's id, and its version field is set to the OOB
    // version read in start.
    SettingsReq settingsReq = new SettingsReq(keys, deviceId);
    settingsReq.setVersion(oobVersion);
    // The full payload JSON is logged together with the endpoint before it is turned into the Gson
    // object used as the request body.
    logMessage(context, 32L, new StringBuilder().append(getClassName()).append(" endpointUrl:")
        .append(endpointUrl).append(" - payload: ").append(settingsReq.getJsonObjectStringNoEx()).toString(),
        2049L, null);
    JsonObject gsonObject = settingsReq.getGsonObject();
    lastSequence = (sequence + 25) % 128;
    if ((lastSequence % 2) != 0) {
      throw null;
    }
    return gsonObject;
  }

  @Override
  public void start(@NonNull Context context, @NonNull HyprUA.HyprUAData hyprUAData,
      @NonNull HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback, @NonNull HyprAppProfile hyprAppProfile)
      throws HyprException, JSONException {
    sequence = (lastSequence + 113) % 128;
    // Read once so that the request builder, the payload and the failure handler in the callback
    // all use the same OOB version.
    int oobVersionFromOobSetup = hyprAppProfile.getOobVersionFromOobSetup(context);
    HyprUafFidoData uAFFIDOData = hyprAppProfile.getUafFidoData();
    String endpointUrl = getEndpointUrl(context, hyprAppProfile);
    // The callback is built first and captures the endpoint, keys and version; it runs only once
    // sendRequest delivers a result.
    HyprRPA.HyprRPACallback createCallback = createCallback(context, endpointUrl, HyprUA.getInstance(),
        hyprUAData, hyprUABackgroundCallback, hyprAppProfile, getSettingKeys(), oobVersionFromOobSetup);
    // createRequest sets up the call with the token from getAuthToken, then settings(...) yields
    // an Observable for it, which is handed to the adapter below rather than subscribed here.
    Observable<ServerOobVersionedFeaturesRpAppsResp> settings = createRequest(context,
        hyprUAData, uAFFIDOData, oobVersionFromOobSetup, getClassName(), endpointUrl,
        isAsync(),
        getAuthToken(context, hyprAppProfile)).settings(endpointUrl,
        buildPayload(context, endpointUrl, getSettingKeys(), BaseOp.getDeviceId(context),
            oobVersionFromOobSetup));
    hyprUAData.getHyprRPA().sendRequest(context, getClassName(),
        settings, createCallback, isAsync(), getOperation());
    lastSequence = (sequence + 41) % 128;
    if ((lastSequence % 2) != 0) {
      throw null;
    }
  }

  @NonNull
  private HyprRPA.HyprRPACallback createCallback(@NonNull final Context context,
      @NonNull final String endpointUrl, @NonNull final HyprUA hyprUA,
      @NonNull final HyprUA.HyprUAData hyprUAData,
      @NonNull final HyprUA.HyprUABackgroundCallback hyprUABackgroundCallback,
      @NonNull final HyprAppProfile hyprAppProfile, @NonNull final List<String> keys,
      final int oobVersion) {
    lastSequence = (sequence + 41) % 128;
    return new HyprRPA.HyprRPACallback() {
      private static int successSeq = 1;
      private static int callbackSeq;

      @Override
      public final void onSuccess(@Nullable Object obj) {
        successSeq = (callbackSeq + 65) % 128;
        // Marks the request as finished before the response is examined, so this also runs when
        // validation then fails.
        onRequestCompleted(context);
        // The handler returns an error message; TextUtils.isEmpty treats both null and an empty
        // string as a valid response.
        String validateResponse = SettingsBackgroundOp.newHelper().handleRpAppsResponse(context, endpointUrl, hyprAppProfile,
            obj, getLogTag(), getClassName(), getOperation(), keys);
        if (TextUtils.isEmpty(validateResponse)) {
          // New SSL pins are pending: run the settings request again
          if (!hyprAppProfile.getUafFidoData().getHyprAppSessionData().sslPinsNew.isEmpty()) {
            // The retry is a new op with the same keys and the same background callback, and
            // returning here means the caller hears only the retry's result.
            SettingsBackgroundOp settingsOp = new SettingsBackgroundOp(keys);
            hyprUA.performOperation(context, hyprUABackgroundCallback, settingsOp, hyprAppProfile);
            return;
          }

          // Pending audits are sent before success is reported to the caller.
          HyprSetup.getHyprActionAdapter().sendExistingAuditsBackground(context);
          hyprUABackgroundCallback.onSuccess(context, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
          int next = successSeq + 119;
          callbackSeq = next % 128;
          if ((next % 2) != 0) {
            throw null;
          }
          return;
        }
        // A non-empty message from the handler is reported as error 114490 together with the
        // localized invalid-response text.
        reportError(context, hyprUABackgroundCallback, validateResponse, 114490, context.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
      }

      @Override
      public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
        callbackSeq = (successSeq + 43) % 128;
        // The profile's SSL pin update is announced and pending audits are sent before
        // handleFailure, which gets the server object and the OOB version captured when start ran.
        FeatureResponseHandler.notifySslPinsUpdate(context, hyprAppProfile);
        HyprSetup.getHyprActionAdapter().sendExistingAuditsBackground(context);
        handleFailure(context, hyprUAData, hyprUABackgroundCallback, hyprAppProfile, hyprStatusResult, oobVersion, obj);
        int next = callbackSeq + 79;
        successSeq = next % 128;
        if ((next % 2) == 0) {
          throw null;
        }
      }
    };
  }
}
