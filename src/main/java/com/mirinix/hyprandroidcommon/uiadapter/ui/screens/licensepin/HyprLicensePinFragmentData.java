/*
 * Holds the persona extra data for the license PIN screen; the fragment stores it in bundles with
 * putSerializable and reads its skin flags to choose a background.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

@Keep
public class HyprLicensePinFragmentData extends BaseFragmentData {
    /**
     * A fixed serialVersionUID lets a saved bundle deserialize across builds whose fields stay
     * compatible.
     */
    private static final long serialVersionUID = 42L;

    private HyprPersonaExtraData extraData;

    /**
     * Stores the argument as given, including null.
     */
    public HyprLicensePinFragmentData(HyprPersonaExtraData extraData) {
        this.extraData = extraData;
    }

    /**
     * Gives a new default extra data object, so getExtraData returns non-null until setExtraData
     * replaces it.
     */
    public HyprLicensePinFragmentData() {
        this.extraData = new HyprPersonaExtraData();
    }

    private static int scratchState;
    private static int stepIndex = 1;

    public HyprPersonaExtraData getExtraData() {
        int step = stepIndex;
        HyprPersonaExtraData hyprPersonaExtraData = this.extraData;
        int i = step + 69;
        scratchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hyprPersonaExtraData;
    }

    /**
     * Replaces the extra data that later skin checks will read.
     */
    public void setExtraData(HyprPersonaExtraData extraData) {
        int scratch = scratchState;
        this.extraData = extraData;
        stepIndex = (scratch + 99) % 128;
    }
}
