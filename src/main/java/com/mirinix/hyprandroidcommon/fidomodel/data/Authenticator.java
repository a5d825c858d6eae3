/*
 * Holds one authenticator's metadata as a JSON-mapped value object. Gson binds each exposed field
 * to the key named in its SerializedName annotation. An instance is built either from seventeen
 * explicit values or by copying them out of an AuthenticatorInfo. Getters and setters read or
 * replace one field each, and equals and hashCode cover the same seventeen fields, which keeps the
 * two consistent with each other. Every accessor, and equals and hashCode too, also rewrites two
 * static counters, so those calls share state across all instances.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Keep stops the Android shrinker from removing or renaming this class and its fields, which Gson
 * finds by reflection.
 */
@Keep
public class Authenticator extends BaseJsonObject {

    // Counters that drive the opaque parity branches in the accessors
    private static int sFlowCounter = 0;
    /**
     * Both counters are static, so every instance and every thread reads and advances the same
     * pair; each update takes the value modulo 128, so both stay within 0 to 127.
     */
    private static int sFlowState = 1;
    /**
     * This fixed id matters only under Java serialization, if the base type makes the class
     * Serializable; changing it stops older serialized instances from being read back.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Expose marks each field for a Gson instance built to skip unannotated fields; every field
     * here carries it, so all seventeen are read and written.
     */
    @Expose
    @SerializedName("title")
    private String mTitle;
    @Expose
    @SerializedName("aaid")
    private String mAaid;
    @Expose
    @SerializedName("description")
    private String mDescription;
    @Expose
    @SerializedName("supportedUAFVersions")
    private List<Version> mSupportedUafVersions;
    @Expose
    @SerializedName("assertionScheme")
    private String mAssertionScheme;
    /**
     * Numeric fields are primitives, so when their key is missing from the JSON they keep the JVM
     * default of zero rather than null.
     */
    @Expose
    @SerializedName("authenticationAlgorithm")
    private short mAuthenticationAlgorithm;
    @Expose
    @SerializedName("attestationTypes")
    private List<Short> mAttestationTypes;
    @Expose
    @SerializedName("userVerification")
    private long mUserVerification;
    @Expose
    @SerializedName("keyProtection")
    private short mKeyProtection;
    @Expose
    @SerializedName("matcherProtection")
    private short mMatcherProtection;
    @Expose
    @SerializedName("attachmentHint")
    private long mAttachmentHint;
    /**
     * The getter for this flag is isSecondFactorOnly and the setter is setSecondFactorOnly, so
     * neither name matches the field exactly.
     */
    @Expose
    @SerializedName("isSecondFactorOnly")
    private boolean mIsSecondFactorOnly;
    @Expose
    @SerializedName("tcDisplay")
    private short mTcDisplay;
    @Expose
    @SerializedName("tcDisplayContentType")
    private String mTcDisplayContentType;
    @Expose
    @SerializedName("tcDisplayPNGCharacteristics")
    private List<DisplayPngCharacteristicDescriptor> mTcDisplayPngCharacteristics;
    @Expose
    @SerializedName("icon")
    private String mIcon;
    /**
     * The JSON key is spelled exactly as written, and the field, getter and setter names copy that
     * spelling; changing any one of them breaks the match with existing JSON.
     */
    @Expose
    @SerializedName("supportedExtenstionsIDs")
    private List<String> mSupportedExtenstionsIds;


