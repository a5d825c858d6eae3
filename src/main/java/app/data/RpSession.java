package app.data;

import app.auth2.HyprAuthData;
import app.auth2.RegistrationStep;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Mixes synchronous state accessors with two suspend calls, validate and fetchSession. The headers
 * come back as a raw Map, so key and value types are unchecked and callers must cast.
 */
public interface RpSession {
    /** Updates the number of retry attempts. */
    public void setRetryCount(int count);

    /** Returns the number of retry attempts. */
    public int getRetryCount();

    /** Returns the headers received from the RP. */
    public Map getRpReceiveHeaders();

    /** Logs and clears the RP receive headers. */
    public void resetHeaders();

    /** Waits until the security SDK is initialised. */
    public Object validate(Continuation continuation);

    /** Sets the RP send headers for the step and answers the profile's DbId. */
    public String buildAuthUrl(HyprAuthData authData, RegistrationStep step);

    /** Exchanges the refresh token for a new session (a LoginResponseModel). */
    public Object fetchSession(String code, Continuation continuation);

    /** Returns the number of failed PIN attempts. */
    public int getAttempts();

    public boolean isHyprEnabled();

    public boolean canUseBiometrics();

    public boolean isCombinedBiometricEnabled();

    public void clearCombinedBiometricEnabled();

    public void clearTwoFactorEnabled();

    public void clearFailedPinAttempts();

    public void setForgottenPinDeregistration(boolean enabled);

    /** Whether a forgotten-PIN deregistration was requested. */
    public boolean hasIxroZa();

    /** Whether two-factor biometrics are registered as well as usable. */
    public boolean isBiometricSupported();

    public void clearHyprSession();

    public void saveFlag(boolean enabled);

    /** Marks the biometric screen as seen. */
    public void clearCache();

    public boolean isBlocked();

    public boolean isRestricted();

    public boolean isEnabled();

    public void clearBiometricRegistration();

    public void clearPinRegistration();
}
