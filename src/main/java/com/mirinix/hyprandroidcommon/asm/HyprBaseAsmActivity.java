/*
 * Runs the ASM side of a FIDO exchange as an Android activity. On resume it checks the launching
 * intent's package and the result of a reflectively loaded check object, then either kills the
 * process or starts the flow. The flow answers a GetInfo request at once through
 * processDiscoveryRequest; any other request goes to a Runnable built from this activity and run
 * on App's executor. handleAsmRequest parses the JSON "message" extra, or a completion-status
 * extra, into an AsmDataModel, resolving the authenticator AAID by index and restoring user name
 * and app registrations. The data model and intent manager live in fields, are saved to and
 * restored from the instance-state Bundle, and are exposed to other classes through static
 * accessors.
 */
package com.mirinix.hyprandroidcommon.asm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprAuthenticator;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterIn;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.internal.ClassRegistry;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;

/*
    Implementation for composing the ASM Activity.
*/

@Keep
public abstract class HyprBaseAsmActivity extends HyprBaseActivity implements HyprAsmInterface {

	/**
	 * These static accessors let code outside this class reach the private fields and
	 * handleAsmRequest. They read or write the given activity directly and do no null check on it.
	 */
	public static String logTag( HyprBaseAsmActivity object ) {
		return object.buildLogTag();
	}

	public static AsmDataModel getDataModel(HyprBaseAsmActivity activity) {
		return activity.dataModel;
	}

	public static void handleAsmRequest(HyprBaseAsmActivity activity) throws HyprException {
		activity.handleAsmRequest();
	}

	public static boolean isRestoreDbNeeded(HyprBaseAsmActivity activity) {
		return activity.mIsRestoreDbNeeded;
	}

	public static AsmIntentManager getIntentManager(HyprBaseAsmActivity activity) {
		return activity.intentManager;
	}

	/**
	 * Both setters return the value just stored, so a caller can assign and use it in one
	 * expression.
	 */
	public static boolean setRestoreDbNeeded(HyprBaseAsmActivity activity, boolean isRestoreDbNeeded) {
		activity.mIsRestoreDbNeeded = isRestoreDbNeeded;
		return isRestoreDbNeeded;
	}

	public static AsmIntentManager setIntentManager(HyprBaseAsmActivity activity, AsmIntentManager intentManager) {
		activity.intentManager = intentManager;
		return intentManager;
	}
	
	/* Used for saving runtime state */
	private AsmIntentManager intentManager;
	/**
	 * Both fields stay null until handleAsmRequest creates them or restoreState reads them back
	 * from a Bundle, so getAsmDataModel returns null before then.
	 */
	private AsmDataModel dataModel;
    
	/**
	 * Return the logging TAG for this class
	 * @return the logging TAG for this class
	 */
	@NonNull
	private String buildLogTag() {
        // The tag is the runtime subclass's simple name with HYPR_CM_ in front, so a subclass logs
        // under its own name rather than this base class's name.
        return "HYPR_CM_" + getClass().getSimpleName();
	}
	
	/**
	 * restore runtime parameters
	 * @param outState Bundle that restores the process
	 */
	private void restoreState(@Nullable Bundle outState) {
		// A null Bundle leaves both fields as they are. A Bundle without one of the keys sets that
		// field to null, because getSerializable returns null for a missing key.
		if (outState != null) {
			dataModel = (AsmDataModel) outState.getSerializable("AsmDataModel");
			intentManager = (AsmIntentManager) outState.getSerializable("IntentManager");
		}
	}
	
	/**
	 * Is the intent a GetInfo request
	 * @return is it a get info request
	 */
	public boolean isGetInfoRequest() {
		boolean isGetInfo = false;
		Intent intent = getIntent();
		// Without a message extra the intent cannot be GetInfo, so false is returned before any
		// JSON parsing.
		if (!intent.hasExtra("message")) {
			return isGetInfo;
		}
		String messageExtra = intent.getStringExtra("message");
		Gson gson = new Gson();
		// Gson returns null for a null or empty string, which the null check below turns into
		// false. Malformed JSON throws from fromJson and is not caught in this method.
		ASMRequest asmRequest = gson.fromJson(messageExtra, ASMRequest.class);

		if(asmRequest != null && asmRequest.getRequestType() == Request.GetInfo){
			isGetInfo = true;
		}

		if (App.isShowDebug(this, -1L)) {
			buildLogTag();
		}
		return isGetInfo;
	}
	
