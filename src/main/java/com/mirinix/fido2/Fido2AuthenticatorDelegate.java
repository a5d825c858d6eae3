/*
 * Contract an authenticator host implements: it answers user presence and user verification
 * prompts within a timeout, and is told when reset, authentication and registration start and
 * complete, and receives log messages.
 */
package com.mirinix.fido2;

/**
 * Interface for logging and providing user presence.
 */
public interface Fido2AuthenticatorDelegate {
    int onUserPresence(Fido2AuthenticatorCredential credential, int timeout);

    int onUserVerification(Fido2AuthenticatorCredential credential, int timeout);

    void onResetStart();

    void onResetComplete(int resultCode);

    void onAuthenticationStart();

    void onAuthenticationComplete(int resultCode);

    void onRegistrationStart();

    void onRegistrationComplete(int resultCode, Fido2AuthenticatorCredential credential);

    void onWriteLogMessage(int level, String message);
}
