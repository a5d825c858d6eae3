/*
 * Keeps test-time settings in the store that HyprPrefs reads and writes, each under a key starting
 * with "HyprTestDataModel_". Callers get the shared object through getInstance and pass a Context
 * to every getter and setter. Setters always write to the store. Every getter except
 * isHeadlessPinUIEnabled reads the stored value only while isTestModeOn is true, and otherwise
 * returns a fixed fallback. Several setters also store SavedAtLeastOnce as true, so that flag
 * shows whether any of those settings has been written.
 */
package com.mirinix.hyprandroidcommon.test;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import java.io.Serializable;

@Keep
public class HyprTestDataModel implements Serializable {
    private static final long serialVersionUID = 42L;
    /**
     * The shared object, created by getInstance on first use and returned on every later call.
     */
    private static HyprTestDataModel instance;

    /**
     * The constructor is private to make sure only one instance of this class is used by the app.
     */
    private HyprTestDataModel() {

    }

    /**
     * Builds the object only when none exists yet, so every caller works with the same object.
     */
    public static HyprTestDataModel getInstance() {
        if (instance == null) {
            instance = new HyprTestDataModel();
        }
        return instance;
    }

    public int getApiVersion(@NonNull final Context context) {
        // 3 is returned when test mode is off, and it is also the fallback when test mode is on
        // but no version is stored.
        int result = 3;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_ApiVersion", result);
        }
        return result;
    }

    public int getErrorCodeOperation(@NonNull final Context context) {
        // The result is -1 when test mode is off, but the store lookup falls back to 0. With test
        // mode on and nothing stored, this returns 0, which isErrorCodeUsed treats as unused
        // because it needs a value above 0.
        int result = -1;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_ErrorCodeOperation", 0);
        }
        return result;
    }

    public int getHttpErrorCode(@NonNull final Context context) {
        // -1 stands for no HTTP error code, both with test mode off and with nothing stored;
        // isErrorCodeUsed needs a value of 0 or more.
        int result = -1;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_HttpErrorCode", result);
        }
        return result;
    }

    @NonNull
    public String getLicenseUrl(@NonNull final Context context) {
        // The empty string is the fallback both when test mode is off and when no URL is stored.
        String result = "";
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_LicenseUrl", result);
        }
        return result;
    }

    public int getServerErrorCode(@NonNull final Context context) {
        // As with the HTTP code, -1 means no server error code and makes isErrorCodeUsed return
        // false.
        int result = -1;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_ServerErrorCode", result);
        }
        return result;
    }

    public boolean isErrorCodeUsed(@NonNull final Context context) {
        // All four conditions must hold, and they are checked left to right, so later values are
        // read only while earlier ones pass. For example, operation 2, server code 0 and HTTP code
        // 500 give true, while a server code of -1 gives false.
        return isTestModeOn()
                && (getErrorCodeOperation(context) > 0)
                && (getServerErrorCode(context) >= 0)
                && (getHttpErrorCode(context) >= 0);
    }

    public boolean isFido2BluetoothOnly(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_Fido2BluetoothOnly", result);
        }
        return result;
    }

    public boolean isHeadlessPinUIEnabled(@NonNull final Context context) {
        // Unlike the other getters, this one skips the isTestModeOn check, so a stored value
        // applies in every mode; with nothing stored it returns true.
        boolean result = true;
        result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_HeadlessPinUIEnabled", result);
        return result;
    }

    public boolean isSaveKeyIds(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_SaveKeyIds", result);
        }
        return result;
    }

    public boolean isSavedAtLeastOnce(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_SavedAtLeastOnce", result);
        }
        return result;
    }

    public boolean isSkipUiIterationTest(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_SkipUiIterationTest", result);
        }
        return result;
    }

    public boolean isSkipUiPushScreen(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_SkipUiPushScreen", result);
        }
        return result;
    }

    public boolean isSslOn(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_UseSslOn", result);
        }
        return result;
    }

    /**
     * Returns false unconditionally, so each guarded getter yields its fallback no matter what the
     * setters stored.
     */
    public boolean isTestModeOn() {
        return false;
    }

    public boolean isUseEmptyFirebaseToken(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_UseEmptyFirebaseToken", result);
        }
        return result;
    }

    public boolean isUseOobPin(@NonNull final Context context) {
        boolean result = false;
        if (isTestModeOn()) {
            result = HyprPrefs.getSettingsParam(context, "HyprTestDataModel_UseOobPin", result);
        }
        return result;
    }

    /**
     * Only the empty-Firebase-token flag is cleared; the error code operation, server code and
     * HTTP code keep their stored values.
     */
    public void resetAllErrorTestVariables(@NonNull final Context context) {
        setUseEmptyFirebaseToken(context, false);
    }

    public void setApiVersion(@NonNull final Context context, final int apiVersion) {
        // Setters write to the store regardless of isTestModeOn, so values are kept even when the
        // getters ignore them.
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_ApiVersion", apiVersion);
    }

    public void setErrorCodeOperation(@NonNull final Context context, final int errorCodeOperationName) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_ErrorCodeOperation", errorCodeOperationName);
    }

    public void setFido2BluetoothOnly(@NonNull final Context context, final boolean isFido2BluetoothOnly) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_Fido2BluetoothOnly", isFido2BluetoothOnly);
    }

    public void setHeadlessPinUIEnabled(@NonNull final Context context, final boolean isHeadlessPinUIEnabled) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_HeadlessPinUIEnabled", isHeadlessPinUIEnabled);
        // Stores the SavedAtLeastOnce flag after the setting itself, so isSavedAtLeastOnce can
        // tell that a setting was written.
        setSavedAtLeastOnce(context, true);
    }

    public void setHttpErrorCode(@NonNull final Context context, final int httpErrorCode) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_HttpErrorCode", httpErrorCode);
    }

    public void setIsSaveKeyIds(@NonNull final Context context, final boolean isSaveKeyIds) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_SaveKeyIds", isSaveKeyIds);
    }

    public void setIsSkipUiIterationTest(@NonNull final Context context, final boolean isSkipUiIterationTest) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_SkipUiIterationTest", isSkipUiIterationTest);
    }

    public void setIsSkipUiPushScreen(@NonNull final Context context, final boolean isSkipUiPushScreen) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_SkipUiPushScreen", isSkipUiPushScreen);
    }

    public void setLicenseUrl(@NonNull final Context context, @NonNull final String licenseUrl) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_LicenseUrl", licenseUrl);
        setSavedAtLeastOnce(context, true);
    }

    /**
     * Called with true by setHeadlessPinUIEnabled, setLicenseUrl, setSslOn and setUseOobPin after
     * each one writes its own value.
     */
    public void setSavedAtLeastOnce(@NonNull final Context context, final boolean isSavedAtLeastOnce) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_SavedAtLeastOnce", isSavedAtLeastOnce);
    }

    public void setServerErrorCode(@NonNull final Context context, final int serverErrorCode) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_ServerErrorCode", serverErrorCode);
    }

    public void setSslOn(@NonNull final Context context, final boolean useSslOn) {
        // The key is "HyprTestDataModel_UseSslOn", the same one isSslOn reads.
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_UseSslOn", useSslOn);
        setSavedAtLeastOnce(context, true);
    }

    public void setUseEmptyFirebaseToken(@NonNull final Context context, final boolean useEmptyFirebaseToken) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_UseEmptyFirebaseToken", useEmptyFirebaseToken);
    }

    public void setUseOobPin(@NonNull final Context context, final boolean useOobPin) {
        HyprPrefs.setSettingsParam(context, "HyprTestDataModel_UseOobPin", useOobPin);
        setSavedAtLeastOnce(context, true);
    }
}
