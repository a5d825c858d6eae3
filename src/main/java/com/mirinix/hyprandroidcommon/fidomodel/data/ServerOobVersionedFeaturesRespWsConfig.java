/*
 * Holds one workstation configuration entry with a single setting: the offline PIN prompt duration
 * in seconds, which Gson maps from the key offlinePINPromptSecs. Both constructors call init,
 * which sets the duration to 5, and the one-argument constructor then overwrites it.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

@Keep
public class ServerOobVersionedFeaturesRespWsConfig extends BaseJsonObject {
    // Rolling counters advanced by every accessor; some states deliberately fault.
    private static int sSecondaryCounter = 0;
    private static final long serialVersionUID = 42L;
    private static int sPrimaryCounter = 1;
    /**
     * This is a primitive int, so a missing key or a JSON null leaves init's default of 5 in
     * place.
     */
    @Expose
    @SerializedName("offlinePINPromptSecs")
    private int mOfflinePINPromptSecs;

    public ServerOobVersionedFeaturesRespWsConfig() {
        init();
    }

    /**
     * init runs first and sets 5, and the parameter then replaces it. For example, passing 10
     * gives 10.
     */
    public ServerOobVersionedFeaturesRespWsConfig(int pOfflinePINPromptSecs) {
        init();
        this.mOfflinePINPromptSecs = pOfflinePINPromptSecs;
    }

    private void init() {
        sPrimaryCounter = (sSecondaryCounter + 97) % 128;
        this.mOfflinePINPromptSecs = 5;
        int i = sPrimaryCounter;
        int next = i + 97;
        sSecondaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 91 / 0;
        }
    }

    /**
     * Returns the stored value without any range check.
     */
    public int getOfflinePINPromptSecs() {
        sPrimaryCounter = (sSecondaryCounter + 109) % 128;
        int offlinePinPromptSecs = this.mOfflinePINPromptSecs;
        int counter = sPrimaryCounter;
        sSecondaryCounter = (counter + 83) % 128;
        return offlinePinPromptSecs;
    }

    /**
     * Accepts any int, including zero or negative values.
     */
    public void setOfflinePINPromptSecs(int pOfflinePINPromptSecs) {
        int i = sPrimaryCounter + 119;
        int counter = i % 128;
        sSecondaryCounter = counter;
        this.mOfflinePINPromptSecs = pOfflinePINPromptSecs;
        if (i % 2 != 0) {
            throw null;
        }
        sPrimaryCounter = (counter + 9) % 128;
    }
}
