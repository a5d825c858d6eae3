/*
 * Base model that builds one HyprAuthUserData at construction, with the subclass's getPrefix()
 * followed by extra suffixes as the key prefix. It forwards deregistration, persona and enrollment
 * calls to that object, and subclasses only supply getPrefix. It steps its own pair of static
 * counters, separate from those in HyprAuthUserData.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.io.Serializable;

@Keep
public abstract class HyprBaseAuthDataModel implements Serializable {
    private static final long serialVersionUID = 42L;
    private HyprAuthUserData authUserData;

    // Rolling counters updated on every call; certain parity results deliberately fail the call.
    private static int stateCounter = 1;
    private static int parityCounter;

    /**
     * The constructor calls the abstract getPrefix, so a subclass override runs before the
     * subclass's own fields are initialised and must not rely on them.
     */
    public HyprBaseAuthDataModel(Context context, HyprPersona persona, String moreSuffixes) {
        initAuthUserData(context, persona, moreSuffixes);
    }

    private void initAuthUserData(Context context, HyprPersona persona, String moreSuffixes) {
        authUserData = new HyprAuthUserData(context, getPrefix() + moreSuffixes, persona);
        int parity = parityCounter;
        int val = ((parity | 0x6f) << 1) - (parity ^ 0x6f);
        stateCounter = val % 128;
        if (val % 2 == 0) {
            throw null;
        }
    }

    /**
     * Deregistration is a full reset of the stored user data, and a HyprException from reset
     * reaches the caller.
     */
    public void dereg(Context mActivity) throws HyprException {
        stateCounter = (parityCounter + 107) % 128;
        authUserData.reset(mActivity);
        int parity = parityCounter;
        stateCounter = ((parity ^ 0x41) + ((parity & 0x41) << 1)) % 128;
    }

    /**
     * Returns the instance this model holds, so changes made through it also show through this
     * model's own methods.
     */
    public HyprAuthUserData getHyprAuthUserData() {
        int state = stateCounter;
        int val = ((state | 0x25) << 1) - (state ^ 0x25);
        parityCounter = val % 128;
        if (val % 2 != 0) {
            throw null;
        }
        return authUserData;
    }

    /**
     * The persona is read from the user data, not stored in this class.
     */
    public HyprPersona getHyprPersona() {
        int parity = parityCounter;
        stateCounter = ((parity ^ 0x3f) + ((parity & 0x3f) << 1)) % 128;
        HyprPersona mAuthAppSpecs = authUserData.getHyprPersona();
        int parityAfter = parityCounter;
        stateCounter = ((parityAfter & 0x53) + (parityAfter | 0x53)) % 128;
        return mAuthAppSpecs;
    }

    public abstract String getPrefix();

    public void setHyprPersona(HyprPersona persona) {
        stateCounter = (parityCounter + 1) % 128;
        authUserData.setHyprPersona(persona);
        int parity = parityCounter;
        stateCounter = ((parity ^ 0x59) + ((parity & 0x59) << 1)) % 128;
    }

    /**
     * Delegates to HyprAuthUserData.setIsEnrolled, which also writes the flag to settings.
     */
    public void setIsEnrolled(Context mActivity, boolean enrolled) {
        int state = stateCounter;
        int val = (state ^ 0x53) + ((state & 0x53) << 1);
        parityCounter = val % 128;
        int parityBit = val % 2;
        authUserData.setIsEnrolled(mActivity, enrolled);
        if (parityBit != 0) {
            throw null;
        }
    }
}
