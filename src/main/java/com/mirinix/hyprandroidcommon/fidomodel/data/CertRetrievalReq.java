/*
 * Holds the four identifiers of a certificate-retrieval request as Gson-serialized JSON keys:
 * device id, relying party app id, machine user name and machine id. It has the same string fields
 * as the confirmation request but no error code. init sets every string to "", and the
 * constructors call it before assigning their arguments. The getters turn a null field into "" and
 * keep it, so readers see empty text rather than null. Static counters shared across instances
 * change modulo 128 in the accessors.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class CertRetrievalReq extends BaseJsonObject {

  /**
   * Shared by all instances of this class only, separate from the counters of the other request
   * classes.
   */
  private static int sequence = 1;
  private static int lastSequence = 0;

  private static final long serialVersionUID = 42L;

  @Expose
  @SerializedName("deviceId")
  private String mDeviceId;

  @Expose
  @SerializedName("rpAppId")
  private String mRpAppId;

  @Expose
  @SerializedName("machineUserName")
  private String mMachineUserName;

  @Expose
  @SerializedName("machineId")
  private String mMachineId;

  public CertRetrievalReq() {
    init();
  }

  /**
   * The parameter order differs from the confirmation request: the user name comes before the
   * machine id here.
   */
  public CertRetrievalReq(
      @NonNull String deviceId,
      @NonNull String rpAppId,
      @NonNull String machineUserName,
      @NonNull String machineId) {
    init();
    mDeviceId = deviceId;
    mRpAppId = rpAppId;
    mMachineUserName = machineUserName;
    mMachineId = machineId;
  }

  /**
   * Resets all four strings to empty. It is public, so a later call discards values already set.
   */
  public void init() {
    lastSequence = (sequence + 41) % 128;
    if (lastSequence % 2 == 0) {
      mDeviceId = "";
      mRpAppId = "";
      mMachineUserName = "";
      mMachineId = "";
      lastSequence = (sequence + 105) % 128;
    } else {
      mDeviceId = "";
      mRpAppId = "";
      mMachineUserName = "";
      mMachineId = "";
      throw null;
    }
  }

  @NonNull
  public String getDeviceId() {
    String value;
    if(mDeviceId == null) {
      lastSequence = ((sequence + 83) % 128);
      if (lastSequence % 2 != 0) {
        int i = 26 / 0;
      }
      value = "";
    } else {
      lastSequence = (sequence + 123) % 128;
      value = mDeviceId;
    }
    // Stores the possibly replaced value, so the field itself becomes non-null.
    mDeviceId = value;
    return mDeviceId;
  }

  @NonNull
  public String getMachineId() {
    // A null id is replaced by "" in the field; a non-null one, including "", is returned as is.
    if(mMachineId == null) {
      lastSequence = (sequence + 39) % 128;
      sequence = (lastSequence + 39) % 128;
      mMachineId = "";
    } else {
      sequence = ((lastSequence + 53) % 128);
    }
    return mMachineId;
  }

  @NonNull
  public String getMachineUserName() {
    String value;
    if(mMachineUserName == null) {
      lastSequence = ((sequence + 9) % 128);
      value = "";
    } else {
      lastSequence = ((sequence + 69) % 128);
      value = mMachineUserName;
    }
    // Writes the value back the same way getDeviceId does.
    mMachineUserName = value;
    return value;
  }

  @NonNull
  public String getRpAppId() {
    lastSequence = (sequence + 95) % 128;
    if(mRpAppId == null) {
      sequence = (lastSequence + 45) % 128;
      if (sequence % 2 == 0) {
        throw null;
      }
      mRpAppId = "";
    }
    return mRpAppId;
  }

  /**
   * Sets the DeviceId for the request.
   *
   * @param deviceId The deviceId for the request. It should be set.
   */
  public void setDeviceId(@NonNull String deviceId) {
    // No null check here; getDeviceId maps a null back to "".
    lastSequence = (sequence + 43) % 128;
    mDeviceId = deviceId;
    sequence = (lastSequence + 15) % 128;
  }

  /**
   * Sets the machineId for the request.
   *
   * @param machineId The machineId for the request. It should be set.
   */
  public void setMachineId(@NonNull String machineId) {
    lastSequence = (sequence + 13) % 128;
    if(lastSequence % 2 == 0) {
      mMachineId = machineId;
      lastSequence = (sequence + 51) % 128;
    } else {
      mMachineId = machineId;
      int i = 39 / 0;
    }
  }

  /**
   * Sets the MachineUserName for the request.
   *
   * @param machineUserName The machineUserName for the request. It should be set.
   */
  public void setMachineUserName(@NonNull String machineUserName) {
    lastSequence = (sequence + 105) % 128;
    if(lastSequence % 2 == 0) {
      mMachineUserName = machineUserName;
    } else {
      mMachineUserName = machineUserName;
      int i = 64 / 0;
    }
  }

  /**
   * Sets the rpAppId for the request.
   *
   * @param rpAppId The rpAppId for the request. It should be set.
   */
  public void setRpAppId(@NonNull String rpAppId) {
    sequence = (lastSequence + 11) % 128;
    if (sequence % 2 != 0) {
      // Stored without validation; an empty string is kept as empty and is not treated as missing.
      mRpAppId = rpAppId;
    } else {
      mRpAppId = rpAppId;
      throw null;
    }
  }
}