    /**
     * Any argument may be null. The four lists are stored by reference, so later changes to the
     * caller's lists show up in this object and in equals and hashCode.
     */
    public Authenticator(String title, String aaid, String description,
                         List<Version> supportedUafVersions, String assertionScheme, short authenticationAlgorithm,
                         List<Short> attestationTypes, long userVerification, short keyProtection,
                         short matcherProtection, long attachmentHint, boolean isSecondFactorOnly,
                         short tcDisplay, String tcDisplayContentType, List<DisplayPngCharacteristicDescriptor> tcDisplayPngCharacteristics,
                         String icon, List<String> supportedExtenstionsIds) {
        mTitle = title;
        mAaid = aaid;
        mDescription = description;
        mSupportedUafVersions = supportedUafVersions;
        mAssertionScheme = assertionScheme;
        mAuthenticationAlgorithm = authenticationAlgorithm;
        mAttestationTypes = attestationTypes;
        mUserVerification = userVerification;
        mKeyProtection = keyProtection;
        mMatcherProtection = matcherProtection;
        mAttachmentHint = attachmentHint;
        mIsSecondFactorOnly = isSecondFactorOnly;
        mTcDisplay = tcDisplay;
        mTcDisplayContentType = tcDisplayContentType;
        mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
        mIcon = icon;
        mSupportedExtenstionsIds = supportedExtenstionsIds;
    }

    /**
     * info must not be null, or the first getter call throws NullPointerException. Values are
     * taken one by one through its getters, and list results are stored as returned.
     */
    public Authenticator(AuthenticatorInfo info) {
        mTitle = info.getTitle();
        mAaid = info.getAaid();
        mDescription = info.getDescription();
        // The supported UAF versions here come from the info object's ASM versions.
        mSupportedUafVersions = info.getAsmVersions();
        mAssertionScheme = info.getAssertionScheme();
        mAuthenticationAlgorithm = info.getAuthenticationAlgorithm();
        mAttestationTypes = info.getAttestationTypes();
        mUserVerification = info.getUserVerification();
        mKeyProtection = info.getKeyProtection();
        mMatcherProtection = info.getMatcherProtection();
        mAttachmentHint = info.getAttachmentHint();
        mIsSecondFactorOnly = info.isSecondFactorOnly();
        mTcDisplay = info.getTcDisplay();
        mTcDisplayContentType = info.getTcDisplayContentType();
        mTcDisplayPngCharacteristics = info.getTcDisplayPngCharacteristics();
        mIcon = info.getIcon();
        // The info getter is spelled getSupportedExtensionIds, but its result fills the field with
        // the keyed spelling used above.
        mSupportedExtenstionsIds = info.getSupportedExtensionIds();
    }

    /**
     * Two instances are equal only if they are the same object, or have exactly the same runtime
     * class and all seventeen fields match.
     */
    @Override
    public boolean equals(Object o) {
        int step = sFlowState + 125;
        int next = sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The identity check returns early, so comparing an object with itself never walks the
        // field list.
        if (this == o) {
            sFlowState = (next + 1) % 128;
            return true;
        }
        // A null argument or any other runtime class, a subclass included, gives false; the class
        // check also makes the casts below valid.
        if (o != null && getClass() == o.getClass()) {
            // The primitives go first and compare by value. Strings and lists then compare through
            // their own equals, where lists match element by element in order, and two nulls count
            // as equal. Once one pair differs, EqualsBuilder skips the rest. For example, if
            // mAttachmentHint is 1 in one object and 2 in the other, the result is fixed as false
            // at the fifth append. Any new field must be added here and in hashCode.
            boolean isEquals = new EqualsBuilder().append(this.mAuthenticationAlgorithm, ((Authenticator) o).mAuthenticationAlgorithm).append(this.mUserVerification, ((Authenticator) o).mUserVerification).append(this.mKeyProtection, ((Authenticator) o).mKeyProtection).append(this.mMatcherProtection, ((Authenticator) o).mMatcherProtection).append(this.mAttachmentHint, ((Authenticator) o).mAttachmentHint).append(this.mIsSecondFactorOnly, ((Authenticator) o).mIsSecondFactorOnly).append(this.mTcDisplay, ((Authenticator) o).mTcDisplay).append(this.mTitle, ((Authenticator) o).mTitle).append(this.mAaid, ((Authenticator) o).mAaid).append(this.mDescription, ((Authenticator) o).mDescription).append(this.mSupportedUafVersions, ((Authenticator) o).mSupportedUafVersions).append(this.mAssertionScheme, ((Authenticator) o).mAssertionScheme).append(this.mAttestationTypes, ((Authenticator) o).mAttestationTypes).append(this.mTcDisplayContentType, ((Authenticator) o).mTcDisplayContentType).append(this.mTcDisplayPngCharacteristics, ((Authenticator) o).mTcDisplayPngCharacteristics).append(this.mIcon, ((Authenticator) o).mIcon).append(this.mSupportedExtenstionsIds, ((Authenticator) o).mSupportedExtenstionsIds).isEquals();
            int after = sFlowCounter + 83;
            sFlowState = after % 128;
            if (after % 2 == 0) {
                int unused = 85 / 0;
            }
            return isEquals;
        }
        return false;
    }

