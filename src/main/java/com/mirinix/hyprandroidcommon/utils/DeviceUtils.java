package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;

import androidx.annotation.NonNull;

/**
 * The type Device utils.
 *
 */
public class DeviceUtils {

    /**
     * Gets manufacturer model.
     *
     * @return the manufacturer and model
     */
    @NonNull
    public String getManufacturerModel() {
        // Gives "MANUFACTURER - MODEL(PRODUCT)", because getModel already appends the product in
        // parentheses.
        return getManufacturer() + " - " + getModel();
    }

    /**
     * Gets api version.
     *
     * @return the API version
     */
    @NonNull
    public String getApiVersion() {
        // SDK_INT as a decimal string, for example API level 33 gives "33".
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * Gets manufacturer.
     *
     * @return the manufacturer
     */
    @NonNull
    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    @NonNull
    public String getModel() {
        return Build.MODEL + "(" + Build.PRODUCT + ")";
    }

    /**
     * Gets OS version.
     *
     * @return the OS version
     */
    @NonNull
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Gets battery percentage.
     *
     * @param context the context
     * @return the battery percentage
     */
    @NonNull
    public String getBatteryLevel(@NonNull Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (bm != null) {
            // Capacity percentage as text, for example 85 gives "85".
            return String.valueOf(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        // An empty string, never null, when the battery service is unavailable.
        return "";
    }
}
