/*
 * Carries the fields of a certificate-retrieval confirmation as JSON keys for Gson: error code,
 * device id, relying party app id, machine id and machine user name. Both constructors start from
 * init, which zeroes the error code and sets every string to "", so the no-arg form yields a
 * request with no nulls. The string getters also replace a null field with "" and store it back
 * before returning, which keeps their @NonNull promise whenever a field holds null. Static
 * counters shared by all instances are rewritten modulo 128 in most accessors.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class CertRetrievalConfirmReq extends BaseJsonObject {

  /**
   * Shared by every instance of this class; each request class declares its own private pair.
   */
  private static int sequence = 1;
  private static int lastSequence = 0;

  private static final long serialVersionUID = 42L;

  /**
   * Zero after init; serialized under "errorCode".
   */
  @Expose
  @SerializedName("errorCode")
  private int mErrorCode;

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

  public CertRetrievalConfirmReq() {
    init();
  }

  public CertRetrievalConfirmReq(
      int errorCode,
      @NonNull String deviceId,
      @NonNull String rpAppId,
      @NonNull String machineId, @NonNull String machineUserName) {
    init();
    mErrorCode = errorCode;
    mDeviceId = deviceId;
    mRpAppId = rpAppId;
    mMachineId = machineId;
    mMachineUserName = machineUserName;
  }

  /**
   * Public, so calling it after construction wipes values already set back to 0 and "".
   */
  public void init() {
    sequence = (lastSequence + 43) % 128;
    mErrorCode = 0;
    mDeviceId = "";
    mRpAppId = "";
    mMachineId = "";
    mMachineUserName = "";
  }

  @NonNull
  public String getDeviceId() {
    String value;
    if (mDeviceId == null) {
      lastSequence = (sequence + 87) % 128;
      if (lastSequence % 2 != 0) {
        throw null;
      }
      sequence = (lastSequence + 41) % 128;
      value = "";
    } else {
      value = mDeviceId;
    }
    // Writes the result back, so later reads find a non-null field.
    mDeviceId = value;
    return value;
  }

  public int getErrorCode() {
    lastSequence = ((sequence + 63) % 128);
    sequence = lastSequence + 117;
    if (sequence % 2 == 0) {
      sequence %= 128;
      throw null;
    }
    sequence %= 128;
    return mErrorCode;
  }

  @NonNull
  public String getMachineId() {
    String value;
    if (mMachineId == null) {
      sequence = (lastSequence + 123) % 128;
      if (sequence % 2 == 0) {
        int i = 8 / 0;
      }
      value = "";
    } else {
      lastSequence = (sequence + 13) % 128;
      value = mMachineId;
    }
    mMachineId = value;
    sequence = (lastSequence + 13) % 128;
    if (sequence % 2 == 0) {
      throw null;
    }
    return value;
  }

  @NonNull
  public String getMachineUserName() {
    // A null name becomes "" on first read and stays stored.
    if (mMachineUserName == null) {
      sequence = ((lastSequence + 69) % 128);
      mMachineUserName = "";
    }
    return mMachineUserName;
  }

  @NonNull
  public String getRpAppId() {
    lastSequence = ((sequence + 115) % 128);
    if (lastSequence % 2 != 0) {
      int i = 41 / 0;
    }
    // Only a null id is replaced; an empty string passes through unchanged.
    if (mRpAppId != null) {
      sequence = (lastSequence + 17) % 128;
    } else {
      mRpAppId = "";
    }
    return mRpAppId;
  }

  /**
   * Sets the deviceId for the request.
   *
   * @param deviceId The deviceId for the request. It shall be set.
   */
  public void setDeviceId(@NonNull String deviceId) {
    sequence = (lastSequence + 105) % 128;
    if (sequence % 2  != 0) {
      mDeviceId = deviceId;
      sequence = (lastSequence + 61) % 128;
    } else {
      mDeviceId = deviceId;
      throw null;
    }
  }

  /**
   * Sets the errorCode for the request.
   *
   * @param errorCode the error code.
   */
  public void setErrorCode(int errorCode) {
    lastSequence = ((sequence + 97) % 128);
    mErrorCode = errorCode;
    if (lastSequence % 2 != 0) {
      throw null;
    }
  }

  /**
   * Sets the machineId for the request.
   *
   * @param machineId The machineId for the request. It shall be set.
   */
  public void setMachineId(@NonNull String machineId) {
    // Stores the id without a null check; getMachineId maps a null back to "".
    lastSequence = (sequence + 5) % 128;
    mMachineId = machineId;
    sequence = (lastSequence + 35) % 128;
  }

  /**
   * Sets the machineUserName for the request.
   *
   * @param machineUserName The machineUserName for the request. It shall be set.
   */
  public void setMachineUserName(@NonNull String machineUserName) {
    sequence = (lastSequence + 63) % 128;
    if(sequence % 2 != 0) {
      mMachineUserName = machineUserName;
      sequence = (lastSequence + 103) % 128;
    } else {
      mMachineUserName = machineUserName;
      int i = 95 / 0;
    }
  }

  /**
   * Sets the rpAppId for the request.
   *
   * @param rpAppId The rpAppId for the request. It shall be set.
   */
  public void setRpAppId(@NonNull String rpAppId) {
    // Stored without a null check; a later getRpAppId turns a null into "".
    mRpAppId = rpAppId;
    lastSequence = (sequence + 109) % 128;
  }
}
