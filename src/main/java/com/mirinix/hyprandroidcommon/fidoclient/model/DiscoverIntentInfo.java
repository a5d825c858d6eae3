/*
 * Holds an insertion-ordered map from string keys to AsmIntentInfo entries; the only constructor
 * creates it empty. The getter and setter hand over the map object itself, so a caller that puts
 * entries into the returned map changes this instance directly. Equality, hashing and toString all
 * derive from that one map.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class DiscoverIntentInfo implements Serializable {
    private static final long serialVersionUID = 42;

    // Shared state of the opaque control-flow checks in the methods below
    private static int flowCounter = 1;

    private static int flowState = 0;

    // LinkedHashMap iterates keys in first-insertion order; putting an existing key again keeps
    // its original position.
    private LinkedHashMap<String, AsmIntentInfo> intentInfos;

    public DiscoverIntentInfo() {
        this.initialize();
    }

    private void initialize() {

        this.intentInfos = new LinkedHashMap<>();
        flowState = (flowCounter + 61) % 128;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = flowState + 93;
        int next = i % 128;
        flowCounter = next;
        if (i % 2 == 0) {
            throw null;
        }

        if (this == obj) {
            return true;
        }
        if (obj != null) {
            next += 117;
            flowState = next % 128;
            Class<?> objClass = obj.getClass();
            if (next % 2 != 0) {
                int trap = 5 / 0;
            }
            if (DiscoverIntentInfo.class != objClass) {
                flowState = (flowCounter + 113) % 128;
                return false;
            }
            DiscoverIntentInfo discoverIntentInfo = (DiscoverIntentInfo) obj;

            // Map equality ignores iteration order, so two instances holding the same entries
            // inserted in different orders are equal. hashCode agrees with this because a map's
            // hash is the sum of its entry hashes.
            return (new EqualsBuilder()).append(this.intentInfos, discoverIntentInfo.intentInfos).isEquals();
        }

        flowState = (flowCounter + 113) % 128;
        return false;
    }

    public final LinkedHashMap<String, AsmIntentInfo> getAaidAsmIntentInfos() {
        int i = flowCounter + 37;
        flowState = i % 128;

        int parity = i % 2;
        LinkedHashMap<String, AsmIntentInfo> retVal = parity == 0 ? this.intentInfos : this.intentInfos;
        if (parity != 0) {

            int trap = 7 / 0;
        }
        return retVal;

    }

    @Override
    public final int hashCode() {

        int hash = new HashCodeBuilder(17, 37).append(this.intentInfos).toHashCode();
        int i = flowState + 121;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int trap = 60 / 0;
        }
        return hash;

    }

    // Accepts null, after which getAaidAsmIntentInfos returns null and callers that iterate the
    // result throw NullPointerException.
    public final void setAaidAsmIntentInfos(LinkedHashMap<String, AsmIntentInfo> intentInfos) {

        int i = flowState + 89;
        flowCounter = i % 128;
        int parity = i % 2;
        this.intentInfos = intentInfos;
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    @NonNull
    public final String toString() {

        flowCounter = (flowState + 115) % 128;

        String retVal = ToStringBuilder.reflectionToString(this);
        int i = flowCounter + 87;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return retVal;
    }
}
