/*
 * Sends the out-of-band device setup request for a relying party and applies the server's reply to
 * the local profile model. initiateOperation checks the operation data, reads the OOB version from
 * the app profile, builds one setup payload and sends it through the adapter's V2 or V3 endpoint.
 * It passes along a DomainSetupCallback bound to the same activity, operation data, user callback,
 * profile and version. On failure the callback hands the result to the base class's
 * checkVersionOrFail. On success it processes the reply on the app executor, where the payload's
 * runtime type and machine type choose how a remote device is added, which server configuration is
 * copied into the profile, and which add-device state comes next.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupPayloadV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupPayloadV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.SessionType;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import org.json.JSONException;

/**
 * getRelyingParty, checkVersionOrFail and onCallbackFail are inherited from BaseOperation; the
 * inner callback reaches them through the outer instance.
 */
final public class OobRpDeviceSetupOperationV2 extends BaseOperation {
  /**
   * Fixed serialization id; changing it makes instances serialized under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 42L;
  // Tag used for logging
  final private String logTag;

  /**
   * Yields the tag "HYPR_CM_OobRpDeviceSetupOperationV2". Both this class and the inner callback
   * use it for log lines and as the source tag of perf timestamps.
   */
  public OobRpDeviceSetupOperationV2() {
    logTag = "HYPR_CM_" + OobRpDeviceSetupOperationV2.class.getSimpleName();
  }

  /**
   * The callback is a non-static inner class, so it keeps a link to this operation and can call
   * its inherited failure helpers. The version is captured here so the reply is handled against
   * the version the request was sent with.
   */
  @NonNull
  private BaseJsonObjectCallback createCallback(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback userCallback, @NonNull HyprAppProfile appProfile, int oobVersion) {
    return new DomainSetupCallback(activity, operationData, userCallback, appProfile, oobVersion);
  }

  /**
   * The same request class is used for both endpoints; only the version number set on it differs.
   * The result is the Gson form that the adapter sends.
   */
  @NonNull
  private static JsonObject buildSetupPayload(@NonNull String channelId, @NonNull String pushId, @NonNull String oobPin, int oobVersion, @NonNull String versionName) throws HyprException, JSONException {
    // An empty channel id is swapped for a fixed literal, so the request never carries an empty
    // channel id. A null channel id would throw at isEmpty before this point is reached.
    if (channelId.isEmpty()) {
      channelId = "EMPTY_CHANNEL_ID";
    }

    ServerOobVersionedDeviceSetupV2 request = new ServerOobVersionedDeviceSetupV2(channelId, pushId, oobPin, versionName);
    // Set after construction, so one payload type can carry version 2 or any higher value.
    // initiateOperation then chooses the endpoint from the same number.
    request.setVersion(oobVersion);

    return request.getGsonObject();
  }

