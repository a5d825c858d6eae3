/*
 * Keeps an ordered list of authenticator descriptions and serializes it under the JSON key
 * "aaidAuthInfos". When entries go through addAuthInfo, the list has no duplicate AAIDs.
 * Membership tests, AAID extraction and the search for the next entry to verify all walk this list
 * front to back and compare AAIDs with String.equals. getNextAuthInfoToVerify calls containsAaid
 * on a second instance, so one list holds candidates and the other holds those already matched.
 * Equality and hashing look only at the list; the name field takes part in neither.
 */
package com.mirinix.hyprandroidcommon.fidoclient.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
@SuppressWarnings({"unused", "RedundantSuppression"})
public class AaidMatchList extends BaseJsonObject {

    private static final long serialVersionUID = 42;

    // Shared state of the opaque control-flow checks in the methods below
    private static int flowCounter = 1;
    private static int flowState = 0;

    @SerializedName("aaidAuthInfos")
    // Allow GSON to serialize
    @Expose
    private List<AuthenticatorInfo> authInfos;

    private String name;

    public AaidMatchList() {
        this.authInfos = new ArrayList<>();
    }

    public AaidMatchList(List<AuthenticatorInfo> authInfos) {
        // Stores the caller's list itself, not a copy, so a change made by either side is seen by
        // both. Entries passed here are not checked for duplicate AAIDs, and a null list makes
        // every later method throw NullPointerException.
        this.authInfos = authInfos;
    }

    public void addAuthInfo(AuthenticatorInfo authInfo) {
        flowCounter = (flowState + 89) % 128;

        // Appends only when no stored entry has the same AAID. For example, with entries for "A"
        // and "B", adding another "A" leaves the list unchanged. A null authInfo throws
        // NullPointerException here.
        if (!containsAaid(authInfo.getAaid())) {
            int i = flowState + 65;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                this.authInfos.add(authInfo);
                throw null;
            }
            this.authInfos.add(authInfo);
        }

    }

    // Returns true at the first stored entry whose AAID equals the argument, and false for an
    // empty list. The stored AAID is the receiver of equals, so a null argument never matches,
    // while a stored entry with a null AAID throws NullPointerException.
    public boolean containsAaid(String aaid) {

        Iterator<AuthenticatorInfo> iterator = this.authInfos.iterator();

        //noinspection WhileLoopReplaceableByForEach
        while (iterator.hasNext()) {
            int i = flowCounter + 117;
            flowState = i % 128;
            if (i % 2 != 0) {
                iterator.next().getAaid().equals(aaid);
                throw null;
            }
            if (!iterator.next().getAaid().equals(aaid)) {
                flowCounter = (flowState + 11) % 128;
                continue;
            }
            flowCounter = (flowState + 35) % 128;
            return true;
        }

        flowCounter = (flowState + 119) % 128;
        return false;
    }

    // Two instances are equal only when their runtime classes are identical and their lists hold
    // equal elements in the same order. A subclass instance is therefore never equal to a plain
    // instance.
    @Override
    public boolean equals(Object obj) {
        int i = (flowCounter + 1) % 128;
        flowState = i;
        if (this == obj) {
            i += 11;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                int trap = 16 / 0;
            }
            return true;
        }
        if (obj != null) {
            i += 113;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                obj.getClass();
                throw null;
            }

            if (this.getClass() == obj.getClass()) {
                AaidMatchList that = (AaidMatchList) obj;
                return (new EqualsBuilder())
                        .append(this.authInfos, that.authInfos)
                        .isEquals();
            }
        }

        return false;
    }

    // Returns the live list, so anything added through it skips the AAID check in addAuthInfo.
    public List<AuthenticatorInfo> getAaidAuthInfos() {
        int state = flowState;
        List<AuthenticatorInfo> infos = this.authInfos;
        flowCounter = (state + 75) % 128;
        return infos;
    }

    // Builds a new list of AAIDs in stored order. Duplicates appear only if they came in through
    // the constructor or the setter.
    public List<String> getAaids() {
        List<String> aaids = new ArrayList<>();
        Iterator<AuthenticatorInfo> iterator = this.authInfos.iterator();

        flowState = (flowCounter + 61) % 128;

        //noinspection WhileLoopReplaceableByForEach
        while (iterator.hasNext()) {
            int i = flowState + 109;
            flowCounter = i % 128;
            if (i % 2 == 0) {
                aaids.add(iterator.next().getAaid());
                throw null;
            }
            aaids.add(iterator.next().getAaid());
        }

        return aaids;
    }

    // Returns the first stored entry whose AAID is absent from matches. It returns null when the
    // list is empty or every AAID is already matched. For example, stored A, B, C checked against
    // matches holding A gives B. Every step scans matches, so the cost grows with the product of
    // both sizes.
    public AuthenticatorInfo getNextAuthInfoToVerify(AaidMatchList matches) {
        flowCounter = (flowState + 65) % 128;

        Iterator<AuthenticatorInfo> iterator = this.authInfos.iterator();

        while (iterator.hasNext()) {
            AuthenticatorInfo ai = iterator.next();
            if (!matches.containsAaid(ai.getAaid())) {

                int i = flowCounter + 49;
                flowState = i % 128;
                if (i % 2 != 0) {
                    int trap = 87 / 0;
                }

                return ai;
            }
        }

        return null;
    }

    @Override
    public int hashCode() {
        // Built from the same single field as equals, so equal instances hash equally.
        int hash = (new HashCodeBuilder(17, 37)).append(this.authInfos).toHashCode();
        int i = flowCounter + 119;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hash;
    }

    public void setAaidAuthInfos(List<AuthenticatorInfo> authInfos) {
        int i = flowCounter = (flowState + 71) % 128;
        this.authInfos = authInfos;
        int next = i + 17;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
