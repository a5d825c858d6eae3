/*
 * Requests the values of a list of settings keys from the server as a foreground operation, with a
 * HyprBaseActivity serving as the Context for every lookup. start reads the OOB version and builds
 * the endpoint from the base domain URL plus the device settings path. It then builds a payload
 * from the keys, the device id and that version, and passes the Observable request and a callback
 * to the relying party adapter with isAsync false. In the callback a FeatureResponseHandler
 * validates the reply. A valid reply either re-runs the op through HyprUA when new SSL pins are
 * pending or reports success to the HyprUACallback. A failure announces the SSL pin update and
 * goes to handleFailure; unlike the background variant, neither path sends audits.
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
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

@Keep
public final class SettingsOp extends BaseForegroundOp {
  public final static String MIN_SETTINGS_API_VER = "8.4.0";

  private final static long serialVersionUID = 42L;
  /**
   * Returns a fresh FeatureResponseHandler on each call; onSuccess uses one per response to
   * validate the reply against the requested keys.
   */
  public static FeatureResponseHandler newHelper() {
    lastSequence = (sequence + 111) % 128;
    return new FeatureResponseHandler();
  }

  /**
   * Keys to request. The constructor keeps the caller's list itself, and onSuccess hands that same
   * list to any retry.
   */
  private final List<String> settingKeys;

  @NonNull
  private List<String> getSettingKeys() {
    lastSequence = (sequence + 55) % 128;
    List<String> settingKeys = this.settingKeys;
    sequence = (lastSequence + 91) % 128;
    if ((sequence % 2) == 0) {
      int i = 36 / 0;
    }
    return settingKeys;
  }

  public SettingsOp(@NonNull List<String> settingKeys) {
    this.settingKeys = settingKeys;
  }

  private static int sequence = 1;
  private static int lastSequence;

  @NonNull
  @Override
  public final String getClassName() {
    sequence = (lastSequence + 121) % 128;
    if ((sequence % 2) == 0) {
      String simpleName = SettingsOp.class.getSimpleName();
      int i = 77 / 0;
      return simpleName;
    }
    // Uses SettingsOp.class rather than getClass(); since the class is final both give
    // "SettingsOp", so getLogTag yields HYPR_CM_SettingsOp.
    String simpleName2 = SettingsOp.class.getSimpleName();
    lastSequence = (sequence + 49) % 128;
    return simpleName2;
  }

  @Override
  public final boolean isAsync() {
    // Unlike the background op this reports false; start passes the same value to both
    // createRequest and sendRequest so they agree.
    lastSequence = (sequence + 85) % 128;
    sequence = (lastSequence + 37) % 128;
    if ((sequence % 2) == 0) {
      throw null;
    }
    return false;
  }

  @Override
  public final boolean isSupportTokenHeader() {
    sequence = (lastSequence + 107) % 128;
    sequence = (lastSequence + 119) % 128;
    if ((sequence % 2) == 0) {
      int i = 96 / 0;
    }
    return true;
  }

  @NonNull
  @Override
  public final BaseOp.Operation getOperation() {
    lastSequence = (sequence + 15) % 128;
    if ((lastSequence % 2) != 0) {
      BaseOp.Operation operation = BaseOp.Operation.NotSet;
      throw null;
    }
    BaseOp.Operation operation2 = BaseOp.Operation.SettingsOp;
    sequence = (lastSequence + 15) % 128;
    if ((sequence % 2) == 0) {
      int i = 98 / 0;
    }
    return operation2;
  }

  @NonNull
  @Override
  public final String getLogTag() {
    String logTag = new StringBuilder().append("HYPR_CM_").append(getClassName()).toString();
    sequence = (lastSequence + 61) % 128;
    return logTag;
  }

  @NonNull
  @Override
  public final String getEndpointUrl(@NonNull Context context, @NonNull HyprAppProfile hyprAppProfile)
      throws HyprException {
    HyprUafFidoData uAFFIDOData = hyprAppProfile.getUafFidoData();
    String baseDomainUrl = uAFFIDOData.getBaseDomainUrl(context);
    // The path from the profile's API endpoint table is joined to the base domain with one slash:
    // base B and path P give B/P, and a base that ends in a slash would give a double slash since
    // nothing is trimmed.
    String deviceApiSettings = uAFFIDOData.getApiEndpoints().getDeviceApiSettings();
    sequence = (lastSequence + 9) % 128;
    if ((sequence % 2) == 0) {
      int i = 77 / 0;
    }
    return new StringBuilder().append(baseDomainUrl).append("/").append(deviceApiSettings).toString();
  }

  @NonNull
  private JsonObject buildPayload(@NonNull Context context, @NonNull String endpointUrl,
      @NonNull List<String> keys, @NonNull String deviceId, int oobVersion) throws HyprException, JSONException {
    // The payload holds the keys and this device's id, with its version field set to the OOB
    // version read in start.
    SettingsReq settingsReq = new SettingsReq(keys, deviceId);
    settingsReq.setVersion(oobVersion);
    // The whole payload JSON is logged with the endpoint before conversion to the Gson object sent
    // as the body.
    logMessage(context, 32L, new StringBuilder().append(getClassName()).append(" endpointUrl:")
            .append(endpointUrl).append(" - payload: ").append(settingsReq.getJsonObjectStringNoEx()).toString(),
            2049L, null);
    JsonObject gsonObject = settingsReq.getGsonObject();
    lastSequence = (sequence + 103) % 128;
    return gsonObject;
  }

  @Override
  public final void start(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUA.HyprUAData hyprUAData,
      @NonNull HyprUA.HyprUACallback hyprUACallback, @NonNull HyprAppProfile hyprAppProfile)
      throws HyprException, JSONException {
    sequence = (lastSequence + 49) % 128;
    // The version is read once so the payload, the request builder and the failure handling in the
    // callback all share it.
    int oobVersionFromOobSetup = hyprAppProfile.getOobVersionFromOobSetup(hyprBaseActivity);
    HyprUafFidoData uAFFIDOData = hyprAppProfile.getUafFidoData();
    String endpointUrl = getEndpointUrl(hyprBaseActivity, hyprAppProfile);
    // The callback is built before the request and captures the activity, endpoint, keys and
    // version for use when the adapter reports back.
    HyprRPA.HyprRPACallback createCallback = createCallback(hyprBaseActivity, endpointUrl,
            HyprUA.getInstance(), hyprUAData, hyprUACallback, hyprAppProfile, getSettingKeys(),
            oobVersionFromOobSetup);
    // createRequest sets up the call with the token from getAuthToken, and settings(...) returns
    // an Observable that is only handed on, not subscribed, here.
    Observable<ServerOobVersionedFeaturesRpAppsResp> settings = createRequest(
            hyprBaseActivity, hyprUAData, uAFFIDOData, oobVersionFromOobSetup, getClassName(),
            endpointUrl, isAsync(), getAuthToken(hyprBaseActivity, hyprAppProfile))
            .settings(endpointUrl, buildPayload(hyprBaseActivity, endpointUrl, getSettingKeys(),
                    BaseOp.getDeviceId(hyprBaseActivity), oobVersionFromOobSetup));
    // The adapter receives the Observable, the callback and the operation type, and later drives
    // onSuccess or onFail.
    hyprUAData.getHyprRPA().sendRequest(hyprBaseActivity, getClassName(),
        settings, createCallback, isAsync(), getOperation());
    sequence = (lastSequence + 107) % 128;
    if ((sequence % 2) == 0) {
      throw null;
    }
  }

  @NonNull
  private HyprRPA.HyprRPACallback createCallback(@NonNull final HyprBaseActivity hyprBaseActivity,
      @NonNull final String endpointUrl, @NonNull final HyprUA hyprUA,
      @NonNull final HyprUA.HyprUAData hyprUAData, @NonNull final HyprUA.HyprUACallback hyprUACallback,
      @NonNull final HyprAppProfile hyprAppProfile, @NonNull final List<String> keys,
      final int oobVersion) {
    sequence = (lastSequence + 5) % 128;
    return new HyprRPA.HyprRPACallback() {
      private static int successSeq = 1;
      private static int failSeq;

      @Override
      public final void onSuccess(@Nullable Object obj) {
        successSeq = (failSeq + 25) % 128;
        // Marks the request as finished before validation, so this also happens when the reply
        // turns out to be invalid.
        onRequestCompleted(hyprBaseActivity);
        // The handler returns an error message; an empty or null result, both caught by
        // TextUtils.isEmpty, means the reply is valid.
        final String validateResponse = SettingsOp.newHelper().handleRpAppsResponse(hyprBaseActivity,
                endpointUrl, hyprAppProfile, obj, getLogTag(), getClassName(),
                getOperation(), keys);
        if (TextUtils.isEmpty(validateResponse)) {
            int next = successSeq + 117;
            failSeq = next % 128;
            if ((next % 2) != 0) {
                hyprAppProfile.getUafFidoData().getHyprAppSessionData().sslPinsNew.isEmpty();
                throw null;
            }
            // New SSL pins are pending: run the settings request again
            if (!hyprAppProfile.getUafFidoData().getHyprAppSessionData().sslPinsNew.isEmpty()) {
                // The retry is a new op with the same keys and the same callback; returning here
                // leaves the final result to that retry.
                SettingsOp settingsOp = new SettingsOp(keys);
                hyprUA.performOperation(hyprBaseActivity, hyprUACallback, settingsOp, hyprAppProfile);
                return;
            }
            // Success goes straight to the caller's callback; no audits are sent, unlike the
            // background op.
            hyprUACallback.onSuccess(hyprBaseActivity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT));
            return;
        }
        // A non-empty message is reported as error 114490 with the localized invalid-response
        // display text.
        reportError(hyprBaseActivity, hyprUACallback, validateResponse, 114490, hyprBaseActivity.getString(R.string.hypr_error_display_op_features_callback_resp_invalid));
      }

      @Override
      public final void onFail(@Nullable Object obj, @NonNull HyprStatusResult hyprStatusResult) {
        int next = failSeq + 73;
        successSeq = next % 128;
        if ((next % 2) == 0) {
          FeatureResponseHandler.notifySslPinsUpdate(hyprBaseActivity, hyprAppProfile);
          handleFailure(hyprBaseActivity, hyprUAData, hyprUACallback, hyprAppProfile,
              hyprStatusResult, oobVersion, obj);
          throw null;
        }
        // The SSL pin update is announced before handleFailure, which receives the server object
        // and the OOB version captured when start ran.
        FeatureResponseHandler.notifySslPinsUpdate(hyprBaseActivity, hyprAppProfile);
        handleFailure(hyprBaseActivity, hyprUAData, hyprUACallback, hyprAppProfile,
            hyprStatusResult, oobVersion, obj);
        int after = successSeq + 117;
        failSeq = after % 128;
        if ((after % 2) != 0) {
          throw null;
        }
      }
    };

  }
}
