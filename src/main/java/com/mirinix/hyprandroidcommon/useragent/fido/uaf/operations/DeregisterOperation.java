/*
 * Builds and sends a FIDO UAF deregistration request, either directly or wrapped in an out-of-band
 * session. initiateOperation checks the relying-party adapter and FIDO data, reads the negotiated
 * RP version, and creates the response callback. It then asks getInitialRequest for the request
 * body and sends it through the adapter's OOB or plain dereg call. getInitialRequest assembles a
 * dereg message with user context, app and action ids and, when specific authenticators are named,
 * the key ids to remove. In OOB mode it then wraps that message in a session object whose wrapper
 * class depends on the negotiated version.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetContext;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetExtras;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetDereg;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoAuthNoSetupSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoDeregV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoDeregV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSessionBase;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Deregistration operation. This extends {@link BaseOperation}.
 */
public final class DeregisterOperation extends BaseOperation {

	/** The constant serialVersionUID. */
	@SuppressWarnings("unused")
	private static final long serialVersionUID = 42L;

	/** The Tag. */
	final private String tag = String.format("%s%s", "VENDOR_CM_", DeregisterOperation.class.getSimpleName());

	/** Rolling counters updated as the operation runs. */
	private static int counter = 1;
	private static int sequence = 0;

	/**
	 * Gets initial request.
	 *
	 * @param context            the context
	 * @param username           the username
	 * @param deregAaids         the dereg aaids
	 * @param deregAaidKeys      the dereg aaid keys
	 * @param rpAppId            the rp app id
	 * @param rpAppActionIdReg   the rp app action id reg
	 * @param appPropActionIdReg the app prop action id reg
	 * @param oobEnabled         the oob enabled
	 * @param useRemoteDeviceType whether the current remote device is used
	 * @param curRemoteDevice    the cur remote device
	 * @param delegationVersion  the delegation version
	 * @return the initial request
	 * @throws HyprException the HyprException
	 * @throws JSONException the JSONException
	 */
	@NonNull
	public final JsonObject getInitialRequest(@NonNull final Context context, @NonNull String username, @Nullable List<String> deregAaids, @NonNull List<DeregAaidKey> deregAaidKeys, @NonNull String rpAppId, @NonNull String rpAppActionIdReg, final boolean appPropActionIdReg, final boolean oobEnabled, final boolean useRemoteDeviceType, @Nullable HyprRemoteDevice curRemoteDevice, final int delegationVersion) throws HyprException, JSONException {
		// The dereg message is filled step by step; its parts are only set when they hold a value,
		// so empty username or app id leave them out rather than sending empty fields.
		final ServerConfGetDereg serverDeregObject = new ServerConfGetDereg();

		serverDeregObject.setOp(Operation.Dereg.name());
		if (!TextUtils.isEmpty(username)) {
			serverDeregObject.setGetContext(new GetContext(username, null));
		}
		final GetExtras getExtras = new GetExtras();

		if (!TextUtils.isEmpty(rpAppId)) {
			getExtras.setAppId(rpAppId);
		}
		// An action id is only chosen for OOB requests; a non-OOB request never carries one from
		// this block.
		if (oobEnabled) {
			final int check = sequence + 99;
			counter = check % 128;
			if (check % 2 == 0) {
				throw null;
			}
			// Order of choice: the RP's registration action when the local-policy override is on,
			// then the current remote device's default registration action when relaying, then the
			// RP's registration action as a fallback. For example, with override off, relay on and
			// a device default "D", "D" is used even if the RP action is "R".
			if (appPropActionIdReg && !TextUtils.isEmpty(rpAppActionIdReg)) {
				getExtras.setActionId(rpAppActionIdReg);
			} else {
				boolean actionSet = false;
				if (useRemoteDeviceType && (curRemoteDevice != null)) {
					counter = (sequence + 73) % 128;
					if (!TextUtils.isEmpty(curRemoteDevice.getDefaultRegAction())) {
						getExtras.setActionId(curRemoteDevice.getDefaultRegAction());
						actionSet = true;
					}
				}
				if (!actionSet && !TextUtils.isEmpty(rpAppActionIdReg)) {
					getExtras.setActionId(rpAppActionIdReg);
				}
			}
		}
		// What makes the extras valid is decided by GetExtras; if the check fails the message is
		// sent without an extras part.
		if (getExtras.isValid()) {
			serverDeregObject.setGetExtras(getExtras);
		}

		// A null or empty AAID list means the whole registration is targeted and no key ids are
		// added.
		if (deregAaids != null && deregAaids.size() > 0) {
			sequence = (counter + 105) % 128;
			// Key ids can only be found through the AAID-to-keys list, so naming AAIDs without it
			// is treated as an error.
			if (deregAaidKeys.isEmpty()) {
				if (App.isShowRelease(context, 66561L)) {
					Log.e(tag, "getInitialRequest deregAaidKeys was empty");
				}
				throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest deregAaidKeys was empty", 114320, context.getString(R.string.hypr_error_display_op_dereg_deregaaidkeys_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
			}

			final List<String> deregAaidKeysReq = new ArrayList<>();

			// Each requested AAID contributes the key ids of the first entry with the same AAID;
			// later entries with that AAID are skipped by the break, and AAIDs with no entry or no
			// keys add nothing.
			for (final String deregAaidIds : deregAaids) {
				final int check = sequence + 75;
				counter = check % 128;
				if (check % 2 == 0) {
					throw null;
				}
				for (final DeregAaidKey key : deregAaidKeys) {
					if (key.getAaid().equals(deregAaidIds)) {
						if (!key.getKeyIds().isEmpty()) {
							deregAaidKeysReq.addAll(key.getKeyIds());
						} else {
							App.isShowDebug(context, -1L);
						}
						break;
					}
				}
			}

			// If no requested AAID yielded a key id, the request would name no authenticator, so
			// the operation fails instead of sending it.
			if (deregAaidKeysReq.size() <= 0) {
				if (App.isShowRelease(context, 66561L)) {
					Log.e(tag, "getInitialRequest deregisterAuthenticators was empty");
				}
				throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "getInitialRequest deregisterAuthenticators was empty", 114320, context.getString(R.string.hypr_error_display_op_dereg_reqkeyids_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
			}
			// Replaces the extras object set above with one built from the app id and the
			// collected key ids.
			serverDeregObject.setGetExtras(new GetExtras(rpAppId, deregAaidKeysReq));
		} else {
			App.isShowDebug(context, -1L);
		}

		// OOB request wraps the dereg object in a session
		if (oobEnabled) {
			final int check = counter + 79;
			sequence = check % 128;
			if (check % 2 != 0) {
				throw null;
			}
			ServerOobSessionBase oobSessionBase;
			// The session object comes from the current remote device when relaying; otherwise a
			// no-setup session is built from this device's id held in the app properties.
			if (useRemoteDeviceType && curRemoteDevice != null) {
				oobSessionBase = this.getFidoInitNoIdSession(context, curRemoteDevice);
			} else {
				HyprAppProperties properties = new HyprAppProperties(context);
				oobSessionBase = new ServerOobFidoAuthNoSetupSession(properties.getDeviceId());
			}
			final int negotiatedVersion = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(context);
			// Only version 1 uses the V1 wrapper; every other negotiated value gets the V2
			// wrapper, which also carries the delegation version passed in.
			if (negotiatedVersion == 1) {
				final ServerOobFidoDeregV1 oobFidoAuthV1 = new ServerOobFidoDeregV1(oobSessionBase, serverDeregObject);
				return oobFidoAuthV1.getGsonObject();
			} else {
				final ServerOobFidoDeregV2 oobFidoAuthV2 = new ServerOobFidoDeregV2(oobSessionBase, serverDeregObject);
				oobFidoAuthV2.setVersion(delegationVersion);
				return oobFidoAuthV2.getGsonObject();
			}
		}

		// Reached only without OOB, where the plain dereg message is the whole request body.
		return serverDeregObject.getGsonObject();
	}

	/**
	 * Initiate operation.
	 *
	 * @param activity          the activity
	 * @param hyprOperationData the fidoUaf operation data
	 * @param callback          the callback
	 * @throws HyprException the HyprException
	 */
	@Override
	public final void initiateOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData hyprOperationData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
		final BaseFidoRelyingPartyAdapter relyingParty = getRelyingParty();
		final HyprUafFidoData hyprFidoData = hyprOperationData.getFidoData();
		if (relyingParty != null) {
			final int check = sequence + 53;
			counter = check % 128;
			if (check % 2 == 0) {
				int trap = 36 / 0;
			}
		}
		// Without the adapter the request cannot be sent, and without the FIDO data neither the
		// app ids nor the endpoint URLs exist, so either one missing fails early.
		if (relyingParty == null || hyprFidoData == null) {
			if (App.isShowRelease(activity, 66561L)) {
				sequence = (counter + 21) % 128;
				Log.e(tag, "initiateOperation relying party or fidoData null");
			}
			throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, "initiateOperation relying party or fidoData null", 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
		}

		App.isShowDebug(activity, -1L);

		// One negotiated version drives the callback, the OOB wrapper choice inside
		// getInitialRequest and the endpoint choice below, so they all agree for this request.
		final int negotiatedVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);

