/*
 * A Gson-mapped record of one authenticator's capabilities: index, supported versions, identifier,
 * algorithm, protections, display settings and user-facing title, description and icon. Instances
 * come from a default constructor that fills sentinel values, a short constructor that fixes most
 * capabilities to constants, or a full constructor that takes every field. Every getter, setter,
 * isValid, equals and hashCode also advances two static counters that all instances share. Many of
 * these calls then throw, depending on whether a counter was odd or even on entry, so the results
 * depend on the order of calls.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class AuthenticatorInfo extends BaseJsonObject {

    private static final long serialVersionUID = 42L;
    // Shared counters advanced on every access; some parity states make the accessors throw.
    private static int sCounter = 1;
    /**
     * Starts at zero. Each update is reduced modulo 128, an even number, so it keeps the parity of
     * the sum it came from. Each parity check below therefore depends only on whether sCounter or
     * sLast was odd or even when the method was entered.
     */
    private static int sLast;

    @Expose
    @SerializedName("authenticatorIndex")
    private short mAuthenticatorIndex;

    @Expose
    @SerializedName("asmVersions")
    private List<Version> mAsmVersions;

    @Expose
    @SerializedName("isUserEnrolled")
    private boolean mIsUserEnrolled;

    @Expose
    @SerializedName("hasSettings")
    private boolean mHasSettings;

    @Expose
    @SerializedName("aaid")
    private String mAaid;

    @Expose
    @SerializedName("assertionScheme")
    private String mAssertionScheme;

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

    @Expose
    @SerializedName("isSecondFactorOnly")
    private boolean mIsSecondFactorOnly;

    @Expose
    @SerializedName("isRoamingAuthenticator")
    private boolean mIsRoamingAuthenticator;

    @Expose
    @SerializedName("supportedExtensionIDs")
    private List<String> mSupportedExtensionIds;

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
    @SerializedName("title")
    private String mTitle;

    @Expose
    @SerializedName("description")
    private String mDescription;

    @Expose
    @SerializedName("icon")
    private String mIcon;

    /**
     * Leaves every numeric field at -1, every string empty and every list empty, so isValid is
     * false until an aaid is set.
     */
    public AuthenticatorInfo() {
        init();
    }

    /**
     * The aaid, title, description, user verification, attestation list, icon and versions come
     * from the caller; the other fields get fixed values.
     */
    public AuthenticatorInfo(short authenticatorIndex,
                             @NonNull String aaid,
                             @NonNull String title,
                             @NonNull String desc,
                             long userVerification,
                             @NonNull List<Short> attestationList,
                             @NonNull String iconUrl,
                             @NonNull List<Version> asmVersion) {
        mAuthenticatorIndex = authenticatorIndex;
        // The caller's list objects are stored as given, so later changes to those lists show up
        // in this object.
        mAsmVersions = asmVersion;
        mIsUserEnrolled = false;
        mHasSettings = false;
        mAaid = aaid;
        mAssertionScheme = "UAFV1TLV";
        mAuthenticationAlgorithm = 1;
        mAttestationTypes = attestationList;
        mUserVerification = userVerification;
        mKeyProtection = 1;
        mMatcherProtection = 1;
        mAttachmentHint = 1;
        mIsSecondFactorOnly = false;
        mIsRoamingAuthenticator = false;
        mSupportedExtensionIds = new ArrayList<>();
        mTcDisplay = 1;
        mTcDisplayContentType = "text/plain";
        // Null here, unlike init, which sets an empty list.
        mTcDisplayPngCharacteristics = null;
        mTitle = title;
        mDescription = desc;
        mIcon = iconUrl;
    }

    /**
     * Assigns every argument as given, with no null checks. Unlike the default constructor, it
     * leaves both counters untouched.
     */
    public AuthenticatorInfo(short authenticatorIndex,
                             List<Version> asmVersions,
                             boolean isUserEnrolled,
                             boolean hasSettings,
                             String aaid,
                             String assertionScheme,
                             short authenticationAlgorithm,
                             List<Short> attestationTypes,
                             long userVerification,
                             short keyProtection,
                             short matcherProtection,
                             long attachmentHint,
                             boolean isSecondFactorOnly,
                             boolean isRoamingAuthenticator,
                             List<String> supportedExtensionIds,
                             short tcDisplay,
                             String tcDisplayContentType,
                             List<DisplayPngCharacteristicDescriptor> tcDisplayPngCharacteristics,
                             String title,
                             String description,
                             String icon) {
        mAuthenticatorIndex = authenticatorIndex;
        mAsmVersions = asmVersions;
        mIsUserEnrolled = isUserEnrolled;
        mHasSettings = hasSettings;
        mAaid = aaid;
        mAssertionScheme = assertionScheme;
        mAuthenticationAlgorithm = authenticationAlgorithm;
        mAttestationTypes = attestationTypes;
        mUserVerification = userVerification;
        mKeyProtection = keyProtection;
        mMatcherProtection = matcherProtection;
        mAttachmentHint = attachmentHint;
        mIsSecondFactorOnly = isSecondFactorOnly;
        mIsRoamingAuthenticator = isRoamingAuthenticator;
        mSupportedExtensionIds = supportedExtensionIds;
        mTcDisplay = tcDisplay;
        mTcDisplayContentType = tcDisplayContentType;
        mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
        mTitle = title;
        mDescription = description;
        mIcon = icon;
    }

    private void init() {
        mAuthenticatorIndex = -1;
        mAsmVersions = new ArrayList<>();
        mIsUserEnrolled = false;
        mHasSettings = false;
        mAaid = "";
        mAssertionScheme = "";
        mAuthenticationAlgorithm = -1;
        mAttestationTypes = new ArrayList<>();
        mUserVerification = -1;
        mKeyProtection = -1;
        mMatcherProtection = -1;
        mAttachmentHint = -1;
        mIsSecondFactorOnly = false;
        mIsRoamingAuthenticator = false;
        mSupportedExtensionIds = new ArrayList<>();
        mTcDisplay = -1;
        mTcDisplayContentType = "";
        mTcDisplayPngCharacteristics = new ArrayList<>();
        mTitle = "";
        mDescription = "";
        mIcon = "";
        // Only sLast changes. Starting from sCounter = 1, it becomes (1 + 63) % 128 = 64.
        sLast = (sCounter + 63) % 128;
    }

    /**
     * Never throws. Example: with sCounter = 1, sLast becomes 112, then sCounter becomes (112 +
     * 71) % 128 = 55.
     */
    public String getAaid() {
        int i = sLast = (sCounter + 111) % 128;
        sCounter = (i + 71) % 128;
        return mAaid;
    }

    /**
     * Never throws. It only moves sCounter and then sLast.
     */
    public List<Version> getAsmVersions() {
        int i = sCounter = (sLast + 5) % 128;
        sLast = (i + 93) % 128;
        return mAsmVersions;
    }

    /**
     * j has the parity of sLast + 182, so this throws a NullPointerException exactly when sLast is
     * odd on entry.
     */
    public String getAssertionScheme() {
        int i = sCounter = (sLast + 61) % 128;
        int j = i + 121;
        sLast = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return mAssertionScheme;
    }

    /**
     * Throws when sLast + 21 is even, which happens when sLast is odd on entry. Otherwise sCounter
     * ends as (sLast + 99) % 128.
     */
    public long getAttachmentHint() {
        int last = sLast;
        int i = last + 21;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        long attachmentHint = mAttachmentHint;
        last += 99;
        sCounter = last % 128;
        return attachmentHint;
    }

    /**
     * Division by zero raises ArithmeticException when sLast is odd on entry. Otherwise sLast
     * advances by 97 + 123, modulo 128.
     */
    public List<Short> getAttestationTypes() {
        int i = sLast + 97;
        int j = i % 128;
        sCounter = j;
        if (i % 2 == 0) {
            int trap = 5 / 0;
        }
        j += 123;
        sLast = j % 128;
        return mAttestationTypes;
    }

    /**
     * Never throws. It sets sLast from sCounter, then sCounter from the new sLast.
     */
    public short getAuthenticationAlgorithm() {
        int i = sLast = (sCounter + 33) % 128;
        sCounter = (i + 81) % 128;
        return mAuthenticationAlgorithm;
    }

    /**
     * The first check throws when sLast is odd on entry. Past that point sLast is even, so j is
     * even too and the second check never fires.
     */
    public short getAuthenticatorIndex() {
        int i = sLast + 37;
        int j = i % 128;
        sCounter = j;
        if (i % 2 == 0) {
            throw null;
        }
        j += 37;
        sLast = j % 128;
        if (j % 2 != 0) {
            int trap = 76 / 0;
        }
        return mAuthenticatorIndex;
    }

    /**
     * Never throws. With sCounter = 55, sLast becomes 60 and sCounter becomes 97.
     */
    public String getDescription() {
        int i = sLast = (sCounter + 5) % 128;
        sCounter = (i + 37) % 128;
        return mDescription;
    }

    /**
     * Throws when sLast is odd on entry, because 113 is odd.
     */
    public String getIcon() {
        int i = sLast + 113;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mIcon;
    }

    /**
     * Throws when sCounter is even on entry. Example: sCounter = 55 gives 70, which is even, so
     * the value is returned.
     */
    public short getKeyProtection() {
        int i = sCounter + 15;
        sLast = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mKeyProtection;
    }

    /**
     * Throws when sCounter is even on entry, and sets sLast either way.
     */
    public short getMatcherProtection() {
        int i = sCounter + 43;
        sLast = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mMatcherProtection;
    }

    /**
     * Never throws. It writes only sLast.
     */
    public List<String> getSupportedExtensionIds() {
        sLast = (sCounter + 31) % 128;
        return mSupportedExtensionIds;
    }

    /**
     * Throws when sLast is odd on entry.
     */
    public short getTcDisplay() {
        int i = sLast + 69;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mTcDisplay;
    }

    /**
     * Throws when sCounter is even on entry. Otherwise sCounter advances by 101 + 121, modulo 128.
     */
    public String getTcDisplayContentType() {
        int i = sCounter + 101;
        int j = i % 128;
        sLast = j;
        if (i % 2 != 0) {
            throw null;
        }
        j += 121;
        sCounter = j % 128;
        return mTcDisplayContentType;
    }

    /**
     * Division by zero raises ArithmeticException when sCounter is even on entry. The list comes
     * back as stored and may be null after the short constructor.
     */
    public List<DisplayPngCharacteristicDescriptor> getTcDisplayPngCharacteristics() {
        int i = sCounter + 121;
        sLast = i % 128;
        if (i % 2 != 0) {
            int trap = 13 / 0;
        }
        return mTcDisplayPngCharacteristics;
    }

    /**
     * Throws when sLast is odd on entry. Example: sLast = 64 gives 97, which is odd, so mTitle is
     * returned and sCounter becomes 97.
     */
    public String getTitle() {
        int i = sLast + 33;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mTitle;
    }

    /**
     * Throws when sCounter is even on entry.
     */
    public long getUserVerification() {
        int i = sCounter + 115;
        sLast = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mUserVerification;
    }

    /**
     * Divides by zero when sLast is odd on entry. If that passes, j has the parity of sLast + 132,
     * which is even, so the second division never runs.
     */
    public boolean isHasSettings() {
        int i = sLast + 57;
        int j = i % 128;
        sCounter = j;
        if (i % 2 == 0) {
            int trap = 27 / 0;
        }
        j += 75;
        sLast = j % 128;
        if (j % 2 != 0) {
            int trap = 67 / 0;
        }
        return mHasSettings;
    }

    /**
     * j has the parity of sLast + 100, so this throws exactly when sLast is odd on entry.
     */
    public boolean isRoamingAuthenticator() {
        int i = sCounter = (sLast + 1) % 128;
        int j = i + 99;
        sLast = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return mIsRoamingAuthenticator;
    }

    /**
     * Divides by zero when sLast is odd on entry.
     */
    public boolean isSecondFactorOnly() {
        int i = sLast + 3;
        sCounter = i % 128;
        if (i % 2 == 0) {
            int trap = 8 / 0;
        }
        return mIsSecondFactorOnly;
    }

    /**
     * Never throws. It writes only sCounter.
     */
    public boolean isUserEnrolled() {
        sCounter = (sLast + 121) % 128;
        return mIsUserEnrolled;
    }

    /**
     * Requires a non-empty aaid, where TextUtils treats null as empty, and also requires sCounter
     * to be odd on entry. (sCounter + 25) % 128 + 13 has the parity of sCounter + 38. Example:
     * sCounter = 1 gives sLast = 26 and i = 39, which is odd, so the result is true.
     */
    @Override
    public boolean isValid() {
        sLast = (sCounter + 25) % 128;
        boolean z = false;
        if (!TextUtils.isEmpty(mAaid)) {
            int i = sLast + 13;
            sCounter = i % 128;
            if (i % 2 != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * The new aaid is stored before the check, so it stays set even when the call throws, which
     * happens when sCounter is even on entry.
     */
    public void setAaid(String aaid) {
        int i = sCounter + 79;
        sLast = i % 128;
        this.mAaid = aaid;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Never throws. It stores the list by reference.
     */
    public void setAsmVersions(List<Version> asmVersions) {
        this.mAsmVersions = asmVersions;
        sCounter = (sLast + 7) % 128;
    }

    /**
     * Both checks reduce to whether sCounter is even on entry, so the first one decides the
     * outcome. The field is already assigned by then.
     */
    public void setAssertionScheme(String assertionScheme) {
        int i = sCounter;
        int j = i + 83;
        sLast = j % 128;
        this.mAssertionScheme = assertionScheme;
        if (j % 2 != 0) {
            throw null;
        }
        i += 9;
        sLast = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws when sCounter is even on entry. j then has the parity of sCounter + 104, so the
     * second check cannot fire once the first has passed.
     */
    public void setAttachmentHint(long attachmentHint) {
        int i = sCounter + 15;
        int j = i % 128;
        sLast = j;
        this.mAttachmentHint = attachmentHint;
        if (i % 2 != 0) {
            throw null;
        }
        j += 89;
        sCounter = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }

    /**
     * Never throws. It moves sCounter and then sLast.
     */
    public void setAttestationTypes(List<Short> attestationTypes) {
        int i = sCounter = (sLast + 81) % 128;
        this.mAttestationTypes = attestationTypes;
        sLast = (i + 89) % 128;
    }

    /**
     * Stores the value, then divides by zero when sLast is odd on entry, because j has the parity
     * of sLast + 80.
     */
    public void setAuthenticationAlgorithm(short authenticationAlgorithm) {
        int i = sCounter = (sLast + 27) % 128;
        this.mAuthenticationAlgorithm = authenticationAlgorithm;
        int j = i + 53;
        sLast = j % 128;
        if (j % 2 != 0) {
            int trap = 17 / 0;
        }
    }

    /**
     * Stores the value, then throws when sCounter is even on entry, because j has the parity of
     * sCounter + 82.
     */
    public void setAuthenticatorIndex(short authenticatorIndex) {
        int i = sLast = (sCounter + 57) % 128;
        this.mAuthenticatorIndex = authenticatorIndex;
        int j = i + 25;
        sCounter = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reads sLast before the assignment. It throws after storing when sLast is odd on entry.
     */
    public void setDescription(String description) {
        int last = sLast;
        this.mDescription = description;
        int i = last + 31;
        sCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws after storing when sLast is odd on entry.
     */
    public void setHasSettings(boolean hasSettings) {
        int i = sLast + 27;
        sCounter = i % 128;
        this.mHasSettings = hasSettings;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Divides by zero after storing when sCounter is even on entry, because j has the parity of
     * sCounter + 88.
     */
    public void setIcon(String icon) {
        int i = sLast = (sCounter + 51) % 128;
        this.mIcon = icon;
        int j = i + 37;
        sCounter = j % 128;
        if (j % 2 == 0) {
            int trap = 10 / 0;
        }
    }

    /**
     * Divides by zero after storing when sCounter is even on entry.
     */
    public void setKeyProtection(short keyProtection) {
        int i = sCounter;
        this.mKeyProtection = keyProtection;
        int j = i + 113;
        sLast = j % 128;
        if (j % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Throws after storing when sCounter is even on entry.
     */
    public void setMatcherProtection(short matcherProtection) {
        int i = sCounter + 59;
        sLast = i % 128;
        this.mMatcherProtection = matcherProtection;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Divides by zero after storing when sLast is odd on entry. Otherwise sCounter is overwritten
     * with (sLast + 121) % 128.
     */
    public void setRoamingAuthenticator(boolean isRoamingAuthenticator) {
        int last = sLast;
        int i = last + 107;
        sCounter = i % 128;
        this.mIsRoamingAuthenticator = isRoamingAuthenticator;
        if (i % 2 == 0) {
            int trap = 32 / 0;
        }
        last += 121;
        sCounter = last % 128;
    }

    /**
     * Throws after storing when sLast is odd on entry.
     */
    public void setSecondFactorOnly(boolean isSecondFactorOnly) {
        int i = sLast + 125;
        sCounter = i % 128;
        this.mIsSecondFactorOnly = isSecondFactorOnly;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws after storing when sLast is odd on entry. Otherwise j has the parity of sLast + 34,
     * which is even, so the second check does not fire.
     */
    public void setSupportedExtensionIds(List<String> supportedExtensionIds) {
        int i = sLast + 1;
        int j = i % 128;
        sCounter = j;
        this.mSupportedExtensionIds = supportedExtensionIds;
        if (i % 2 == 0) {
            throw null;
        }
        j += 33;
        sLast = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }

    /**
     * Never throws. It sets sLast to sCounter + 1, then sCounter to that value + 101, both modulo
     * 128.
     */
    public void setTcDisplay(short tcDisplay) {
        int i = sLast = (sCounter + 1) % 128;
        this.mTcDisplay = tcDisplay;
        sCounter = (i + 101) % 128;
    }

    /**
     * Throws after storing when sCounter is even on entry. Otherwise sLast is rewritten from the
     * entry value of sCounter.
     */
    public void setTcDisplayContentType(String tcDisplayContentType) {
        int i = sCounter;
        int j = i + 51;
        sLast = j % 128;
        this.mTcDisplayContentType = tcDisplayContentType;
        if (j % 2 != 0) {
            throw null;
        }
        i += 125;
        sLast = i % 128;
    }

    /**
     * Throws after storing when sLast is odd on entry.
     */
    public void setTcDisplayPngCharacteristics(List<DisplayPngCharacteristicDescriptor> tcDisplayPngCharacteristics) {
        int i = sLast + 53;
        sCounter = i % 128;
        this.mTcDisplayPngCharacteristics = tcDisplayPngCharacteristics;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws after storing when sCounter is even on entry.
     */
    public void setTitle(String title) {
        int i = sCounter + 113;
        sLast = i % 128;
        this.mTitle = title;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Never throws. It writes only sLast.
     */
    public void setUserEnrolled(boolean userEnrolled) {
        int i = sCounter;
        this.mIsUserEnrolled = userEnrolled;
        sLast = (i + 17) % 128;
    }

    /**
     * Throws after storing when sCounter is even on entry.
     */
    public void setUserVerification(long userVerification) {
        int i = sCounter + 59;
        sLast = i % 128;
        this.mUserVerification = userVerification;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, so equal objects produce equal hashes
        // whenever this returns.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(17, 37);
        hashCodeBuilder.append(mAuthenticatorIndex);
        hashCodeBuilder.append(mAsmVersions);
        hashCodeBuilder.append(mIsUserEnrolled);
        hashCodeBuilder.append(mHasSettings);
        hashCodeBuilder.append(mAaid);
        hashCodeBuilder.append(mAssertionScheme);
        hashCodeBuilder.append(mAuthenticationAlgorithm);
        hashCodeBuilder.append(mAttestationTypes);
        hashCodeBuilder.append(mUserVerification);
        hashCodeBuilder.append(mKeyProtection);
        hashCodeBuilder.append(mMatcherProtection);
        hashCodeBuilder.append(mAttachmentHint);
        hashCodeBuilder.append(mIsSecondFactorOnly);
        hashCodeBuilder.append(mIsRoamingAuthenticator);
        hashCodeBuilder.append(mSupportedExtensionIds);
        hashCodeBuilder.append(mTcDisplay);
        hashCodeBuilder.append(mTcDisplayContentType);
        hashCodeBuilder.append(mTcDisplayPngCharacteristics);
        hashCodeBuilder.append(mTitle);
        hashCodeBuilder.append(mDescription);
        hashCodeBuilder.append(mIcon);
        int hash = hashCodeBuilder.toHashCode();
        // The hash is computed first but is dropped with a NullPointerException when sCounter is
        // even on entry.
        int i = sCounter + 51;
        sLast = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
     * AuthenticatorInfo.
     */
    @Override
    public boolean equals(Object object) {
        int i = (sCounter + 125) % 128;
        sLast = i;
        // The same-reference path divides by zero when sCounter is even on entry, because i has
        // the parity of sCounter + 232.
        if (this == object) {
            i += 107;
            sCounter = i % 128;
            if (i % 2 == 0) {
                int trap = 50 / 0;
            }
            return true;
        }
        // A null argument falls through to false. A non-null one moves sCounter but never throws.
        if (object != null) {
            i += 37;
            sCounter = i % 128;
            if (getClass() == object.getClass()) {
                AuthenticatorInfo that = (AuthenticatorInfo) object;
                EqualsBuilder equalsBuilder = new EqualsBuilder();
                // Compares all 21 serialized fields, primitives first. Lists and strings are
                // compared with their own equals, so null matches only null.
                return equalsBuilder.append(this.mAuthenticatorIndex, that.mAuthenticatorIndex).append(this.mIsUserEnrolled, that.mIsUserEnrolled).append(this.mHasSettings, that.mHasSettings).append(this.mAuthenticationAlgorithm, that.mAuthenticationAlgorithm).append(this.mUserVerification, that.mUserVerification).append(this.mKeyProtection, that.mKeyProtection).append(this.mMatcherProtection, that.mMatcherProtection).append(this.mAttachmentHint, that.mAttachmentHint).append(this.mIsSecondFactorOnly, that.mIsSecondFactorOnly).append(this.mIsRoamingAuthenticator, that.mIsRoamingAuthenticator).append(this.mTcDisplay, that.mTcDisplay).append(this.mAsmVersions, that.mAsmVersions).append(this.mAaid, that.mAaid).append(this.mAssertionScheme, that.mAssertionScheme).append(this.mAttestationTypes, that.mAttestationTypes).append(this.mSupportedExtensionIds, that.mSupportedExtensionIds).append(this.mTcDisplayContentType, that.mTcDisplayContentType).append(this.mTcDisplayPngCharacteristics, that.mTcDisplayPngCharacteristics).append(this.mTitle, that.mTitle).append(this.mDescription, that.mDescription).append(this.mIcon, that.mIcon).isEquals();
            }
        }
        return false;
    }
}
