/*
 * Wraps the Android BluetoothHidDeviceAppQosSettings constructor in a static method, which passes
 * the six quality-of-service values through in the same order without checking them.
 */
package com.mirinix.fido2;

import android.bluetooth.BluetoothHidDeviceAppQosSettings;

/**
 * Factory for BluetoothHidDeviceAppQosSettings.
 *
 */
public abstract class HidQosSettingsFactory {

    public static BluetoothHidDeviceAppQosSettings createQosSettings(int serviceType, int tokenRate, int tokenBucketSize, int peakBandwidth, int latency, int delayVariation) {
        return new BluetoothHidDeviceAppQosSettings(
                serviceType, tokenRate, tokenBucketSize, peakBandwidth, latency, delayVariation);
    }
}