    /**
     * The value returned is the mAaid reference held at the time of the call.
     */
    public String getAaid() {
        int step = sFlowCounter + 99;
        sFlowState = step % 128;
        if (step % 2 == 0) {
            String aaid = this.mAaid;
            int unused = 72 / 0;
            return aaid;
        }
        return this.mAaid;
    }

    /**
     * Reads the field first and only then advances the counters, so the result does not depend on
     * the counter arithmetic.
     */
    public String getAssertionScheme() {
        int next = sFlowState = (sFlowCounter + 101) % 128;
        String assertionScheme = this.mAssertionScheme;
        sFlowCounter = (next + 45) % 128;
        return assertionScheme;
    }

    public long getAttachmentHint() {
        int state = sFlowState;
        int step = state + 33;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        long attachmentHint = this.mAttachmentHint;
        state++;
        sFlowCounter = state % 128;
        return attachmentHint;
    }

    /**
     * The list is returned without copying, so callers who change it change this object's state,
     * and with it the result of equals and hashCode.
     */
    public List<Short> getAttestationTypes() {
        int counter = sFlowCounter;
        List<Short> attestationTypes = this.mAttestationTypes;
        int step = counter + 51;
        sFlowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return attestationTypes;
    }

    public short getAuthenticationAlgorithm() {
        int step = sFlowCounter + 77;
        int next = step % 128;
        sFlowState = next;
        if (step % 2 == 0) {
            throw null;
        }
        short authenticationAlgorithm = this.mAuthenticationAlgorithm;
        next += 97;
        sFlowCounter = next % 128;
        return authenticationAlgorithm;
    }