		// Created before the request is built and sent, so the adapter always has a handler for
		// the response.
		BaseJsonObjectCallback holder_jsonCallback = getInitResponseCallback(activity, hyprOperationData, callback, 1107, negotiatedVersion);

		final HyprAppProperties appProperties = new HyprAppProperties(activity);
		// The local-policy override flag comes from the app properties and decides whether the RP
		// registration action wins over the remote device's default; the negotiated version is
		// also passed as the delegation version.
		final JsonObject requestJson = getInitialRequest(activity, hyprOperationData.getUserName(), hyprOperationData.getDeregAaids(), hyprOperationData.getDeregAaidKeys(), hyprFidoData.getRpAppId(), hyprFidoData.getRpAppActionIdReg(), appProperties.isStringResIdOverrideEnabled(activity, R.string.hypr_local_policy_override), isOobEnabled(), isRelayFido(), hyprOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice(), negotiatedVersion);

		HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER, 16777216L, null, tag, "Dereg Req To Server", "");
		// The OOB path posts to a dereg endpoint chosen by version, version 1 using the
		// unversioned one; getInitialRequest used the same isOobEnabled value, so the body is
		// already wrapped in a session here.
		if (isOobEnabled()) {
			String fullUrl;
			if (negotiatedVersion == 1) {
				fullUrl = hyprFidoData.getBaseDomainUrl(activity) + "/" + hyprFidoData.getApiEndpoints().getOobDeregEndpoint();
			} else {
				fullUrl = hyprFidoData.getBaseDomainUrl(activity) + "/" + hyprFidoData.getApiEndpoints().getOobVersionedDeregEndpoint();
			}
			App.isShowDebug(activity, -1L);
			relyingParty.sendOobFidoDeregisterRequest(activity, holder_jsonCallback, requestJson, fullUrl);
		} else {
			App.isShowDebug(activity, -1L);
			// The plain path gives no URL, leaving the destination to the adapter.
			relyingParty.sendDeregisterRequest(activity, holder_jsonCallback, requestJson);
			final int check = counter + 75;
			sequence = check % 128;
			if (check % 2 != 0) {
				int trap = 3 / 0;
			}
		}
	}

}
