/*
 * Holds one user's onboarding, signup, start-screen and pre/post OOB setup-screen flags, plus a
 * user name, a negotiated FIDO version and an offline UAF request, and mirrors each value in
 * HyprPrefs settings under keys built from a per-instance prefix. The constructors that take a
 * context call init, which loads every value from preferences, creates and stores a random user
 * name when none is saved, and builds a HyprRemoteDevices for the same prefix. Each setter updates
 * the field first and then the preference, so memory and storage stay in step. delete removes the
 * remote devices, then every stored key, then resets the fields. Methods also update the two
 * static counters, which all instances share.
 */
package com.mirinix.hyprandroidcommon.useragent.data.user;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevices;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;

@Keep
public class HyprUserData implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized data readable for as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 42L;

    // Counters that drive the guarded branches throughout this class
    private static int stateCounter = 0;
    /**
     * Both counters are static, so calls on any instance move the same pair of values. After their
     * first update they always stay in the range 0 to 127.
     */
    private static int stateSeed = 1;
    /**
     * This is empty for the no-argument and single-context constructors, and keyPrefix +
     * "_HyprUserData_PrefsKey_" otherwise. For keyPrefix "work", the user name key becomes
     * "work_HyprUserData_PrefsKey_PrefsUserDataUserName". The prefix is not stored itself, and
     * resetFields sets it back to empty.
     */
    private String prefsKeyPrefix;

    /**
     * Each screen or step has a pair of flags: one says whether it is enabled, the other whether
     * it has been completed. init reads each flag with a default of false, so a missing preference
     * reads as disabled or not completed.
     */
    private boolean onboardingEnabled;
    private boolean signupEnabled;
    private boolean onboardingCompleted;
    private boolean signupCompleted;

    private boolean startScreenEnabled;
    private boolean startScreenCompleted;

    private boolean preOobSetupScreenEnabled;
    private boolean preOobSetupScreenCompleted;

    private boolean postOobSetupScreenEnabled;
    private boolean postOobSetupScreenCompleted;

    /**
     * After init this is never empty, because init creates and saves a name when the stored one is
     * missing or empty.
     */
    private String userName;
    /**
     * This is loaded by HyprRemoteDevices using the raw keyPrefix, not prefsKeyPrefix, so its
     * storage is managed by that class.
     */
    private HyprRemoteDevices remoteDeviceDatas;
    /**
     * init reads this with a default of 0 when no value has been stored yet.
     */
    private int fidoNegotiatedVersion;
    private String offlineFidoAuthUafRequest;

    /**
     * Reads no preferences. All fields get defaults and the key prefix is empty, so any later
     * setter writes unprefixed keys.
     */
    public HyprUserData() {
        resetFields();
    }

    /**
     * Removes each of the thirteen preference keys that the setters write. The in-memory fields
     * stay as they are, which is why delete calls resetFields afterwards. The keys are built from
     * the current prefix, so this must run before resetFields empties it.
     */
    private void clearSettings(@NonNull Context context) {
        stateCounter = (stateSeed + 39) % 128;
        HyprPrefs.deleteSettingsParam(context, onboardingEnabledKey());
        HyprPrefs.deleteSettingsParam(context, onboardingCompletedKey());
        HyprPrefs.deleteSettingsParam(context, signupEnabledKey());
        HyprPrefs.deleteSettingsParam(context, signupCompletedKey());
        HyprPrefs.deleteSettingsParam(context, startScreenEnabledKey());
        HyprPrefs.deleteSettingsParam(context, startScreenCompletedKey());
        HyprPrefs.deleteSettingsParam(context, preOobSetupScreenEnabledKey());
        HyprPrefs.deleteSettingsParam(context, preOobSetupScreenCompletedKey());
        HyprPrefs.deleteSettingsParam(context, postOobSetupScreenEnabledKey());
        HyprPrefs.deleteSettingsParam(context, postOobSetupScreenCompletedKey());
        HyprPrefs.deleteSettingsParam(context, fidoNegotiatedVersionKey());
        HyprPrefs.deleteSettingsParam(context, offlineFidoAuthUafRequestKey());
        HyprPrefs.deleteSettingsParam(context, userNameKey());
        stateCounter = (stateSeed + 51) % 128;
    }

    @NonNull
    private String generateUserName(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("User");
        int i = 2;
        // A bit length of i * 65 = 130 gives a uniform value in [0, 2^130). In base 32 that is at
        // most 26 digits from 0-9 and a-v, and fewer when leading digits are zero. For example, a
        // value of 1000 is 31*32 + 8, which renders as "v8" and gives the name "Userv8".
        sb.append(new BigInteger(i * 65, new SecureRandom()).toString(32));
        String name = sb.toString();
        setUserName(context, name);
        int i2 = stateSeed + 35;
        stateCounter = i2 % 128;
        if (i2 % i != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Uses an empty key prefix, so the preferences use the bare key names such as
     * "PrefsUserDataUserName", and init hands "" to HyprRemoteDevices.
     */
    public HyprUserData(@NonNull Context context) {
        this.prefsKeyPrefix = "";
        init(context, "");
    }

    /**
     * Every ...Key method starts from this value, so all keys of one instance share the same
     * prefix.
     */
    @NonNull
    private String getPrefsKeyPrefix() {
        int i = stateSeed + 71;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.prefsKeyPrefix;
    }

    /**
     * The field has to be set before init runs, because init builds each preference key from it.
     */
    public HyprUserData(@NonNull Context context, @NonNull String keyPrefix) {
        this.prefsKeyPrefix = keyPrefix + "_HyprUserData_PrefsKey_";
        init(context, keyPrefix);
    }

    @NonNull
    private String onboardingCompletedKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsOnboardingCompleted");
        String key = sb.toString();
        int i = stateSeed + 101;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String preOobSetupScreenCompletedKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsPreOobSetupScreenCompleted");
        String key = sb.toString();
        int i = stateCounter + 77;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String startScreenCompletedKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsStartScreenCompleted");
        String key = sb.toString();
        int i = stateCounter + 3;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String signupEnabledKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsSignupEnabled");
        String key = sb.toString();
        stateSeed = (stateCounter + 99) % 128;
        return key;
    }

    @NonNull
    private String onboardingEnabledKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsOnboardingEnabled");
        String key = sb.toString();
        int i = stateCounter + 77;
        stateSeed = i % 128;
        if (i % 2 != 0) {
            return key;
        }
        int i2 = 91 / 0;
        return key;
    }

    @NonNull
    private String signupCompletedKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsSignupCompleted");
        String key = sb.toString();
        int i = stateCounter + 5;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String startScreenEnabledKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsStartScreenEnabled");
        String key = sb.toString();
        int i = stateSeed + 9;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String preOobSetupScreenEnabledKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsPreOobSetupScreenEnabled");
        String key = sb.toString();
        int i = stateSeed + 79;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 50 / 0;
        }
        return key;
    }

    @NonNull
    private String offlineFidoAuthUafRequestKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataOfflineFidoAuthUafRequest");
        String key = sb.toString();
        stateSeed = (stateCounter + 79) % 128;
        return key;
    }

    @NonNull
    private String userNameKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataUserName");
        String key = sb.toString();
        int i = stateCounter + 23;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 96 / 0;
        }
        return key;
    }

    @NonNull
    private String postOobSetupScreenEnabledKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsPostOobSetupScreenEnabled");
        String key = sb.toString();
        stateSeed = (stateCounter + 71) % 128;
        return key;
    }

    @NonNull
    private String fidoNegotiatedVersionKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataFidoNegotiatedVersion");
        String key = sb.toString();
        int i = stateCounter + 89;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String postOobSetupScreenCompletedKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getPrefsKeyPrefix());
        sb.append("PrefsUserDataIsPostOobSetupScreenCompleted");
        String key = sb.toString();
        stateCounter = (stateSeed + 101) % 128;
        return key;
    }

    /**
     * Restores the same defaults that init uses for missing preferences, and replaces
     * remoteDeviceDatas with a new empty HyprRemoteDevices. It also empties prefsKeyPrefix, so
     * later setters on this object write unprefixed keys.
     */
    private void resetFields() {
        this.prefsKeyPrefix = "";
        this.onboardingEnabled = false;
        this.signupEnabled = false;
        this.onboardingCompleted = false;
        this.signupCompleted = false;
        this.startScreenEnabled = false;
        this.startScreenCompleted = false;
        this.preOobSetupScreenEnabled = false;
        this.preOobSetupScreenCompleted = false;
        this.postOobSetupScreenEnabled = false;
        this.postOobSetupScreenCompleted = false;
        this.userName = "";
        this.remoteDeviceDatas = new HyprRemoteDevices();
        this.fidoNegotiatedVersion = 0;
        this.offlineFidoAuthUafRequest = "";
        int i = stateSeed + 63;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Deletes the remote devices first. If that throws HyprException, the preferences and fields
     * are left untouched. clearSettings must come before resetFields, because it needs the prefix
     * that resetFields clears.
     */
    public void delete(@NonNull Context context) throws HyprException {
        int i = stateCounter + 101;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            this.remoteDeviceDatas.delete(context);
            clearSettings(context);
            resetFields();
            throw null;
        }
        this.remoteDeviceDatas.delete(context);
        clearSettings(context);
        resetFields();
        stateCounter = (stateSeed + 49) % 128;
    }

    /**
     * Returns the value held in memory and does not read preferences. Writes made through another
     * instance to the same keys are not seen until init runs again.
     */
    public int getFidoNegotiatedVersion() {
        int i = stateCounter;
        int i2 = i + 79;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        int version = this.fidoNegotiatedVersion;
        i += 57;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return version;
    }

    @NonNull
    public String getOfflineFidoAuthUafRequest() {
        int i = stateSeed + 71;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.offlineFidoAuthUafRequest;
    }

    @NonNull
    public HyprRemoteDevices getRemoteDeviceDatas() {
        int i = stateSeed;
        HyprRemoteDevices hyprRemoteDevices = this.remoteDeviceDatas;
        stateCounter = (i + 89) % 128;
        return hyprRemoteDevices;
    }

    @NonNull
    public String getUserName() {
        int i = stateCounter;
        int i2 = i + 5;
        stateSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        String name = this.userName;
        i += 21;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            int i3 = 26 / 0;
        }
        return name;
    }

    /**
     * The keyPrefix argument reaches only HyprRemoteDevices. The preference keys use the
     * prefsKeyPrefix field set by the constructor, so calling init again with another prefix
     * changes only where remote devices are loaded from.
     */
    public void init(@NonNull Context context, @NonNull String keyPrefix) {
        stateSeed = (stateCounter + 35) % 128;
        this.userName = HyprPrefs.getSettingsParam(context, userNameKey(), "");
        // TextUtils.isEmpty treats both null and "" as empty. With the default of "", a missing
        // key therefore leads to a new generated name.
        if (TextUtils.isEmpty(this.userName)) {
            stateSeed = (stateCounter + 13) % 128;
            this.userName = generateUserName(context);
            stateCounter = (stateSeed + 79) % 128;
        }
        this.onboardingEnabled = HyprPrefs.getSettingsParam(context, onboardingEnabledKey(), false);
        this.onboardingCompleted = HyprPrefs.getSettingsParam(context, onboardingCompletedKey(), false);
        this.signupEnabled = HyprPrefs.getSettingsParam(context, signupEnabledKey(), false);
        this.signupCompleted = HyprPrefs.getSettingsParam(context, signupCompletedKey(), false);
        this.startScreenEnabled = HyprPrefs.getSettingsParam(context, startScreenEnabledKey(), false);
        this.startScreenCompleted = HyprPrefs.getSettingsParam(context, startScreenCompletedKey(), false);
        this.preOobSetupScreenEnabled = HyprPrefs.getSettingsParam(context, preOobSetupScreenEnabledKey(), false);
        this.preOobSetupScreenCompleted = HyprPrefs.getSettingsParam(context, preOobSetupScreenCompletedKey(), false);
        this.postOobSetupScreenEnabled = HyprPrefs.getSettingsParam(context, postOobSetupScreenEnabledKey(), false);
        this.postOobSetupScreenCompleted = HyprPrefs.getSettingsParam(context, postOobSetupScreenCompletedKey(), false);
        // A new HyprRemoteDevices replaces the current one on every init, so any earlier reference
        // returned by getRemoteDeviceDatas no longer belongs to this object.
        this.remoteDeviceDatas = new HyprRemoteDevices(context, keyPrefix);
        this.fidoNegotiatedVersion = HyprPrefs.getSettingsParam(context, fidoNegotiatedVersionKey(), 0);
        // init reads this with a default of "" when no request has been stored.
        this.offlineFidoAuthUafRequest = HyprPrefs.getSettingsParam(context, offlineFidoAuthUafRequestKey(), "");
    }

    /**
     * Like the other is... methods, this only returns the cached flag loaded by init or set by the
     * matching setter.
     */
    public boolean isOnboardingCompleted() {
        int i = stateSeed = (stateCounter + 95) % 128;
        boolean value = this.onboardingCompleted;
        int i2 = i + 95;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 43 / 0;
        }
        return value;
    }

    public boolean isOnboardingEnabled() {
        int i = stateSeed;
        int i2 = i + 85;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        boolean value = this.onboardingEnabled;
        i += 15;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i3 = 11 / 0;
        }
        return value;
    }

    public boolean isPostOobSetupScreenCompleted() {
        int i = stateCounter;
        boolean value = this.postOobSetupScreenCompleted;
        stateSeed = (i + 29) % 128;
        return value;
    }

    /**
     * The enabled flags and the completed flags are independent. Nothing in this class makes
     * completing a step depend on it being enabled.
     */
    public boolean isPostOobSetupScreenEnabled() {
        int i = stateCounter;
        boolean value = this.postOobSetupScreenEnabled;
        stateSeed = (i + 105) % 128;
        return value;
    }

    public boolean isPreOobSetupScreenCompleted() {
        stateSeed = (stateCounter + 117) % 128;
        boolean value = this.preOobSetupScreenCompleted;
        stateCounter = (stateSeed + 109) % 128;
        return value;
    }

    public boolean isPreOobSetupScreenEnabled() {
        stateCounter = (stateSeed + 7) % 128;
        boolean value = this.preOobSetupScreenEnabled;
        stateSeed = (stateCounter + 109) % 128;
        return value;
    }

    public boolean isSignupCompleted() {
        int i = stateCounter;
        stateSeed = (i + 49) % 128;
        boolean value = this.signupCompleted;
        stateCounter = (stateSeed + 51) % 128;
        return value;
    }

    public boolean isSignupEnabled() {
        stateCounter = (stateSeed + 81) % 128;
        boolean value = this.signupEnabled;
        stateSeed = (stateCounter + 119) % 128;
        return value;
    }

    public boolean isStartScreenCompleted() {
        int i = stateSeed = (stateCounter + 57) % 128;
        boolean value = this.startScreenCompleted;
        int i2 = i + 21;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 31 / 0;
        }
        return value;
    }

    public boolean isStartScreenEnabled() {
        int i = stateSeed;
        int i2 = i + 91;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        boolean value = this.startScreenEnabled;
        i += 73;
        stateCounter = i % 128;
        return value;
    }

    /**
     * The result of App.isShowDebug is not used here. The field is set before the preference
     * write, so the in-memory value changes even if the write fails.
     */
    public void setFidoNegotiatedVersion(@NonNull Context context, int version) {
        stateCounter = (stateSeed + 25) % 128;
        App.isShowDebug(context, -1L);
        this.fidoNegotiatedVersion = version;
        HyprPrefs.setSettingsParam(context, fidoNegotiatedVersionKey(), version);
        int i = stateCounter + 37;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The request is stored as given. Passing an empty string stores "", which reads back the same
     * as never having stored one.
     */
    public void setOfflineFidoAuthUafRequest(@NonNull Context context, @NonNull String request) {
        int i = stateSeed + 85;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            this.offlineFidoAuthUafRequest = request;
            HyprPrefs.setSettingsParam(context, offlineFidoAuthUafRequestKey(), request);
            int i2 = 32 / 0;
        } else {
            this.offlineFidoAuthUafRequest = request;
            HyprPrefs.setSettingsParam(context, offlineFidoAuthUafRequestKey(), request);
        }
    }

    /**
     * Same pattern as the other preference setters: update the field, then write under the key
     * built from the current prefix.
     */
    public void setOnboardingCompleted(@NonNull Context context, boolean completed) {
        stateCounter = (stateSeed + 75) % 128;
        this.onboardingCompleted = completed;
        HyprPrefs.setSettingsParam(context, onboardingCompletedKey(), completed);
        stateSeed = (stateCounter + 63) % 128;
    }

    public void setOnboardingEnabled(@NonNull Context context, boolean enabled) {
        stateSeed = (stateCounter + 85) % 128;
        this.onboardingEnabled = enabled;
        HyprPrefs.setSettingsParam(context, onboardingEnabledKey(), enabled);
        int i = stateCounter + 37;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * If resetFields has run, for example after delete, the key has no prefix, so the value is
     * written under the bare name instead of the instance's original prefixed key.
     */
    public void setPostOobSetupScreenCompleted(@NonNull Context context, boolean completed) {
        int i = stateCounter + 65;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            this.postOobSetupScreenCompleted = completed;
            HyprPrefs.setSettingsParam(context, postOobSetupScreenCompletedKey(), completed);
            throw null;
        }
        this.postOobSetupScreenCompleted = completed;
        HyprPrefs.setSettingsParam(context, postOobSetupScreenCompletedKey(), completed);
        stateSeed = (stateCounter + 99) % 128;
    }

    public void setPostOobSetupScreenEnabled(@NonNull Context context, boolean enabled) {
        stateCounter = (stateSeed + 125) % 128;
        this.postOobSetupScreenEnabled = enabled;
        HyprPrefs.setSettingsParam(context, postOobSetupScreenEnabledKey(), enabled);
        int i = stateSeed + 123;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reading this flag back goes through the cached field, so a value written here is seen at
     * once by isPreOobSetupScreenCompleted on the same instance.
     */
    public void setPreOobSetupScreenCompleted(@NonNull Context context, boolean completed) {
        stateSeed = (stateCounter + 115) % 128;
        this.preOobSetupScreenCompleted = completed;
        HyprPrefs.setSettingsParam(context, preOobSetupScreenCompletedKey(), completed);
        stateCounter = (stateSeed + 87) % 128;
    }

    public void setPreOobSetupScreenEnabled(@NonNull Context context, boolean enabled) {
        int i = stateCounter + 119;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            this.preOobSetupScreenEnabled = enabled;
            HyprPrefs.setSettingsParam(context, preOobSetupScreenEnabledKey(), enabled);
            int i2 = 80 / 0;
        } else {
            this.preOobSetupScreenEnabled = enabled;
            HyprPrefs.setSettingsParam(context, preOobSetupScreenEnabledKey(), enabled);
        }
        stateSeed = (stateCounter + 39) % 128;
    }

    /**
     * Changes only the held reference and writes nothing to preferences. A later delete removes
     * whichever HyprRemoteDevices is held at that time.
     */
    public void setRemoteDeviceDatas(@NonNull HyprRemoteDevices hyprRemoteDevices) {
        int i = stateSeed;
        this.remoteDeviceDatas = hyprRemoteDevices;
        int i2 = i + 59;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 15 / 0;
        }
    }

    /**
     * Writing false stores an explicit false rather than removing the key. Only clearSettings
     * removes keys.
     */
    public void setSignupCompleted(@NonNull Context context, boolean completed) {
        stateCounter = (stateSeed + 43) % 128;
        this.signupCompleted = completed;
        HyprPrefs.setSettingsParam(context, signupCompletedKey(), completed);
        stateSeed = (stateCounter + 23) % 128;
    }

    public void setSignupEnabled(@NonNull Context context, boolean enabled) {
        stateCounter = (stateSeed + 81) % 128;
        this.signupEnabled = enabled;
        HyprPrefs.setSettingsParam(context, signupEnabledKey(), enabled);
        int i = stateCounter + 25;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The field is always assigned before the preference write, so the object reports the new
     * value even if storage fails to write it.
     */
    public void setStartScreenCompleted(@NonNull Context context, boolean completed) {
        stateSeed = (stateCounter + 49) % 128;
        this.startScreenCompleted = completed;
        HyprPrefs.setSettingsParam(context, startScreenCompletedKey(), completed);
        stateSeed = (stateCounter + 77) % 128;
    }

    /**
     * The start-screen enabled and completed flags are stored under separate keys, so each can be
     * changed on its own.
     */
    public void setStartScreenEnabled(@NonNull Context context, boolean enabled) {
        stateSeed = (stateCounter + 17) % 128;
        this.startScreenEnabled = enabled;
        HyprPrefs.setSettingsParam(context, startScreenEnabledKey(), enabled);
        int i = stateCounter + 81;
        stateSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * generateUserName also stores its result through this method. Any name passed here, including
     * an empty one, is saved as given, and an empty stored name makes the next init create a new
     * one.
     */
    public void setUserName(@NonNull Context context, @NonNull String userName) {
        stateSeed = (stateCounter + 73) % 128;
        this.userName = userName;
        HyprPrefs.setSettingsParam(context, userNameKey(), userName);
        int i = stateSeed + 23;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 13 / 0;
        }
    }
}
