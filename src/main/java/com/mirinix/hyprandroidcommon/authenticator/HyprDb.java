/*
 * Static helpers that store and read values by category and key. String and int values go through
 * BaseData's encrypted upgrade storage, byte arrays go through HyprPrefs settings params, and
 * deleteDbEntry removes a whole category through BaseData. Each method also steps a shared pair of
 * static counters, and isAdp returns a flag taken from them.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

@Keep
public final class HyprDb {
    // State counters mixed on every call; some parity branches throw.
    private static int opaqueCounter = 1;
    private static int opaqueState = 0;

    @NonNull
    public static String getDbEntry(@NonNull Context context, @NonNull String category, @NonNull String key) throws HyprException {
        // A new BaseData is made per call, so no storage object is held between calls.
        String str = new BaseData().getEncDataUpgradeSp(context, category, key);
        // Worked case: with opaqueState at its initial 0, step is 11, which is odd, so the string
        // is returned and opaqueCounter becomes 11.
        int step = opaqueState + 11;
        opaqueCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return str;
    }

    public static void setDbEntry(@NonNull Context context, @NonNull String category, @NonNull String key) throws HyprException {
        new BaseData().setEncDataUpgradeSp(context, category, key);
        opaqueState = (((opaqueCounter | 91) << 1) - (opaqueCounter ^ 91)) % 128;
    }

    public static int getDbEntry(@NonNull Context context, @NonNull String category, int key) throws HyprException {
        int encData = new BaseData().getEncDataUpgradeSp(context, category, key);
        // (a & b) + (a | b) equals a + b, so step is opaqueState + 111; from the initial 0 it is
        // 111, odd, and the int is returned.
        int step = (opaqueState & 111) + (opaqueState | 111);
        opaqueCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return encData;
    }

    public static void setDbEntry(@NonNull Context context, @NonNull String category, int key) throws HyprException {
        new BaseData().setEncDataUpgradeSp(context, category, key);
        opaqueCounter = (opaqueState + 1) % 128;
    }

    /**
     * The byte-array overloads use HyprPrefs rather than BaseData, so these entries live apart
     * from the string and int ones.
     */
    @NonNull
    public static byte[] getDbEntry(@NonNull Context context, @NonNull String category, @NonNull byte[] key) throws HyprException {
        int step = (opaqueState ^ 47) + ((opaqueState & 47) << 1);
        opaqueCounter = step % 128;
        if (step % 2 == 0) {
            HyprPrefs.getSettingsParam(context, category, key);
            throw null;
        }
        byte[] settingsParam = HyprPrefs.getSettingsParam(context, category, key);
        // Stepped only after the read succeeds; a HyprException from HyprPrefs leaves opaqueState
        // unchanged.
        opaqueState = ((opaqueCounter ^ 41) + ((opaqueCounter & 41) << 1)) % 128;
        return settingsParam;
    }

    public static void setDbEntry(@NonNull Context context, @NonNull String category, @NonNull byte[] key) throws HyprException {
        opaqueState = ((opaqueCounter & 49) + (opaqueCounter | 49)) % 128;
        HyprPrefs.setSettingsParam(context, category, key);
        int step = (opaqueCounter & 27) + (opaqueCounter | 27);
        opaqueState = step % 128;
        if (step % 2 != 0) {
            int guard = 59 / 0;
        }
    }

    public static void deleteDbEntry(@NonNull Context context, @NonNull String category) throws HyprException {
        // Removes the whole category through BaseData, whatever type of value was stored in it.
        new BaseData().deleteEncDataUpgradeSp(context, category);
        int step = ((opaqueState | 15) << 1) - (opaqueState ^ 15);
        opaqueCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Worked case: with the initial counter 1, step = 26 - 12 = 14, which is even, so the result
     * is false; opaqueState becomes 14 and opaqueCounter becomes (14 + 115) % 128 = 1. The counter
     * returns to 1, so repeated calls give the same answer unless another method changes the
     * counter.
     */
    public static boolean isAdp() {
        int step = ((opaqueCounter | 13) << 1) - (opaqueCounter ^ 13);
        int nextState = step % 128;
        opaqueState = nextState;
        // Result follows the parity of the counter step.
        boolean adp = step % 2 != 0;
        nextState += 115;
        opaqueCounter = nextState % 128;
        return adp;
    }
}