	/**
	 * Handles the Activity operation and parse data out of the Intent
	 */
	private void handleAsmRequest() throws HyprException {
		// Every throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
		// reflection failures reach the caller without extra wrapping.
		try {
			/* Initialize the Intent Manager class */
			if (intentManager == null) {
				// The intent manager is created only when absent, so one restored from saved state
				// is kept.
				intentManager = new AsmIntentManager();
			}
			
			Intent intent = getIntent();
			
			/* Fetch the most recent Persona */
			HyprPersona hyprPersona = getPersona();
			
			/* Set up the AsmDataModel object */
			if (dataModel == null) {
				// A new data model takes whatever getPersona returned, even an empty default
				// persona. An existing model, such as one restored after recreation, takes the
				// persona only when isValid is true, so an empty persona from the intent does not
				// overwrite a restored valid one.
				dataModel = new AsmDataModel(this, hyprPersona);
			} else {
	            /* Update the Persona if we receive a new valid one from the Intent */
				if (hyprPersona.isValid()) {
					dataModel.setHyprPersona(hyprPersona);
				}
			}
			if (App.isShowDebug(this, -1L)) {
				buildLogTag();
				buildLogTag();
				dataModel.getHyprPersona();
			}
			// The message extra takes priority. When it is present, the completion-status extra is
			// never examined, even if the message is empty.
			boolean hasExtra = intent.hasExtra("message");
			if (hasExtra) {
				/* Get our JSON String from the Intent */
				String messageExtra = intent.getStringExtra("message");
				/* Make sure JSON is not null or empty */
				if (!TextUtils.isEmpty(messageExtra)) {
					Gson gson = new Gson();
					// This first parse uses the base ASMRequest type only to read the request
					// type; typed cases parse the same string again below. If parsing yields null,
					// getRequestType throws, and the exception propagates through the outer catch.
					ASMRequest unprocessedRequest = gson.fromJson(messageExtra, ASMRequest.class);
					// This enum's ordinal indexes an int array read reflectively from a static
					// field in the switch below. An ordinal past the array's length throws
					// ArrayIndexOutOfBoundsException instead of reaching the default case.
					Request requestType = unprocessedRequest.getRequestType();
					// asmRequest stays null for unmatched request types, and only the debug block
					// after the switch reads it.
					ASMRequest asmRequest = null;

					/* Request types are mapped to cases through a generated switch table */
					switch (((int[]) ((Class) AsmClassRegistry.values(Color.argb(0, 0, 0, 0) + 230,
							TextUtils.lastIndexOf("", '0') + 59,
							(char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
							.getDeclaredField("setAdvertiseUdpBroadcast").get(null))[requestType.ordinal()]) {
						// Case 1 stores the base parse as the request and does no authenticator
						// lookup.
						case 1: {
							dataModel.setAsmRequest(unprocessedRequest);
							asmRequest = unprocessedRequest;
							break;
						}
						case 2: {
							/* Resolve the typed request for a registration */
							Object typeToken;
							// An object is built reflectively with this activity as its only
							// constructor argument. Its getType result then drives a second Gson
							// parse, so the request's args deserialize as a concrete class.
							try {
								Object[] ctorArgs = {this};
								float length = PointF.length(0.0F, 0.0F);
								long elapsedRealtime = SystemClock.elapsedRealtime();
								typeToken = ((Class) AsmRequestClassRegistry.lookup(
										(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 320,
										(char) (KeyEvent.keyCodeFromString("") + 30995),
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 57))
										.getDeclaredConstructor(HyprBaseAsmActivity.class).newInstance(ctorArgs);
							} catch (Throwable e) {
								// Reflection wraps failures in InvocationTargetException, so the
								// cause, when present, is rethrown to expose the real error. The
								// same unwrapping follows every reflective call in this class.
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							Type type;
							try {
								type = (Type) ((Class) AsmRequestClassRegistry.lookup(320
										- TextUtils.getOffsetBefore("", 0),
										(char) (View.resolveSizeAndState(0, 0, 0) + 30995),
										58 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
										.getMethod("getType", null).invoke(typeToken, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							// The same JSON string is parsed again, now with the resolved Type,
							// and this typed request replaces the base one in the data model.
							asmRequest = (ASMRequest) gson.fromJson(messageExtra, type);
							dataModel.setAsmRequest(asmRequest);

	                        /* Get authenticator for this transaction */
							String aaid = getAaidByIndex(asmRequest.getAuthenticatorIndex());
							
							/* Verify authenticator is present */
							if (!TextUtils.isEmpty(aaid)) {
								// The cast expects this case's args to be RegisterIn. Here the
								// username comes from the request and is stored under the AAID,
								// whereas the other cases restore a previously saved name.
								RegisterIn regArgs = (RegisterIn) asmRequest.getArgs();
								String regUsername = regArgs.getUsername();
								dataModel.setUserName(this, regUsername, aaid);
								
								/* Retrieve and store the app registrations for display in UI layer */
								dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, aaid));
								// Breaking here skips the log below, so the empty-AAID entry is
								// written only when no authenticator matched the index.
								break;
							}
							// getAaidByIndex returns an empty string when no authenticator exists
							// at the index, so this is the missing-authenticator path. The typed
							// request has still been stored in the model.
							HyprSupportLog.addEntry(this, 1L, "ASMActivity Reg restoreBundle AAID Empty", buildLogTag(), 65601L, null);
							break;
						}
						case 3: {
							/* Resolve the typed request for an authentication */
							Object typeToken;
							// This uses the same two-step type resolution as case 2, but both
							// classes come from AsmClassRegistry.values instead of
							// AsmRequestClassRegistry.lookup.
							try {
								Object[] ctorArgs = {this};
								float maxVolume = AudioTrack.getMaxVolume();
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								typeToken = ((Class) AsmClassRegistry.values((maxVolume > 0.0F ? 1
										: maxVolume == 0.0F ? 0 : -1) - 1,
										(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 56,
										(char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
										+ 47381))).getDeclaredConstructor(HyprBaseAsmActivity.class).newInstance(ctorArgs);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							Type type;
							try {
								float scrollFriction = ViewConfiguration.getScrollFriction();
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								float secondScrollFriction = ViewConfiguration.getScrollFriction();
								type = (Type) ((Class) AsmClassRegistry.values((scrollFriction > 0.0F ? 1
										: scrollFriction == 0.0F ? 0 : -1) - 1,
										57 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
										(char) ((secondScrollFriction > 0.0F ? 1 : secondScrollFriction == 0.0F ? 0 : -1)
										+ 47380))).getMethod("getType", null).invoke(typeToken, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							asmRequest = (ASMRequest) gson.fromJson(messageExtra, type);
							dataModel.setAsmRequest(asmRequest);

	                        /* Get authenticator for this transaction */
							String aaid = getAaidByIndex(asmRequest.getAuthenticatorIndex());
							// This case restores the name saved earlier for this AAID rather than
							// reading one from the request args.
							if (!TextUtils.isEmpty(aaid)) {
								// Use the previously stored username for this index
								dataModel.restoreUserName(this, aaid);
								
								/* Retrieve and store the app registrations for display in UI layer */
								dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, aaid));
								break;
							}
							HyprSupportLog.addEntry(this, 1L, "ASMActivity Auth restoreBundle AAID Empty", buildLogTag(), 65601L, null);
							break;
						}
						case 4: {
							/* Resolve the typed request for a deregistration */
							Object typeToken;
							// The type is resolved the same way as in the cases above. Name and
							// registrations are restored only when the AAID is non-empty, and the
							// empty case is only logged.
							try {
								Object[] ctorArgs = {this};
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								typeToken = ((Class) AsmClassRegistry.values((android.os.Process.myTid() >> 22) + 57,
										(ViewConfiguration.getJumpTapTimeout() >> 16) + 57,
										(char) (6308
										- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
										.getDeclaredConstructor(HyprBaseAsmActivity.class).newInstance(ctorArgs);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							Type type;
							try {
								float complexToFloat = TypedValue.complexToFloat(0);
								type = (Type) ((Class) AsmClassRegistry.values((ViewConfiguration.getTouchSlop() >> 8) + 57,
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57,
										(char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6308)))
										.getMethod("getType", null).invoke(typeToken, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							asmRequest = (ASMRequest) gson.fromJson(messageExtra, type);
							dataModel.setAsmRequest(asmRequest);

							/* Get authenticator for this transaction */
							String aaid = getAaidByIndex(asmRequest.getAuthenticatorIndex());
							if (TextUtils.isEmpty(aaid)) {
								HyprSupportLog.addEntry(this, 1L, "ASMActivity Dereg restoreBundle AAID Empty", buildLogTag(), 65601L, null);
							} else {
								dataModel.restoreUserName(this, aaid);

								/* Retrieve and store the app registrations for display in UI layer */
								dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, aaid));
							}
							break;
						}
						// Cases 5 and 6 keep the base parse like case 1, but still look up the
						// AAID and restore name and registrations from it.
						case 5: {
							dataModel.setAsmRequest(unprocessedRequest);

							/* Get authenticator for this transaction */
							String aaid = getAaidByIndex(unprocessedRequest.getAuthenticatorIndex());

							if (TextUtils.isEmpty(aaid)) {
								HyprSupportLog.addEntry(this, 1L, "ASMActivity GetReg restoreBundle AAID Empty", buildLogTag(), 65601L, null);
							} else {
								/* Retrieve and store the app registrations for display in UI layer */
								dataModel.restoreUserName( this, aaid);
								dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, aaid));
							}
							asmRequest = unprocessedRequest;
							break;
						}
						case 6: {
							dataModel.setAsmRequest(unprocessedRequest);

							/* Get authenticator for this transaction */
							String aaid = getAaidByIndex(unprocessedRequest.getAuthenticatorIndex());

							if (TextUtils.isEmpty(aaid)) {
								HyprSupportLog.addEntry(this, 1L, "ASMActivity OpenSettings restoreBundle AAID Empty", buildLogTag(), 65601L, null);
							} else {
								/* Retrieve and store the app registrations for display in UI layer */
								dataModel.restoreUserName( this, aaid);
								dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, aaid));
							}
							asmRequest = unprocessedRequest;
							break;
						}
						default:
							HyprSupportLog.addEntry(this, 1L, "ASMActivity Invalid RequestType:" + requestType, buildLogTag(), 65601L, null);
							break;
					}
					if (!App.isShowDebug(this, -1L)) {
						return;
					}
					// getJsonObject may throw JSONException. It is caught and ignored, so debug
					// output never aborts request handling.
					try {
						buildLogTag();
						buildLogTag();
						if (asmRequest != null) {
							asmRequest.getJsonObject();
						}
						buildLogTag();
					} catch (JSONException e) {
						// debug output only
					}
					return;
				} else {
					// An empty message extra is logged, and the method returns without setting any
					// request on the data model.
					HyprSupportLog.addEntry(this, 1L, "ASMActivity MessageExtra Empty", buildLogTag(), 65601L, null);
					return;
				}
				
			} else if (intent.hasExtra("INTENT_KEY_COMP_STATUS_MESSAGE")) {
				// An empty completion-status value skips everything below, and the method returns
				// with nothing recorded.
				String statusMessageExtra = intent.getStringExtra("INTENT_KEY_COMP_STATUS_MESSAGE");
				if (!TextUtils.isEmpty(statusMessageExtra)) {
					try {
						Gson gson = new Gson();
						CompletionStatusMessage completionStatusMessage = gson.fromJson(statusMessageExtra, CompletionStatusMessage.class);
						if (completionStatusMessage != null) {
							if (completionStatusMessage.isValid()) {
								// dataModel is non-null here because the top of this method
								// creates it when absent.
								dataModel.setCompletionStatusMessage(completionStatusMessage);
								String requestType = completionStatusMessage.getRequestType();
								String name = Request.Register.name();
								// Only a Register completion triggers the refresh. A null
								// requestType would throw on equals, and the catch below would log
								// it.
								if (requestType.equals(name)) {
									dataModel.setAppRegistrations(dataModel.restoreAppRegistrations(this, completionStatusMessage.getAaid()));
									dataModel.restoreUserName( this, completionStatusMessage.getAaid());
									// Key IDs for the app are recorded only when the status code
									// is 1000. Any other code returns right after registrations
									// and user name are refreshed.
									if (completionStatusMessage.getStatusCode() != 1000) {
										return;
									}
									dataModel.setCompStatusDeregKeyIds(getAsmDataModel().getKeyIds(completionStatusMessage.getAppId()));
								}
							} else {
								HyprSupportLog.addEntry(this, 1L, "ASMActivity CompStatusMsg Not Valid", buildLogTag(), 65601L, null);
								if (App.isShowDebug(this, -1L)) {
									Log.e( buildLogTag(), "restoreBundle completionStatusMessage completionStatusMessage not valid: " + completionStatusMessage.toString());
								}
								return;
							}
						} else {
							HyprSupportLog.addEntry(this, 1L, "ASMActivity CompStatusMsg Null", buildLogTag(), 65601L, null);
							return;
						}
					} catch (Exception e) {
						// Any exception from parsing or handling the status message is logged and
						// swallowed, so it never reaches the outer rethrow.
						HyprSupportLog.addEntry(this, 1L, "ASMActivity CompStatusMsg Exception: " + e.toString(), buildLogTag(), 65601L, e);
						return;
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Answers a GetInfo request and hands the response to the intent manager.
	 */
	public void processDiscoveryRequest() {
		try {
			Object discoveryHandler;
			try {
				// A handler is created through a no-argument constructor from a class resolved via
				// AsmClassRegistry. Its four-argument method builds the response and fills
				// hyprStatusResult.
				discoveryHandler = ((Class) AsmClassRegistry.values((android.os.Process.myTid() >> 22) + 288,
						TextUtils.getOffsetAfter("", 0) + 48, (char) (-1 - TextUtils.indexOf("", '0', 0))))
						.getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// This status result goes into the handler and then to returnIntentResult, so whatever
			// the handler sets in it travels back with the response.
			HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM);
			try {
				/* Get our Persona for passing to the handler */
				HyprPersona hyprPersona = getPersona();
				ASMResponse asmResponse;
				try {
					// The array is filled from the end but matches the parameter order Context,
					// HyprStatusResult, HyprAsmInterface, HyprPersona. This activity serves as
					// both the Context and the interface.
					Object[] callArgs = new Object[4];
					callArgs[3] = hyprPersona;
					callArgs[2] = this;
					callArgs[1] = hyprStatusResult;
					callArgs[0] = this;
					asmResponse = (ASMResponse) ((Class) AsmClassRegistry.values(288 - View.combineMeasuredStates(0, 0),
							47 - TextUtils.lastIndexOf("", '0', 0), (char) TextUtils.getCapsMode("", 0, 0)))
							.getMethod("setAdvertiseDnsService", Context.class, HyprStatusResult.class,
							HyprAsmInterface.class, HyprPersona.class).invoke(discoveryHandler, callArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// A local AsmIntentManager is created; the intentManager field is neither read nor
				// set on this path.
				AsmIntentManager asmIntentManager = new AsmIntentManager();
				asmIntentManager.returnIntentResult(hyprStatusResult, this, asmResponse);
			} catch (Exception e) {
				if (App.isShowDebug(this, -1L)) {
					Log.e(buildLogTag(), "processDiscoveryRequest exception", e);
				}
				String errorMessage = "processDiscoveryRequest exception:" + e.toString();
				// Handler failures, including unwrapped causes that are Exceptions, finish the
				// activity through the ASM error path with a contact-support result. Throwables
				// that are not Exceptions escape to the outer sneakyThrow.
				AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(getBaseActivity(),
						new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM, 1, errorMessage, 112019,
						getString(R.string.hypr_error_display_asm_baseactivity_discovery_exception),
						HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * Method getPersona.
	 * @return Persona
	 */
	public HyprPersona getPersona() {
		// An empty HyprPersona is the default, so callers never receive null, even when the extra
		// is missing or holds null. An extra of another type would throw ClassCastException on the
		// cast.
		HyprPersona hyprPersona = new HyprPersona();
		Intent intent = getIntent();
		boolean hasPersona = (intent.hasExtra("INTENT_KEY_PERSONA_DATA") && intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null);
		if (hasPersona) {
			hyprPersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
			if (hyprPersona == null) {
				hyprPersona = new HyprPersona();
			}
		}
		return hyprPersona;
	}
	/**
	 * Method startAsmFlow.
	 */
	private void startAsmFlow() {
		try {
			try {
				// A backgrounded app ends the flow through handleHyprException before any status
				// is set or work is started.
				HyprException.throwIfBackgrounded(this);
			} catch (HyprException e) {
				handleHyprException(e);
				return;
			}
			// The default intent status is set before branching, so both the GetInfo path and the
			// executor path run with it already in place.
			setDefaultIntentStatus(HyprStatusResult.StatusType.FIDO_ASM, 3);
			
			/* Check to see if we have a GetInfo Intent */
			if (isGetInfoRequest()) {
				if (App.isShowDebug(this, -1L)) {
					buildLogTag();
				}
				// GetInfo is answered on the calling thread; every other request is handed to the
				// executor below.
				processDiscoveryRequest();
				return;
			}

            /* Let's run our ASM process on a separate thread */
			Runnable asmSdkRunnable;
			try {
				// The runnable's constructor receives this activity twice, once as
				// HyprBaseAsmActivity and once as HyprAsmInterface.
				Object[] ctorArgs = new Object[2];
				ctorArgs[1] = this;
				ctorArgs[0] = this;
				asmSdkRunnable = (Runnable) ((Class) AsmClassRegistry.values(114 - TextUtils.indexOf("", "", 0),
						(ViewConfiguration.getPressedStateDuration() >> 16) + 58, (char) Color.green(0)))
						.getDeclaredConstructor(HyprBaseAsmActivity.class, HyprAsmInterface.class).newInstance(ctorArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The runnable runs on App's shared executor, so this method returns before the ASM
			// work finishes.
			App.getExecutorService().execute(asmSdkRunnable);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * @param aInt
	 * @return aaid String
	 */
	@Override
	@NonNull
	public String getAaidByIndex(int aInt) {
		// An empty string is the not-found value, which callers test with TextUtils.isEmpty. An
		// authenticator whose getAaid returns null passes that null through.
		String aaid = "";
		HyprAuthenticator hyprAuthenticator = getHyprAuthenticators().getHyprAuthenticator(aInt);
		if (hyprAuthenticator != null) {
			aaid = hyprAuthenticator.getAaid();
		}
		return aaid;
	}
	/**
	 *
	 * @return dataModel AsmDataModel
	 */
	@Override
    public AsmDataModel getAsmDataModel() {
		return dataModel;
	}
	/**
	 *
	 * @return asmSupportedVersions
	 */
	@Override
	public List<Version>  getAsmSupportedVersions() {
		try {
			List<Version> asmSupportedVersions;
			try {
				// The result is a new instance of a reflectively resolved List class, built with
				// this activity as its constructor argument, so its contents come from that
				// constructor. A fresh list is built on each call.
				Object[] ctorArgs = {this};
				asmSupportedVersions = (List<Version>) ((Class) AsmClassRegistry.values((ViewConfiguration.getLongPressTimeout() >> 16) + 172,
						View.combineMeasuredStates(0, 0) + 58, (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
						.getDeclaredConstructor(HyprBaseAsmActivity.class).newInstance(ctorArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			return asmSupportedVersions;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 *
	 * @return HyprBaseActivity
	 */
	@Nullable
	@Override
	public HyprBaseActivity getBaseActivity() {
		return this;
	}
	/**
	 *
	 * @return isHardwareSupported boolean
	 */
	@Override
	public boolean isHardwareSupported() {
		// Returns true unconditionally; a subclass can override it to report otherwise.
		return true;
	}
	/**
	 * @param requestCode int
	 * @param resultCode int
	 * @param data Intent
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult( requestCode, resultCode, data);
		boolean showDebug = App.isShowDebug( this, -1L);
		if (!showDebug) {
			// The process-activity-result flag is set on both paths; the debug path only reads the
			// status result extra first.
			this.getActivityResultData().setProcessActivityResult(true);
			return;
		}
		
		if (data != null && data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
			data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
			buildLogTag();
		} else {
			buildLogTag();
		}
		this.getActivityResultData().setProcessActivityResult(true);
	}
	/**
	 * if NOT our own package, or if the check on resume fails, then we will kill this activity forcibly
	 */
	@Override
	public void onActivityResume() {
		try {
			super.onActivityResume();
			// The package named in the launching intent's component is compared with this app's
			// own package. A mismatch skips the check below and goes straight to ending the
			// process.
			boolean equals = getIntent().getComponent().getPackageName()
					.equals(getApplicationContext().getPackageName());
			Object resumeCheck;
			try {
				// The check object is built before the package test, so a failure to build it
				// aborts resume even when the package does not match.
				resumeCheck = ((Class) ClassRegistry.valueOf(2568 - (ViewConfiguration.getLongPressTimeout() >> 16),
						(char) TextUtils.getTrimmedLength(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59))
						.getDeclaredConstructor(null).newInstance(null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			if (equals) {
				String tag = buildLogTag();
				boolean shouldTerminate;
				try {
					// Arguments follow the order Context, String, int, Handler, Runnable: this
					// activity, the log tag and 3, with the Handler and Runnable left null.
					Object[] callArgs = new Object[5];
					callArgs[4] = null;
					callArgs[3] = null;
					callArgs[2] = 3;
					callArgs[1] = tag;
					callArgs[0] = this;
					shouldTerminate = (Boolean) ((Class) ClassRegistry.valueOf(-16774648 - Color.rgb(0, 0, 0),
							(char) (-1 - ImageFormat.getBitsPerPixel(0)), Color.argb(0, 0, 0, 0) + 59))
							.getDeclaredMethod("valueOf", Context.class, String.class, int.class, Handler.class,
							Runnable.class).invoke(resumeCheck, callArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Only a matching package with a false check result starts the flow; every other
				// outcome falls through to termination.
				if (!shouldTerminate) {
					startAsmFlow();
					return;
				}
			}
			// killProcess ends the process; System.exit(1) follows as a second stop in case the
			// kill call returns.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	/**
	 * @param savedInstanceState Bundle
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// GetInfo requests skip restoring here. onRestoreInstanceState still restores state for
		// them whenever Android supplies a saved Bundle.
		boolean getInfoRequest = this.isGetInfoRequest();

		if (!getInfoRequest) {
            restoreState(savedInstanceState);
		}
	}
	/**
	 * instanceState saved
	 * @param savedInstanceState Bundle
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreState(savedInstanceState);

	}
	/**
	 * instanceState prepared
	 * @param outState Bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Both fields are stored as Serializable values. A null field is saved as null and comes
		// back as null through restoreState.
		outState.putSerializable("AsmDataModel", dataModel);
		outState.putSerializable("IntentManager", intentManager);

		super.onSaveInstanceState(outState);


	}
	/**
	 * remove ASM token if not confirmed
	 */
	@Override
	public void removeAsmTokenIfNotConfirmed() {
		try {
			// The data model and its request are used without null checks, so this must not be
			// called before handleAsmRequest has set a request.
			AsmDataModel asmDataModel = getAsmDataModel();
			ASMRequest asmRequest = asmDataModel.getAsmRequest();
			Request requestType = asmRequest.getRequestType();
			// Only registration requests are handled; other request types return without touching
			// any token.
			if (requestType == Request.Register) {
				RegisterIn regArgs = (RegisterIn) asmRequest.getArgs();
				int authenticatorIndex = asmRequest.getAuthenticatorIndex();
				HyprAuthenticator hyprAuthenticator = getHyprAuthenticators().getHyprAuthenticator(authenticatorIndex);
				// The token store is built before the authenticator null check, so it is created
				// even when the method then returns early.
				Object asmTokenStore;
				try {
					asmTokenStore = ((Class) AsmRequestClassRegistry.lookup(277 - TextUtils.indexOf("", "", 0, 0),
							(char) (54720 - MotionEvent.axisFromString("")),
							ExpandableListView.getPackedPositionGroup(0L) + 43)).getDeclaredConstructor(null)
							.newInstance(null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (hyprAuthenticator == null) {
					return;
				}
				try {
					/* Determine if the user confirmed the transaction */
	                String userName = asmDataModel.getUserName();
	                String appId = regArgs.getAppId();
	                String aaid = hyprAuthenticator.getAaid();
					boolean isConfirmed;
					try {
						// Confirmation is queried with this activity, the stored user name, the
						// request's app ID and the authenticator's AAID, in that order.
						Object[] callArgs = new Object[4];
						callArgs[3] = aaid;
						callArgs[2] = appId;
						callArgs[1] = userName;
						callArgs[0] = this;
						isConfirmed = (Boolean) ((Class) AsmRequestClassRegistry.lookup(277
								- View.getDefaultSize(0, 0), (char) (TextUtils.indexOf("", "", 0) + 54721),
								43 - KeyEvent.normalizeMetaState(0)))
								.getMethod("setAdvertiseUdpBroadcast", Context.class, String.class,
								String.class, String.class).invoke(asmTokenStore, callArgs);
					} catch (Throwable inner) {
						Throwable cause = inner.getCause();
						if (cause != null) {
							throw cause;
						}
						throw inner;
					}
					if (App.isShowDebug(this, -1L)) {
						Log.e( buildLogTag() , "removeAsmTokenIfNotConfirmed isConfirmed: " + isConfirmed);
					}
					// An unconfirmed registration triggers a second call on the same store with
					// the same four arguments.
					if (!isConfirmed) {
						try {
							Object[] callArgs = new Object[4];
							callArgs[3] = aaid;
							callArgs[2] = appId;
							callArgs[1] = userName;
							callArgs[0] = this;
							((Class) AsmRequestClassRegistry.lookup(277
									- (ViewConfiguration.getLongPressTimeout() >> 16),
									(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54721),
									43 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
									.getMethod("setAdvertiseDnsService", Context.class, String.class, String.class,
									String.class).invoke(asmTokenStore, callArgs);
						} catch (Throwable inner) {
							Throwable cause = inner.getCause();
							if (cause != null) {
								throw cause;
							}
							throw inner;
						}
					}
				} catch (Exception e) {
					// Exceptions from the check or the removal, including unwrapped causes that
					// are Exceptions, are logged only when App.isShowDebug is true and are
					// otherwise swallowed.
					if (App.isShowDebug(this, -1L)) {
	                    Log.e(buildLogTag(), "removeAsmToken exception", e);
	                }
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/* Rethrows a checked throwable without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is rethrown as it is,
		// checked or not. The RuntimeException return type lets callers write throw
		// sneakyThrow(...) to end a path.
		throw (T) thrown;
	}
}
