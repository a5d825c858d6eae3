/*
 * Sends a workstation deregistration request for selected remote devices to the relying party
 * server and reports the outcome through a user-agent callback. initiateOperation checks its
 * inputs, builds the URL, and reads the negotiated RP version, storing it on the current session.
 * It then gathers the remote devices by database id, deleting each one's local FIDO2 data, and
 * builds the JSON payload with buildRequest. It sends the request through the adapter with a
 * callback from createDeregisterCallback. If there is no current remote device, or a HyprException
 * is thrown while preparing or sending, no response is awaited and the user callback gets
 * onSuccess straight away.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMachine;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobMachineV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsDeregister;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class WorkstationDeregisterOperation extends BaseOperation {
	/**
	 * Per-instance tag used for log calls and performance timestamps, including those made from
	 * the anonymous callback through the captured operation.
	 */
	private final String logTag = ("HYPR_CM_" + WorkstationDeregisterOperation.class.getSimpleName());
	private static final long serialVersionUID = 42L;

	/**
	 * Static accessor that returns the tag of the given instance.
	 */
	public static String getLogTag(WorkstationDeregisterOperation tag) {
		return tag.logTag;
	}

	/**
	 * Joins the base domain URL, a "/" and one of two endpoint paths: true selects the device API
	 * deregister endpoint, false the OOB versioned one. A HyprException from getBaseDomainUrl
	 * propagates to the caller.
	 */
	@NonNull
	private static String buildDeregisterUrl(@NonNull Context context, @NonNull HyprUafFidoData fidoData, boolean useApiEndpointToken) throws HyprException {

		String ret;
		if (useApiEndpointToken) {
			ret = fidoData.getBaseDomainUrl(context)
					+ "/"
					+ fidoData.getApiEndpoints().getDeviceApiWsDeregisterEndpoint();
		} else {
			ret = fidoData.getBaseDomainUrl(context)
					+ "/"
					+ fidoData.getApiEndpoints().getOobVersionedDeviceWsDeregisterEndpoint();
		}
		return ret;
	}

	@NonNull
	private JsonObject buildRequest(@NonNull Context context,
									@NonNull String deviceId,
									@NonNull String rpAppId,
									@NonNull List<HyprRemoteDevice> remoteDevices,
									@NonNull String sessId,
									int oobNegotiatedVersion
	) throws HyprException, JSONException {

		App.isShowDebug(context, -1L);

		// TextUtils.isEmpty treats null and "" alike, so either value fails with code 114390.
		if (TextUtils.isEmpty(deviceId)) {
			String msg = "getInitialRequest deviceId not populated";
			Log.e(logTag, msg);
			throw new HyprException(
					new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT
							, 1305
							, msg
							, 114390
							, context.getString(R.string.hypr_error_display_op_ws_dereg_req_devid_empty)
							, HyprStatusResult.ResolveAction.CONTACT_SUPPORT
					)
			);
		}
		// An empty input list fails here with 114391, before any filtering. A list whose entries
		// are all filtered out later fails separately with 114392, so the two cases stay
		// distinguishable.
		int size = remoteDevices.size();
		if (size == 0) {
			String msg = "getInitialRequest remoteDeviceDatas not populated";
			Log.e(logTag, msg);
			throw new HyprException(
					new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT
							, 1305
							, msg
							, 114391
							, context.getString(R.string.hypr_error_display_op_ws_dereg_req_machines_empty)
							, HyprStatusResult.ResolveAction.CONTACT_SUPPORT
					)
			);
		}
		List<ServerOobMachine> machines = new ArrayList<>();
		for (HyprRemoteDevice remoteDeviceData : remoteDevices) {
			String machineId = remoteDeviceData.getMachineId();
			ServerOobMachine sob;
			// With version 4 or above, each entry needs both a machine id and a user name and
			// becomes a ServerOobMachineV4. At version 3, for example, only the machine id is
			// required and a plain ServerOobMachine is built. Entries missing a required field are
			// logged and skipped rather than failing the whole request.
			if (oobNegotiatedVersion >= 4) {
				// version 4 and later also carries the machine user name
				String remoteAuthId = remoteDeviceData.getMachineUserName();
				if (TextUtils.isEmpty(machineId) || TextUtils.isEmpty(remoteAuthId)) {
					String msg = "getInitialRequest machineId or machineUserName empty deviceData:" + remoteDeviceData.toString();
					Log.e(logTag, msg);
					continue;
				}

				sob = new ServerOobMachineV4(machineId, rpAppId, remoteAuthId);
			} else {
				if (TextUtils.isEmpty(machineId)) {
					String msg = "getInitialRequest machineId empty deviceData:" + remoteDeviceData.toString();
					Log.e(logTag, msg);
					continue;
				}
				sob = new ServerOobMachine(machineId, rpAppId);
			}
			machines.add(sob);
		}

		// Reached when every entry was skipped for missing fields.
		if (machines.size() == 0) {
			String msg = "getInitialRequest machines not populated";
			Log.e(logTag, msg);
			throw new HyprException(
					new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT
							, 1305
							, msg
							, 114392
							, context.getString(R.string.hypr_error_display_op_ws_dereg_req_ret_machines_empty)
							, HyprStatusResult.ResolveAction.CONTACT_SUPPORT
					)
			);
		}

		ServerOobVersionedDeviceWsDeregister svData = new ServerOobVersionedDeviceWsDeregister(deviceId, machines, sessId);

		// Sets the negotiated version on the payload object before it is converted with
		// getGsonObject.
		svData.setVersion(oobNegotiatedVersion);

        return svData.getGsonObject();
	}

	@Override
	public final void initiateOperation(@NonNull HyprBaseActivity activity,
										@NonNull HyprUafOperationData hyprUafOperationData,
										@NonNull HyprUserAgentCallback userCallback) throws HyprException, JSONException {

		final BaseFidoRelyingPartyAdapter rpAdapter = getRelyingParty();
		HyprUafFidoData fidoData = hyprUafOperationData.getFidoData();

		// getRelyingParty comes from the base class; both it and the FIDO data are needed to build
		// the URL and send.
		if ((rpAdapter == null) || (fidoData == null)) {
			String msg = "initiateOperation relying party or fidoData null";
			if (App.isShowRelease(activity, 66561L)) Log.e(logTag, msg);
			throw new HyprException(
					new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT
							, 1305
							, msg
							, 114300
							, activity.getString(R.string.hypr_error_display_op_init_null)
							, HyprStatusResult.ResolveAction.CONTACT_SUPPORT
					)
			);
		}
		// The current app profile is required later to pick the token passed with the request.
		HyprAppProfile curHyprProfiles = HyprSetup.getHyprDataModel(activity).getAppProfiles()
				.getCurAppProfile();
		if (curHyprProfiles == null) {
			String msg = "initiateOperation hyprAppProfile null";
			if (App.isShowRelease(activity, 66561L)) Log.e(logTag, msg);
			throw new HyprException(
					new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT
							, 1305
							, msg
							, 114300
							, activity.getString(R.string.hypr_error_display_op_init_null)
							, HyprStatusResult.ResolveAction.CONTACT_SUPPORT
					)
			);
		}

		// Built outside the try block, so a failure here throws out of initiateOperation instead
		// of falling through to onSuccess.
		String fullUrl = buildDeregisterUrl(activity, fidoData, hyprUafOperationData.isUseApiEndpointToken());
		HyprRemoteDevice curRemoteDevice = hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas()
				.getCurRemoteDevice();
		// With no current remote device, nothing is sent and the user callback is told the
		// operation succeeded.
		if (curRemoteDevice != null) {
			try {
				int oobNegotiatedVersion;
				// The version is stored on the current session data and passed to both
				// buildRequest and the callback, so any failure handling sees the version this
				// request actually used.
				oobNegotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles()
						.getCurAppProfile()
						.getNegotiatedRpVersion(activity);

				HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile()
						.getCurUserProfile().getRemoteDeviceDatas().getCurSessionData()
						.setOobNegotiatedVersion(oobNegotiatedVersion);

				BaseJsonObjectCallback regCallback = createDeregisterCallback(activity, hyprUafOperationData, userCallback, oobNegotiatedVersion);

				List<HyprRemoteDevice> remoteDevices = new ArrayList<>();
				// Ids with no matching device are logged and skipped. Local FIDO2 user data is
				// deleted for each found device before the request is sent, so it is removed even
				// if the server call later fails.
				for (String remoteDeviceDbId : hyprUafOperationData.getRemoteDeviceDataDbIds()) {

					HyprRemoteDevice remoteDeviceData = hyprUafOperationData
							.getHyprUserData().getRemoteDeviceDatas()
							.getRemoteDevice(remoteDeviceDbId);
					if (remoteDeviceData != null) {
						remoteDevices.add(remoteDeviceData);
						String fido2DataUserDbId = remoteDeviceData.getFido2DataUserDbId();
						if (!TextUtils.isEmpty(fido2DataUserDbId)) {
							HyprSetup.getHyprFido2(activity).delete(activity, fido2DataUserDbId);
						}
					} else {
						if (App.isShowDebug(activity, -1L)) Log.e(logTag, "performWorkstationDeregister not found remoteDeviceDbId:" + remoteDeviceDbId);
					}
				}
				// The device id comes from the current remote device and the session id from the
				// current session data. A HyprException from buildRequest lands in the catch
				// below.
				JsonObject payload = buildRequest(activity, curRemoteDevice.getDeviceId(activity), fidoData.getRpAppId(), remoteDevices, hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurSessionData().getSessionId(), oobNegotiatedVersion);
				HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, logTag, "Workstation Dereg To Server", "");

				// getTokenOrEmpty uses the same flag that chose the endpoint, keeping the URL and
				// token consistent.
				rpAdapter.sendWorkstationDeregister(activity, regCallback, payload, fullUrl, BaseOperation.getTokenOrEmpty(curHyprProfiles, hyprUafOperationData.isUseApiEndpointToken()));
				// Returning here skips the trailing onSuccess; completion is reported later by the
				// server callback.
				return;

			} catch (HyprException e) {
				// failures while building the request still end in onSuccess below
			}
		} else {
			if (App.isShowDebug(activity, -1L)) Log.e(logTag, "initiateOperation getCurRemoteDevice empty");
		}

		// Reached only when no current remote device exists or a HyprException was caught above.
		userCallback.onSuccess(activity);
	}

	@NonNull
	private BaseJsonObjectCallback createDeregisterCallback(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData hyprUafOperationData, @NonNull final HyprUserAgentCallback userCallback, final int oobNegotiatedVersion) {
		// Captured so the anonymous callback can reach the private logTag and the inherited
		// checkVersionOrFail.
		final WorkstationDeregisterOperation operation = this;

		return new BaseJsonObjectCallback() {
			@Override
			public final void onSuccess(BaseJsonObject data) {
				// The success and failure paths both record the same REQ_TO_SERVER timestamp
				// before acting on the result.
				HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, operation.logTag, "Workstation Dereg Response From Server", "");

				userCallback.onSuccess(activity);
			}

			@Override
			public final void onFail(@NonNull HyprStatusResult status) {
				HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, operation.logTag, "Workstation Dereg Response From Server", "");
				// Passes the failure status and the version used for this request to
				// checkVersionOrFail, which decides how the user callback is finished.
				operation.checkVersionOrFail(activity, hyprUafOperationData, userCallback, status, oobNegotiatedVersion);
			}

		};
	}

}
