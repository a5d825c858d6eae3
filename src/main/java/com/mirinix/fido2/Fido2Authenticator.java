/*
 * Holds an authenticator's configuration in fields set one at a time by its setters, plus running
 * and operation flags and a list of credentials. start, stop, isOperationActive and the credential
 * methods are synchronized on the instance, so they see each other's changes. The setters are not
 * synchronized.
 */
package com.mirinix.fido2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The FIDO2 roaming authenticator: its settings (transports, ports, biometrics, device id), the
 * delegate it reports to and the credentials it holds. The transports themselves (BLE, TCP, UDP
 * CTAP2 listeners) are not part of this source; start and stop only mark it running.
 */
public class Fido2Authenticator {
    /**
     * The list is only read or changed inside synchronized methods, and callers only ever see
     * copies of it.
     */
    private final List<Fido2AuthenticatorCredential> credentials = new ArrayList<>();
    private Context context;
    private Fido2AuthenticatorDelegate delegate;
    private String filePath;
    private String deviceId;
    private int logLevel;
    private boolean biometricCapable;
    private boolean biometricConfigured;
    private boolean bluetoothLeEnabled;
    private boolean tcpEnabled;
    private boolean udpEnabled;
    private int tcpPort;
    private int udpPort;
    private boolean running;
    private boolean operationActive;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDelegate(Fido2AuthenticatorDelegate delegate) {
        this.delegate = delegate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setBiometricCapable(boolean biometricCapable) {
        this.biometricCapable = biometricCapable;
    }

    public void setBiometricConfigured(boolean biometricConfigured) {
        this.biometricConfigured = biometricConfigured;
    }

    public void setBluetoothLeEnabled(boolean bluetoothLeEnabled) {
        this.bluetoothLeEnabled = bluetoothLeEnabled;
    }

    public void setTcpEnabled(boolean tcpEnabled) {
        this.tcpEnabled = tcpEnabled;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setUdpEnabled(boolean udpEnabled) {
        this.udpEnabled = udpEnabled;
    }

    public void setUdpPort(int udpPort) {
        this.udpPort = udpPort;
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
        // Stopping also clears any active operation, so isOperationActive reads false afterwards.
        operationActive = false;
    }

    public synchronized boolean isOperationActive() {
        return operationActive;
    }

    public synchronized List<Fido2AuthenticatorCredential> retrieveCredentials() {
        // The copy lets callers iterate or change the list without holding the lock. The
        // credential objects inside it are shared with this instance.
        return new ArrayList<>(credentials);
    }

    public synchronized void deleteCredential(byte[] credentialId) {
        // The loop runs backwards so removing an entry does not shift the ones still to visit.
        // Every credential with a matching id is removed.
        for (int i = credentials.size() - 1; i >= 0; i--) {
            // Arrays.equals compares contents, so a different array holding the same bytes still
            // matches.
            if (Arrays.equals(credentials.get(i).getCredentialId(), credentialId)) {
                credentials.remove(i);
            }
        }
    }
}
