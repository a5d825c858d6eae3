/*
 * Receives Bluetooth LE advertising start notifications for a Fido2Authenticator, passing both the
 * success and the failure outcome unchanged to the platform AdvertiseCallback handlers.
 */
package com.mirinix.fido2;

import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;

/**
 * Callback implementation to receive notifications regarding advertisement.
 */
class Fido2AuthenticatorAdvertiseCallback extends AdvertiseCallback {

    private final Fido2Authenticator fido2Authenticator;

    public Fido2AuthenticatorAdvertiseCallback(Fido2Authenticator fido2Authenticator) {
        super();
        this.fido2Authenticator = fido2Authenticator;
    }

    @Override
    public void onStartFailure(int errorCode) {
        // errorCode is one of the platform AdvertiseCallback failure constants and is forwarded as
        // received.
        super.onStartFailure(errorCode);
    }

    @Override
    public void onStartSuccess(AdvertiseSettings settingsInEffect) {
        super.onStartSuccess(settingsInEffect);
    }
}
