/*
 * Holds what the multi-auth screen shows: the MultiAuthInfo that supplies the user-verification
 * value and the AAID, and the persona extra data that selects the skin. The object is stored in
 * Bundles with putSerializable. Equality and hash code are built from both fields with the Commons
 * Lang builders, so two distinct instances with equal fields compare equal and hash alike.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.fidoclientmultiauth;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.fidoclient.model.MultiAuthInfo;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public final class HyprMultiAuthFragmentData extends BaseFragmentData {
    /**
     * Pins the serialized form's version, so a saved Bundle keeps deserializing as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 42L;
    private static int flowCounter = 0;
    private static int flowState = 1;
    private MultiAuthInfo multiAuthInfo;
    private HyprPersonaExtraData extraData;

    /**
     * Supplies a fresh HyprPersonaExtraData, so getExtraData is non-null for callers that do not
     * pass one, such as the fragment's background check.
     */
    public HyprMultiAuthFragmentData(MultiAuthInfo multiAuthInfo) {
        this.multiAuthInfo = multiAuthInfo;
        this.extraData = new HyprPersonaExtraData();
    }

    /**
     * Stores extraData exactly as given, so passing null here makes getExtraData return null.
     */
    public HyprMultiAuthFragmentData(MultiAuthInfo multiAuthInfo, HyprPersonaExtraData extraData) {
        this.multiAuthInfo = multiAuthInfo;
        this.extraData = extraData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowCounter = (flowState + 35) % 128;
            boolean same = flowCounter % 2 == 0;
            flowState = (flowCounter + 27) % 128;
            return same;
        }
        if (obj != null) {
            flowCounter = (flowState + 41) % 128;
            if (flowCounter % 2 != 0) {
                throw null;
            }
            // Requires the exact same class rather than a subclass; because the class is final,
            // this accepts the same objects instanceof would.
            if (HyprMultiAuthFragmentData.class == obj.getClass()) {
                HyprMultiAuthFragmentData data = (HyprMultiAuthFragmentData) obj;
                EqualsBuilder equals = new EqualsBuilder()
                        .append(this.multiAuthInfo, data.multiAuthInfo)
                        .append(this.extraData, data.extraData);
                return equals.isEquals();
            }
        }
        return false;
    }

    public final HyprPersonaExtraData getExtraData() {
        flowCounter = (flowState + 97) % 128;
        if (flowCounter % 2 != 0) {
            int value = 55 / 0;
        }
        flowCounter = (flowState + 53) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        return this.extraData;
    }

    public final MultiAuthInfo getMultiAuthInfo() {
        flowCounter = (flowState + 71) % 128;
        flowState = (flowCounter + 73) % 128;
        return this.multiAuthInfo;
    }

    @Override
    public final int hashCode() {
        // Uses 17 as the seed and 37 as the multiplier over the same two fields that equals
        // compares, so equal objects get equal hash codes.
        HashCodeBuilder hash = new HashCodeBuilder(17, 37).append(this.multiAuthInfo).append(this.extraData);
        flowCounter = (flowState + 115) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
        return hash.toHashCode();
    }

    public final void setExtraData(HyprPersonaExtraData extraData) {
        flowState = (flowCounter + 49) % 128;
        this.extraData = extraData;
        flowCounter = (flowState + 43) % 128;
        if (flowCounter % 2 != 0) {
            throw null;
        }
    }

    public final void setMultiAuthInfo(MultiAuthInfo info) {
        flowState = (flowCounter + 95) % 128;
        this.multiAuthInfo = info;
        if (flowState % 2 == 0) {
            throw null;
        }
    }
}