  @Override
  public final void initiateOperation(@NonNull HyprBaseActivity activity, @NonNull HyprUafOperationData operationData, @NonNull HyprUserAgentCallback callback) throws HyprException, JSONException {
    // Both the relying-party adapter and the FIDO data must be present before anything is built or
    // sent. If either is null, the HyprException is thrown back to the caller of initiateOperation
    // and is not routed through the user callback.
    final BaseFidoRelyingPartyAdapter bsfProRelyingParty = this.getRelyingParty();

    HyprUafFidoData fidoData = operationData.getFidoData();
    if (null == bsfProRelyingParty || null == fidoData) {
      if (App.isShowRelease(activity, 66561L)) {
        Log.e(logTag, "initiateOperation relying party or fidoData null");
      }
      throw new HyprException(new HyprStatusResult(
              HyprStatusResult.StatusType.HYPR_USER_AGENT,
        1305,
              "initiateOperation relying party or fidoData null",
        114300,
              activity.getString(R.string.hypr_error_display_op_init_null),
        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    // The profile supplies the OOB version and is later mutated by the callback, so a null profile
    // stops the operation before any network call.
    HyprAppProfile appProfile = operationData.getHyprAppProfile();
    if (null == appProfile) {
      if (App.isShowRelease(activity, 66561L)) {
        Log.e(logTag, "initiateOperation hyprAppProfile null");
      }
      throw new HyprException(new HyprStatusResult(
              HyprStatusResult.StatusType.HYPR_USER_AGENT,
        1305,
              "initiateOperation hyprAppProfile null",
        114300,
              activity.getString(R.string.hypr_error_display_op_init_null),
        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    // The version negotiated in an earlier OOB setup step decides the endpoint below. For example,
    // 2 goes to sendOobRpDeviceSetupV2, while 3 or 4 goes to sendOobRpDeviceSetupV3. 1 or 0 throws
    // the low-version error.
    int oobVersion = appProfile.getOobVersionFromOobSetup(activity);

    // Created before the payload is built. If buildSetupPayload throws, the callback object is
    // simply dropped and no request goes out.
    BaseJsonObjectCallback callback2 = this.createCallback(activity, operationData, callback, appProfile, oobVersion);

    // The SDK version string from resources is sent as the request's version name.
    String clientSdkVersion = activity.getString(R.string.hypr_sdk_version);
    JsonObject setupPayload = buildSetupPayload(operationData.getChannelId(), operationData.getPushId(), operationData.getOobPin(), oobVersion, clientSdkVersion);

    // Marks the request leaving the device. The callback records the matching REQ_FROM_SERVER
    // timestamp under the same tag when either onFail or onSuccess fires.
    HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, logTag, "Rp Device Setup Req To Server", "");

    // The check is for exactly 2, and the next branch uses >= 3. Any version below 2 falls to the
    // error branch, so nothing is sent for it.
    if (oobVersion == 2) {
      bsfProRelyingParty.sendOobRpDeviceSetupV2(activity, callback2, setupPayload);
    }
    else if (oobVersion >= 3) {
      bsfProRelyingParty.sendOobRpDeviceSetupV3(activity, callback2, setupPayload);
    }
    else {
      // Thrown synchronously to the caller, like the null checks above, rather than reported
      // through the user callback.
      String msg = "initiateOperation invalid oobVersion: " + oobVersion;
      if (App.isShowRelease(activity, 66561L)) {
        Log.e(logTag, msg);
      }
      throw new HyprException(new HyprStatusResult(
              HyprStatusResult.StatusType.HYPR_USER_AGENT,
        1020,
              msg,
        114302,
              activity.getString(R.string.hypr_error_display_op_init_low_version),
        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
  }


  /**
   * One instance serves one request. It holds everything needed to finish the operation after the
   * adapter answers, possibly on another thread.
   */
  final private class DomainSetupCallback implements BaseJsonObjectCallback {
    private final HyprBaseActivity activity;
    /**
     * operationData is read in onFail and in setupWebsiteOrWorkstation, which takes the target
     * user from it instead of from the profile's current user.
     */
    private HyprUafOperationData operationData;
    private final HyprUserAgentCallback userCallback;
    private final HyprAppProfile appProfile;
    /**
     * The OOB version the request was sent with. It is passed to checkVersionOrFail so the failure
     * handling can take that version into account.
     */
    private int oobVersion;

    DomainSetupCallback(HyprBaseActivity activity, HyprUafOperationData operationData, HyprUserAgentCallback userCallback, HyprAppProfile appProfile, int oobVersion) {
      this.activity = activity;
      this.operationData = operationData;
      this.userCallback = userCallback;
      this.appProfile = appProfile;
      this.oobVersion = oobVersion;
    }

    @Override
    public final void onFail(@NonNull HyprStatusResult result) {
      HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, logTag, "Rp Device Setup Response From Server", "");
      // Failure handling is delegated entirely to the base class together with the request's
      // version. This method does not call the user callback directly.
      OobRpDeviceSetupOperationV2.this.checkVersionOrFail(
              activity,
        operationData,
        userCallback,
        result, this.oobVersion);
    }

    @Override
    public final void onSuccess(@NonNull BaseJsonObject result) {
      // The timestamp is taken on the thread that delivers the reply, before the work is queued.
      // The perf data therefore measures server time, not executor wait.
      HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, logTag, "Rp Device Setup Response From Server", "");
      // process the response off the calling thread
      App.getExecutorService().execute(new Runnable() {
        @Override
        public final void run() {
          // Dispatch is by runtime type and isValid. A V2 or V3 payload that fails isValid is not
          // retried under the other version; it drops to the final else and is reported as an
          // invalid response.
          if (result instanceof ServerOobVersionedDeviceSetupPayloadV2 && ((ServerOobVersionedDeviceSetupPayloadV2)result).isValid()) {
            try {
              ServerOobVersionedDeviceSetupPayloadV2 response = (ServerOobVersionedDeviceSetupPayloadV2)result;

              HyprRpAppType currentAppType = appProfile.getHyprRpAppType();
              // The response type comes from the machine type the server returned.
              // verifyRemoteDeviceLimit is checked for that type before any device is removed or
              // added.
              HyprRpAppType responseAppType = HyprRpAppType.getAppType(response.getMachineType());
              HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, responseAppType );
              HyprUserData hyprUserData = appProfile.getCurUserProfile();

              if( !HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId().isEmpty() &&
                  ( (currentAppType != responseAppType) && (currentAppType != HyprRpAppType.None) ) ) {
                String msg = "getBaseJsonObjectCallback onSuccess V2 machineType: " + response.getMachineType() + " cannot be added to appType: " + currentAppType;
                onCallbackFail(activity, userCallback, new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                  1108,
                        msg,
                  114370,
                        activity.getString(R.string.hypr_error_display_op_dev_setup_invalid_rp_type),
                  HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                // Returns after reporting failure, so no device is added and the profile type is
                // left unchanged.
                return;
              }
              // Invalid remote devices are cleared first, so the new device is added to the
              // current user's list alongside valid devices only.
              hyprUserData.getRemoteDeviceDatas().removeInvalidRemoteDevices(activity);
              HyprRemoteDevice remoteDevice = hyprUserData.getRemoteDeviceDatas().addRemoteDevice(activity, response, appProfile);
              // Read from the current session after the device is added. Only a positive value is
              // copied onto the device, so 0 leaves the device's own version as it was.
              int negotiatedVersion = hyprUserData.getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
              if(App.isShowDebug(activity, -1L)) {
                Log.d(logTag, "addInfoToInitRemoteDevice `" + negotiatedVersion + "' onSuccess v2");
              }
              if(negotiatedVersion > 0) {
                remoteDevice.setOobNegotiatedVersion(activity, negotiatedVersion);
              }
              // Copies the server's customer configuration and display name into the profile. The
              // profile's app type is then taken from the stored device's machine type, not from
              // the response directly.
              appProfile.setCustomerConfigV2( activity, ((ServerOobVersionedDeviceSetupPayloadV2)result).getServerOobRpConfigV2());
              appProfile.getUafFidoData().setRpDisplayName(activity, ((ServerOobVersionedDeviceSetupPayloadV2)result).getRpDisplayName());
              String remoteMachineType = remoteDevice.getMachineType();
              appProfile.setHyprRpAppType(activity, HyprRpAppType.getAppType(remoteMachineType));
              // In this V2 path the session type is written to the global data model's FIDO data,
              // whereas applyPayloadConfig writes it to the profile's FIDO data.
              HyprSetup.getHyprDataModel(activity).getUafFidoData().setSessionType(activity, SessionType.getSessiontype(remoteMachineType));
              // V2 always moves on to fetching FIDO registrations, whatever the add-device type.
              // V3 instead picks the next state in applyAddRemoteDeviceState.
              hyprUserData.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState( HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations );
              userCallback.onSuccess(activity);
            } catch (HyprException e) {
              onCallbackFail(activity, userCallback, e.getStatusResult());
            }
          } else if (result instanceof ServerOobVersionedDeviceSetupPayloadV3 && ((ServerOobVersionedDeviceSetupPayloadV3)result).isValid()) {
            try {
              ServerOobVersionedDeviceSetupPayloadV3 response = (ServerOobVersionedDeviceSetupPayloadV3)result;

              HyprRpAppType responseAppType = HyprRpAppType.getAppType(response.getMachineType());

              switch (responseAppType) {
                case WebsiteOnly:
                case WorkstationOnly:
                  setupWebsiteOrWorkstation(appProfile, response);
                  break;
                case WorkstationDomain:
                  setupDomainWorkstation(appProfile, response);
                  break;
                case Vdi:
                  setupDomainVdi(appProfile, response);
                  break;
                // Any machine type other than the four listed is rejected with the invalid-RP-type
                // error, and the profile is not touched.
                default:
                  String msg = "getBaseJsonObjectCallback onSuccess V3 invalid machineType: " + response.getMachineType();
                  onCallbackFail(activity, userCallback, new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1108,
                    msg,
                    114370,
                    activity.getString(R.string.hypr_error_display_op_dev_setup_invalid_rp_type),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                  break;
              }

            } catch (HyprException e) {
              // A HyprException thrown by any V3 routine, including the already-exists errors,
              // reaches the user through onCallbackFail with the exception's own status result.
              onCallbackFail(activity, userCallback, e.getStatusResult());
            }
          }
          else {
            // Covers a reply of any other class as well as a V2 or V3 payload that failed isValid.
            // The result's string form is included in the logged message.
            String msg = "getBaseJsonObjectCallback onSuccess not ServerOobVersionedDeviceSetupResponse V2 or V3 instance:" + result;
            if(App.isShowRelease(activity, 66561L)) {
              Log.e(logTag, msg);
            }
            onCallbackFail(activity, userCallback, new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
              1108,
                    msg,
              114371,
                    activity.getString(R.string.hypr_error_display_op_dev_setup_callback_resp_invalid),
              HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
          }

        }
      });
    }

    /**
     * For a PIN-based add, invalid devices are purged and a new device record is created from the
     * payload. Otherwise, an already-started remote device is completed with the payload's details
     * through addInfoToInitRemoteDevice. Either way, the returned device is the one the callers
     * update next.
     */
    private HyprRemoteDevice addRemoteDeviceFromPayload(@NonNull ServerOobVersionedDeviceSetupPayloadV3 response, @NonNull HyprUserData userData) throws HyprException {
      HyprRemoteDevice remoteDevice;
      if (userData.getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.PIN) {
        userData.getRemoteDeviceDatas().removeInvalidRemoteDevices(activity);
        remoteDevice = userData.getRemoteDeviceDatas().addRemoteDevice(activity, response, appProfile);
      }
      else {
        remoteDevice = userData.getRemoteDeviceDatas().addInfoToInitRemoteDevice(activity, response, appProfile);

      }
      // The value from getNegRelVer is stored on the device whether or not it is empty. The
      // negotiated OOB version is copied only if it is positive.
      String negotiatedRelyingPartyId = response.getNegRelVer();
      int negotiatedVersion = userData.getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
      if(App.isShowDebug(activity, -1L)) {
        Log.d(logTag, "addInfoToInitRemoteDevice `" + negotiatedVersion + "' onSuccess v3: " + remoteDevice.toDisplayText(activity));
      }

      if (negotiatedVersion > 0) {
        remoteDevice.setOobNegotiatedVersion(activity, negotiatedVersion);
      }
      // Set last, after the optional version update, on whichever device the branch above
      // returned.
      remoteDevice.setNegRelVer( activity, negotiatedRelyingPartyId );
      return remoteDevice;
    }

    //  new Domain user, creating new Domain profile
    private void setupNewDomainUserProfile(@NonNull HyprAppProfile appProfile) throws HyprException {
      // Decides which user profile a new domain machine goes into. If the current user already has
      // a valid, fully set-up remote device, the new machine must not share that user, so a fresh
      // user profile is created. Otherwise the current user is reused unchanged.
      HyprUserData curUserData = appProfile.getCurUserProfile();
      if (curUserData.getRemoteDeviceDatas().isAnyValidSetupRemoteDevices()) {
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setDomainUserProfile.currentUserData");
        }

        // For a PIN add, an empty-named user profile is created, and the caller then adds the
        // device to the profile's current user.
        if (curUserData.getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.PIN) {
          curUserData = appProfile.addUserProfileImpl(activity, "");
        } else {
          // For a non-PIN add, the device started earlier in this session lives in the old user.
          // It is copied into the new user first and only then removed from the old one by db id,
          // so the device is never held by neither user.
          HyprRemoteDevice curRemoteDevice = curUserData.getRemoteDeviceDatas().getCurRemoteDevice();
          if( null != curRemoteDevice ) {
            // move the current remote device into a new user profile
            HyprUserData newUserProfile = appProfile.addUserProfileImpl(activity, "");
            newUserProfile.getRemoteDeviceDatas().addDuringMigration(activity, curRemoteDevice);
            curUserData.getRemoteDeviceDatas().removeDuringMigration(activity, curRemoteDevice.getDbId());
          }
          else {
            // A non-PIN add with no current remote device has nothing to migrate, so setup stops
            // here with the init-null error.
            throw new HyprException(new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
              1305,
                    "setNewDomainUserProfile curRemoteDevice was null",
              114300,
                    activity.getString(R.string.hypr_error_display_op_init_null),
              HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
          }
        }
      }
      else {
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupNewDomainUserProfile curUserData being reused.");
        }
      }
    }

    /**
     * Used for both website-only and workstation-only machines. It checks the device limit,
     * optionally checks that the reply's type is compatible with the profile, then adds the
     * device, applies config and state, and reports success.
     */
    public final void setupWebsiteOrWorkstation(@NonNull HyprAppProfile appProfile, @NonNull ServerOobVersionedDeviceSetupPayloadV3 response) throws HyprException {
      if (App.isShowDebug(activity, -1L)) {
        Log.d(logTag, "setupWebsiteOrWorkstation");
      }
      HyprRpAppType currentAppType = appProfile.getHyprRpAppType();
      HyprRpAppType responseAppType = HyprRpAppType.getAppType(response.getMachineType());
      if (App.isShowDebug(activity, -1L)) {
        Log.d(logTag, "setupWebsiteOrWorkstation currentAppType:" + currentAppType + " responseAppType:" + responseAppType);
      }
      // Runs before any change is made, so a limit exception leaves the profile as it was.
      HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, responseAppType);

      // The compatibility test below only applies when an API action names a target app profile db
      // id.
      boolean testApiActionAppProfileDbId = !HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId().isEmpty();

      // Each passing case only logs and falls through to the shared add steps after the chain.
      // Passing cases are: no targeted profile, both types web, both types workstation, or a
      // current type of None.
      if( !testApiActionAppProfileDbId ) {
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupWebsiteOrWorkstation HyprApiActionData().getAppProfileDbId():" + HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId() + " skipping app type match test");
        }
      }
      else if( HyprRpAppType.isWeb(currentAppType) && HyprRpAppType.isWeb(responseAppType) ) {
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupWebsiteOrWorkstation HyprApiActionData().getAppProfileDbId():" + HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId() + " both web");
        }
      }
      else if( HyprRpAppType.isWorkstation(currentAppType) && HyprRpAppType.isWorkstation(responseAppType) ) {
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupWebsiteOrWorkstation HyprApiActionData().getAppProfileDbId():" + HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId() + " both workstation");
        }
      }
      else if(currentAppType != HyprRpAppType.None) {
        String msg = "getBaseJsonObjectCallback onSuccess V3 machineType: " + response.getMachineType() + " cannot be added to appType: " + currentAppType;
        onCallbackFail(activity, userCallback, new HyprStatusResult(
          HyprStatusResult.StatusType.HYPR_USER_AGENT,
          1108,
          msg,
          114370,
          activity.getString(R.string.hypr_error_display_op_dev_setup_invalid_rp_type),
          HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        // Failure is reported through the callback, not thrown. The method then returns normally,
        // and the switch in onSuccess simply breaks.
        return;
      }

      // Uses the user taken from the operation data instead of the profile's current user, and
      // writes the device into that user's remote device list.
      HyprUserData curUserData = this.operationData.getHyprUserData();
      this.addRemoteDeviceFromPayload(response, curUserData);
      applyPayloadConfig(appProfile, response);
      applyAddRemoteDeviceState(appProfile);
      userCallback.onSuccess(activity);
    }

    /**
     * VDI machines are one per machine user name and type. An existing valid machine is rejected
     * as already existing. Otherwise the machine is attached to the user that owns a domain
     * machine with the same user name, or to a user chosen by setupNewDomainUserProfile.
     */
    public final void setupDomainVdi(@NonNull HyprAppProfile appProfile, @NonNull ServerOobVersionedDeviceSetupPayloadV3 response) throws HyprException {
      if (App.isShowDebug(activity, -1L)) {
        Log.d(logTag, "setupDomainVdi");
      }
      HyprSetup.getHyprDataModel(activity).logProfileTree(activity, logTag, "setupDomainVdiStart");

      // Read before any current user profile switch below. The new device then gets the version
      // from the session where the setup began, even if the current user changes.
      int negotiatedVersion = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();

      HyprRpAppType responseAppType = HyprRpAppType.getAppType(response.getMachineType());
      HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, responseAppType);

      String machineUserName = response.getMachineUserName();
      HyprRemoteDevice remoteDevice = appProfile.getMachineByMachineUserNameAndType(machineUserName, response.getMachineType());
      // An existing machine that is not valid and set up is deleted and treated as absent, so
      // setup continues instead of failing as a duplicate.
      if (remoteDevice != null && !remoteDevice.isValidAndSetupDomain()) {
        // kill the machine, don't init domain with invalid machine
        appProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, remoteDevice.getDbId());
        remoteDevice = null;
      }

      if (remoteDevice == null) {
        // Looks for a domain machine of the same machine user name. If one exists, all current
        // profiles are pointed at it, so the VDI machine joins that user.
        HyprRemoteDevice websiteRemoteDevice = appProfile.getDomainMachineByMachineUserName(response.getMachineUserName());
        if (null == websiteRemoteDevice) {
          this.setupNewDomainUserProfile(appProfile);
        } else {
          appProfile.setAllCurProfilesByMachineDbId(activity, websiteRemoteDevice.getDbId());
        }
        HyprRemoteDevice hyprRemoteDevice = this.addRemoteDeviceFromPayload(response, appProfile.getCurUserProfile());
        // Set unconditionally with the version read at the start. addRemoteDeviceFromPayload only
        // sets a positive version, taken from the possibly switched user's session.
        hyprRemoteDevice.setOobNegotiatedVersion(activity, negotiatedVersion);
        this.applyPayloadConfig(appProfile, response);
        applyAddRemoteDeviceState(appProfile);
        HyprSetup.getHyprDataModel(activity).logProfileTree(activity, logTag, "setupDomainVdiEnd");
        userCallback.onSuccess(activity);

      } else {
        // Already exists...
        if (App.isShowRelease(activity, 66561L)) {
          Log.e(logTag, "setupDomainVdi " + "Remote device already exists.");
        }
        // Thrown rather than reported. The Runnable's catch in onSuccess turns it into an
        // onCallbackFail call.
        throw new HyprException(new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
          1302,
                "Remote device already exists.",
          114372,
                activity.getString(R.string.hypr_error_display_op_dev_setup_callback_already_exists),
          HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
      }
    }

    /**
     * Like setupDomainVdi, except an existing valid machine with the same user name and type is
     * not rejected outright. Instead the current profiles switch to it, and setup fails only if
     * that user already has a valid device matching the machine id, name, type and user name.
     */
    public final void setupDomainWorkstation(@NonNull HyprAppProfile appProfile, @NonNull ServerOobVersionedDeviceSetupPayloadV3 response) throws HyprException {
      if (App.isShowDebug(activity, -1L)) {
        Log.d(logTag, "setupDomainWorkstation");
      }
      HyprSetup.getHyprDataModel(activity).logProfileTree(activity, logTag, "setupDomainWorkstationStart");

      // Captured before profile switching for the same reason as in setupDomainVdi. It is applied
      // unconditionally to the device added in either branch.
      int negotiatedVersion = appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();

      String machineUserName = response.getMachineUserName();
      String machineName = response.getMachineName();
      String machineId = response.getMachineId();
      HyprSetup.getHyprDataModel(activity).getAppProfiles().verifyRemoteDeviceLimit(activity, HyprRpAppType.getAppType(response.getMachineType()));
      // Looked up after the limit check. An invalid hit is deleted from the current user so it
      // cannot block or be reused.
      HyprRemoteDevice remoteDevice = appProfile.getMachineByMachineUserNameAndType(response.getMachineUserName(),response.getMachineType());

      if( null != remoteDevice && !remoteDevice.isValidAndSetupDomain() ) {
        // kill the machine, don't init domain with invalid machine
        appProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, remoteDevice.getDbId());
        remoteDevice = null;
      }

      // No usable machine for this user name and type: reuse the user of a matching domain
      // machine, or let setupNewDomainUserProfile choose the user.
      if (null == remoteDevice) {
        HyprRemoteDevice remoteDevice1 = appProfile.getDomainMachineByMachineUserName(
                response.getMachineUserName());
        if (null == remoteDevice1) {
          this.setupNewDomainUserProfile(appProfile);
        } else {
          appProfile.setAllCurProfilesByMachineDbId(activity, remoteDevice1.getDbId());
        }
        HyprRemoteDevice hyprRemoteDevice = this.addRemoteDeviceFromPayload(response, appProfile.getCurUserProfile());
        hyprRemoteDevice.setOobNegotiatedVersion(activity, negotiatedVersion);
      } else {
        // Switches the current profiles to the found machine. The duplicate check and the add
        // below then act on that machine's user.
        appProfile.setAllCurProfilesByMachineDbId(activity, remoteDevice.getDbId());
        // A stricter match on all four fields. Only an exact, valid match counts as a duplicate,
        // so an invalid exact match is deleted and setup proceeds.
        HyprRemoteDevice remoteDevice1 = appProfile.getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceWithMatchingInfo(machineId, machineName, response.getMachineType(), machineUserName);
        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupDomainWorkstation " + "remoteDevice was not null");
        }
        if( null != remoteDevice1 && !remoteDevice1.isValidAndSetupDomain() ) {
          appProfile.getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, remoteDevice1.getDbId());
          remoteDevice1 = null;
        }
        // Already exists...
        if (remoteDevice1 != null) {
          if (App.isShowRelease(activity, 66561L)) {
            Log.e(logTag, "setupDomainWorkstation " + "Remote device already exists.");
          }
          throw new HyprException(new HyprStatusResult(
                  HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
            1302,
                  "Remote device already exists.",
            114372,
                  activity.getString(R.string.hypr_error_display_op_dev_setup_callback_already_exists),
            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if (App.isShowDebug(activity, -1L)) {
          Log.d(logTag, "setupDomainWorkstation: adding remotedevice as current remote device");
        }
        // Reached when the user-name match exists but no valid exact device does. The new device
        // goes into the switched-to user.
        HyprRemoteDevice hyprRemoteDevice = this.addRemoteDeviceFromPayload(response, appProfile.getCurUserProfile());
        hyprRemoteDevice.setOobNegotiatedVersion(activity, negotiatedVersion);
      }

      // Shared tail of both branches. It runs only if neither branch threw, and ends with the
      // success callback.
      this.applyPayloadConfig(appProfile, response);
      applyAddRemoteDeviceState(appProfile);
      HyprSetup.getHyprDataModel(activity).logProfileTree(activity, logTag, "setupDomainWorkstationEnd");
      userCallback.onSuccess(activity);
    }

    /**
     * Copies the V3 reply into the profile, overwriting the previous values: customer config, RP
     * display name, offline-access config, app type, and the session type on the profile's FIDO
     * data.
     */
    private void applyPayloadConfig(@NonNull HyprAppProfile appProfile, @NonNull ServerOobVersionedDeviceSetupPayloadV3 response) {
      appProfile.setCustomerConfigV2( activity, response.getServerOobRpConfigV3() );
      appProfile.getUafFidoData().setRpDisplayName(activity, response.getRpDisplayName() );
      // Reads the offline-access part from the same V3 config object stored just above.
      appProfile.setServerOobRpConfigOfflineAccessV3( activity, response.getServerOobRpConfigV3().getServerOobRpConfigOfflineAccessV3() );
      appProfile.setHyprRpAppType( activity, HyprRpAppType.getAppType(response.getMachineType()) );
      appProfile.getUafFidoData().setSessionType(activity, SessionType.getSessiontype(response.getMachineType()));
    }

    /**
     * Sets the next step of the add-device flow in the current user's session. The user must
     * already be the final one, so callers run this after any profile switch or new user creation.
     */
    private void applyAddRemoteDeviceState(@NonNull HyprAppProfile appProfile) throws HyprException {
      // A PIN add next fetches feature flags. Any other add type goes straight to fetching FIDO
      // registrations, as V2 always does.
      if ( appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceType() == HyprSessionData.AddRemoteDeviceType.PIN ) {
        appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState( HyprSessionData.AddRemoteDeviceState.GetFeatureFlags );
      }
      else {
        appProfile.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState( HyprSessionData.AddRemoteDeviceState.GetFidoRegistrations );
      }
    }
  }
}
