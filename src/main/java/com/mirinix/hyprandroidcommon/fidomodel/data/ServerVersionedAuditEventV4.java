/*
 * Models one audit event sent as JSON: what happened, when, on which device and machine, for which
 * session and user, whether it succeeded, an error code, extra details, and a trace id. Every
 * constructor runs init first. This sets the version to 4 and the logger to "MobileDevice" and
 * gives every other field a non-null empty default. The full constructor then overwrites all
 * caller-supplied fields but never touches version or eventLoggedBy. Callers fill in or change an
 * instance with the setters. eventLoggedBy has no getter or setter, so it keeps its init value.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class ServerVersionedAuditEventV4 extends BaseJsonObject {

  private static final long serialVersionUID = 42L;

  /**
   * Schema version written into mVersion by init; setVersion can later replace the copy in the
   * instance but not this constant.
   */
  private static final int VERSION = 4;

  /**
   * Only init assigns this field, always to "MobileDevice", so every event built through a
   * constructor reports that logger.
   */
  @Expose
  @SerializedName("eventLoggedBy")
  private String mEventLoggedBy;

  @Expose
  @SerializedName("version")
  private int mVersion;


  @Expose
  @SerializedName("eventName")
  private String mEventName;

  @Expose
  @SerializedName("eventTimeInUTC")
  private long mEventTimeInUTC;

  @Expose
  @SerializedName("deviceId")
  private String mDeviceId;

  @Expose
  @SerializedName("rpAppId")
  private String mRpAppId;

  @Expose
  @SerializedName("machineId")
  private String mMachineId;

  @Expose
  @SerializedName("machineUserName")
  private String mMachineUserName;


  @Expose
  @SerializedName("sessionId")
  private String mSessionId;


  @Expose
  @SerializedName("fidoUser")
  private String mFidoUser;

  @Expose
  @SerializedName("message")
  private String mMessage;

  @Expose
  @SerializedName("isSuccessful")
  private boolean mIsSuccessful;

  @Expose
  @SerializedName("errorCode")
  private String mErrorCode;

  /**
   * Nested object serialized under "additionalDetails"; init gives it a fresh empty instance so
   * the getter has something to return before any setter runs.
   */
  @Expose
  @SerializedName("additionalDetails")
  private AuditAdditionalDetails mAdditionalDetails;

  @Expose
  @SerializedName("traceId")
  private String mTraceId;

  public ServerVersionedAuditEventV4() {
    init();
  }


  /**
   * Takes every caller-supplied field except version and eventLoggedBy, which come only from init.
   */
  public ServerVersionedAuditEventV4(@NonNull String eventName,
                                     long eventTimeInUTC,
                                     @NonNull String deviceId,
                                     @NonNull String rpAppId,
                                     @NonNull String machineId,
                                     @NonNull String machineUserName,
                                     @NonNull String sessionId,
                                     @NonNull String fidoUser,
                                     @NonNull String message,
                                     boolean isSuccessful,
                                     @NonNull String errorCode,
                                     @NonNull AuditAdditionalDetails additionalDetails,
                                     @NonNull String traceId) {

    // Must run before the assignments below: it sets version and eventLoggedBy, and the lines
    // after it overwrite its defaults for the other fields.
    init();
    mEventName = eventName;
    mEventTimeInUTC = eventTimeInUTC;
    mDeviceId = deviceId;
    mRpAppId = rpAppId;
    mMachineId = machineId;
    mMachineUserName = machineUserName;
    mSessionId = sessionId;
    mFidoUser = fidoUser;
    mMessage = message;
    mIsSuccessful = isSuccessful;
    mErrorCode = errorCode;
    mAdditionalDetails = additionalDetails;
    mTraceId = traceId;
  }

  /**
   * Sets every field, so an instance from the no-arg constructor has empty strings, zero time,
   * false success and an empty details object instead of nulls.
   */
  private void init() {
    mVersion = VERSION;
    mEventName = "";
    mEventLoggedBy = "MobileDevice";
    mEventTimeInUTC = 0;
    mDeviceId = "";
    mRpAppId = "";
    mMachineId = "";
    mMachineUserName = "";
    mSessionId = "";
    mFidoUser = "";
    mMessage = "";
    mIsSuccessful = false;
    mErrorCode = "";
    // Each event gets its own details instance, so changing one event's details does not affect
    // another event.
    mAdditionalDetails = new AuditAdditionalDetails();
    mTraceId = "";
  }

  @NonNull
  public AuditAdditionalDetails getAdditionalDetails() {
    return mAdditionalDetails;
  }

  @NonNull
  public String getDeviceId() {
    return mDeviceId;
  }

  @NonNull
  public String getErrorCode() {
    return mErrorCode;
  }

  @NonNull
  public String getEventName() {
    return mEventName;
  }

  public long getEventTimeInUTC() {
    return mEventTimeInUTC;
  }

  @NonNull
  public String getFidoUser() {
    return mFidoUser;
  }

  @NonNull
  public String getMachineId() {
    return mMachineId;
  }

  @NonNull
  public String getMachineUserName() {
    return mMachineUserName;
  }

  @NonNull
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public String getRpAppId() {
    return mRpAppId;
  }

  @NonNull
  public String getSessionId() {
    return mSessionId;
  }

  @NonNull
  public String getTraceId() {
    return mTraceId;
  }

  public int getVersion() {
    return mVersion;
  }

  /**
   * Paired with setSuccessful; the stored field maps to the JSON key "isSuccessful".
   */
  public boolean isSuccessful() {
    return mIsSuccessful;
  }

  public void setAdditionalDetails(@NonNull AuditAdditionalDetails additionalDetails) {
    mAdditionalDetails = additionalDetails;
  }

  public void setDeviceId(@NonNull String deviceId) {
    mDeviceId = deviceId;
  }

  public void setErrorCode(@NonNull String errorCode) {
    mErrorCode = errorCode;
  }

  public void setEventName(@NonNull String eventName) {
    mEventName = eventName;
  }

  public void setEventTimeInUTC(long eventTimeInUTC) {
    mEventTimeInUTC = eventTimeInUTC;
  }

  public void setFidoUser(@NonNull String fidoUser) {
    mFidoUser = fidoUser;
  }

  public void setMachineId(@NonNull String machineId) {
    mMachineId = machineId;
  }

  public void setMachineUserName(@NonNull String machineUserName) {
    mMachineUserName = machineUserName;
  }

  public void setMessage(@NonNull String message) {
    mMessage = message;
  }

  public void setRpAppId(@NonNull String rpAppId) {
    mRpAppId = rpAppId;
  }

  public void setSessionId(@NonNull String sessionId) {
    mSessionId = sessionId;
  }

  public void setSuccessful(boolean isSuccessful) {
    mIsSuccessful = isSuccessful;
  }

  public void setTraceId(@NonNull String traceId) {
    mTraceId = traceId;
  }

  /**
   * Overrides the value from init, so a serialized event can claim a version other than 4.
   */
  public void setVersion(int version) {
    mVersion = version;
  }
}
