/*
 * Keeps the list of remote devices paired under one namespace and the session data for the flow
 * now in progress. Only the ordered list of device db ids, the cur id and the default id are
 * written to HyprPrefs; the constructor reads them back and rebuilds one HyprRemoteDevice per id,
 * in the same order. Add paths check the payload fields, generate a random db id, make the new
 * device cur, copy payload values onto it and into sessionData, then save the id list.
 * remoteDeviceDbIds and remoteDevices are kept index-aligned, and deleteRemoteDevice relies on
 * that when it maps an id to a device by position. Push, authorize and unlock payloads only change
 * sessionData.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartRespClient;
import com.mirinix.hyprandroidcommon.fidomodel.data.AsyncRegStartRespPayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.DefaultActions;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobAuthorizePayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveAuthentication;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveTransaction;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceSetupPayloadBase;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineWebRegState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushPayloadAdapter;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprTransactionData;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Marked Serializable with a fixed serialVersionUID. The device list itself is stored through
 * HyprPrefs under namespaced keys, as a serialized list of db ids.
 */
@Keep
public final class HyprRemoteDevices implements Serializable
{
	// Control-flow counters: flowCounterOdd always holds an odd value, flowCounterEven an even one.
	private static int flowCounterEven;

	private static int flowCounterOdd = 1;
	private static final long serialVersionUID = 42L;

	/**
	 * Placeholder written as machine id and machine name on web reg devices made by
	 * addCorrespondingWebRegWs, which have no real values for these fields yet.
	 */
	public static final String VDI_VALUE_NOT_SET = "VDI_VALUE_NOT_SET";
	/**
	 * Prefix for every prefs key this class reads or writes, so each namespace keeps its own
	 * device list. It stays empty with the no-arg constructor.
	 */
	private String namespace;
	/**
	 * Db id of the device most operations act on. An empty string means there is none, and then
	 * getCurRemoteDevice returns null. setCurRemoteDeviceDbId mirrors every change into prefs.
	 */
	private String curRemoteDeviceDbId;
	/**
	 * Set to the first device's id when the list grows to one entry. deleteRemoteDevice clears it
	 * once its id is no longer in the list.
	 */
	private String defaultRemoteDeviceDbId;
	/**
	 * Ordered ids; this is the only list written to prefs. Entry i is the db id of remoteDevices
	 * entry i.
	 */
	private List<String> remoteDeviceDbIds;
	/**
	 * Device objects in the same order as remoteDeviceDbIds. buildRemoteDevices recreates them
	 * from the ids on load.
	 */
	private List<HyprRemoteDevice> remoteDevices;
	/**
	 * Per-flow values such as links, nonces, hmac, session id and transaction data. Payload
	 * setters overwrite them, and the reset methods clear them.
	 */
	private HyprSessionData sessionData;
	private final String logTag = "HYPR_CM_" + HyprRemoteDevices.class.getSimpleName();

	/**
	 * Builds empty, unpersisted state with no namespace and reads nothing from prefs, because no
	 * context is given.
	 */
	public HyprRemoteDevices()
	{
		initState();
	}

	/**
	 * Order matters here: initState blanks every field, the namespace must be set before any key
	 * getter runs, and the ids must be loaded before buildRemoteDevices turns them into devices.
	 */
	public HyprRemoteDevices( @NonNull Context context, @NonNull String namespace )
	{
		initState( context );
		// Set after initState, which resets namespace to empty, and before the key getters, which
		// put it in front of every prefs key.
		this.namespace = namespace;
		// A missing pref gives "", which means no cur device until one is set.
		curRemoteDeviceDbId = HyprPrefs.getSettingsParam( context, getCurDbIdKey(), "" );
		defaultRemoteDeviceDbId = HyprPrefs.getSettingsParam( context, getDefaultDbIdKey(), "" );
		// Fills remoteDeviceDbIds from prefs; buildRemoteDevices below depends on that list.
		loadRemoteDevices( context );
		buildRemoteDevices( context );
	}

	/**
	 * Copies a trace id from a push payload onto the event currently tracked by the data model. If
	 * there is no current event, nothing is stored.
	 */
	private static void applyTraceId( @NonNull Context context, @NonNull String traceId )
	{
		flowCounterEven = ( flowCounterOdd + 29 ) % 128;
		HyprEvent currentEvent = HyprSetup.getHyprDataModel( context ).getHyprEvents().getCurHyprEvent();
		if( currentEvent != null )
		{
			currentEvent.setTraceId( context, traceId );
		}
		flowCounterOdd = ( flowCounterEven + 65 ) % 128;
	}

	/**
	 * Generates a random db id: prefix plus 130 random bits in base 32.
	 *
	 * @return db id for a remote device
	 */
	@NonNull
	private static String generateDbId()
	{
		// BigInteger(130, rnd) is uniform over 0 to 2^130-1, and base 32 takes 5 bits per digit,
		// so the suffix has at most 26 digits. It has fewer when the value has leading zero bits,
		// because no padding is added, so id lengths vary.
		String generated = "DbIdRemoteDevice" + new BigInteger( 130, new SecureRandom() ).toString( 32 );
		flowCounterEven = ( flowCounterOdd + 115 ) % 128;
		return generated;
	}

	private void initState()
	{
		// Uses the no-context HyprSessionData constructor, since this path has no Context.
		sessionData = new HyprSessionData();
		namespace = "";
		curRemoteDeviceDbId = "";
		defaultRemoteDeviceDbId = "";
		remoteDeviceDbIds = new ArrayList<>();
		remoteDevices = new ArrayList<>();
		int guard = flowCounterEven + 35;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
	}

