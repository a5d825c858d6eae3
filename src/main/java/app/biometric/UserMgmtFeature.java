/*
 * Extends Feature with two entry points: biometric registration from an Activity and deep-link
 * URI, and two-factor deregistration from a Context.
 */
package app.biometric;

import android.app.Activity;
import android.content.Context;

import app.navigation.Feature;

public interface UserMgmtFeature extends Feature {
    void startRegisterBiometricActivity(Activity activity, String deepLinkUri);

    void startTwoFactorDeRegistration(Context context);
}
