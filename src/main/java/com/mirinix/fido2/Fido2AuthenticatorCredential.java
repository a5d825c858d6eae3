/*
 * An immutable record of one stored credential: its id, the relying party, the user's id, names
 * and icon URL, and a flag. Fido2Authenticator.deleteCredential finds credentials by comparing
 * their credential id contents.
 */
package com.mirinix.fido2;

/**
 * A credential the FIDO2 authenticator holds for a relying party and user.
 */
public class Fido2AuthenticatorCredential {
    private final byte[] credentialId;
    private final String rpId;
    private final byte[] userId;
    private final String userName;
    private final String userDisplayName;
    private final String userIconUrl;
    private final boolean microsoftSelectDevice;

    public Fido2AuthenticatorCredential(byte[] credentialId, String rpId, byte[] userId, String userName,
                                        String userDisplayName, String userIconUrl, boolean microsoftSelectDevice) {
        // The byte arrays are stored as given, not copied, so later changes by the caller show
        // through here.
        this.credentialId = credentialId;
        this.rpId = rpId;
        this.userId = userId;
        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.userIconUrl = userIconUrl;
        this.microsoftSelectDevice = microsoftSelectDevice;
    }

    /**
     * This returns the stored array itself, and changing it changes how deleteCredential matches
     * this credential.
     */
    public byte[] getCredentialId() {
        return credentialId;
    }

    public String getRpId() {
        return rpId;
    }

    public byte[] getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserDisplayName() {
        return userDisplayName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public boolean isMicrosoftSelectDevice() {
        return microsoftSelectDevice;
    }
}
