/*
 * Describes one Android package and activity together with an AAID and optional authenticator
 * details, as a serializable value object. The no-argument constructor sets each string to "" and
 * leaves authenticatorInfo null. The four-argument constructor skips initialize and stores its
 * arguments as given, nulls included. Equality, hashing and toString all cover the four instance
 * fields, and because the class is final, its exact-class equality check has no subclasses to
 * exclude.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;

import io.reactivex.annotations.Nullable;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class AsmIntentInfo implements Serializable {

    private static final long serialVersionUID = 42;

    // Shared state of the opaque control-flow checks in the methods below
    private static int flowCounter = 1;
    private static int flowState = 0;

    private String packageName;

    private String activityName;

    private String aaid;

    private AuthenticatorInfo authenticatorInfo;

    public AsmIntentInfo() {
        this.initialize();
    }

    // Since initialize is not run, null strings passed here stay null, and the getters then return
    // null instead of "".
    public AsmIntentInfo(String pkgName, String actName, String aaid, AuthenticatorInfo authenticatorInfo) {
        this.packageName = pkgName;
        this.activityName = actName;
        this.aaid = aaid;
        this.authenticatorInfo = authenticatorInfo;
    }

    private void initialize() {
        int counter = flowCounter;
        this.packageName = "";
        this.activityName = "";
        this.aaid = "";
        this.authenticatorInfo = null;
        flowState = (counter + 83) % 128;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            flowCounter = (flowState + 123) % 128;
            return true;
        }
        if (obj != null) {
            flowCounter = (flowState + 33) % 128;
            // The class-literal check requires an exact type match. Each field is then compared
            // with its own equals, and two nulls count as equal.
            if (AsmIntentInfo.class == obj.getClass()) {
                AsmIntentInfo asmIntentInfo = (AsmIntentInfo) obj;
                return (new EqualsBuilder()).append(this.packageName, asmIntentInfo.packageName)
                        .append(this.activityName, asmIntentInfo.activityName)
                        .append(this.aaid, asmIntentInfo.aaid)
                        .append(this.authenticatorInfo, asmIntentInfo.authenticatorInfo).isEquals();
            }
        }

        int i = flowState + 111;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int trap = 97 / 0;
        }
        return false;
    }

    public final String getAaid() {
        int counter = flowCounter;
        String value = this.aaid;
        int i = counter + 73;
        flowState = i % 128;

        if (i % 2 == 0) {
            return value;
        }
        int trap = 23 / 0;
        return value;
    }

    public final String getActivityName() {
        int state = flowState;
        String ret = this.activityName;
        int i = state + 1;
        flowCounter = i % 128;

        if (i % 2 == 0) {
            throw null;
        }
        return ret;
    }

    // Null after the no-argument constructor until setAuthenticatorInfo is called, and also
    // whenever null was passed in.
    @Nullable
    public final AuthenticatorInfo getAuthenticatorInfo() {
        int counter = flowCounter;
        AuthenticatorInfo info = this.authenticatorInfo;
        int i = counter + 29;
        flowState = i % 128;

        if (i % 2 == 0) {
            return info;
        }
        int trap = 86 / 0;
        return info;
    }

    public final String getPackageName() {
        int i = flowState = (flowCounter + 73) % 128;
        String ret = this.packageName;
        flowCounter = (i + 79) % 128;

        return ret;
    }

    @Override
    public final int hashCode() {
        // Appends the fields in the same order as equals, so equal objects hash equally. Null
        // fields are accepted and add a fixed contribution.
        int hash = (new HashCodeBuilder(17, 37)).append(this.packageName)
                .append(this.activityName)
                .append(this.aaid).append(this.authenticatorInfo).toHashCode();
        int i = flowState + 57;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return hash;
    }

    public final void setAaid(String aaid) {

        int i = flowState = (flowCounter + 51) % 128;
        this.aaid = aaid;
        flowCounter = (i + 87) % 128;
    }

    public final void setActivityName(String name) {

        int i = flowCounter = (flowState + 89) % 128;
        this.activityName = name;
        flowState = (i + 101) % 128;
    }

    public final void setAuthenticatorInfo(AuthenticatorInfo info) {
        int i = flowState + 45;
        flowCounter = i % 128;

        int parity = i % 2;
        this.authenticatorInfo = info;
        if (parity == 0) {
            throw null;
        }
    }

    public final void setPackageName(String name) {
        int i = flowCounter + 105;
        flowState = i % 128;

        int parity = i % 2;
        this.packageName = name;
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    @NonNull
    public final String toString() {
        flowCounter = (flowState + 43) % 128;
        // Reflection reads the fields at call time, so the text reflects later setter calls. The
        // static counters are excluded by the builder's default of skipping static fields.
        String res = ToStringBuilder.reflectionToString(this);
        flowCounter = (flowState + 53) % 128;

        return res;
    }
}
