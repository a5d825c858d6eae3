/*
 * Builds Android BluetoothHidDeviceAppSdpSettings by passing the service name, description,
 * provider, subclass and report descriptor bytes straight to its constructor.
 */
package com.mirinix.fido2;

import android.bluetooth.BluetoothHidDeviceAppSdpSettings;

/**
 * Factory for BluetoothHidDeviceAppSdpSettings.
 *
 */
public abstract class HidSdpSettingsFactory {

    public static BluetoothHidDeviceAppSdpSettings createSdpSettings(String name, String description, String provider, byte subclass, byte[] descriptors) {
        return new BluetoothHidDeviceAppSdpSettings(name, description, provider, subclass, descriptors);
    }
}
