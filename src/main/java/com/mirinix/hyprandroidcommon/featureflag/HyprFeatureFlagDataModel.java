/*
 * Exposes QR-scanner feature switches through a lazily created shared instance. The new-scanner
 * switch depends on whether the Firebase ML vision class can be loaded at runtime, and a stored
 * preference is read only when test mode reports on.
 */
package com.mirinix.hyprandroidcommon.featureflag;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

@Keep
public class HyprFeatureFlagDataModel {

    /**
     * Created on the first getInstance call and reused by later calls.
     */
    private static HyprFeatureFlagDataModel instance;

    public static HyprFeatureFlagDataModel getInstance() {
        if (instance == null)
            instance = new HyprFeatureFlagDataModel();
        return instance;
    }

    public boolean isFirebaseScannerAvailable(@NonNull Context context) {
        try {
            // Loading the class by name detects whether the Firebase vision library is present at
            // runtime. NoClassDefFoundError is caught as well as ClassNotFoundException.
            Class.forName("com.google.firebase.ml.vision.FirebaseVision");
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
        return true;
    }

    public boolean isTestModeOn() {
        return false;
    }

    public boolean isUseNewQrScanner(@NonNull Context context) {
        if (!isFirebaseScannerAvailable(context))
            return false;
        // isTestModeOn returns false, so the result is true whenever the Firebase class loads, and
        // the preference (default true) is read only in test mode.
        if (isTestModeOn())
            return HyprPrefs.getSettingsParam(context, "HyprFeatureFlagDataModel_UseNewQrScanner", true);
        else
            return true;
    }

    public void setUseNewQrScanner(@NonNull Context context, boolean useAltQrScanner) {
        // Writes the same key that isUseNewQrScanner reads in test mode.
        HyprPrefs.setSettingsParam(context, "HyprFeatureFlagDataModel_UseNewQrScanner", useAltQrScanner);
    }
}