	/**
	 * Same reset as initState(), but the session data is built with a context.
	 */
	private void initState( @NonNull Context context )
	{
		sessionData = new HyprSessionData( context );
		namespace = "";
		curRemoteDeviceDbId = "";
		defaultRemoteDeviceDbId = "";
		remoteDeviceDbIds = new ArrayList<>();
		remoteDevices = new ArrayList<>();
		int guard = flowCounterOdd + 3;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			int i = 58 / 0;
		}
	}

	/**
	 * Throws if a remote device with these values cannot be added; deletes an existing matching device whose setup was not complete.
	 */
	private void validateAddRemoteDevice( @NonNull Context context, @NonNull String machine, @NonNull String machineName, @NonNull String machineType, @NonNull String machineUserName, @NonNull String sessionId ) throws HyprException
	{
		// Each empty field clears the persisted cur id before throwing, so a failed add leaves no
		// cur device. All five checks use status 1305, each with its own detail code from 115302
		// to 115306 and its own display string.
		if( TextUtils.isEmpty( machine ) )
		{
			setCurRemoteDeviceDbId( context , "" );
			String errMsg = "Remote device add failed. Empty MachineId: " + machine;
			// Logging only happens when App.isShowRelease allows it; the exception is thrown
			// either way.
			if( App.isShowRelease( context, 66561L ) )
			{
				Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
			}
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, errMsg, 115302, context.getString( R.string.hypr_error_display_rd_add_new_empty_machine_id ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		if( TextUtils.isEmpty( machineName ) )
		{
			setCurRemoteDeviceDbId( context , "" );
			String errMsg = "Remote device add failed. Empty MachineName: " + machineName;
			if( App.isShowRelease( context, 66561L ) )
			{
				Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
			}
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, errMsg, 115303, context.getString( R.string.hypr_error_display_rd_add_new_empty_machine_name ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		if( TextUtils.isEmpty( machineType ) )
		{
			flowCounterOdd = ( flowCounterEven + 11 ) % 128;
			setCurRemoteDeviceDbId( context , "" );
			String errMsg = "Remote device add failed. Empty MachineType: " + machineType;
			if( App.isShowRelease( context, 66561L ) )
			{
				Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
			}
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, errMsg, 115304, context.getString( R.string.hypr_error_display_rd_add_new_empty_machine_type ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		if( TextUtils.isEmpty( machineUserName ) )
		{
			setCurRemoteDeviceDbId( context , "" );
			String errMsg = "Remote device add failed. Empty MachineUserName: " + machineUserName;
			if( App.isShowRelease( context, 66561L ) )
			{
				Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
			}
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, errMsg, 115305, context.getString( R.string.hypr_error_display_rd_add_new_empty_machine_user_name ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		if( TextUtils.isEmpty( sessionId ) )
		{
			setCurRemoteDeviceDbId( context , "" );
			String errMsg = "Remote device add failed. Empty SessionId: " + sessionId;
			if( App.isShowRelease( context, 66561L ) )
			{
				int guard = flowCounterOdd + 85;
				flowCounterEven = guard % 128;
				if( guard % 2 != 0 )
				{
					Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
					int i = 77 / 0;
				}
				else
				{
					Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
				}
			}
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, errMsg, 115306, context.getString( R.string.hypr_error_display_rd_add_new_empty_session_id ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		// A match needs machine id, name, type and user name all equal. The first match in list
		// order is used.
		HyprRemoteDevice existingRemoteDevice = getRemoteDeviceWithMatchingInfo( machine, machineName, machineType, machineUserName );
		if( existingRemoteDevice != null )
		{
			// A device that is already fully set up cannot be added again; this case gets status
			// 1302 instead of 1305.
			if( existingRemoteDevice.isValidAndSetup() )
			{
				flowCounterOdd = ( flowCounterEven + 15 ) % 128;
				String errMsg = "Remote device already exists.";
				if( App.isShowRelease( context, 66561L ) )
				{
					Log.e( logTag, "throwExceptionIfRemoteDeviceCannotBeAdded " + errMsg );
				}
				throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1302, errMsg, 115307, context.getString( R.string.hypr_error_display_rd_add_new_already_exists ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
			}
			else
			{
				if( App.isShowDebug( context, 1025L ) )
				{
					int guard = flowCounterOdd + 17;
					flowCounterEven = guard % 128;
					if( guard % 2 != 0 )
					{
						Log.e( logTag, "addRemoteDevice Remote device already exists but setup was not complete. Deleting existing remote device." );
						int i = 14 / 0;
					}
					else
					{
						Log.e( logTag, "addRemoteDevice Remote device already exists but setup was not complete. Deleting existing remote device." );
					}
				}
				// An incomplete device with the same identity is removed so that the caller can
				// add a fresh one. deleteRemoteDevice may move the cur id to the first remaining
				// device, or clear it.
				String remoteDeviceDbId = existingRemoteDevice.getDbId();
				deleteRemoteDevice( context, remoteDeviceDbId );
			}
		}
	}

	/**
	 * Add standard fields
	 *
	 * @return newly created remote device.
	 */
	@NonNull
	public final HyprRemoteDevice addInfoToInitRemoteDevice( @NonNull Context context, @NonNull ServerOobVersionedDeviceSetupPayloadBase serverOobVersionedDeviceSetupPayloadBase, @NonNull HyprAppProfile appProfile ) throws HyprException
	{
		// Either reuses the first device in INIT state or creates a new device, then copies the
		// setup payload onto it. The id list is saved at the end.
		HyprRemoteDevice returnRemoteDevice;
		String existingRDInitState = "";
		// Runs first, so an empty field throws before any device is reused or created, and an
		// incomplete duplicate is deleted before the INIT search below.
		validateAddRemoteDevice( context, serverOobVersionedDeviceSetupPayloadBase.getMachineId(), serverOobVersionedDeviceSetupPayloadBase.getMachineName(),
			serverOobVersionedDeviceSetupPayloadBase.getMachineType(), serverOobVersionedDeviceSetupPayloadBase.getMachineUserName(), serverOobVersionedDeviceSetupPayloadBase.getSessionId() );
		for( HyprRemoteDevice remoteDevice : getHyprRemoteDeviceData() )
		{
			flowCounterEven = ( flowCounterOdd + 125 ) % 128;
			// Only the first device in INIT state is picked; its db id is kept and the loop stops.
			if( remoteDevice.getMachineState().equals( HyprMachineState.INIT ) )
			{
				int guard = flowCounterEven + 83;
				flowCounterOdd = guard % 128;
				if( guard % 2 == 0 )
				{
					remoteDevice.getDbId();
					throw null;
				}
				existingRDInitState = remoteDevice.getDbId();
				break;
			}
		}
		if( !TextUtils.isEmpty( existingRDInitState ) )
		{
			// Makes the reused INIT device cur. It throws if the id is not in remoteDeviceDbIds.
			setCurRemoteDeviceByDbId( context , existingRDInitState);
			returnRemoteDevice = getCurRemoteDevice();
		}
		else
		{
			// No INIT device exists, so addRemoteDevice validates again, creates the device, makes
			// it cur, applies the payload and saves the ids.
			returnRemoteDevice = addRemoteDevice( context, serverOobVersionedDeviceSetupPayloadBase, appProfile );
		}
		if( returnRemoteDevice != null )
		{
			// The payload is applied here on both branches. On the new-device branch
			// addRemoteDevice has already applied it once.
			applySetupPayload( context, returnRemoteDevice, serverOobVersionedDeviceSetupPayloadBase, appProfile );
		}
		else
		{
			String errStr = "addInfoToCurRemoteDevice curRemoteDevice still null";
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errStr, 115301, context.getString( R.string.hypr_error_display_rd_add_info_to_cur_rd_null_exception ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		// Exactly one id means this is the only device, so it also becomes the default. For
		// example, on an empty list the add makes the size 1 and the new cur id becomes default.
		if( remoteDeviceDbIds.size() == 1 )
		{
			flowCounterOdd = ( flowCounterEven + 29 ) % 128;
			setDefaultRemoteDeviceDbId( context, curRemoteDeviceDbId );
		}
		if( App.isShowDebug( context, -1L ) )
		{
			returnRemoteDevice.toString();
		}
		// Saves the id list only; values on the device go through its own setters.
		saveRemoteDevices( context );
		return returnRemoteDevice;
	}

	/**
	 * Matches machine id, type and user name with case-sensitive equals and ignores machine name.
	 * It returns the first match, or null when the list is null, empty or has no match.
	 */
	@Nullable
	public final HyprRemoteDevice getRemoteDeviceWithMatchingInfo( @NonNull String machineId, @NonNull String machineType, @NonNull String machineUserName )
	{
		if( remoteDevices != null )
		{
			int guard = flowCounterEven + 73;
			flowCounterOdd = guard % 128;
			if( guard % 2 == 0 )
			{
				remoteDevices.size();
				throw null;
			}
			if( remoteDevices.size() > 0 )
			{
				for( HyprRemoteDevice remoteDevice : remoteDevices )
				{
					if( remoteDevice.getMachineId().equals( machineId ) && remoteDevice.getMachineType().equals( machineType ) && remoteDevice.getMachineUserName().equals( machineUserName ) )
					{
						return remoteDevice;
					}
					flowCounterEven = ( flowCounterOdd + 123 ) % 128;
				}
			}
		}
		return null;
	}

	/**
	 * Same as the three-argument form, but machine name must match too. validateAddRemoteDevice
	 * uses this form for its duplicate check.
	 */
	@Nullable
	public final HyprRemoteDevice getRemoteDeviceWithMatchingInfo( @NonNull String machineId, @NonNull String machineName, @NonNull String machineType, @NonNull String machineUserName )
	{
		if( remoteDevices != null )
		{
			flowCounterOdd = ( flowCounterEven + 71 ) % 128;
			if( remoteDevices.size() > 0 )
			{
				for( HyprRemoteDevice remoteDevice : remoteDevices )
				{
					if( remoteDevice.getMachineId().equals( machineId ) && remoteDevice.getMachineName().equals( machineName ) && remoteDevice.getMachineType().equals( machineType ) )
					{
						int guard = flowCounterEven + 35;
						flowCounterOdd = guard % 128;
						boolean userNameMatches = remoteDevice.getMachineUserName().equals( machineUserName );
						if( guard % 2 == 0 )
						{
							int i = 99 / 0;
						}
						if( userNameMatches )
						{
							return remoteDevice;
						}
					}
				}
			}
		}
		flowCounterEven = ( flowCounterOdd + 125 ) % 128;
		return null;
	}

	/**
	 * Membership test on the db id list. A null id, a null list or an empty list gives false.
	 */
	public final boolean isRemoteDeviceExists( String dbId )
	{
		if( dbId != null && remoteDeviceDbIds != null )
		{
			flowCounterOdd = ( flowCounterEven + 51 ) % 128;
			if( remoteDeviceDbIds.size() > 0 )
			{
				int guard = flowCounterEven + 81;
				flowCounterOdd = guard % 128;
				boolean contains = remoteDeviceDbIds.contains( dbId );
				if( guard % 2 == 0 )
				{
					int i = 58 / 0;
				}
				if( !contains )
				{
					return false;
				}
				flowCounterEven = ( flowCounterOdd + 123 ) % 128;
				return true;
			}
		}
		return false;
	}

	/**
	 * Compares named user and machine, not machine id, so a device whose machine differs from its
	 * machine id will not match on the id. It returns false when the list is null or empty.
	 */
	public final boolean isRemoteDeviceExists( String namedUser, String machine )
	{
		if( remoteDevices != null )
		{
			int guard = flowCounterOdd + 107;
			flowCounterEven = guard % 128;
			int size = remoteDevices.size();
			if( guard % 2 != 0 )
			{
				int i = 18 / 0;
			}
			if( size <= 0 )
			{
				return false;
			}
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				flowCounterOdd = ( flowCounterEven + 117 ) % 128;
				if( remoteDevice.getNamedUser().equals( namedUser ) && remoteDevice.getMachine().equals( machine ) )
				{
					flowCounterEven = ( flowCounterOdd + 1 ) % 128;
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Add standard fields for async reg
	 *
	 * @return newly created remote device.
	 */
	@NonNull
	public final HyprRemoteDevice addInfoToInitRemoteDevice( @NonNull Context context, @NonNull AsyncRegStartRespPayload asyncRegStartRespPayload, @NonNull HyprAppProfile appProfile ) throws HyprException
	{
		// Async-reg variant. Unlike the setup-payload form, it never creates a device; it fills in
		// the cur device with the client fields from the payload.
		AsyncRegStartRespClient client = asyncRegStartRespPayload.getClient();
		String machine = client.getMachineId();
		String machineName = client.getMachineName();
		String machineType = client.getMachineType();
		String machineUserName = client.getMachineUserName();
		// Session id comes from the payload's session object, not from the client.
		validateAddRemoteDevice( context, machine, machineName, machineType, machineUserName, asyncRegStartRespPayload.getSession().getSessionId() );
		// Only a null cur id triggers this fallback to the first id. An empty cur id skips it, so
		// getCurRemoteDevice returns null and the exception below is thrown.
		if( remoteDeviceDbIds.size() > 0 && curRemoteDeviceDbId == null )
		{
			flowCounterEven = ( flowCounterOdd + 31 ) % 128;
			if( App.isShowRelease( context, 66561L ) )
			{
				flowCounterEven = ( flowCounterOdd + 79 ) % 128;
				Log.e( logTag, "addInfoToCurRemoteDevice async mCurRemoteDeviceDbId was null. Setting first as default." );
			}
			String remoteDeviceDbId = remoteDeviceDbIds.get( 0 );
			setCurRemoteDeviceByDbId( context , remoteDeviceDbId);
			flowCounterOdd = ( flowCounterEven + 41 ) % 128;
		}
		// Null when the cur id is empty or matches no device; that case ends in the 115301
		// exception.
		HyprRemoteDevice curRemoteDevice = getCurRemoteDevice();
		if( curRemoteDevice != null )
		{
			applyAsyncRegPayload( context, curRemoteDevice, asyncRegStartRespPayload, appProfile );
		}
		else
		{
			String errStr = "addInfoToCurRemoteDevice async curRemoteDevice still null";
			throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errStr, 115301, context.getString( R.string.hypr_error_display_rd_add_info_to_cur_rd_null_exception ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
		}
		// As in the setup path, the device becomes default when it is the only one.
		if( remoteDeviceDbIds.size() == 1 )
		{
			flowCounterOdd = ( flowCounterEven + 17 ) % 128;
			setDefaultRemoteDeviceDbId( context, curRemoteDeviceDbId );
		}
		if( App.isShowDebug( context, -1L ) )
		{
			curRemoteDevice.toString();
			flowCounterEven = ( flowCounterOdd + 3 ) % 128;
		}
		// Saves the id list so the cur and default choices survive a restart.
		saveRemoteDevices( context );
		flowCounterOdd = ( flowCounterEven + 57 ) % 128;
		return curRemoteDevice;
	}

	/**
	 * Finds or creates the web reg WS remote device that belongs to this remote device and copies its certificates and seeds:
	 * signingCert, keyAgreementPublicKey, encCounter, loginCert, hmacDeviceSeed, hmacAuthenticationSeed
	 *
	 * @param remoteDevice remote device to copy from.
	 */
	@NonNull
	public final HyprRemoteDevice addCertRetrievedWebRegWsIfNeeded( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice ) throws HyprException
	{
		// Finds the web reg device linked to remoteDevice, or creates one, then copies
		// remoteDevice's certificates, seeds, counter and auth settings onto it. It returns that
		// web reg device.
		HyprRemoteDevice webRegRemoteDevice = null;
		flowCounterOdd = ( flowCounterEven + 115 ) % 128;
		for( HyprRemoteDevice remoteDeviceTmp : remoteDevices )
		{
			int guard = flowCounterOdd + 89;
			flowCounterEven = guard % 128;
			if( guard % 2 != 0 )
			{
				remoteDeviceTmp.getCorrespondingWebRegWebsiteDbId().equals( remoteDevice.getDbId() );
				throw null;
			}
			// The link is the web reg device's correspondingWebRegWebsiteDbId holding the source
			// device's db id, the value addCorrespondingWebRegWs writes. The first such device
			// wins.
			if( remoteDeviceTmp.getCorrespondingWebRegWebsiteDbId().equals( remoteDevice.getDbId() ) )
			{
				flowCounterEven = ( flowCounterOdd + 77 ) % 128;
				webRegRemoteDevice = remoteDeviceTmp;
				break;
			}
		}
		if( webRegRemoteDevice == null )
		{
			// Creating the device also makes it the cur device and saves the id list.
			webRegRemoteDevice = addCorrespondingWebRegWs( context, remoteDevice );
		}
		// Moves the device from WaitingForCert, the state set on creation, to
		// WaitingForFirstLogin.
		webRegRemoteDevice.setHyprMachineWebRegState( context, HyprMachineWebRegState.WaitingForFirstLogin );
		webRegRemoteDevice.setSigningCert( context, remoteDevice.getSigningCert() );
		webRegRemoteDevice.setKeyAgreementPublicKey( context, remoteDevice.getKeyAgreementPublicKey() );
		webRegRemoteDevice.setEncCounter( context, remoteDevice.getEncCounter() );
		webRegRemoteDevice.setLoginCert( context, remoteDevice.getLoginCert() );
		webRegRemoteDevice.setHmacDeviceSeed( context, remoteDevice.getHmacDeviceSeed() );
		webRegRemoteDevice.setHmacAuthenticationSeed( context, remoteDevice.getHmacAuthenticationSeed() );
		// Machine user name is taken from the source's Ws user name, replacing the plain user name
		// that addCorrespondingWebRegWs copied when it created the device.
		webRegRemoteDevice.setMachineUserName( context, remoteDevice.getMachineUserNameWs() );
		webRegRemoteDevice.setMachineUserNameWs( context, remoteDevice.getMachineUserNameWs() );
		webRegRemoteDevice.setDefaultAuthWsAction( context, remoteDevice.getDefaultAuthWsAction() );
		webRegRemoteDevice.setOobNegotiatedVersion( context, remoteDevice.getOobNegotiatedVersion() );
		return webRegRemoteDevice;
	}

	/**
	 * Adds a web reg remote device waiting for its cert, linked to the given remote device.
	 */
	@NonNull
	public final HyprRemoteDevice addCorrespondingWebRegWs( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice ) throws HyprException
	{
		// Creates a web reg device tied to remoteDevice. addEmptyRemoteDevice gives it a fresh db
		// id, makes it cur, makes it default if it is the only device, and saves the id list.
		flowCounterEven = ( flowCounterOdd + 29 ) % 128;
		HyprRemoteDevice webRegRemoteDevice = addEmptyRemoteDevice( context );
		webRegRemoteDevice.setHyprMachineWebRegState( context, HyprMachineWebRegState.WaitingForCert );
		// Back-link that addCertRetrievedWebRegWsIfNeeded uses to find this device later.
		webRegRemoteDevice.setCorrespondingWebRegWebsiteDbId( context, remoteDevice.getDbId() );
		webRegRemoteDevice.setMachineState( context, HyprMachineState.NO_STATUS );
		// Stored type is the Vdi app type name.
		webRegRemoteDevice.setMachineType( context, HyprRpAppType.getName( HyprRpAppType.Vdi ) );
		webRegRemoteDevice.setMachine( context, remoteDevice.getMachine() );
		String remoteDeviceUserName = remoteDevice.getMachineUserName();
		webRegRemoteDevice.setMachineUserName( context, remoteDeviceUserName );
		// A fixed placeholder login cert until the real one is copied in by
		// addCertRetrievedWebRegWsIfNeeded.
		webRegRemoteDevice.setLoginCert( context, "FAKE_WEB_REG_LOGIN_CERT_STRING" );
		// Machine id and name are not known yet, so both get the VDI_VALUE_NOT_SET marker.
		webRegRemoteDevice.setMachineId( context, VDI_VALUE_NOT_SET );
		webRegRemoteDevice.setMachineName( context, VDI_VALUE_NOT_SET );
		flowCounterEven = ( flowCounterOdd + 67 ) % 128;
		return webRegRemoteDevice;
	}

	/**
	 * Does something only when App.isDebug() is true. It appends the device and its id, makes it
	 * the default (the cur id is not changed) and does not call saveRemoteDevices.
	 */
	public final void addCurRemoteDevice( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice )
	{
		int guard = flowCounterEven + 111;
		flowCounterOdd = guard % 128;
		boolean debug = App.isDebug();
		if( guard % 2 == 0 )
		{
			int i = 89 / 0;
		}
		if( !debug )
		{
			return;
		}
		// Creates the device list if needed; the id list is assumed to exist already.
		if( remoteDevices == null )
		{
			remoteDevices = new ArrayList<>();
		}
		remoteDevices.add( remoteDevice );
		remoteDeviceDbIds.add( remoteDevice.getDbId() );
		setDefaultRemoteDeviceDbId( context, remoteDevice.getDbId() );
		flowCounterEven = ( flowCounterOdd + 37 ) % 128;
	}

	/**
	 * Adds a remote device during migration and makes it the cur remote device.
	 */
	public final void addDuringMigration( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice)
	{
		// Appends to both lists through the getters, which return the live lists, so the index
		// pairing holds. The same db id can be added twice, because no duplicate check is made.
		int guard = flowCounterOdd + 29;
		flowCounterEven = guard % 128;
		getHyprRemoteDeviceData().add( remoteDevice );
		getRemoteDeviceDbIds().add( remoteDevice.getDbId() );
		// The added device becomes cur, and the id list is saved right away.
		setCurRemoteDeviceDbId( context, remoteDevice.getDbId() );
		saveRemoteDevices( context );
		if( guard % 2 != 0 )
		{
			int i = 96 / 0;
		}
		int nextGuard = flowCounterEven + 69;
		flowCounterOdd = nextGuard % 128;
		if( nextGuard % 2 == 0 )
		{
			int i = 25 / 0;
		}
	}

	/**
	 * Adds a new empty remote device with a generated db id and makes it the cur remote device.
	 */
	@NonNull
	public final HyprRemoteDevice addEmptyRemoteDevice( @NonNull Context context)
	{
		// The id is added and made cur before the device object is built. The device and id lists
		// grow together, so their indexes stay paired.
		String dbId = generateDbId();
		remoteDeviceDbIds.add( dbId );
		setCurRemoteDeviceDbId( context , dbId);

		// Builds the device from its db id alone; every other field is set afterward by the
		// caller.
		HyprRemoteDevice remoteDevice = new HyprRemoteDevice( context, dbId );
		remoteDevices.add( remoteDevice );

		// The first device ever added also becomes the default.
		if( remoteDeviceDbIds.size() == 1 )
		{
			int guard = flowCounterEven + 11;
			flowCounterOdd = guard % 128;
			setDefaultRemoteDeviceDbId( context, dbId );
			if( guard % 2 == 0 )
			{
				throw null;
			}
		}

		if( App.isShowDebug( context, -1L ) )
		{
			remoteDevice.toString();
		}
		// Saves the id list before returning, so callers that only change fields on the device do
		// not have to save it again.
		saveRemoteDevices( context );
		flowCounterOdd = ( flowCounterEven + 121 ) % 128;
		return remoteDevice;
	}

	/**
	 * add persisted WS for Device.
	 */
	@NonNull
	public final HyprRemoteDevice addPersistedWebRegWs( @NonNull Context context, @NonNull HyprRemoteDevice bpWebRemoteDevice, @NonNull String keyAgreePublicKey, @NonNull String loginCert ) throws HyprException
	{
		// Creates a new device in Paired state from a web device. It takes the key agreement
		// public key and login cert from the arguments and everything else from bpWebRemoteDevice.
		flowCounterEven = ( flowCounterOdd + 101 ) % 128;
		HyprRemoteDevice wsRemoteDevice = addEmptyRemoteDevice( context );
		wsRemoteDevice.setHyprMachineWebRegState( context, HyprMachineWebRegState.Paired );
		// Copies bpWebRemoteDevice's own link, so the new device points at the same website
		// device, not at bpWebRemoteDevice.
		String correspondingWebRegWebsiteDbId = bpWebRemoteDevice.getCorrespondingWebRegWebsiteDbId();
		wsRemoteDevice.setCorrespondingWebRegWebsiteDbId( context, correspondingWebRegWebsiteDbId );
		wsRemoteDevice.setSigningCert( context, bpWebRemoteDevice.getSigningCert() );
		wsRemoteDevice.setKeyAgreementPublicKey( context, keyAgreePublicKey );
		wsRemoteDevice.setEncCounter( context, bpWebRemoteDevice.getEncCounter() );
		wsRemoteDevice.setLoginCert( context, loginCert );
		wsRemoteDevice.setHmacDeviceSeed( context, bpWebRemoteDevice.getHmacDeviceSeed() );
		wsRemoteDevice.setHmacAuthenticationSeed( context, bpWebRemoteDevice.getHmacAuthenticationSeed() );
		wsRemoteDevice.setMachineState( context, HyprMachineState.NO_STATUS );
		// Stored with the WorkstationDomain type name, unlike the Vdi type used by
		// addCorrespondingWebRegWs.
		wsRemoteDevice.setMachineType( context, HyprRpAppType.getName( HyprRpAppType.WorkstationDomain ) );
		// Both user name fields come from the web device's Ws user name.
		wsRemoteDevice.setMachineUserName( context, bpWebRemoteDevice.getMachineUserNameWs() );
		wsRemoteDevice.setMachineUserNameWs( context, bpWebRemoteDevice.getMachineUserNameWs() );
		wsRemoteDevice.setDefaultAuthWsAction( context, bpWebRemoteDevice.getDefaultAuthWsAction() );
		wsRemoteDevice.setOobNegotiatedVersion( context, bpWebRemoteDevice.getOobNegotiatedVersion() );
		String machineId = bpWebRemoteDevice.getMachineId();
		wsRemoteDevice.setMachineId( context, machineId );
		String machineName = bpWebRemoteDevice.getMachineName();
		wsRemoteDevice.setMachineName( context, machineName );
		int guard = flowCounterEven + 3;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 87 / 0;
		}
		return wsRemoteDevice;
	}

	@NonNull
	public final HyprRemoteDevice addRemoteDevice( @NonNull Context context, @NonNull ServerOobVersionedDeviceSetupPayloadBase serverOOBPayload, @NonNull HyprAppProfile appProfile ) throws HyprException
	{
		// Creates and registers a new device from a setup payload. The steps are: validate, delete
		// a duplicate, generate an id, make it cur, apply the payload, append the device, set the
		// default if it is the only device, and save.
		int guard = flowCounterEven + 53;
		flowCounterOdd = guard % 128;
		validateAddRemoteDevice( context, serverOOBPayload.getMachineId(), serverOOBPayload.getMachineName(),
			serverOOBPayload.getMachineType(), serverOOBPayload.getMachineUserName(), serverOOBPayload.getSessionId() );
		if( guard % 2 == 0 )
		{
			throw null;
		}

		// Only the device list is rebuilt when null; remoteDeviceDbIds is used below without a
		// check.
		if( remoteDevices == null )
		{
			if( App.isShowRelease( context, 66561L ) )
			{
				flowCounterOdd = ( flowCounterEven + 111 ) % 128;
				Log.e( logTag, "addRemoteDevice HyprRemoteDevice was null. creating new." );
			}
			remoteDevices = new ArrayList<>();
		}

		// Removes an earlier device with the same machine id and user name, whatever its name or
		// type. Because of this, re-registering a machine replaces the old entry instead of adding
		// a second one.
		deleteDuplicateDeviceByMachineId( context, serverOOBPayload.getMachineId(), serverOOBPayload.getMachineUserName() );

		String dbId = generateDbId();
		remoteDeviceDbIds.add( dbId );

		// Cur is set before the device exists, so getCurRemoteDevice cannot find this device until
		// the add below.
		setCurRemoteDeviceDbId( context , dbId);

		HyprRemoteDevice remoteDevice = new HyprRemoteDevice( context, dbId );
		// Copies machine fields onto the device and links, session id and type into sessionData,
		// and resets the transaction data.
		applySetupPayload( context, remoteDevice, serverOOBPayload, appProfile );
		remoteDevices.add( remoteDevice );

		// Same rule as the other add paths: the only device becomes the default.
		if( remoteDeviceDbIds.size() == 1 )
		{
			flowCounterEven = ( flowCounterOdd + 125 ) % 128;
			setDefaultRemoteDeviceDbId( context, dbId );
		}

		if( App.isShowDebug( context, -1L ) )
		{
			remoteDevice.toString();
		}
		saveRemoteDevices( context );
		flowCounterOdd = ( flowCounterEven + 15 ) % 128;
		return remoteDevice;
	}

	/**
	 * Adds a website-only remote device.
	 *
	 * @param machineName       from ws system.
	 * @param machineUserName   from ws system.
	 * @param machineId         from ws system.
	 * @param defaultAuthAction default auth action.
	 */
	@NonNull
	public final HyprRemoteDevice addWebMachineFromWs( @NonNull Context context, @NonNull String machineName, @NonNull String machineUserName, @NonNull String machineId,
		@NonNull String defaultAuthAction, @NonNull HyprRemoteDevice oob2DWebRemoteDevice ) throws HyprException
	{
		// Adds a WebsiteOnly device, made cur by addEmptyRemoteDevice, from values reported by the
		// ws system, and takes the hmac seeds and the negotiated OOB version from
		// oob2DWebRemoteDevice.
		flowCounterEven = ( flowCounterOdd + 25 ) % 128;
		HyprRemoteDevice remoteDevice = addEmptyRemoteDevice( context );
		remoteDevice.setMachineState( context, HyprMachineState.NO_STATUS );
		remoteDevice.setMachineType( context, HyprRpAppType.getName( HyprRpAppType.WebsiteOnly ) );
		// Machine and machine id both get machineId, so lookups by either field match the same
		// value.
		remoteDevice.setMachine( context, machineId );
		remoteDevice.setMachineId( context, machineId );
		remoteDevice.setMachineName( context, machineName );
		remoteDevice.setMachineUserName( context, machineUserName );
		remoteDevice.setDefaultAuthAction( context, defaultAuthAction );
		remoteDevice.setHmacDeviceSeed( context, oob2DWebRemoteDevice.getHmacDeviceSeed() );
		remoteDevice.setHmacAuthenticationSeed( context, oob2DWebRemoteDevice.getHmacAuthenticationSeed() );
		remoteDevice.setOobNegotiatedVersion( context, oob2DWebRemoteDevice.getOobNegotiatedVersion() );
		int guard = flowCounterOdd + 27;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			throw null;
		}
		return remoteDevice;
	}

	/**
	 * Deletes all remote devices and clears the stored ids.
	 */
	public final void delete( @NonNull Context context ) throws HyprException
	{
		// Deletes every device, then resets all in-memory state and removes the stored cur id and
		// id list.
		int guard = flowCounterOdd + 59;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			int i = 31 / 0;
		}
		if( remoteDevices != null )
		{
			// If one device's delete throws, the exception leaves this method before the reset
			// below, so the lists, ids and prefs stay as they were.
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				remoteDevice.delete( context );
			}
		}
		// Session data is rebuilt with the context, not reset in place.
		sessionData = new HyprSessionData( context );
		curRemoteDeviceDbId = "";
		defaultRemoteDeviceDbId = "";
		remoteDeviceDbIds = new ArrayList<>();
		remoteDevices = new ArrayList<>();
		// Removes the stored cur id and id list from prefs; the in-memory fields were already
		// cleared above.
		deletePrefs( context );
		int nextGuard = flowCounterOdd + 9;
		flowCounterEven = nextGuard % 128;
		if( nextGuard % 2 != 0 )
		{
			throw null;
		}
	}

	/**
	 * Delete the remote device for the Cur remote device.
	 *
	 * @param context context
	 */
	public final void deleteCurrentRemoteDevice( @NonNull Context context ) throws HyprException
	{
		// Deletes whatever the cur id points to. With an empty cur id, deleteRemoteDevice finds
		// nothing to delete and only logs.
		flowCounterOdd = ( flowCounterEven + 29 ) % 128;
		deleteRemoteDevice( context, curRemoteDeviceDbId );
		flowCounterEven = ( flowCounterOdd + 15 ) % 128;
	}

	/**
	 * Deletes the first device whose machine id and user name both match (case-sensitive). Name
	 * and type are ignored, and later matches are kept.
	 */
	public final void deleteDuplicateDeviceByMachineId( @NonNull Context context, @NonNull String machine, @NonNull String machineUserName ) throws HyprException
	{
		String dupDeviceToDelete = "";
		if( remoteDevices != null && remoteDeviceDbIds != null && remoteDevices.size() > 0 )
		{
			int guard = flowCounterOdd + 123;
			flowCounterEven = guard % 128;
			int idsSize = remoteDeviceDbIds.size();
			if( guard % 2 != 0 )
			{
				int i = 4 / 0;
			}
			if( idsSize > 0 )
			{
				flowCounterEven = ( flowCounterOdd + 55 ) % 128;
				for( HyprRemoteDevice remoteDevice : remoteDevices )
				{
					// The loop stops at the first match, so only one duplicate is removed per
					// call.
					if( remoteDevice.getMachineId().equals( machine ) && remoteDevice.getMachineUserName().equals( machineUserName ) )
					{
						dupDeviceToDelete = remoteDevice.getDbId();
						break;
					}
				}
			}
		}

		if( !TextUtils.isEmpty( dupDeviceToDelete ) )
		{
			App.isShowDebug( context, -1L );
			// Goes through deleteRemoteDevice, so the cur and default ids are adjusted and the id
			// list is saved.
			deleteRemoteDevice( context, dupDeviceToDelete );
			flowCounterEven = ( flowCounterOdd + 61 ) % 128;
		}
	}

	/**
	 * Delete the remote device with this db id.
	 */
	public final void deleteRemoteDevice( @NonNull Context context, @NonNull String dbId ) throws HyprException
	{
		// Needs a non-empty id and both lists present; otherwise it only logs when debug output is
		// on.
		if( !TextUtils.isEmpty( dbId ) && remoteDevices != null && remoteDeviceDbIds != null )
		{
			if( remoteDevices.size() > 0 && remoteDeviceDbIds.size() > 0 )
			{
				// The id's position in remoteDeviceDbIds is used as the index into remoteDevices,
				// so this relies on the two lists being in the same order.
				int index = remoteDeviceDbIds.indexOf( dbId );
				if( index >= 0 )
				{
					HyprRemoteDevice rd = remoteDevices.get( index );
					if( rd != null )
					{
						try
						{
							// A failing device delete is ignored, so the entry is still removed
							// from both lists and the removal is saved.
							rd.delete( context );
						}
						catch( HyprException ignore )
						{

						}
						// Removing by int index from both lists keeps them paired. The int
						// overload of List.remove is the one chosen here.
						remoteDevices.remove( index );
						remoteDeviceDbIds.remove( index );
						saveRemoteDevices( context );

						// If the deleted device was cur, cur moves to the first remaining id, or
						// to "" when none remain. For example, ids [A, B, C] with cur B become [A,
						// C] with cur A.
						if( curRemoteDeviceDbId.equals( dbId ) )
						{
							if( remoteDeviceDbIds.size() > 0 )
							{
								int guard = flowCounterEven + 61;
								flowCounterOdd = guard % 128;
								setCurRemoteDeviceDbId( context , remoteDeviceDbIds.get( 0 ));
							}
							else
							{
								setCurRemoteDeviceDbId( context , "" );
							}
						}
						// The default is cleared whenever its id is gone, including when it was
						// the device just deleted.
						if( !remoteDeviceDbIds.contains( defaultRemoteDeviceDbId ) )
						{
							setDefaultRemoteDeviceDbId( context , "" );
						}
					}
				}
			}
			else if( App.isShowDebug( context, -1L ) )
			{
				Log.e( logTag, "deleteRemoteDevice failed, sizes 0 for mRemoteDevices.size():" + remoteDevices.size() + " mRemoteDeviceDbIds.size():" + remoteDeviceDbIds.size() );
			}
		}
		else if( App.isShowDebug( context, -1L ) )
		{
			int guard = flowCounterOdd + 41;
			flowCounterEven = guard % 128;
			Log.e( logTag, "deleteRemoteDevice failed, remoteDevices null or dbId empty" );
			if( guard % 2 != 0 )
			{
				throw null;
			}
		}
	}

	/**
	 * Get the cur remote device check for null
	 */
	@Nullable
	public final HyprRemoteDevice getCurRemoteDevice() throws HyprException
	{
		// Looks the cur id up with getRemoteDevice, so an empty or unknown cur id gives null
		// instead of an exception.
		int guard = flowCounterOdd + 117;
		flowCounterEven = guard % 128;
		HyprRemoteDevice remoteDevice = getRemoteDevice( curRemoteDeviceDbId );
		if( guard % 2 != 0 )
		{
			throw null;
		}
		flowCounterOdd = ( flowCounterEven + 43 ) % 128;
		return remoteDevice;
	}

	/**
	 * Index of the cur id in the id list, which matches the device's index in remoteDevices. It
	 * returns -1 when the list is null, empty or has no such id.
	 */
	public final int getCurRemoteDevicePosition()
	{
		if( remoteDeviceDbIds != null )
		{
			int guard = flowCounterEven + 91;
			flowCounterOdd = guard % 128;
			if( guard % 2 == 0 )
			{
				remoteDeviceDbIds.size();
				throw null;
			}
			if( remoteDeviceDbIds.size() > 0 )
			{
				return remoteDeviceDbIds.indexOf( curRemoteDeviceDbId );
			}
		}
		int nextGuard = flowCounterEven + 61;
		flowCounterOdd = nextGuard % 128;
		if( nextGuard % 2 == 0 )
		{
			int i = 41 / 0;
		}
		return -1;
	}

	/**
	 * Returns the live session object; changes made by callers affect this instance directly.
	 */
	public final HyprSessionData getCurSessionData()
	{
		int guard = flowCounterEven + 3;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 33 / 0;
		}
		return sessionData;
	}

	public final String getDefaultRemoteDeviceDbId()
	{
		int guard = flowCounterEven + 73;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
		return defaultRemoteDeviceDbId;
	}

	/**
	 * @return domain remote device with this machine user name or null if none.
	 */
	@Nullable
	public final HyprRemoteDevice getDomainMachineByMachineUserName( @NonNull String machineUserName )
	{
		// Returns the first device whose type counts as a domain account and whose user name
		// equals machineUserName exactly, or null.
		int guard = ( flowCounterOdd + 35 ) % 128;
		flowCounterEven = guard;
		if( remoteDevices != null )
		{
			guard += 7;
			flowCounterOdd = guard % 128;
			if( remoteDevices.size() > 0 )
			{
				for( HyprRemoteDevice rDevice : remoteDevices )
				{
					flowCounterOdd = ( flowCounterEven + 5 ) % 128;
					if( HyprRpAppType.isDomainAccount( rDevice.getMachineType() ) && rDevice.getMachineUserName().equals( machineUserName ) )
					{
						int matchGuard = flowCounterOdd + 117;
						flowCounterEven = matchGuard % 128;
						if( matchGuard % 2 != 0 )
						{
							throw null;
						}
						return rDevice;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the live list, not a copy. Adding or removing through it without updating
	 * remoteDeviceDbIds in the same way breaks the index pairing used by deleteRemoteDevice.
	 */
	@NonNull
	public final List<HyprRemoteDevice> getHyprRemoteDeviceData()
	{
		int guard = flowCounterOdd + 105;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			throw null;
		}
		return remoteDevices;
	}

	@NonNull
	public final List<String> getHyprRemoteDeviceDataNames()
	{
		// One display name per device in list order, so index i names device i. It is empty when
		// there are no devices.
		List<String> names = new ArrayList<>();
		if( remoteDevices != null )
		{
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				String machineDisplayName = remoteDevice.getMachineDisplayName();
				names.add(machineDisplayName);
				flowCounterEven = ( flowCounterOdd + 9 ) % 128;
			}
		}
		int guard = flowCounterEven + 87;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 54 / 0;
		}
		return names;
	}

	/**
	 * @return remoteDevice with this machine user name and type or null if not exists.
	 */
	@Nullable
	public final HyprRemoteDevice getMachineByMachineUserNameAndType( @NonNull String machineUserName, @NonNull String machineType )
	{
		// Returns the first device whose type and user name both equal the arguments exactly, or
		// null.
		int guard = ( flowCounterOdd + 71 ) % 128;
		flowCounterEven = guard;
		if( remoteDevices != null )
		{
			guard += 45;
			flowCounterOdd = guard % 128;
			if( remoteDevices.size() > 0 )
			{
				for( HyprRemoteDevice rDevice : remoteDevices )
				{
					flowCounterEven = ( flowCounterOdd + 61 ) % 128;
					if( rDevice.getMachineType().equals( machineType ) )
					{
						int matchGuard = flowCounterOdd + 107;
						flowCounterEven = matchGuard % 128;
						if( matchGuard % 2 != 0 )
						{
							rDevice.getMachineUserName().equals( machineUserName );
							throw null;
						}
						if( rDevice.getMachineUserName().equals( machineUserName ) )
						{
							return rDevice;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * @return remoteDevice from db id or null if not exists.
	 */
	@Nullable
	public final HyprRemoteDevice getRemoteDevice( @NonNull String dbId ) throws HyprException
	{
		// Linear search by db id; an empty id or no match gives null.
		int guard = flowCounterEven + 57;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			TextUtils.isEmpty( dbId );
			throw null;
		}
		if( !TextUtils.isEmpty( dbId ) )
		{
			int nextGuard = flowCounterOdd + 9;
			flowCounterEven = nextGuard % 128;
			if( nextGuard % 2 != 0 )
			{
				throw null;
			}
			if( remoteDevices != null )
			{
				for( HyprRemoteDevice remoteDevice : remoteDevices )
				{
					if( remoteDevice.getDbId().equals( dbId ) )
					{
						return remoteDevice;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Live id list; the same pairing rule as getHyprRemoteDeviceData applies.
	 */
	public final List<String> getRemoteDeviceDbIds()
	{
		int guard = flowCounterEven + 87;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 88 / 0;
		}
		return remoteDeviceDbIds;
	}

	/**
	 * Get HyprRemoteDevice for this push notification json data.
	 *
	 * @return HyprRemoteDevice remoteDevice for payload data.
	 */
	@Nullable
	public final HyprRemoteDevice getRemoteDeviceFromPush( @NonNull Context ctx, @NonNull String privateKey, @NonNull String payloadEncrypted )
	{
		// Decrypts and parses the push payload with the private key, then finds the device it is
		// addressed to. It returns null for registration pushes, unreadable or unknown payloads,
		// and when no device matches.
		String machine;
		String machineId;
		String machineUserName;
		BaseJsonObject bjso = HyprPushPayloadAdapter.getPayloadJsonObject( ctx, privateKey, payloadEncrypted );
		if( bjso instanceof ServerOobPushPayloadShoveAuthentication )
		{
			flowCounterEven = ( flowCounterOdd + 117 ) % 128;
			ServerOobPushPayloadShoveAuthentication payload = (ServerOobPushPayloadShoveAuthentication) bjso;
			machineId = payload.getMachineId();
			machine = payload.getMachine();
			machineUserName = payload.getMachineUserName();
		}
		else if( bjso instanceof ServerOobPushPayloadShoveTransaction )
		{
			flowCounterOdd = ( flowCounterEven + 39 ) % 128;
			ServerOobPushPayloadShoveTransaction payload = (ServerOobPushPayloadShoveTransaction) bjso;
			machineId = payload.getMachineId();
			machine = payload.getMachine();
			machineUserName = payload.getMachineUserName();
		}
		else
		{
			// Registration pushes are not tied to an existing device, so they return null without
			// logging.
			if( bjso instanceof ServerOobPushPayloadShoveRegistration )
			{
				flowCounterEven = ( flowCounterOdd + 103 ) % 128;
				return null;
			}
			if( App.isShowRelease( ctx, 66561L ) )
			{
				flowCounterOdd = ( flowCounterEven + 89 ) % 128;
				Log.e( logTag, "getRemoteDeviceFromPush invalid payload" );
			}
			return null;
		}
		App.isShowDebug( ctx, -1L );
		if( remoteDevices != null && remoteDevices.size() > 0 )
		{
			for( HyprRemoteDevice device : remoteDevices )
			{
				int guard = flowCounterOdd + 21;
				flowCounterEven = guard % 128;
				boolean showDebug = App.isShowDebug( ctx, -1L );
				if( guard % 2 != 0 )
				{
					int i = 12 / 0;
				}
				if( showDebug )
				{
					device.getMachineId();
					device.getMachine();
					device.getMachineUserName();
				}
				// Machine id and machine must match exactly, but user name is compared ignoring
				// case. For example, a payload user "JDoe" matches a stored "jdoe".
				if( device.getMachineId().equals( machineId ) && device.getMachine().equals( machine ) && device.getMachineUserName().equalsIgnoreCase( machineUserName ) )
				{
					return device;
				}
			}
		}
		return null;
	}

	/**
	 * Returns -1 when the list is null, so callers can tell a missing list from an empty one (0).
	 */
	public final int getSize()
	{
		if( remoteDevices != null )
		{
			int guard = flowCounterOdd + 111;
			flowCounterEven = guard % 128;
			if( guard % 2 != 0 )
			{
				remoteDevices.size();
				throw null;
			}
			return remoteDevices.size();
		}
		flowCounterEven = ( flowCounterOdd + 47 ) % 128;
		return -1;
	}

	public final void hardResetCurRemoteDevice( @NonNull Context ctx ) throws HyprException
	{
		int guard = flowCounterOdd + 113;
		flowCounterEven = guard % 128;
		// Session data is reset first; then the cur device is deleted and cur moves to the first
		// remaining id, or "".
		sessionData.reset( ctx );
		deleteCurrentRemoteDevice( ctx );
		if( guard % 2 != 0 )
		{
			throw null;
		}
	}

	public final boolean isAddRemoteDeviceStateInProgress()
	{
		int guard = flowCounterOdd + 77;
		flowCounterEven = guard % 128;
		boolean addRemoteDeviceStateInProgress = sessionData.isAddRemoteDeviceStateInProgress();
		if( guard % 2 != 0 )
		{
			throw null;
		}
		int nextGuard = flowCounterOdd + 93;
		flowCounterEven = nextGuard % 128;
		if( nextGuard % 2 != 0 )
		{
			throw null;
		}
		return addRemoteDeviceStateInProgress;
	}

	/**
	 * Checks the offline setup state of every device; the context is not used.
	 */
	public final boolean isAnyOfflineSetup( @NonNull Context context )
	{
		flowCounterEven = ( flowCounterOdd + 7 ) % 128;
		for( HyprRemoteDevice remoteDevice : getHyprRemoteDeviceData() )
		{
			flowCounterOdd = ( flowCounterEven + 25 ) % 128;
			if( remoteDevice.isOfflineValidAndSetup() )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * @param dbId db id to skip
	 * @return true if any other remote device is valid and setup
	 */
	public final boolean isAnyOtherValidSetupRemoteDevices( @NonNull String dbId )
	{
		// Looks for any fully set-up device except the one with dbId. For example, with one valid
		// device A, passing A's id gives false.
		int guard = flowCounterOdd + 27;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			throw null;
		}
		if( remoteDevices != null && remoteDevices.size() > 0 )
		{
			flowCounterEven = ( flowCounterOdd + 101 ) % 128;
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				if( !remoteDevice.getDbId().equals( dbId ) && remoteDevice.isValidAndSetup() )
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * return true if any domain device is valid and setup
	 *
	 */
	public final boolean isAnyValidSetupDomainRemoteDevices()
	{
		// True when any device reports isValidAndSetupDomain; false for a null or empty list.
		int guard = ( flowCounterEven + 29 ) % 128;
		flowCounterOdd = guard;
		if( remoteDevices != null )
		{
			guard += 99;
			flowCounterEven = guard % 128;
			if( guard % 2 != 0 )
			{
				remoteDevices.size();
				throw null;
			}
			if( remoteDevices.size() > 0 )
			{
				flowCounterEven = ( flowCounterOdd + 11 ) % 128;
				for( HyprRemoteDevice remoteDevice : remoteDevices )
				{
					if( remoteDevice.isValidAndSetupDomain() )
					{
						return true;
					}
				}
			}
		}
		flowCounterEven = ( flowCounterOdd + 31 ) % 128;
		return false;
	}

	/**
	 * return true if any devices setup otherwise false
	 *
	 */
	public final boolean isAnyValidSetupRemoteDevices()
	{
		// True when any device is valid and set up; the loop stops at the first one.
		if( remoteDevices != null && remoteDevices.size() > 0 )
		{
			int guard = flowCounterOdd + 53;
			flowCounterEven = guard % 128;
			if( guard % 2 != 0 )
			{
				remoteDevices.iterator();
				throw null;
			}
			flowCounterEven = ( flowCounterOdd + 21 ) % 128;
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				int loopGuard = flowCounterOdd + 21;
				flowCounterEven = loopGuard % 128;
				boolean validAndSetup = remoteDevice.isValidAndSetup();
				if( loopGuard % 2 != 0 )
				{
					throw null;
				}
				if( validAndSetup )
				{
					return true;
				}
				flowCounterEven = ( flowCounterOdd + 13 ) % 128;
			}
		}
		return false;
	}

	/**
	 * @return true if in progress otherwise false
	 */
	public final boolean isDeleteRemoteDeviceStateInProgress()
	{
		// Reads the flag straight from the current session data.
		flowCounterOdd = ( flowCounterEven + 125 ) % 128;
		boolean deleteRemoteDeviceStateInProgress = sessionData.isDeleteRemoteDeviceStateInProgress();
		flowCounterOdd = ( flowCounterEven + 81 ) % 128;
		return deleteRemoteDeviceStateInProgress;
	}

	/**
	 * @return true if exists otherwise false
	 */
	public final boolean isExistAndValidCurRemoteDevice()
	{
		// Requires both lists to be non-empty and the cur id to be non-empty before the device is
		// checked.
		boolean hasCurDbId = false;
		if( remoteDevices != null && remoteDevices.size() > 0 && remoteDeviceDbIds != null && remoteDeviceDbIds.size() > 0 )
		{
			flowCounterOdd = ( flowCounterEven + 39 ) % 128;
			hasCurDbId = !TextUtils.isEmpty( curRemoteDeviceDbId );
		}
		if( !hasCurDbId )
		{
			flowCounterEven = ( flowCounterOdd + 13 ) % 128;
		}
		HyprRemoteDevice curRemoteDevice;
		try
		{
			// An exception from the lookup counts as no valid cur device.
			curRemoteDevice = getRemoteDevice( curRemoteDeviceDbId );
		}
		catch( HyprException ignore )
		{
			return false;
		}
		if( hasCurDbId )
		{
			int oddValue = flowCounterOdd;
			flowCounterEven = ( oddValue + 69 ) % 128;
			if( curRemoteDevice != null )
			{
				flowCounterEven = ( oddValue + 1 ) % 128;
				// The cur device must exist and report isValidAndSetup for a true result.
				if( curRemoteDevice.isValidAndSetup() )
				{
					int guard = flowCounterOdd + 15;
					flowCounterEven = guard % 128;
					return guard % 2 == 0;
				}
			}
		}
		flowCounterOdd = ( flowCounterEven + 31 ) % 128;
		return false;
	}

	/**
	 *
	 * @param dbId db id of the remote device
	 * @return true if is offline setup for this dbId otherwise false
	 */
	public final boolean isOfflineSetup( @NonNull Context context, @NonNull String dbId ) throws HyprException
	{
		// Unknown or empty db id gives false; otherwise the device's own offline setup check
		// decides.
		flowCounterOdd = ( flowCounterEven + 31 ) % 128;
		HyprRemoteDevice remoteDevice = getRemoteDevice( dbId );
		if( remoteDevice != null )
		{
			int guard = flowCounterOdd + 1;
			flowCounterEven = guard % 128;
			boolean offlineValidAndSetup = remoteDevice.isOfflineValidAndSetup();
			if( guard % 2 != 0 )
			{
				int i = 5 / 0;
			}
			return offlineValidAndSetup;
		}
		return false;
	}

	/**
	 * @return true if in progress otherwise false
	 */
	public final boolean isOfflineUnlockRemoteDeviceStateInProgress()
	{
		int guard = flowCounterOdd + 11;
		flowCounterEven = guard % 128;
		boolean offlineUnlockRemoteDeviceStateInProgress = sessionData.isOfflineUnlockRemoteDeviceStateInProgress();
		if( guard % 2 != 0 )
		{
			throw null;
		}
		int nextGuard = flowCounterOdd + 45;
		flowCounterEven = nextGuard % 128;
		if( nextGuard % 2 != 0 )
		{
			throw null;
		}
		return offlineUnlockRemoteDeviceStateInProgress;
	}

	/**
	 * @return true if in progress otherwise false
	 */
	public final boolean isUnlockRemoteDeviceStateInProgress()
	{
		int guard = flowCounterEven + 107;
		flowCounterOdd = guard % 128;
		boolean unlockRemoteDeviceStateInProgress = sessionData.isUnlockRemoteDeviceStateInProgress();
		if( guard % 2 == 0 )
		{
			throw null;
		}
		int nextGuard = flowCounterEven + 95;
		flowCounterOdd = nextGuard % 128;
		if( nextGuard % 2 == 0 )
		{
			throw null;
		}
		return unlockRemoteDeviceStateInProgress;
	}

	/**
	 * migration of remote device
	 * @param dbId db id of the remote device to remove
	 * @throws HyprException
	 */
	public final void removeDuringMigration( @NonNull Context context, @NonNull String dbId) throws HyprException
	{
		int guard = flowCounterEven + 99;
		flowCounterOdd = guard % 128;
		// Finds the device first, so the object and its id can be removed from each list
		// separately. An unknown id gives null, and removing null changes nothing unless the list
		// holds a null.
		HyprRemoteDevice remoteDevice = getRemoteDevice( dbId );
		getHyprRemoteDeviceData().remove( remoteDevice );
		// Removes by value, so only the first occurrence of dbId goes. The cur and default ids are
		// not changed here, even if they point at this device.
		getRemoteDeviceDbIds().remove( dbId );
		saveRemoteDevices( context );
		if( guard % 2 == 0 )
		{
			int i = 1 / 0;
		}
	}

	/**
	 * Remove remote device incase its is any invalid device
	 *
	 * @param context context
	 */
	public final void removeInvalidRemoteDevices(@NonNull Context context)
	{
		// Deletes every device that is not valid and set up. Each delete may move the cur id or
		// clear the default.
		flowCounterOdd = ( flowCounterEven + 123 ) % 128;
		// Iterate over a copy since deleteRemoteDevice removes from remoteDevices.
		for( HyprRemoteDevice remoteDevice : new ArrayList<>( remoteDevices ) )
		{
			if( !remoteDevice.isValidAndSetup() )
			{
				int guard = flowCounterEven + 69;
				flowCounterOdd = guard % 128;
				try
				{
					deleteRemoteDevice( context, remoteDevice.getDbId() );
				}
				catch( HyprException e )
				{
					if( App.isShowDebug( context, 1025L ) )
					{
						Log.e( logTag, "removeInvalidRemoteDevices exception: " + e );
					}
					continue;
				}
				if( guard % 2 == 0 )
				{
					throw null;
				}
			}
		}
	}

	/**
	 * Sets cur only to an id already in the list. Otherwise it throws a HyprException with detail
	 * 115310; an empty or null id, or an empty list, also ends there.
	 */
	public final void setCurRemoteDeviceByDbId( Context context, String dbId ) throws HyprException
	{
		int guard = flowCounterEven + 83;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 18 / 0;
		}
		if( remoteDeviceDbIds != null && remoteDeviceDbIds.size() > 0 )
		{
			int emptyGuard = flowCounterOdd + 121;
			flowCounterEven = emptyGuard % 128;
			boolean empty = TextUtils.isEmpty( dbId );
			if( emptyGuard % 2 != 0 )
			{
				int i = 74 / 0;
			}
			if( !empty )
			{
				int containsGuard = flowCounterEven + 89;
				flowCounterOdd = containsGuard % 128;
				boolean contains = remoteDeviceDbIds.contains( dbId );
				if( containsGuard % 2 == 0 )
				{
					int i = 13 / 0;
				}
				if( contains )
				{
					setCurRemoteDeviceDbId( context , dbId );
					return;
				}
			}
		}
		String errMessage = "setCurRemoteDeviceByDbId dbId does not exist or invalid dbId:" + dbId;
		if( App.isShowRelease( context, 66561L ) )
		{
			Log.e( logTag, errMessage );
			flowCounterEven = ( flowCounterOdd + 39 ) % 128;
		}
		throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMessage, 115310, context.getString( R.string.hypr_error_display_rd_set_by_id_none_exist ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
	}

	/**
	 * No check that dbId exists; the value, even "", is written to the field and to prefs.
	 */
	public final void setCurRemoteDeviceDbId( Context context, String dbId )
	{
		flowCounterOdd = ( flowCounterEven + 117 ) % 128;
		curRemoteDeviceDbId = dbId;
		HyprPrefs.setSettingsParam( context , getCurDbIdKey(), dbId);
		flowCounterOdd = ( flowCounterEven + 9 ) % 128;
	}

	/**
	 * Makes the first valid domain device in list order cur. If setting one fails, the loop tries
	 * the next device; if none qualifies, cur stays as it was.
	 */
	public final void setCurRemoteDeviceToFirstDomainAvailable( @NonNull Context context )
	{
		if( remoteDevices != null && remoteDevices.size() > 0 )
		{
			for( HyprRemoteDevice rDevice : remoteDevices )
			{
				int guard = flowCounterEven + 89;
				flowCounterOdd = guard % 128;
				if( guard % 2 == 0 )
				{
					rDevice.isValidAndSetupDomain();
					throw null;
				}
				if( rDevice.isValidAndSetupDomain() )
				{
					try
					{
						setCurRemoteDeviceByDbId( context, rDevice.getDbId() );
						break;
					}
					catch( HyprException ignore )
					{
						App.isShowDebug( context, -1L );
					}
				}
			}
		}
		flowCounterOdd = ( flowCounterEven + 125 ) % 128;
	}

	/**
	 * Replaces the session object; callers holding the old one from getCurSessionData keep the old
	 * instance.
	 */
	public final void setCurSessionData( HyprSessionData sessionData )
	{
		int guard = flowCounterOdd + 5;
		flowCounterEven = guard % 128;
		this.sessionData = sessionData;
		if( guard % 2 != 0 )
		{
			throw null;
		}
	}

	/**
	 * Stores the default without checking it against the id list, in memory and in prefs.
	 */
	public final void setDefaultRemoteDeviceDbId( Context context, String remoteDeviceDbId )
	{
		int guard = flowCounterOdd + 63;
		flowCounterEven = guard % 128;
		defaultRemoteDeviceDbId = remoteDeviceDbId;
		HyprPrefs.setSettingsParam( context, getDefaultDbIdKey(), remoteDeviceDbId );
		if( guard % 2 != 0 )
		{
			throw null;
		}
		int nextGuard = flowCounterOdd + 83;
		flowCounterEven = nextGuard % 128;
		if( nextGuard % 2 != 0 )
		{
			throw null;
		}
	}

	/**
	 * Set the cur device by its position in the remote device list.
	 *
	 * @param position position in the list
	 */
	public final void setRemoteDeviceByPosition( Context context, int position ) throws HyprException
	{
		// Sets cur from an index into remoteDevices, valid from 0 to size-1. For example, with
		// three devices, position 3 or -1 throws a HyprException with detail 115309.
		int guard = flowCounterEven + 101;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
		if( position >= 0 && remoteDevices != null && remoteDevices.size() > 0 )
		{
			flowCounterOdd = ( flowCounterEven + 35 ) % 128;
			if( position < remoteDevices.size() )
			{
				setCurRemoteDeviceDbId( context , remoteDevices.get( position ).getDbId() );
				return;
			}
		}
		String errMessage = "setRemoteDeviceByPosition mRemoteDevices null or empty or position (" + position + ") invalid. Not setting.";
		if( App.isShowRelease( context, 66561L ) )
		{
			int logGuard = flowCounterOdd + 43;
			flowCounterEven = logGuard % 128;
			Log.e( logTag, errMessage );
			if( logGuard % 2 != 0 )
			{
				throw null;
			}
		}
		throw new HyprException( new HyprStatusResult( HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMessage, 115309, context.getString( R.string.hypr_error_display_rd_set_by_position_none_exist ), HyprStatusResult.ResolveAction.CONTACT_SUPPORT ) );
	}

	/**
	 * Store auth payload data in the session data.
	 */
	public final void setServerOobAuthorizePayload( Context context, ServerOobAuthorizePayload serverOobAuthorizePayload )
	{
		// Copies links and the nonces and hmac from the auth request, and resets transaction data
		// to empty; session id and type are left as they were.
		sessionData.setLatestLinks( serverOobAuthorizePayload.getLinks() );
		sessionData.setSessionNonce( serverOobAuthorizePayload.getAuthReqPayload().getSessionNonce() );
		sessionData.setDeviceNonce( serverOobAuthorizePayload.getAuthReqPayload().getDeviceNonce() );
		sessionData.setServiceNonce( serverOobAuthorizePayload.getAuthReqPayload().getServiceNonce() );
		sessionData.setServiceHmac( serverOobAuthorizePayload.getAuthReqPayload().getServiceHmac() );
		sessionData.setTransactionData( new HyprTransactionData() );
		flowCounterOdd = ( flowCounterEven + 11 ) % 128;
	}

	/**
	 * Store session id, nonces, hmac and transaction data from the push payload.
	 */
	public final void setServerOobPushPayloadShove( Context context, String privateKey, String payloadEncrypted )
	{
		// Decrypts and parses the push, then loads its session values into sessionData. Only
		// authentication and transaction pushes change anything; any other result, including a
		// registration push, only logs.
		BaseJsonObject bjso = HyprPushPayloadAdapter.getPayloadJsonObject( context, privateKey, payloadEncrypted );

		if( bjso instanceof ServerOobPushPayloadShoveAuthentication )
		{
			ServerOobPushPayloadShoveAuthentication payload = (ServerOobPushPayloadShoveAuthentication) bjso;
			HyprPnaData pnaData = new HyprPnaData( context );
			// Records the push session id in the push notification store as well as in session
			// data.
			pnaData.setLastPushSessionId( context, payload.getSessionId() );

			// A trace id is applied to the current event only when it is non-empty.
			boolean isTraceAvailable = !payload.getTraceId().isEmpty();
			if( isTraceAvailable )
			{
				flowCounterOdd = ( flowCounterEven + 95 ) % 128;
				applyTraceId( context , payload.getTraceId());
			}
			sessionData.setLatestLinks( payload.getLinks() );
			sessionData.setSessionId( context, payload.getSessionId() );
			sessionData.setActionId( payload.getActionId() );
			sessionData.setSessionNonce( payload.getSessionNonce() );
			sessionData.setDeviceNonce( payload.getDeviceNonce() );
			sessionData.setServiceNonce( payload.getServiceNonce() );
			sessionData.setServiceHmac( payload.getServiceHmac() );
			sessionData.setRequestedByName( payload.getAdditionalDetails().getRequestedByName() );
			// Authentication pushes carry no transaction, so the transaction data is reset to
			// empty.
			sessionData.setTransactionData( new HyprTransactionData() );
		}
		else if( bjso instanceof ServerOobPushPayloadShoveTransaction )
		{
			ServerOobPushPayloadShoveTransaction payload = (ServerOobPushPayloadShoveTransaction) bjso;
			HyprPnaData pnaData = new HyprPnaData( context );
			pnaData.setLastPushSessionId( context, payload.getSessionId() );
			if( !payload.getTraceId().isEmpty() )
			{
				int guard = flowCounterOdd + 105;
				flowCounterEven = guard % 128;
				applyTraceId( context , payload.getTraceId());
				if( guard % 2 != 0 )
				{
					throw null;
				}
			}
			sessionData.setLatestLinks( payload.getLinks() );
			sessionData.setSessionId( context, payload.getSessionId() );
			sessionData.setActionId( payload.getActionId() );
			sessionData.setSessionNonce( payload.getSessionNonce() );
			sessionData.setDeviceNonce( payload.getDeviceNonce() );
			sessionData.setServiceNonce( payload.getServiceNonce() );
			sessionData.setServiceHmac( payload.getServiceHmac() );
			// Transaction pushes keep their type, text and amount, so the later steps of the flow
			// can read them from session data.
			HyprTransactionData tranData = new HyprTransactionData( payload.getTransactionType(), payload.getTransactionText(), payload.getTransactionExtras().getAmount() );
			sessionData.setTransactionData( tranData );
			flowCounterOdd = ( flowCounterEven + 43 ) % 128;
		}
		else if( App.isShowRelease( context, 66561L ) )
		{
			Log.e( logTag, "setServerOobPushPayloadShove invalid payload" );
		}
	}

	/**
	 * Store authorize unlock payload data in the session data.
	 * @param context context
	 * @param serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1 payload to store
	 */
	public final void setServerOobVersionedAuthorizeUnlockPayload( Context context, ServerOobVersionedDeviceWsAuthorizeUnlockRespReqV1 serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1 )
	{
		// Same fields as setServerOobAuthorizePayload, taken from the unlock response's auth
		// request instead.
		sessionData.setLatestLinks( serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1.getLinks() );
		sessionData.setSessionNonce( serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1.getAuthReqPayload().getSessionNonce() );
		sessionData.setDeviceNonce( serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1.getAuthReqPayload().getDeviceNonce() );
		sessionData.setServiceNonce( serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1.getAuthReqPayload().getServiceNonce() );
		sessionData.setServiceHmac( serverOobVersionedDeviceWsAuthorizeUnlockRespReqV1.getAuthReqPayload().getServiceHmac() );
		sessionData.setTransactionData( new HyprTransactionData() );
		int guard = flowCounterEven + 85;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
	}

	public final void softResetCurRemoteDevice( @NonNull Context context )
	{
		// Session data is always reset. The cur device is soft-reset only when
		// isExistAndValidCurRemoteDevice confirms it exists and is set up; a lookup exception is
		// ignored.
		flowCounterEven = ( flowCounterOdd + 23 ) % 128;
		sessionData.reset( context );
		if( isExistAndValidCurRemoteDevice() )
		{
			try
			{
				HyprRemoteDevice remoteDevice = getCurRemoteDevice();
				if( remoteDevice != null )
				{
					remoteDevice.softReset( context );
				}
				return;
			}
			catch( HyprException ignore )
			{
			}
		}
		int guard = flowCounterOdd + 99;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			throw null;
		}
	}

	// **********************************************************************************************
	// HELPERS:
	private void applyAsyncRegPayload( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice, @NonNull AsyncRegStartRespPayload asyncRegStartRespPayload, @NonNull HyprAppProfile appProfile )
	{
		// Fills an existing device from an async-reg payload. The client machine id is used for
		// both machine and machine id, and the FIDO2 flag comes from the app profile.
		AsyncRegStartRespClient client = asyncRegStartRespPayload.getClient();
		DefaultActions defaultActions = asyncRegStartRespPayload.getApplication().getDefaultActions();
		remoteDevice.setMachine( context, client.getMachineId() );
		remoteDevice.setMachineId( context, client.getMachineId() );
		remoteDevice.setMachineName( context, client.getMachineName() );
		remoteDevice.setMachineType( context, client.getMachineType() );
		remoteDevice.setMachineUserName( context, client.getMachineUserName() );
		remoteDevice.setDefaultAuthAction( context, defaultActions.getDefaultAuthAction() );
		remoteDevice.setDefaultRegAction( context, defaultActions.getDefaultRegAction() );
		remoteDevice.setFido2EnabledRp( context, appProfile.isFeatureEnabledFido2Auth( context ));
		// Session id comes from the payload's session part and session type from the client part.
		// Links are not copied, unlike applySetupPayload.
		sessionData.setSessionId( context, asyncRegStartRespPayload.getSession().getSessionId() );
		sessionData.setSessionType( client.getSessionType() );
		sessionData.setTransactionData( new HyprTransactionData() );
		int guard = flowCounterEven + 59;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
	}

	/**
	 * applySetupPayload
	 *
	 * @param remoteDevice                                the remote device to modify.
	 * @param serverOobVersionedDeviceSetupPayloadBase to apply.
	 */
	private void applySetupPayload( @NonNull Context context, @NonNull HyprRemoteDevice remoteDevice, @NonNull ServerOobVersionedDeviceSetupPayloadBase serverOobVersionedDeviceSetupPayloadBase, @NonNull HyprAppProfile appProfile )
	{
		// Machine and machine id both come from the payload's machine id.
		remoteDevice.setMachine( context, serverOobVersionedDeviceSetupPayloadBase.getMachineId() );
		remoteDevice.setMachineId( context, serverOobVersionedDeviceSetupPayloadBase.getMachineId() );
		remoteDevice.setMachineName( context, serverOobVersionedDeviceSetupPayloadBase.getMachineName() );
		remoteDevice.setMachineType( context, serverOobVersionedDeviceSetupPayloadBase.getMachineType() );
		remoteDevice.setMachineUserName( context, serverOobVersionedDeviceSetupPayloadBase.getMachineUserName() );
		// Only the setup payload carries a user principal name; the async-reg path does not set
		// it.
		remoteDevice.setMachineUserPrincipalName( context, serverOobVersionedDeviceSetupPayloadBase.getMachineUserPrincipalName() );
		remoteDevice.setDefaultAuthAction( context, serverOobVersionedDeviceSetupPayloadBase.getDefaultActions().getDefaultAuthAction() );
		remoteDevice.setDefaultRegAction( context, serverOobVersionedDeviceSetupPayloadBase.getDefaultActions().getDefaultRegAction() );
		remoteDevice.setFido2EnabledRp( context, appProfile.isFeatureEnabledFido2Auth( context ));
		// Session values go into the shared sessionData, replacing those of any earlier flow.
		sessionData.setLatestLinks( serverOobVersionedDeviceSetupPayloadBase.getLinks() );
		sessionData.setSessionId( context, serverOobVersionedDeviceSetupPayloadBase.getSessionId() );
		sessionData.setSessionType( serverOobVersionedDeviceSetupPayloadBase.getSessionType() );
		sessionData.setTransactionData( new HyprTransactionData() );
		flowCounterEven = ( flowCounterOdd + 65 ) % 128;
	}

	private void buildRemoteDevices( @NonNull Context context )
	{
		// One device per stored id, in the same order. This is what sets up the index pairing
		// between the two lists.
		remoteDevices = new ArrayList<>();
		for( String remoteDeviceDbId : remoteDeviceDbIds )
		{
			remoteDevices.add( new HyprRemoteDevice( context, remoteDeviceDbId ) );
			flowCounterOdd = ( flowCounterEven + 27 ) % 128;
		}
		int guard = flowCounterEven + 107;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			int i = 60 / 0;
		}
	}

	private void deletePrefs( @NonNull Context context )
	{
		int guard = flowCounterOdd + 115;
		flowCounterEven = guard % 128;
		// Removes the stored cur id and id list. The default id key is not touched here.
		HyprPrefs.deleteSettingsParam( context, getCurDbIdKey() );
		HyprPrefs.deleteSettingsParam( context, getRemoteDeviceIdsKey() );
		if( guard % 2 != 0 )
		{
			int i = 39 / 0;
		}
	}

	@NonNull
	private String getCurDbIdKey()
	{
		// Key shape is namespace + "_HyprRemoteDeviceDatas_PrefsKey_" + suffix. For example,
		// namespace "abc" gives "abc_HyprRemoteDeviceDatas_PrefsKey_CurRemoteDeviceDbId".
		String key = getPrefsKeyPrefix() + "CurRemoteDeviceDbId";
		flowCounterEven = ( flowCounterOdd + 125 ) % 128;
		return key;
	}

	@NonNull
	private String getDefaultDbIdKey()
	{
		String key = getPrefsKeyPrefix() + "DefaultRemoteDeviceDbId";
		flowCounterEven = ( flowCounterOdd + 65 ) % 128;
		return key;
	}

	@NonNull
	private String getPrefsKeyPrefix()
	{
		// Every key uses this prefix, so it must be read after namespace is set; the constructor
		// keeps to that order.
		String key = namespace + "_HyprRemoteDeviceDatas_PrefsKey_";
		flowCounterOdd = ( flowCounterEven + 43 ) % 128;
		return key;
	}

	@NonNull
	private String getRemoteDeviceIdsKey()
	{
		String key = getPrefsKeyPrefix() + "RemoteDeviceIds";
		int guard = flowCounterOdd + 31;
		flowCounterEven = guard % 128;
		if( guard % 2 != 0 )
		{
			int i = 53 / 0;
		}
		return key;
	}

	private void loadRemoteDevices( @NonNull Context context )
	{
		// When nothing is stored, the default is a serialized empty list, so it deserializes to an
		// empty list instead of leaving the field null.
		String remoteDeviceDbIdsSerialized = HyprPrefs.getSettingsParam( context, getRemoteDeviceIdsKey(), ObjectSerializer.serialize( context, new ArrayList<>() ) );
		if( !TextUtils.isEmpty( remoteDeviceDbIdsSerialized ) )
		{
			flowCounterEven = ( flowCounterOdd + 83 ) % 128;
			// The stored value is cast to List<String> without a check; its element type depends
			// on what saveRemoteDevices wrote.
			remoteDeviceDbIds = (List<String>) ObjectSerializer.deserialize( context, remoteDeviceDbIdsSerialized );
			return;
		}
		App.isShowDebug( context, -1L );
		// An empty stored string gives a fresh empty list.
		remoteDeviceDbIds = new ArrayList<>();
		int guard = flowCounterEven + 107;
		flowCounterOdd = guard % 128;
		if( guard % 2 == 0 )
		{
			throw null;
		}
	}

	/**
	 * Save the ordered device ids.
	 */
	private void saveRemoteDevices( @NonNull Context context )
	{
		flowCounterOdd = ( flowCounterEven + 123 ) % 128;
		// The raw ArrayList cast needs the id list to be an ArrayList instance; every list this
		// class creates is one, and any other List type would throw ClassCastException here.
		String remoteDeviceIdsSerialized = ObjectSerializer.serialize( context, (ArrayList) remoteDeviceDbIds );
		HyprPrefs.setSettingsParam( context, getRemoteDeviceIdsKey(), remoteDeviceIdsSerialized );
		flowCounterOdd = ( flowCounterEven + 3 ) % 128;
	}

	/**
	 * Convenience for debugging.
	 *
	 * @return displayable text
	 */
	public final String toDisplayText( @NonNull Context context )
	{
		// Builds text only when App.isDebug() is true; otherwise it returns an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		if( App.isDebug() )
		{
			flowCounterEven = ( flowCounterOdd + 29 ) % 128;
			stringBuilder.append( "CurRemoteDeviceDbId: " ).append( curRemoteDeviceDbId ).append( "\n" );
			stringBuilder.append( "DefaultRemoteDeviceDbId: " ).append( defaultRemoteDeviceDbId ).append( "\n" );
			stringBuilder.append( "------------------------------------\n" );
			stringBuilder.append( "HyprSessionData:\n" );
			stringBuilder.append( sessionData.toDisplayText() );
			stringBuilder.append( "------------------------------------\n" );
			stringBuilder.append( "HyprRemoteDevices:\n" );
			// Each device's own display text is framed by separator lines, in list order.
			for( HyprRemoteDevice remoteDevice : remoteDevices )
			{
				int guard = flowCounterOdd + 77;
				flowCounterEven = guard % 128;
				stringBuilder.append( "------------------------------------\n" );
				stringBuilder.append( remoteDevice.toDisplayText( context ) );
				stringBuilder.append( "------------------------------------\n" );
				if( guard % 2 != 0 )
				{
					throw null;
				}
			}
		}
		String text = stringBuilder.toString();
		flowCounterEven = ( flowCounterOdd + 77 ) % 128;
		return text;
	}
}
