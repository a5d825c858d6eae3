/*
 * Holds one authenticator's user record (user name, enrolled flag, registration-attempt flag,
 * persona and last TLV) and loads it from settings and writes it back through HyprPrefs. Each
 * settings key joins the persona's user-db prefix (only when the persona is valid), the instance
 * prefix and a fixed suffix. The constructor falls back to prefix-only keys when the
 * persona-scoped value is empty or false. The setters persist the user name and enrolled flag and
 * reset deletes them, while regAttempt and the TLV are never written to settings.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

@Keep
final public class HyprAuthUserData implements Serializable {
    private static final long serialVersionUID = 42L;

    /**
     * Empty after construction when neither key holds a name; isValid reports false while it is
     * empty.
     */
    private String userName;
    private boolean enrolled;
    /**
     * Kept only in memory: the constructor and reset clear it, and no settings key is written for
     * it.
     */
    private boolean regAttempt;

    /**
     * Final, so this part of every key stays fixed; the persona part can still change through
     * setHyprPersona.
     */
    private final String prefix;

    private HyprPersona persona;

    /**
     * Last TLV passed to setBaseTlv, kept only in memory and cleared by reset.
     */
    private BaseTlv tlv = null;

    // Rolling counters updated on every call; certain parity results deliberately fail the call.
    private static int stateCounter = 1;
    private static int parityCounter;

    /**
     * With persona prefix P and instance prefix A, it reads the name under P + A + the user-name
     * suffix, and only if that is empty does it read A + the same suffix.
     */
    public HyprAuthUserData(@NonNull Context mActivity, @NonNull String prefix, @NonNull HyprPersona persona) {
        // Assigned before any key is built, because userNameKey and enrolledKey read persona.
        this.persona = persona;

        this.prefix = prefix;

        userName = HyprPrefs.getSettingsParam(mActivity, userNameKey(), "");

        // An empty string under the scoped key counts as missing, so a stored empty name also
        // triggers the prefix-only read.
        if (TextUtils.isEmpty(userName)) {
            userName = HyprPrefs.getSettingsParam(mActivity, legacyUserNameKey(), "");
        }

        enrolled = HyprPrefs.getSettingsParam(mActivity, enrolledKey(), false);

        // Only a false scoped flag falls back, so a true under the prefix-only key wins over an
        // explicit false under the scoped key.
        if (!enrolled) {
            enrolled = HyprPrefs.getSettingsParam(mActivity, legacyEnrolledKey(), false);
        }

        regAttempt = false;
    }

    /**
     * Builds the user-name key, scoped by the persona's user-db prefix only while
     * persona.isValid() is true.
     */
    private String userNameKey() {
        parityCounter = (stateCounter + 67) % 128;
        if (persona.isValid()) {
            String str = persona.getUserDbPrefix() + prefix + "PREFS_USER_DATA_USER_NAME";
            App.isDebug();
            int parity = parityCounter;
            int val = (parity ^ 0x4b) + ((parity & 0x4b) << 1);
            stateCounter = val % 128;
            if (val % 2 == 0) {
                int unused = 28 / 0;
            }
            return str;
        }
        // Same string that legacyUserNameKey builds, so with an invalid persona both constructor
        // reads hit one key.
        String str = prefix + "PREFS_USER_DATA_USER_NAME";
        App.isDebug();
        int val = stateCounter + 45;
        parityCounter = val % 128;
        if (val % 2 != 0) {
            int unused = 38 / 0;
        }
        return str;
    }

    /**
     * Builds the enrolled key with the same persona rule as userNameKey.
     */
    private String enrolledKey() {
        int state = stateCounter;
        int val = (state & 0xb) + (state | 0xb);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            persona.isValid();
            throw null;
        }
        if (persona.isValid()) {
            String str = persona.getUserDbPrefix() + prefix + "PREFS_USER_DATA_IS_ENROLLED";
            stateCounter = (parityCounter + 65) % 128;
            return str;
        }
        // Same string that legacyEnrolledKey builds.
        String str = prefix + "PREFS_USER_DATA_IS_ENROLLED";
        int next = stateCounter + 37;
        parityCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Prefix-only enrolled key, read by the constructor only when the scoped flag is false.
     */
    private String legacyEnrolledKey() {
        String str = prefix + "PREFS_USER_DATA_IS_ENROLLED";
        int state = stateCounter;
        int val = (state & 0x21) + (state | 0x21);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            int unused = 60 / 0;
        }
        return str;
    }

    /**
     * Prefix-only user-name key, read by the constructor only when the scoped name is empty.
     */
    private String legacyUserNameKey() {
        String str = prefix + "PREFS_USER_DATA_USER_NAME";
        App.isDebug();
        int parity = parityCounter;
        int val = (parity & 0x55) + (parity | 0x55);
        stateCounter = val % 128;
        if (val % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Null until setBaseTlv is called, and null again after reset.
     */
    @Nullable
    public final BaseTlv getBaseTlv() {
        int state = stateCounter;
        int val = ((state | 0x31) << 1) - (state ^ 0x31);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            throw null;
        }
        return tlv;
    }

    public final HyprPersona getHyprPersona() {
        int val = (stateCounter + 7) % 128;
        parityCounter = val;
        HyprPersona temp = this.persona;
        stateCounter = (((val | 0x37) << 1) - (val ^ 0x37)) % 128;
        return temp;
    }

    public final String getUserName() {
        int state = stateCounter;
        int val = ((state | 0x7d) << 1) - (state ^ 0x7d);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            App.isDebug();
            throw null;
        }
        App.isDebug();
        String temp = userName;
        int current = stateCounter;
        int next = ((current | 7) << 1) - (current ^ 7);
        parityCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return temp;
    }

    public final boolean isEnrolled() {
        int state = stateCounter;
        int val = ((state & 0x55) + (state | 0x55)) % 128;
        parityCounter = val;
        boolean temp = enrolled;
        int next = (val ^ 5) + ((val & 5) << 1);
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return temp;
    }

    public final boolean isRegAttempt() {
        int parity = parityCounter;
        boolean temp = regAttempt;
        stateCounter = (((parity | 0x79) << 1) - (parity ^ 0x79)) % 128;
        return temp;
    }

    /**
     * Valid means only a non-empty user name; the enrolled flag, persona and TLV are not
     * consulted.
     */
    public final boolean isValid() {
        int state = stateCounter;
        int val = (state & 0x61) + (state | 0x61);
        parityCounter = val % 128;
        boolean empty;
        if (val % 2 != 0) {
            empty = TextUtils.isEmpty(userName);
            int unused = 77 / 0;
        }
        else {
            empty = TextUtils.isEmpty(userName);
        }
        if (!empty) {
            int next = (parityCounter + 53) % 128;
            stateCounter = next;
            int check = (next & 0x21) + (next | 0x21);
            parityCounter = check % 128;
            if (check % 2 != 0) {
                throw null;
            }
            return true;
        }
        int parity = parityCounter;
        int next = ((parity | 0x31) << 1) - (parity ^ 0x31);
        stateCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 4 / 0;
        }
        return false;
    }

    /**
     * Deletes the scoped keys for the persona held now and clears all in-memory state. With a
     * valid persona, the prefix-only keys stay in settings, so a newly built instance can still
     * load values from them.
     */
    public final void reset(@NonNull Context context) throws HyprException {
        stateCounter = (parityCounter + 17) % 128;
        tlv = null;
        HyprPrefs.deleteSettingsParam(context, userNameKey());
        HyprPrefs.deleteSettingsParam(context, enrolledKey());
        userName = "";
        enrolled = false;
        regAttempt = false;
        parityCounter = (stateCounter + 95) % 128;
    }

    /**
     * Stores any TLV. For a TlvV1_0_RegInTlv only, it also copies that TLV's user name into memory
     * without writing it to settings.
     */
    public final void setBaseTlv(@NonNull BaseTlv tlv) {
        int state = stateCounter;
        int val = state + 99;
        parityCounter = val % 128;
        if (val % 2 != 0) {
            this.tlv = tlv;
            throw null;
        }
        this.tlv = tlv;

        if (tlv instanceof TlvV1_0_RegInTlv) {
            state += 25;
            parityCounter = state % 128;
            userName = tlv.getUsername();
            parityCounter = (stateCounter + 93) % 128;
        }
        int parity = parityCounter;
        stateCounter = ((parity & 0x43) + (parity | 0x43)) % 128;
    }

    /**
     * Later setters and reset build their keys from this persona, while values already loaded stay
     * as they are.
     */
    public final void setHyprPersona(HyprPersona persona) {
        int val = parityCounter + 13;
        int state = val % 128;
        stateCounter = state;
        int parityBit = val % 2;
        this.persona = persona;
        if (parityBit == 0) {
            int unused = 35 / 0;
        }
        int next = ((state | 0x45) << 1) - (state ^ 0x45);
        parityCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Updates memory first, then writes the flag under the key from enrolledKey, never under the
     * prefix-only key.
     */
    public final void setIsEnrolled( @NonNull Context mActivity, boolean enrolled) {
        parityCounter = (stateCounter + 109) % 128;
        this.enrolled = enrolled;
        HyprPrefs.setSettingsParam(mActivity, enrolledKey(), enrolled);
        int state = stateCounter;
        parityCounter = (((state | 0x79) << 1) - (state ^ 0x79)) % 128;
    }

    public final void setRegAttempt(boolean regAttempt) {
        int parity = parityCounter;
        int val = (parity ^ 0x7d) + ((parity & 0x7d) << 1);
        stateCounter = val % 128;
        int parityBit = val % 2;
        this.regAttempt = regAttempt;
        if (parityBit == 0) {
            throw null;
        }
    }

    /**
     * Writes only under the key from userNameKey, never under the prefix-only key.
     */
    public final void setUserName(@NonNull Context mActivity, @NonNull String userName) {
        int state = stateCounter;
        int val = (state & 0x4b) + (state | 0x4b);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            App.isDebug();
            this.userName = userName;
            HyprPrefs.setSettingsParam(mActivity, userNameKey(), userName);
            throw null;
        }
        App.isDebug();
        this.userName = userName;
        HyprPrefs.setSettingsParam(mActivity, userNameKey(), userName);
        int current = stateCounter;
        parityCounter = ((current ^ 7) + ((current & 7) << 1)) % 128;
    }

    @Override
    public final String toString() {
        // Puts user name, regAttempt and enrolled flag each on its own line; persona and TLV are
        // left out.
        String str = " un:"+userName+"\n"+" ra:"+regAttempt+"\n"+" ie:"+enrolled+"\n";
        int state = stateCounter;
        parityCounter = (((state | 0x61) << 1) - (state ^ 0x61)) % 128;
        return str;
    }
}