    public String getDescription() {
        int next = sFlowState = (sFlowCounter + 69) % 128;
        String description = this.mDescription;
        int step = next + 123;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 92 / 0;
        }
        return description;
    }

    public String getIcon() {
        int step = sFlowState + 7;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.mIcon;
    }

    public short getKeyProtection() {
        int state = sFlowState;
        int step = state + 9;
        sFlowCounter = step % 128;
        short keyProtection;
        if (step % 2 != 0) {
            keyProtection = this.mKeyProtection;
            int unused = 93 / 0;
        } else {
            keyProtection = this.mKeyProtection;
        }
        state += 101;
        sFlowCounter = state % 128;
        return keyProtection;
    }

    public short getMatcherProtection() {
        int step = sFlowState + 59;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.mMatcherProtection;
    }

    public List<String> getSupportedExtenstionsIds() {
        int state = sFlowState;
        int step = state + 21;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        List<String> supportedExtenstionsIds = this.mSupportedExtenstionsIds;
        state += 45;
        sFlowCounter = state % 128;
        if (state % 2 != 0) {
            int unused = 93 / 0;
        }
        return supportedExtenstionsIds;
    }

    /**
     * Takes sFlowState before reading the field and writes only sFlowCounter, so it leaves
     * sFlowState unchanged for the next accessor.
     */
    public List<Version> getSupportedUafVersions() {
        int state = sFlowState;
        List<Version> supportedUafVersions = this.mSupportedUafVersions;
        sFlowCounter = (state + 37) % 128;
        return supportedUafVersions;
    }

    /**
     * Returns the short as stored; zero also covers the case where the JSON had no tcDisplay key.
     */
    public short getTcDisplay() {
        int state = sFlowState;
        short tcDisplay = this.mTcDisplay;
        sFlowCounter = (state + 11) % 128;
        return tcDisplay;
    }

    public String getTcDisplayContentType() {
        int step = sFlowCounter + 13;
        sFlowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.mTcDisplayContentType;
    }

    public List<DisplayPngCharacteristicDescriptor> getTcDisplayPngCharacteristics() {
        int counter = sFlowCounter;
        int step = counter + 11;
        sFlowState = step % 128;
        List<DisplayPngCharacteristicDescriptor> tcDisplayPngCharacteristics;
        if (step % 2 == 0) {
            tcDisplayPngCharacteristics = this.mTcDisplayPngCharacteristics;
            int unused = 64 / 0;
        } else {
            tcDisplayPngCharacteristics = this.mTcDisplayPngCharacteristics;
        }
        counter += 71;
        sFlowState = counter % 128;
        return tcDisplayPngCharacteristics;
    }

    /**
     * Writes sFlowCounter from sFlowState and then sFlowState from that new value, so one call
     * moves both counters.
     */
    public String getTitle() {
        int next = sFlowCounter = (sFlowState + 105) % 128;
        String title = this.mTitle;
        sFlowState = (next + 51) % 128;
        return title;
    }

    public long getUserVerification() {
        int state = sFlowState;
        long userVerification = this.mUserVerification;
        sFlowCounter = (state + 61) % 128;
        return userVerification;
    }

    /**
     * Hashes the same seventeen fields that equals compares, so equal instances always give equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and for each append sets total to total times 37 plus the
        // field's hash. A null adds 0, a short adds its value, a long adds its two 32-bit halves
        // XORed together, and a boolean adds 0 for true and 1 for false. With mTitle and mAaid
        // both null, the total goes 17, then 629, then 23273. The append order fixes the result,
        // and commons-lang requires both seeds to be odd.
        int toHashCode = new HashCodeBuilder(17, 37).append(this.mTitle).append(this.mAaid).append(this.mDescription).append(this.mSupportedUafVersions).append(this.mAssertionScheme).append(this.mAuthenticationAlgorithm).append(this.mAttestationTypes).append(this.mUserVerification).append(this.mKeyProtection).append(this.mMatcherProtection).append(this.mAttachmentHint).append(this.mIsSecondFactorOnly).append(this.mTcDisplay).append(this.mTcDisplayContentType).append(this.mTcDisplayPngCharacteristics).append(this.mIcon).append(this.mSupportedExtenstionsIds).toHashCode();
        // The hash is computed before the counter update, so the returned value depends on the
        // fields alone.
        sFlowState = (sFlowCounter + 97) % 128;
        return toHashCode;
    }

    /**
     * Returns the flag Gson read from the isSecondFactorOnly key.
     */
    public boolean isSecondFactorOnly() {
        int step = sFlowCounter + 41;
        int next = step % 128;
        sFlowState = next;
        boolean isSecondFactorOnly;
        if (step % 2 == 0) {
            isSecondFactorOnly = this.mIsSecondFactorOnly;
            int unused = 26 / 0;
        } else {
            isSecondFactorOnly = this.mIsSecondFactorOnly;
        }
        next += 91;
        sFlowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return isSecondFactorOnly;
    }

    /**
     * The new aaid is stored before the counter parity test runs, so the field is already replaced
     * by the time that test is evaluated.
     */
    public void setAaid(String aaid) {
        int step = sFlowCounter + 79;
        sFlowState = step % 128;
        int parity = step % 2;
        this.mAaid = aaid;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Stores the value as given, null included, and then moves sFlowState and sFlowCounter in
     * turn.
     */
    public void setAssertionScheme(String assertionScheme) {
        int next = sFlowState = (sFlowCounter + 97) % 128;
        this.mAssertionScheme = assertionScheme;
        sFlowCounter = (next + 103) % 128;
    }

    public void setAttachmentHint(long attachmentHint) {
        int state = sFlowState;
        this.mAttachmentHint = attachmentHint;
        int step = state + 29;
        sFlowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The list is kept by reference, so later changes by the caller are seen here.
     */
    public void setAttestationTypes(List<Short> attestationTypes) {
        int step = sFlowState + 51;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mAttestationTypes = attestationTypes;
        if (parity != 0) {
            int unused = 71 / 0;
        }
    }

    public void setAuthenticationAlgorithm(short authenticationAlgorithm) {
        int step = sFlowCounter + 117;
        sFlowState = step % 128;
        int parity = step % 2;
        this.mAuthenticationAlgorithm = authenticationAlgorithm;
        if (parity == 0) {
            int unused = 32 / 0;
        }
    }

    public void setDescription(String description) {
        int step = sFlowState + 95;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mDescription = description;
        if (parity != 0) {
            int unused = 91 / 0;
        }
    }

    public void setIcon(String icon) {
        int next = sFlowState = (sFlowCounter + 7) % 128;
        this.mIcon = icon;
        sFlowCounter = (next + 75) % 128;
    }

    public void setKeyProtection(short keyProtection) {
        int step = sFlowState + 57;
        int next = step % 128;
        sFlowCounter = next;
        int parity = step % 2;
        this.mKeyProtection = keyProtection;
        if (parity != 0) {
            int unused = 92 / 0;
        }
        next += 117;
        sFlowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setMatcherProtection(short matcherProtection) {
        int step = sFlowCounter + 31;
        sFlowState = step % 128;
        int parity = step % 2;
        this.mMatcherProtection = matcherProtection;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Takes sFlowCounter once and derives both sFlowState updates from that snapshot, so the
     * second write replaces the first.
     */
    public void setSecondFactorOnly(boolean isSecondFactorOnly) {
        int counter = sFlowCounter;
        int step = counter + 113;
        sFlowState = step % 128;
        int parity = step % 2;
        this.mIsSecondFactorOnly = isSecondFactorOnly;
        if (parity == 0) {
            throw null;
        }
        counter += 21;
        sFlowState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * The name keeps the JSON key's spelling so it pairs with getSupportedExtenstionsIds.
     */
    public void setSupportedExtenstionsIds(List<String> supportedExtenstionsIds) {
        int step = sFlowState + 93;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mSupportedExtenstionsIds = supportedExtenstionsIds;
        if (parity != 0) {
            throw null;
        }
    }

    public void setSupportedUafVersions(List<Version> supportedUafVersions) {
        int step = sFlowState + 15;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mSupportedUafVersions = supportedUafVersions;
        if (parity != 0) {
            throw null;
        }
    }

    public void setTcDisplay(short tcDisplay) {
        int step = sFlowState + 87;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mTcDisplay = tcDisplay;
        if (parity != 0) {
            throw null;
        }
    }

    public void setTcDisplayContentType(String tcDisplayContentType) {
        int state = sFlowState;
        int step = state + 111;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mTcDisplayContentType = tcDisplayContentType;
        if (parity != 0) {
            throw null;
        }
        state += 107;
        sFlowCounter = state % 128;
        if (state % 2 != 0) {
            int unused = 46 / 0;
        }
    }

    public void setTcDisplayPngCharacteristics(List<DisplayPngCharacteristicDescriptor> tcDisplayPngCharacteristics) {
        int state = sFlowState;
        int step = state + 123;
        sFlowCounter = step % 128;
        int parity = step % 2;
        this.mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
        if (parity != 0) {
            throw null;
        }
        state += 21;
        sFlowCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * The title is stored before any check on the counters, and sFlowState is then derived from
     * the new sFlowCounter.
     */
    public void setTitle(String title) {
        int step = sFlowState + 11;
        int next = step % 128;
        sFlowCounter = next;
        int parity = step % 2;
        this.mTitle = title;
        if (parity != 0) {
            throw null;
        }
        next += 77;
        sFlowState = next % 128;
    }

    /**
     * The last setter moves both counters the same way getTitle does, first sFlowCounter from
     * sFlowState and then sFlowState from it.
     */
    public void setUserVerification(long userVerification) {
        int next = sFlowCounter = (sFlowState + 121) % 128;
        this.mUserVerification = userVerification;
        sFlowState = (next + 87) % 128;
    }
}
