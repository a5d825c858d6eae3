/*
 * Holds app-wide values: a random device ID and a Firebase token. The constructor reads the device
 * ID from settings, and if none is stored it generates one, saves it and keeps it. Later
 * constructions therefore reuse the same ID. The token is loaded through the encrypted storage
 * helper inherited from BaseData. setFirebaseToken updates the field and then persists it.
 * isStringResIdOverrideEnabled reads a string resource as a boolean flag.
 */
package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 *
 App specific properties.
 */
@Keep
public final class HyprAppProperties extends BaseData {

  private static final long serialVersionUID = 42;

  /*
  * A random device ID, stored in the settings.
  */
  private String deviceId;

  private String firebaseToken;


  public HyprAppProperties(@NonNull Context context) {
    super();
    initDeviceId(context);
    loadFirebaseToken(context);
  }

  private static String deviceIdKey() {
    return "HyprDataModel_DeviceId";
  }

  private static String firebaseTokenKey() {
    return "HyprDataModel_FirebaseToken";
  }

  private void generateDeviceId(@NonNull Context context) {
    // 130 random bits in base 32 give at most 26 digits, fewer when the leading bits are zero,
    // behind the "DevId" prefix.
    final BigInteger bigInteger = new BigInteger(130, new SecureRandom());
    storeDeviceId(context, "DevId" + bigInteger.toString(32));
  }

  private void initDeviceId(@NonNull Context context) {
    // The empty default makes a missing key fall through to generation below.
    deviceId = HyprPrefs.getSettingsParam(context, deviceIdKey(), "");

    if (TextUtils.isEmpty(deviceId)) {
      generateDeviceId(context);
    }
  }

  private void loadFirebaseToken(@NonNull Context context) {
    firebaseToken = getEncDataUpgradeSp(context, firebaseTokenKey(), "");
  }

  private void storeDeviceId(@NonNull Context context, @NonNull String deviceId) {
    this.deviceId = deviceId;
    HyprPrefs.setSettingsParam(context, deviceIdKey(), deviceId);
  }


  /* ******************************************************************************************
   * Local data
   * *****************************************************************************************/

  /**
   * The device ID. It is a random value, generated and stored when no ID is stored yet.
   *
   * @return the app wide Device ID
   */
  public final String getDeviceId() {
    return deviceId;
  }

  public final String getFirebaseToken() {
    return firebaseToken;
  }

  @NonNull
  @Override
  public final String getLogTag() {
    // The tag is the "HYPR_CM_" prefix plus the simple class name, so log entries from this class
    // can be grouped by tag.
    return "HYPR_CM_" + HyprAppProperties.class.getSimpleName();
  }

  public final boolean isStringResIdOverrideEnabled(@NonNull Context context, int resId) {
    try {
      // This throws for an unknown resource id, which the catch turns into false.
      final String boolString = context.getString(resId);
      if (!TextUtils.isEmpty(boolString)) {
        // Case is ignored, so "TRUE" gives true, while "yes" or "1" give false.
        return boolString.toLowerCase().equals("true");
      }
    } catch (Exception e) {
      return false;
    }
    return false;
  }


  /* ******************************************************************************************
   * Setters
   * *****************************************************************************************/

  public final void setFirebaseToken(@NonNull Context context, @NonNull String firebaseToken) {
    try {
      // The field is assigned before persisting. If storing throws, the in-memory token keeps the
      // new value while the stored one may not, and the exception is only logged, not rethrown.
      this.firebaseToken = firebaseToken;
      setEncDataUpgradeSp(context, firebaseTokenKey(), firebaseToken);
    } catch (Exception e) {
      HyprSupportLog.addEntry(context, 1L,
          "verifyPairCode exception: " + e.toString(), getLogTag(),
          67585L, e);
    }
  }
}
