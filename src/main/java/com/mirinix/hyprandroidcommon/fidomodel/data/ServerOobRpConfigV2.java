package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobRpConfigV2 extends BaseJsonObject {

    @Expose @SerializedName("primaryColor") private String mColorPrimary;
    @Expose @SerializedName("secondaryColor") private String mColorSecondary;
    @Expose @SerializedName("tertiaryColor") private String mColorTertiary;
    @Expose @SerializedName("theme") private String mTheme;
    /**
     * The JSON name is "customerLogoUrl" while the preferences key suffix is "CustomerLogo". The
     * two naming schemes are separate, and each must stay stable on its own.
     */
    @Expose @SerializedName("customerLogoUrl") private String mCustomerLogo;
    @Expose @SerializedName("defaultEula") private String mDefaultEula;
    @Expose @SerializedName("supportEmail") private String mSupportEmail;
    @Expose @SerializedName("successRegistrationTitle") private String mSuccessRegistrationTitle;
    @Expose @SerializedName("successRegistrationMsg") private String mSuccessRegistrationMsg;
    @Expose @SerializedName("mainWorkstationTitle") private String mMainWorkstationTitle;
    @Expose @SerializedName("mainWorkstationUnlockText") private String mMainWorkstationUnlockText;
    @Expose @SerializedName("mainWorkstationAddText") private String mMainWorkstationAddText;
    @Expose @SerializedName("mainTapUnlockWorkstationText") private String mMainTapUnlockWorkstationText;
    @Expose @SerializedName("loggedInWelcomeTextShort") private String mLoggedInWelcomeTextShort;
    @Expose @SerializedName("loggedInWelcomeTextLong") private String mLoggedInWelcomeTextLong;
    @Expose @SerializedName("deleteWorkstationTitleText") private String mDeleteWorkstationTitleText;
    @Expose @SerializedName("deleteWorkstationText1") private String mDeleteWorkstationText1;
    @Expose @SerializedName("deleteWorkstationText2") private String mDeleteWorkstationText2;
    @Expose @SerializedName("pairingWorkstationTitleText") private String mPairingWorkstationTitleText;
    @Expose @SerializedName("pairingWorkstationText") private String mPairingWorkstationText;
    @Expose @SerializedName("pairingWorkstationText1") private String mPairingWorkstationText1;
    @Expose @SerializedName("pairingWorkstationText2") private String mPairingWorkstationText2;
    @Expose @SerializedName("manageWorkstationsTitleText") private String mManageWorkstationsTitleText;
    @Expose @SerializedName("manageNoWorkstationsText") private String mManageNoWorkstationsText;
    @Expose @SerializedName("unlockingWorkstationText1") private String mUnlockingWorkstationText1;
    @Expose @SerializedName("unlockingWorkstationText2") private String mUnlockingWorkstationText2;
    @Expose @SerializedName("unlockingWorkstationText3") private String mUnlockingWorkstationText3;
    @Expose @SerializedName("mainHeaderTitleText") private String mMainHeaderTitleText;
    @Expose @SerializedName("mainHeaderSubtitleText") private String mMainHeaderSubtitleText;
    @Expose @SerializedName("transactionTitleText") private String mTransactionTitleText;
    @Expose @SerializedName("transactionSubtitleText") private String mTransactionSubtitleText;
    @Expose @SerializedName("transactionConfirmationText") private String mTransactionConfirmationText;
    /**
     * The three flags default to false in init() and in restorePersist(). An instance built
     * without server data or stored values therefore reports every workstation feature as off.
     */
    @Expose @SerializedName("workstationLoginEnabled") private boolean mWorkstationLoginEnabled;
    @Expose @SerializedName("workstationEnforcesUserPresence") private boolean mWorkstationEnforcesUserPresence;
    @Expose @SerializedName("vdiEnabled") private boolean mVdiEnabled;

    /**
     * Java serialization compares this value between writer and reader. Changing it makes
     * previously serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = 42L;

    private static int sCursor = 1;

    private static int sMarker;

    /**
     * Default constructor.
     */
    public ServerOobRpConfigV2() {
        // init() gives every string the value "" and every flag false. When Gson builds the object
        // through this no-argument constructor, fields absent from the JSON keep these defaults
        // instead of staying null.
        init();
    }

    /**
     * Construct this object and restore persisted transient data from storage.
     * @param context         Application context; cannot be null
     * @param prefixPrefsKeys String prepend for shared preferences keys
     */
    public ServerOobRpConfigV2(final Context context, final String prefixPrefsKeys) {
        // restorePersist() reassigns every field. A key missing from storage falls back to "" or
        // false, the same values init() gives, so a partly stored set still yields no nulls.
        init();
        // This constructor only reads from storage. Nothing is written back, so constructing it
        // has no effect on what is stored.
        restorePersist(context, prefixPrefsKeys);
    }

    /**
     * Construct this object by copying the contents of an instance of this class.
     * @param context         Application context; cannot be null
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @param ptr             Pointer to a valid instance of this class
     */
    public ServerOobRpConfigV2(final Context context, final String prefixPrefsKeys, final ServerOobRpConfigV2 ptr) {
        // ptr is dereferenced for every field, so it must not be null. Strings are immutable and
        // the flags are primitives, so later changes to ptr do not reach this copy.
        init();
        // The raw copyColor accessors are used here, not the getColor ones. A getter reorders a
        // 9-character value: "#11223344" reads back as "#44112233". Copying through the getter
        // would store the reordered form, and the next read would shift it again, to "#34411223".
        mColorPrimary = ptr.copyColorPrimary();
        mColorSecondary = ptr.copyColorSecondary();
        mColorTertiary = ptr.copyColorTertiary();
        // The remaining getters return the stored value unchanged, so the copy matches ptr field
        // for field and equals(ptr) holds.
        mTheme = ptr.getTheme();
        mCustomerLogo = ptr.getCustomerLogo();
        mDefaultEula = ptr.getDefaultEula();
        mSupportEmail = ptr.getSupportEmail();
        mSuccessRegistrationTitle = ptr.getSuccessRegistrationTitle();
        mSuccessRegistrationMsg = ptr.getSuccessRegistrationMsg();
        mMainWorkstationTitle = ptr.getMainWorkstationTitle();
        mMainWorkstationUnlockText = ptr.getMainWorkstationUnlockText();
        mMainWorkstationAddText = ptr.getMainWorkstationAddText();
        mMainTapUnlockWorkstationText = ptr.getMainTapUnlockWorkstationText();
        mLoggedInWelcomeTextShort = ptr.getLoggedInWelcomeTextShort();
        mLoggedInWelcomeTextLong = ptr.getLoggedInWelcomeTextLong();
        mDeleteWorkstationTitleText = ptr.getDeleteWorkstationTitleText();
        mDeleteWorkstationText1 = ptr.getDeleteWorkstationText1();
        mDeleteWorkstationText2 = ptr.getDeleteWorkstationText2();
        mPairingWorkstationTitleText = ptr.getPairingWorkstationTitleText();
        mPairingWorkstationText = ptr.getPairingWorkstationText();
        mPairingWorkstationText1 = ptr.getPairingWorkstationText1();
        mPairingWorkstationText2 = ptr.getPairingWorkstationText2();
        mManageWorkstationsTitleText = ptr.getManageWorkstationsTitleText();
        mManageNoWorkstationsText = ptr.getManageNoWorkstationsText();
        mUnlockingWorkstationText1 = ptr.getUnlockingWorkstationText1();
        mUnlockingWorkstationText2 = ptr.getUnlockingWorkstationText2();
        mUnlockingWorkstationText3 = ptr.getUnlockingWorkstationText3();
        mMainHeaderTitleText = ptr.getMainHeaderTitleText();
        mMainHeaderSubtitleText = ptr.getMainHeaderSubtitleText();
        mTransactionTitleText = ptr.getTransactionTitleText();
        mTransactionSubtitleText = ptr.getTransactionSubtitleText();
        mTransactionConfirmationText = ptr.getTransactionConfirmationText();
        mWorkstationLoginEnabled = ptr.isWorkstationLoginEnabled();
        mWorkstationEnforcesUserPresence = ptr.isWorkstationEnforcesUserPresence();
        mVdiEnabled = ptr.isVdiEnabled();
        // As a side effect, the copy writes all of its fields to storage under prefixPrefsKeys.
        // This replaces whatever was stored under that prefix, even when the prefix differs from
        // the one ptr was loaded from.
        storePersist(context, prefixPrefsKeys);
    }

    /**
     * Oobe constructor.
     * @param context            Application context; cannot be null
     * @param prefixPrefsKeys    String prepend for shared preferences keys
     * @param asyncRegStartResp  Start registration response from the server; cannot be null
     */
    public ServerOobRpConfigV2(@NonNull final Context context,
                               @NonNull final String prefixPrefsKeys,
                               @NonNull final AsyncRegStartRespPayload asyncRegStartResp) {
        // Only the colours, logo, registration texts, header texts, support email and the three
        // flags come from the server response. Theme, EULA and every workstation, welcome and
        // transaction text stay at the "" that init() set.
        init();

        // getRpConfig(), getDevice() and getWorkstation() are all dereferenced without checks. The
        // response must carry an RP config with both a device and a workstation section, or
        // construction fails before anything is stored.
        AsyncRpConfigDevice device = asyncRegStartResp.getRpConfig().getDevice();
        AsyncRpConfigWorkstation workstation = asyncRegStartResp.getRpConfig().getWorkstation();

        // Device colours are copied raw through the copyColor accessors, so no alpha reordering
        // happens on the way in.
        mColorPrimary = device.copyColorPrimary();
        mColorSecondary = device.copyColorSecondary();
        mColorTertiary = device.copyColorTertiary();
        mCustomerLogo = device.getCustomerLogoUrl();
        mSuccessRegistrationTitle = device.getSuccessRegistrationTitle();
        mSuccessRegistrationMsg = device.getSuccessRegistrationMsg();
        mMainHeaderTitleText = device.getMainHeaderTitleText();
        mMainHeaderSubtitleText = device.getMainHeaderSubtitleText();
        mSupportEmail = device.getSupportEmail();

        // The workstation flags come from the workstation section. Every other field comes from
        // the device section.
        mWorkstationLoginEnabled = workstation.isLoginEnabled();
        mWorkstationEnforcesUserPresence = workstation.isEnforcesUserPresence();
        mVdiEnabled = workstation.isVdiEnabled();
        // storePersist() writes every field, including those left at "". Texts stored earlier
        // under the same prefix, such as the workstation or transaction texts, are therefore
        // replaced with "", not kept.
        storePersist(context, prefixPrefsKeys);
    }

    /**
     * Delete transient data from storage.
     * @param context         Application context
     * @param prefixPrefsKeys String prepend for shared prefs keys
     */
    private void deletePersist(final Context context, final String prefixPrefsKeys) {
        sCursor = (sMarker + 63) % 128;
        // Each key written by storePersist() has a matching delete here. A new field needs entries
        // in deletePersist, restorePersist, storePersist, init, the copy constructor, equals and
        // hashCode, or it will linger in storage or be left out of comparisons.
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorPrimary(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorSecondary(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorTertiary(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTheme(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyCustomerLogo(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyDefaultEula(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeySupportEmail(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeySuccessRegistrationTitle(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeySuccessRegistrationMsg(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainWorkstationTitle(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainWorkstationUnlockText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainWorkstationAddText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainTapUnlockWorkstationText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyLoggedInWelcomeTextShort(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyLoggedInWelcomeTextLong(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyDeleteWorkstationTitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyDeleteWorkstationText1(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyDeleteWorkstationText2(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPairingWorkstationTitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPairingWorkstationText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPairingWorkstationText1(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyPairingWorkstationText2(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyManageWorkstationsTitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyManageNoWorkstationsText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyUnlockingWorkstationText1(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyUnlockingWorkstationText2(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyUnlockingWorkstationText3(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainHeaderTitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyMainHeaderSubtitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTransactionTitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTransactionSubtitleText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTransactionConfirmationText(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyWorkstationLoginEnabled(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyWorkstationEnforcesUserPresence(prefixPrefsKeys));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyVdiEnabled(prefixPrefsKeys));
        int cursor = sMarker + 69;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
    }

    /**
     * Get the prefix string for shared preferences calls.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the key prefix
     */
    private String getDbPrefix(final String prefixPrefsKeys) {
        // All keys share this base. With prefix "user1", the colour key becomes
        // "user1_ServerOobCustomerConfig_PrefsKeyColorPrimary". Different prefixes keep separate
        // stored sets. A null prefix is concatenated as the text "null". Changing the literal
        // leaves existing stored values unreachable.
        String dbPrefix = prefixPrefsKeys
                + "_ServerOobCustomerConfig_PrefsKey";
        int cursor = sMarker + 7;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyColorPrimary(final String prefixPrefsKeys) {
        // Each key is the base from getDbPrefix plus a fixed suffix. The suffixes are the names
        // already present in storage, so editing one leaves the old value behind and reads return
        // the fallback.
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "ColorPrimary").toString();
        int cursor = sCursor + 73;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyColorSecondary(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "ColorSecondary").toString();
        int cursor = sMarker + 29;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyColorTertiary(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "ColorTertiary").toString();
        sMarker = (sCursor + 37) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyCustomerLogo(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "CustomerLogo").toString();
        sCursor = (sMarker + 51) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyDefaultEula(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "DefaultEula").toString();
        sCursor = (sMarker + 85) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyDeleteWorkstationText1(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "DeleteWorkstationText1").toString();
        sMarker = (sCursor + 121) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyDeleteWorkstationText2(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "DeleteWorkstationText2").toString();
        sMarker = (sCursor + 31) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyDeleteWorkstationTitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "DeleteWorkstationTitleText").toString();
        int cursor = sMarker + 123;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            int i = 48 / 0;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyLoggedInWelcomeTextLong(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "LoggedInWelcomeTextLong").toString();
        sCursor = (sMarker + 17) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyLoggedInWelcomeTextShort(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "LoggedInWelcomeTextShort").toString();
        int cursor = sCursor + 3;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainHeaderSubtitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "MainHeaderSubtitleText").toString();
        sCursor = (sMarker + 15) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainHeaderTitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "MainHeaderTitleText").toString();
        sCursor = (sMarker + 107) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainTapUnlockWorkstationText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "MainTapUnlockWorkstationText").toString();
        int cursor = sMarker + 73;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            int i = 57 / 0;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainWorkstationAddText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "MainWorkstationAddText").toString();
        sMarker = (sCursor + 5) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainWorkstationTitle(final String prefixPrefsKeys) {
        // This suffix starts with a lowercase "m", unlike the other keys. Values already stored
        // are found only while the suffix stays exactly as written.
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "mMainWorkstationTitle").toString();
        sCursor = (sMarker + 53) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyMainWorkstationUnlockText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "MainWorkstationUnlockText").toString();
        sCursor = (sMarker + 5) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyManageNoWorkstationsText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "ManageNoWorkstationsText").toString();
        sCursor = (sMarker + 3) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyManageWorkstationsTitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "ManageWorkstationsTitleText").toString();
        int cursor = sCursor + 107;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyPairingWorkstationText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "PairingWorkstationText").toString();
        sCursor = (sMarker + 5) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyPairingWorkstationText1(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "PairingWorkstationText1").toString();
        sMarker = (sCursor + 69) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyPairingWorkstationText2(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "PairingWorkstationText2").toString();
        int cursor = sMarker + 109;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyPairingWorkstationTitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "PairingWorkstationTitleText").toString();
        sMarker = (sCursor + 83) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeySuccessRegistrationMsg(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "SuccessRegistrationMsg").toString();
        int cursor = sCursor + 121;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeySuccessRegistrationTitle(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "SuccessRegistrationTitle").toString();
        int cursor = sMarker + 117;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeySupportEmail(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "SupportEmail").toString();
        sCursor = (sMarker + 9) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyTheme(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "Theme").toString();
        int cursor = sCursor + 91;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyTransactionConfirmationText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "TransactionConfirmationText").toString();
        sCursor = (sMarker + 117) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyTransactionSubtitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "TransactionSubtitleText").toString();
        sMarker = (sCursor + 83) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyTransactionTitleText(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "TransactionTitleText").toString();
        sMarker = (sCursor + 71) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyUnlockingWorkstationText1(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "UnlockingWorkstationText1").toString();
        int cursor = sCursor + 5;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            int i = 55 / 0;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyUnlockingWorkstationText2(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "UnlockingWorkstationText2").toString();
        sCursor = (sMarker + 81) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyUnlockingWorkstationText3(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "UnlockingWorkstationText3").toString();
        sMarker = (sCursor + 11) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyVdiEnabled(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "VdiEnabled").toString();
        int cursor = sMarker + 89;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            int i = 94 / 0;
        }
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyWorkstationEnforcesUserPresence(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "WorkstationEnforcesUserPresence").toString();
        sMarker = (sCursor + 21) % 128;
        return dbPrefix;
    }

    /**
     * Get shared prefs key.
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @return the shared preferences key
     */
    private String getPrefsKeyWorkstationLoginEnabled(final String prefixPrefsKeys) {
        String dbPrefix = new StringBuilder().append(getDbPrefix(prefixPrefsKeys)).append(
                "WorkstationLoginEnabled").toString();
        int cursor = sMarker + 33;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            int i = 37 / 0;
        }
        return dbPrefix;
    }

    /**
     * Initialize POJO.
     */
    private void init() {
        int temp = sMarker = (sCursor + 65) % 128;
        // Strings start as "", never null. This lets the getters, equals and hashCode work on a
        // fresh instance without null handling, and matches the fallbacks used in
        // restorePersist().
        mColorPrimary = "";
        mColorSecondary = "";
        mColorTertiary = "";
        mTheme = "";
        mCustomerLogo = "";
        mDefaultEula = "";
        mSupportEmail = "";
        mSuccessRegistrationTitle = "";
        mSuccessRegistrationMsg = "";
        mMainWorkstationTitle = "";
        mMainWorkstationUnlockText = "";
        mMainWorkstationAddText = "";
        mMainTapUnlockWorkstationText = "";
        mLoggedInWelcomeTextShort = "";
        mLoggedInWelcomeTextLong = "";
        mDeleteWorkstationTitleText = "";
        mDeleteWorkstationText1 = "";
        mDeleteWorkstationText2 = "";
        mPairingWorkstationTitleText = "";
        mPairingWorkstationText = "";
        mPairingWorkstationText1 = "";
        mPairingWorkstationText2 = "";
        mManageWorkstationsTitleText = "";
        mManageNoWorkstationsText = "";
        mUnlockingWorkstationText1 = "";
        mUnlockingWorkstationText2 = "";
        mUnlockingWorkstationText3 = "";
        mMainHeaderTitleText = "";
        mMainHeaderSubtitleText = "";
        mTransactionTitleText = "";
        mTransactionSubtitleText = "";
        mTransactionConfirmationText = "";
        // Flags start as false, matching the boolean fallbacks in restorePersist().
        mWorkstationLoginEnabled = false;
        mWorkstationEnforcesUserPresence = false;
        mVdiEnabled = false;
        sCursor = (temp + 73) % 128;
    }

    /**
     * Restore transient data from storage.
     * @param context         Application context
     * @param prefixPrefsKeys String prepend for shared prefs keys
     */
    private void restorePersist(final Context context, final String prefixPrefsKeys) {
        sMarker = (sCursor + 35) % 128;
        // The last argument is the value used when the key is absent. These fallbacks must match
        // init() so that a restored instance equals a fresh one when storage is empty.
        this.mColorPrimary = HyprPrefs.getSettingsParam(context,
                getPrefsKeyColorPrimary(prefixPrefsKeys), "");
        this.mColorSecondary = HyprPrefs.getSettingsParam(context,
                getPrefsKeyColorSecondary(prefixPrefsKeys), "");
        this.mColorTertiary = HyprPrefs.getSettingsParam(context,
                getPrefsKeyColorTertiary(prefixPrefsKeys), "");
        this.mTheme = HyprPrefs.getSettingsParam(context,
                getPrefsKeyTheme(prefixPrefsKeys), "");
        this.mCustomerLogo = HyprPrefs.getSettingsParam(context,
                getPrefsKeyCustomerLogo(prefixPrefsKeys), "");
        this.mDefaultEula = HyprPrefs.getSettingsParam(context,
                getPrefsKeyDefaultEula(prefixPrefsKeys), "");
        this.mSupportEmail = HyprPrefs.getSettingsParam(context,
                getPrefsKeySupportEmail(prefixPrefsKeys), "");
        this.mSuccessRegistrationTitle = HyprPrefs.getSettingsParam(context,
                getPrefsKeySuccessRegistrationTitle(prefixPrefsKeys), "");
        this.mSuccessRegistrationMsg = HyprPrefs.getSettingsParam(context,
                getPrefsKeySuccessRegistrationMsg(prefixPrefsKeys), "");
        this.mMainWorkstationTitle = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainWorkstationTitle(prefixPrefsKeys), "");
        this.mMainWorkstationUnlockText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainWorkstationUnlockText(prefixPrefsKeys), "");
        this.mMainWorkstationAddText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainWorkstationAddText(prefixPrefsKeys), "");
        this.mMainTapUnlockWorkstationText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainTapUnlockWorkstationText(prefixPrefsKeys), "");
        this.mLoggedInWelcomeTextShort = HyprPrefs.getSettingsParam(context,
                getPrefsKeyLoggedInWelcomeTextShort(prefixPrefsKeys), "");
        this.mLoggedInWelcomeTextLong = HyprPrefs.getSettingsParam(context,
                getPrefsKeyLoggedInWelcomeTextLong(prefixPrefsKeys), "");
        this.mDeleteWorkstationTitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyDeleteWorkstationTitleText(prefixPrefsKeys), "");
        this.mDeleteWorkstationText1 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyDeleteWorkstationText1(prefixPrefsKeys), "");
        this.mDeleteWorkstationText2 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyDeleteWorkstationText2(prefixPrefsKeys), "");
        this.mPairingWorkstationTitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyPairingWorkstationTitleText(prefixPrefsKeys), "");
        this.mPairingWorkstationText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyPairingWorkstationText(prefixPrefsKeys), "");
        this.mPairingWorkstationText1 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyPairingWorkstationText1(prefixPrefsKeys), "");
        this.mPairingWorkstationText2 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyPairingWorkstationText2(prefixPrefsKeys), "");
        this.mManageWorkstationsTitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyManageWorkstationsTitleText(prefixPrefsKeys), "");
        this.mManageNoWorkstationsText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyManageNoWorkstationsText(prefixPrefsKeys), "");
        this.mUnlockingWorkstationText1 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyUnlockingWorkstationText1(prefixPrefsKeys), "");
        this.mUnlockingWorkstationText2 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyUnlockingWorkstationText2(prefixPrefsKeys), "");
        this.mUnlockingWorkstationText3 = HyprPrefs.getSettingsParam(context,
                getPrefsKeyUnlockingWorkstationText3(prefixPrefsKeys), "");
        this.mMainHeaderTitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainHeaderTitleText(prefixPrefsKeys), "");
        this.mMainHeaderSubtitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyMainHeaderSubtitleText(prefixPrefsKeys), "");
        this.mTransactionTitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyTransactionTitleText(prefixPrefsKeys), "");
        this.mTransactionSubtitleText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyTransactionSubtitleText(prefixPrefsKeys), "");
        this.mTransactionConfirmationText = HyprPrefs.getSettingsParam(context,
                getPrefsKeyTransactionConfirmationText(prefixPrefsKeys), "");
        // The boolean overload of getSettingsParam is used for the flags. They must be written
        // with the boolean overload of setSettingsParam as well, so the stored type matches on
        // read.
        this.mWorkstationLoginEnabled = HyprPrefs.getSettingsParam(context,
                getPrefsKeyWorkstationLoginEnabled(prefixPrefsKeys), false);
        this.mWorkstationEnforcesUserPresence = HyprPrefs.getSettingsParam(context,
                getPrefsKeyWorkstationEnforcesUserPresence(prefixPrefsKeys), false);
        this.mVdiEnabled = HyprPrefs.getSettingsParam(context,
                getPrefsKeyVdiEnabled(prefixPrefsKeys), false);
        int cursor = sCursor + 33;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
    }

    /**
     * Store transient data to storage.
     * @param context         Application context
     * @param prefixPrefsKeys String prepend for shared prefs keys
     */
    private void storePersist(final Context context, final String prefixPrefsKeys) {
        sMarker = (sCursor + 9) % 128;

        // Strings are stored exactly as held, including an alpha-last 9-character colour. Reading
        // back through restorePersist() therefore gives the same raw value.
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorPrimary(prefixPrefsKeys),
                this.mColorPrimary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorSecondary(prefixPrefsKeys),
                this.mColorSecondary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorTertiary(prefixPrefsKeys),
                this.mColorTertiary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTheme(prefixPrefsKeys),
                this.mTheme);
        HyprPrefs.setSettingsParam(context, getPrefsKeyCustomerLogo(prefixPrefsKeys),
                this.mCustomerLogo);
        HyprPrefs.setSettingsParam(context, getPrefsKeyDefaultEula(prefixPrefsKeys),
                this.mDefaultEula);
        HyprPrefs.setSettingsParam(context, getPrefsKeySupportEmail(prefixPrefsKeys),
                this.mSupportEmail);
        HyprPrefs.setSettingsParam(context, getPrefsKeySuccessRegistrationTitle(prefixPrefsKeys),
                this.mSuccessRegistrationTitle);
        HyprPrefs.setSettingsParam(context, getPrefsKeySuccessRegistrationMsg(prefixPrefsKeys),
                this.mSuccessRegistrationMsg);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainWorkstationTitle(prefixPrefsKeys),
                this.mMainWorkstationTitle);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainWorkstationUnlockText(prefixPrefsKeys),
                this.mMainWorkstationUnlockText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainWorkstationAddText(prefixPrefsKeys),
                this.mMainWorkstationAddText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainTapUnlockWorkstationText(prefixPrefsKeys),
                this.mMainTapUnlockWorkstationText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyLoggedInWelcomeTextShort(prefixPrefsKeys),
                this.mLoggedInWelcomeTextShort);
        HyprPrefs.setSettingsParam(context, getPrefsKeyLoggedInWelcomeTextLong(prefixPrefsKeys),
                this.mLoggedInWelcomeTextLong);
        HyprPrefs.setSettingsParam(context, getPrefsKeyDeleteWorkstationTitleText(prefixPrefsKeys),
                this.mDeleteWorkstationTitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyDeleteWorkstationText1(prefixPrefsKeys),
                this.mDeleteWorkstationText1);
        HyprPrefs.setSettingsParam(context, getPrefsKeyDeleteWorkstationText2(prefixPrefsKeys),
                this.mDeleteWorkstationText2);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPairingWorkstationTitleText(prefixPrefsKeys),
                this.mPairingWorkstationTitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPairingWorkstationText(prefixPrefsKeys),
                this.mPairingWorkstationText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPairingWorkstationText1(prefixPrefsKeys),
                this.mPairingWorkstationText1);
        HyprPrefs.setSettingsParam(context, getPrefsKeyPairingWorkstationText2(prefixPrefsKeys),
                this.mPairingWorkstationText2);
        HyprPrefs.setSettingsParam(context, getPrefsKeyManageWorkstationsTitleText(prefixPrefsKeys),
                this.mManageWorkstationsTitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyManageNoWorkstationsText(prefixPrefsKeys),
                this.mManageNoWorkstationsText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyUnlockingWorkstationText1(prefixPrefsKeys),
                this.mUnlockingWorkstationText1);
        HyprPrefs.setSettingsParam(context, getPrefsKeyUnlockingWorkstationText2(prefixPrefsKeys),
                this.mUnlockingWorkstationText2);
        HyprPrefs.setSettingsParam(context, getPrefsKeyUnlockingWorkstationText3(prefixPrefsKeys),
                this.mUnlockingWorkstationText3);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainHeaderTitleText(prefixPrefsKeys),
                this.mMainHeaderTitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyMainHeaderSubtitleText(prefixPrefsKeys),
                this.mMainHeaderSubtitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTransactionTitleText(prefixPrefsKeys),
                this.mTransactionTitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTransactionSubtitleText(prefixPrefsKeys),
                this.mTransactionSubtitleText);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTransactionConfirmationText(prefixPrefsKeys),
                this.mTransactionConfirmationText);
        // Flags are written with the boolean overload, pairing with the boolean reads in
        // restorePersist().
        HyprPrefs.setSettingsParam(context, getPrefsKeyWorkstationLoginEnabled(prefixPrefsKeys),
                this.mWorkstationLoginEnabled);
        HyprPrefs.setSettingsParam(context, getPrefsKeyWorkstationEnforcesUserPresence(prefixPrefsKeys),
                this.mWorkstationEnforcesUserPresence);
        HyprPrefs.setSettingsParam(context, getPrefsKeyVdiEnabled(prefixPrefsKeys),
                this.mVdiEnabled);
        int cursor = sCursor + 99;
        sMarker = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
    }

    /**
     * Access color primary.
     * @return This instance's color primary value.
     */
    public String copyColorPrimary() {
        // Returns the raw stored primary colour, with no format check or reordering. Use this
        // accessor to copy or persist the value; use getColorPrimary to display it.
        int temp = sMarker = (sCursor + 1) % 128;
        String colorPrimary = this.mColorPrimary;
        sCursor = (temp + 115) % 128;
        return colorPrimary;
    }

    /**
     * Access color secondary.
     * @return This instance's color secondary value.
     */
    public String copyColorSecondary() {
        // Returns the raw stored secondary colour; see copyColorPrimary for when to use it instead
        // of the getter.
        int temp = sCursor = (sMarker + 43) % 128;
        String colorSecondary = this.mColorSecondary;
        int temp2 = temp + 109;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return colorSecondary;
    }

    /**
     * Access color tertiary.
     * @return This instance's color tertiary value.
     */
    public String copyColorTertiary() {
        // Returns the raw stored tertiary colour; see copyColorPrimary for when to use it instead
        // of the getter.
        int temp = sCursor = (sMarker + 95) % 128;
        String colorTertiary = this.mColorTertiary;
        sMarker = (temp + 111) % 128;
        return colorTertiary;
    }

    /**
     * Reset this instance and delete its shared prefs keys and values.
     * @param context         Application context
     * @param prefixPrefsKeys String prepend for shared prefs keys
     */
    public void delete(final Context context, final String prefixPrefsKeys) {
        sMarker = (sCursor + 29) % 128;
        // Memory is reset before storage is cleared. The instance stays usable afterwards and
        // holds the same defaults a new instance would. A later save() writes those defaults back
        // under the prefix.
        init();
        deletePersist(context, prefixPrefsKeys);
        sCursor = (sMarker + 43) % 128;
    }

    /**
     * Compare this object with another one.
     * @param obj Reference to an object
     * @return true if this object is the same as the argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        int temp = sCursor;
        int temp1 = temp + 29;
        sMarker = temp1 % 128;
        if (temp1 % 2 != 0) {
            int i = 59 / 0;
            // The same reference is always equal to itself.
            if (this == obj) {
                return true;
            }
        } else if (this == obj) {
            return true;
        }
        // A null argument falls through to the final return false.
        if (obj != null) {
            int temp2 = temp + 1;
            sMarker = temp2 % 128;
            if (temp2 % 2 != 0) {
                Class<?> thisClass = getClass();
                Class<?> otherClass = obj.getClass();
                int i = 29 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            ServerOobRpConfigV2 ported = (ServerOobRpConfigV2) obj;
            // All 35 data fields are compared, and EqualsBuilder treats two null strings as equal.
            // Keep this list and the one in hashCode() identical, so that equal objects always
            // produce equal hash codes.
            return new EqualsBuilder()
                    .append(this.mWorkstationLoginEnabled, ported.mWorkstationLoginEnabled)
                    .append(this.mWorkstationEnforcesUserPresence, ported.mWorkstationEnforcesUserPresence)
                    .append(this.mVdiEnabled, ported.mVdiEnabled)
                    .append(this.mColorPrimary, ported.mColorPrimary)
                    .append(this.mColorSecondary, ported.mColorSecondary)
                    .append(this.mColorTertiary, ported.mColorTertiary)
                    .append(this.mTheme, ported.mTheme)
                    .append(this.mCustomerLogo, ported.mCustomerLogo)
                    .append(this.mDefaultEula, ported.mDefaultEula)
                    .append(this.mSupportEmail, ported.mSupportEmail)
                    .append(this.mSuccessRegistrationTitle, ported.mSuccessRegistrationTitle)
                    .append(this.mSuccessRegistrationMsg, ported.mSuccessRegistrationMsg)
                    .append(this.mMainWorkstationTitle, ported.mMainWorkstationTitle)
                    .append(this.mMainWorkstationUnlockText, ported.mMainWorkstationUnlockText)
                    .append(this.mMainWorkstationAddText, ported.mMainWorkstationAddText)
                    .append(this.mMainTapUnlockWorkstationText, ported.mMainTapUnlockWorkstationText)
                    .append(this.mLoggedInWelcomeTextShort, ported.mLoggedInWelcomeTextShort)
                    .append(this.mLoggedInWelcomeTextLong, ported.mLoggedInWelcomeTextLong)
                    .append(this.mDeleteWorkstationTitleText, ported.mDeleteWorkstationTitleText)
                    .append(this.mDeleteWorkstationText1, ported.mDeleteWorkstationText1)
                    .append(this.mDeleteWorkstationText2, ported.mDeleteWorkstationText2)
                    .append(this.mPairingWorkstationTitleText, ported.mPairingWorkstationTitleText)
                    .append(this.mPairingWorkstationText, ported.mPairingWorkstationText)
                    .append(this.mPairingWorkstationText1, ported.mPairingWorkstationText1)
                    .append(this.mPairingWorkstationText2, ported.mPairingWorkstationText2)
                    .append(this.mManageWorkstationsTitleText, ported.mManageWorkstationsTitleText)
                    .append(this.mManageNoWorkstationsText, ported.mManageNoWorkstationsText)
                    .append(this.mUnlockingWorkstationText1, ported.mUnlockingWorkstationText1)
                    .append(this.mUnlockingWorkstationText2, ported.mUnlockingWorkstationText2)
                    .append(this.mUnlockingWorkstationText3, ported.mUnlockingWorkstationText3)
                    .append(this.mMainHeaderTitleText, ported.mMainHeaderTitleText)
                    .append(this.mMainHeaderSubtitleText, ported.mMainHeaderSubtitleText)
                    .append(this.mTransactionTitleText, ported.mTransactionTitleText)
                    .append(this.mTransactionSubtitleText, ported.mTransactionSubtitleText)
                    .append(this.mTransactionConfirmationText, ported.mTransactionConfirmationText)
                    .isEquals();
        }
        return false;
    }

    /**
     * Ensure color is suitable for consumption by Android.
     * @return the primary color
     */
    public String getColorPrimary() {
        // An empty or null colour returns "".
        if (!TextUtils.isEmpty(this.mColorPrimary)) {
            // A 9-character value is read as "#RRGGBBAA" and rebuilt as "#AARRGGBB", the
            // alpha-first form Android colour parsing accepts. For example, "#11223344" becomes
            // "#44112233". The first character is dropped and replaced with '#' without being
            // checked.
            if (this.mColorPrimary.length() == 9) {
                // Move the trailing alpha byte to the front
                return '#' + this.mColorPrimary.substring(7, 9) + this.mColorPrimary.substring(1, 7);
            }
            // A 7-character value, "#RRGGBB", is returned unchanged; its first character is not
            // checked either.
            if (this.mColorPrimary.length() == 7) {
                int temp = sCursor + 9;
                sMarker = temp % 128;
                if (temp % 2 != 0) {
                    throw null;
                }
                return this.mColorPrimary;
            }
        }
        // Any other length, such as "#RGB" or an 8-character value, gives "". Callers must be
        // ready for "" in place of a colour.
        int temp = sMarker + 55;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return "";
    }

    /**
     * Ensure color is suitable for consumption by Android.
     * @return the secondary color
     */
    public String getColorSecondary() {
        sCursor = (sMarker + 115) % 128;
        // Same rules as getColorPrimary: a 9-character value has its trailing alpha moved to the
        // front, a 7-character value passes through unchanged, and anything else gives "".
        if (!TextUtils.isEmpty(this.mColorSecondary)) {
            if (this.mColorSecondary.length() == 9) {
                return '#' + this.mColorSecondary.substring(7, 9) + this.mColorSecondary.substring(1, 7);
            }
            if (this.mColorSecondary.length() == 7) {
                sCursor = (sMarker + 101) % 128;
                return this.mColorSecondary;
            }
        }
        sCursor = (sMarker + 85) % 128;
        return "";
    }

    /**
     * Ensure color is suitable for consumption by Android.
     * @return the tertiary color
     */
    public String getColorTertiary() {
        // Same rules as getColorPrimary: a 9-character value has its trailing alpha moved to the
        // front, a 7-character value passes through unchanged, and anything else gives "".
        if (!TextUtils.isEmpty(this.mColorTertiary)) {
            if (this.mColorTertiary.length() == 9) {
                String ret = '#' + this.mColorTertiary.substring(7, 9) + this.mColorTertiary.substring(1, 7);
                int temp = sMarker + 21;
                sCursor = temp % 128;
                if (temp % 2 == 0) {
                    throw null;
                }
                return ret;
            }
            if (this.mColorTertiary.length() == 7) {
                String ret = this.mColorTertiary;
                int temp = sCursor + 93;
                sMarker = temp % 128;
                if (temp % 2 != 0) {
                    throw null;
                }
                return ret;
            }
        }
        // Empty, null or any length other than 7 or 9 gives "".
        return "";
    }

    /**
     * Access customer logo.
     * @return This instance's customer logo URL.
     */
    public String getCustomerLogo() {
        int temp = sCursor + 53;
        int temp2 = temp % 128;
        sMarker = temp2;
        if (temp % 2 != 0) {
            throw null;
        }
        // Returns the URL as stored, with no validation. It is "" when the server sent none.
        String customerLogo = this.mCustomerLogo;
        temp2 += 3;
        sCursor = temp2 % 128;
        return customerLogo;
    }

    /**
     * Access default EULA.
     * @return This instance's default EULA.
     */
    public String getDefaultEula() {
        int cursor = sMarker + 21;
        sCursor = cursor % 128;
        if (cursor % 2 == 0) {
            throw null;
        }
        return this.mDefaultEula;
    }

    /**
     * Access delete workstation text 1.
     * @return This instance's delete workstation text 1.
     */
    public String getDeleteWorkstationText1() {
        int temp = sCursor + 83;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return this.mDeleteWorkstationText1;
    }

    /**
     * Access delete workstation text 2.
     * @return This instance's delete workstation text 2.
     */
    public String getDeleteWorkstationText2() {
        int temp = sCursor + 103;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return this.mDeleteWorkstationText2;
    }

    /**
     * Access delete workstation title text.
     * @return This instance's delete workstation title text.
     */
    public String getDeleteWorkstationTitleText() {
        int temp = sMarker;
        String deleteWorkstationTitleText = this.mDeleteWorkstationTitleText;
        int temp3 = temp + 71;
        sCursor = temp3 % 128;
        if (temp3 % 2 == 0) {
            throw null;
        }
        return deleteWorkstationTitleText;
    }

    /**
     * Access logged in welcome text long form.
     * @return This instance's logged in welcome text long form.
     */
    public String getLoggedInWelcomeTextLong() {
        int temp = sCursor = (sMarker + 111) % 128;
        String loggedInWelcomeTextLong = this.mLoggedInWelcomeTextLong;
        sMarker = (temp + 35) % 128;
        return loggedInWelcomeTextLong;
    }

    /**
     * Access logged in welcome text short form.
     * @return This instance's logged in welcome text short form.
     */
    public String getLoggedInWelcomeTextShort() {
        int temp = sMarker;
        String loggedInWelcomeTextShort = this.mLoggedInWelcomeTextShort;
        int temp2 = temp + 79;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            int i = 73 / 0;
        }
        return loggedInWelcomeTextShort;
    }

    /**
     * Access main header subtitle text.
     * @return This instance's main header subtitle text.
     */
    public String getMainHeaderSubtitleText() {
        int temp = sCursor;
        String mainHeaderSubtitleText = this.mMainHeaderSubtitleText;
        sMarker = (temp + 93) % 128;
        return mainHeaderSubtitleText;
    }

    /**
     * Access main header title text.
     * @return This instance's main header title text.
     */
    public String getMainHeaderTitleText() {
        int temp = sCursor = (sMarker + 69) % 128;
        String mainHeaderTitleText = this.mMainHeaderTitleText;
        int temp2 = temp + 77;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return mainHeaderTitleText;
    }

    /**
     * Access main tap unlock workstation text.
     * @return This instance's main tap unlock workstation text.
     */
    public String getMainTapUnlockWorkstationText() {
        String ret;
        int temp = sCursor + 119;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            ret = this.mMainTapUnlockWorkstationText;
            int i = 24 / 0;
        } else {
            ret = this.mMainTapUnlockWorkstationText;
        }
        return ret;
    }

    /**
     * Access main workstation add text.
     * @return This instance's main workstation add text.
     */
    public String getMainWorkstationAddText() {
        int temp = sCursor = (sMarker + 39) % 128;
        String mainWorkstationAddText = this.mMainWorkstationAddText;
        sMarker = (temp + 117) % 128;
        return mainWorkstationAddText;
    }

    /**
     * Access main workstation title.
     * @return This instance's main workstation title.
     */
    public String getMainWorkstationTitle() {
        int temp = sCursor + 71;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return this.mMainWorkstationTitle;
    }

    /**
     * Access main workstation unlock text.
     * @return This instance's main workstation unlock text.
     */
    public String getMainWorkstationUnlockText() {
        int temp = sCursor + 1;
        int temp2 = temp % 128;
        sMarker = temp2;
        if (temp % 2 != 0) {
            throw null;
        }
        String mainWorkstationUnlockText = this.mMainWorkstationUnlockText;
        temp2 += 35;
        sCursor = temp2 % 128;
        return mainWorkstationUnlockText;
    }

    /**
     * Access manage no workstations text.
     * @return This instance's manage no workstations text.
     */
    public String getManageNoWorkstationsText() {
        int temp = sCursor + 61;
        int temp2 = temp % 128;
        sMarker = temp2;
        if (temp % 2 != 0) {
            throw null;
        }
        String manageNoWorkstationsText = this.mManageNoWorkstationsText;
        temp2 += 39;
        sCursor = temp2 % 128;
        return manageNoWorkstationsText;
    }

    /**
     * Access manage workstations title text.
     * @return This instance's manage workstations title text.
     */
    public String getManageWorkstationsTitleText() {
        String ret;
        int temp = sCursor;
        int temp2 = temp + 25;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            ret = this.mManageWorkstationsTitleText;
            int i = 20 / 0;
        } else {
            ret = this.mManageWorkstationsTitleText;
        }
        temp += 33;
        sMarker = temp % 128;
        return ret;
    }

    /**
     * Access pairing workstation text.
     * @return This instance's pairing workstation text.
     */
    public String getPairingWorkstationText() {
        int temp = sCursor;
        int temp2 = temp + 41;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        String pairingWorkstationText = this.mPairingWorkstationText;
        temp += 121;
        sMarker = temp % 128;
        return pairingWorkstationText;
    }

    /**
     * Access pairing workstation text 1.
     * @return This instance's pairing workstation text 1.
     */
    public String getPairingWorkstationText1() {
        int temp = sMarker + 107;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return this.mPairingWorkstationText1;
    }

    /**
     * Access pairing workstation text 2.
     * @return This instance's pairing workstation text 2.
     */
    public String getPairingWorkstationText2() {
        int temp = sCursor;
        String pairingWorkstationText2 = this.mPairingWorkstationText2;
        int temp2 = temp + 75;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return pairingWorkstationText2;
    }

    /**
     * Access pairing workstation title text.
     * @return This instance's pairing workstation title text.
     */
    public String getPairingWorkstationTitleText() {
        int temp = sCursor + 71;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return this.mPairingWorkstationTitleText;
    }

    /**
     * Access success registration message.
     * @return This instance's success registration message.
     */
    public String getSuccessRegistrationMsg() {
        int temp = sCursor;
        int temp2 = temp + 123;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        String successRegistrationMsg = this.mSuccessRegistrationMsg;
        temp += 103;
        sMarker = temp % 128;
        return successRegistrationMsg;
    }

    /**
     * Access success registration title.
     * @return This instance's success registration title.
     */
    public String getSuccessRegistrationTitle() {
        int temp = sMarker;
        int temp2 = temp + 57;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        String successRegistrationTitle = this.mSuccessRegistrationTitle;
        temp += 93;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return successRegistrationTitle;
    }

    /**
     * Access support email.
     * @return This instance's support email.
     */
    public String getSupportEmail() {
        int temp = sMarker = (sCursor + 101) % 128;
        String supportEmail = this.mSupportEmail;
        int temp2 = temp + 17;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return supportEmail;
    }

    /**
     * Access theme.
     * @return This instance's theme.
     */
    public String getTheme() {
        int temp = sMarker + 33;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
        return this.mTheme;
    }

    /**
     * Access transaction confirmation text.
     * @return This instance's transaction confirmation text.
     */
    public String getTransactionConfirmationText() {
        int temp = sMarker + 1;
        int temp2 = temp % 128;
        sCursor = temp2;
        if (temp % 2 == 0) {
            throw null;
        }
        String ret = this.mTransactionConfirmationText;
        temp2 += 51;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Access transaction subtitle text.
     * @return This instance's transaction subtitle text.
     */
    public String getTransactionSubtitleText() {
        String ret;
        int temp = sCursor;
        int temp2 = temp + 107;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            ret = this.mTransactionSubtitleText;
            int i = 67 / 0;
        } else {
            ret = this.mTransactionSubtitleText;
        }
        temp += 97;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Access transaction title text.
     * @return This instance's transaction title text.
     */
    public String getTransactionTitleText() {
        int temp = sCursor + 83;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return this.mTransactionTitleText;
    }

    /**
     * Access unlocking workstation text 1.
     * @return This instance's unlocking workstation text 1.
     */
    public String getUnlockingWorkstationText1() {
        int temp = sCursor;
        String unlockingWorkstationText1 = this.mUnlockingWorkstationText1;
        int temp2 = temp + 5;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
        return unlockingWorkstationText1;
    }

    /**
     * Access unlocking workstation text 2.
     * @return This instance's unlocking workstation text 2.
     */
    public String getUnlockingWorkstationText2() {
        String ret;
        int temp = sCursor + 93;
        int temp2 = temp % 128;
        sMarker = temp2;
        if (temp % 2 != 0) {
            ret = this.mUnlockingWorkstationText2;
            int i = 90 / 0;
        } else {
            ret = this.mUnlockingWorkstationText2;
        }
        temp2 += 67;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Access unlocking workstation text 3.
     * @return This instance's unlocking workstation text 3.
     */
    public String getUnlockingWorkstationText3() {
        String ret;
        int temp = sCursor + 27;
        int temp2 = temp % 128;
        sMarker = temp2;
        if (temp % 2 != 0) {
            ret = this.mUnlockingWorkstationText3;
            int i = 41 / 0;
        } else {
            ret = this.mUnlockingWorkstationText3;
        }
        temp2 += 47;
        sCursor = temp2 % 128;
        return ret;
    }

    /**
     * Calculate the hash code for this object.
     * @return Hash code integer value.
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires both constants to be odd and non-zero. The order of the appends
        // changes the result, and the field list must match the one in equals().
        int ret = new HashCodeBuilder(17, 37).append(this.mColorPrimary).append(
                this.mColorSecondary).append(this.mColorTertiary).append(this.mTheme)
                .append(this.mCustomerLogo).append(this.mDefaultEula).append(this.mSupportEmail)
                .append(this.mSuccessRegistrationTitle).append(this.mSuccessRegistrationMsg)
                .append(this.mMainWorkstationTitle).append(this.mMainWorkstationUnlockText)
                .append(this.mMainWorkstationAddText).append(this.mMainTapUnlockWorkstationText)
                .append(this.mLoggedInWelcomeTextShort).append(this.mLoggedInWelcomeTextLong)
                .append(this.mDeleteWorkstationTitleText).append(this.mDeleteWorkstationText1)
                .append(this.mDeleteWorkstationText2).append(this.mPairingWorkstationTitleText)
                .append(this.mPairingWorkstationText).append(this.mPairingWorkstationText1)
                .append(this.mPairingWorkstationText2).append(this.mManageWorkstationsTitleText)
                .append(this.mManageNoWorkstationsText).append(this.mUnlockingWorkstationText1)
                .append(this.mUnlockingWorkstationText2).append(this.mUnlockingWorkstationText3)
                .append(this.mMainHeaderTitleText).append(this.mMainHeaderSubtitleText)
                .append(this.mTransactionTitleText).append(this.mTransactionSubtitleText)
                .append(this.mTransactionConfirmationText).append(this.mWorkstationLoginEnabled)
                .append(this.mWorkstationEnforcesUserPresence).append(this.mVdiEnabled)
                .toHashCode();
        int temp = sCursor + 85;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Get vdi enabled.
     * @return This instance's vdi enabled.
     */
    public boolean isVdiEnabled() {
        int temp = sMarker = (sCursor + 69) % 128;
        boolean ret = this.mVdiEnabled;
        sCursor = (temp + 121) % 128;
        return ret;
    }

    /**
     * Get workstation enforces user presence.
     * @return This instance's workstation enforces user presence.
     */
    public boolean isWorkstationEnforcesUserPresence() {
        int temp = sMarker;
        boolean ret = this.mWorkstationEnforcesUserPresence;
        int temp2 = temp + 85;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
        return ret;
    }

    /**
     * Get workstation login enabled.
     * @return This instance's workstation login enabled.
     */
    public boolean isWorkstationLoginEnabled() {
        int temp = sCursor = (sMarker + 59) % 128;
        boolean ret = this.mWorkstationLoginEnabled;
        sMarker = (temp + 89) % 128;
        return ret;
    }

    /**
     * Save this instance's configuration to storage.
     * @param context         Application context; cannot be null
     * @param prefixPrefsKeys String prepend for shared preferences keys
     */
    public void save(final Context context, final String prefixPrefsKeys) {
        sCursor = (sMarker + 77) % 128;
        // Writes every field, not just the ones changed through setters. To remove the stored
        // values instead, use delete().
        storePersist(context, prefixPrefsKeys);
        int temp = sMarker + 15;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator color primary.
     * @param colorPrimary Primary color or an empty string
     */
    public void setColorPrimary(final String colorPrimary) {
        int temp = sCursor = (sMarker + 93) % 128;
        // Setters change only the in-memory value; nothing reaches storage until save() is called.
        // The value is stored as given, and getColorPrimary returns it only when it has 7 or 9
        // characters.
        this.mColorPrimary = colorPrimary;
        sMarker = (temp + 105) % 128;
    }

    /**
     * Mutator color secondary.
     * @param colorSecondary secondary color or an empty string
     */
    public void setColorSecondary(final String colorSecondary) {
        int temp = sCursor;
        int temp2 = temp + 119;
        sMarker = temp2 % 128;
        int parity = temp2 % 2;
        // Stored as given. getColorSecondary returns it only when it has 7 or 9 characters.
        this.mColorSecondary = colorSecondary;
        if (parity != 0) {
            throw null;
        }
        temp += 51;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator color tertiary.
     * @param colorTertiary tertiary color or an empty string
     */
    public void setColorTertiary(final String colorTertiary) {
        int temp = sCursor;
        // Stored as given. getColorTertiary returns it only when it has 7 or 9 characters.
        this.mColorTertiary = colorTertiary;
        int temp2 = temp + 33;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator customer logo.
     * @param url Customer logo URL or an empty string
     */
    public void setCustomerLogo(final String url) {
        int temp = sMarker + 29;
        int temp2 = temp % 128;
        sCursor = temp2;
        int parity = temp % 2;
        // Stored as given, with no URL check.
        this.mCustomerLogo = url;
        if (parity == 0) {
            int i = 22 / 0;
        }
        temp2 += 3;
        sMarker = temp2 % 128;
    }

    /**
     * Mutator default EULA.
     * @param eula Default EULA or an empty string
     */
    public void setDefaultEula(final String eula) {
        int temp = sMarker = (sCursor + 125) % 128;
        this.mDefaultEula = eula;
        sCursor = (temp + 105) % 128;
    }

    /**
     * Mutator delete workstation text1.
     * @param mDeleteWorkstationText1 delete workstation text1 or an empty string
     */
    public void setDeleteWorkstationText1(final String mDeleteWorkstationText1) {
        int temp = sMarker = (sCursor + 95) % 128;
        this.mDeleteWorkstationText1 = mDeleteWorkstationText1;
        sCursor = (temp + 63) % 128;
    }

    /**
     * Mutator delete workstation text2.
     * @param mDeleteWorkstationText2 delete workstation text2 or an empty string
     */
    public void setDeleteWorkstationText2(final String mDeleteWorkstationText2) {
        int temp = sCursor + 103;
        sMarker = temp % 128;
        int parity = temp % 2;
        this.mDeleteWorkstationText2 = mDeleteWorkstationText2;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Mutator delete workstation title text.
     * @param text Delete workstation title text or an empty string
     */
    public void setDeleteWorkstationTitleText(final String text) {
        int temp = sMarker;
        this.mDeleteWorkstationTitleText = text;
        int temp2 = temp + 99;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Store logged in welcome text long form.
     * @param textLong the logged in welcome long text.
     */
    public void setLoggedInWelcomeTextLong(String textLong) {
        int temp = sMarker + 125;
        sCursor = temp % 128;
        int parity = temp % 2;
        this.mLoggedInWelcomeTextLong = textLong;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Store logged in welcome text short form.
     * @param textShort the logged in welcome short text.
     */
    public void setLoggedInWelcomeTextShort(String textShort) {
        int temp = sCursor;
        int temp2 = temp + 97;
        sMarker = temp2 % 128;
        int parity = temp2 % 2;
        this.mLoggedInWelcomeTextShort = textShort;
        if (parity != 0) {
            int i = 65 / 0;
        }
        temp += 101;
        sMarker = temp % 128;
    }

    /**
     * Mutator main header subtitle text.
     * @param subtitleText subtitle text for main header.
     */
    public void setMainHeaderSubtitleText(final String subtitleText) {
        int temp = sMarker + 75;
        sCursor = temp % 128;
        int parity = temp % 2;
        this.mMainHeaderSubtitleText = subtitleText;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Mutator main header title text.
     * @param mainTitleText the title text for main header.
     */
    public void setMainHeaderTitleText(String mainTitleText) {
        int temp = (sMarker + 9) % 128;
        sCursor = temp;
        this.mMainHeaderTitleText = mainTitleText;
        sMarker = (temp + 3) % 128;
    }

    /**
     * Store main tap unlock workstation text.
     * @param MainTapUnlockWorkstationText the main tap unlock workstation text.
     */
    public void setMainTapUnlockWorkstationText(String MainTapUnlockWorkstationText) {
        int temp = sMarker + 81;
        int temp2 = temp % 128;
        sCursor = temp2;
        int parity = temp % 2;
        this.mMainTapUnlockWorkstationText = MainTapUnlockWorkstationText;
        if (parity == 0) {
            throw null;
        }
        temp2 += 113;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            int i = 71 / 0;
        }
    }

    /**
     * Mutator main workstation add text.
     * @param text Main workstation add text or an empty string
     */
    public void setMainWorkstationAddText(final String text) {
        int temp = sMarker;
        this.mMainWorkstationAddText = text;
        int temp2 = temp + 21;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Store main workstation title.
     * @param title Title or an empty string.
     */
    public void setMainWorkstationTitle(String title) {
        int temp = sCursor + 81;
        sMarker = temp % 128;
        int parity = temp % 2;
        this.mMainWorkstationTitle = title;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Mutator main workstation unlock text.
     * @param text Main workstation unlock text or an empty string
     */
    public void setMainWorkstationUnlockText(final String text) {
        int temp = sMarker;
        int temp2 = temp + 37;
        sCursor = temp2 % 128;
        int parity = temp2 % 2;
        this.mMainWorkstationUnlockText = text;
        if (parity == 0) {
            throw null;
        }
        temp += 67;
        sCursor = temp % 128;
    }

    /**
     * Mutator manage no workstations text.
     * @param text Manage no workstations text or an empty string
     */
    public void setManageNoWorkstationsText(final String text) {
        int temp = sCursor + 11;
        sMarker = temp % 128;
        int parity = temp % 2;
        this.mManageNoWorkstationsText = text;
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Mutator manage workstations title text.
     * @param text Manage workstations title text or an empty string
     */
    public void setManageWorkstationsTitleText(final String text) {
        int temp = sMarker + 15;
        int temp2 = temp % 128;
        sCursor = temp2;
        int parity = temp % 2;
        this.mManageWorkstationsTitleText = text;
        if (parity == 0) {
            int i = 64 / 0;
        }
        temp2 += 11;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator pairing workstation text.
     * @param text Pairing workstation text or an empty string
     */
    public void setPairingWorkstationText(final String text) {
        int temp = sMarker;
        this.mPairingWorkstationText = text;
        int temp2 = temp + 33;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator pairing workstation text 1.
     * @param text Pairing workstation text 1 or an empty string
     */
    public void setPairingWorkstationText1(final String text) {
        int temp = sMarker;
        this.mPairingWorkstationText1 = text;
        sCursor = (temp + 41) % 128;
    }

    /**
     * Mutator pairing workstation text 2.
     * @param text Pairing workstation text 2 or an empty string
     */
    public void setPairingWorkstationText2(final String text) {
        int temp = sCursor = (sMarker + 13) % 128;
        this.mPairingWorkstationText2 = text;
        int temp2 = temp + 71;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator pairing workstation title text.
     * @param text Pairing workstation title text or an empty string
     */
    public void setPairingWorkstationTitleText(final String text) {
        int temp = sMarker = (sCursor + 45) % 128;
        this.mPairingWorkstationTitleText = text;
        int temp2 = temp + 113;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator success registration message.
     * @param msg Success registration message or an empty string
     */
    public void setSuccessRegistrationMsg(final String msg) {
        int temp = sMarker = (sCursor + 125) % 128;
        this.mSuccessRegistrationMsg = msg;
        sCursor = (temp + 11) % 128;
    }

    /**
     * Mutator success registration title.
     * @param title Success registration title or an empty string
     */
    public void setSuccessRegistrationTitle(final String title) {
        int temp = sCursor + 93;
        int temp2 = temp % 128;
        sMarker = temp2;
        int parity = temp % 2;
        this.mSuccessRegistrationTitle = title;
        if (parity != 0) {
            throw null;
        }
        temp2 += 35;
        sCursor = temp2 % 128;
        if (temp2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator support email.
     * @param email Support email address or an empty string
     */
    public void setSupportEmail(final String email) {
        int temp = sCursor = (sMarker + 43) % 128;
        this.mSupportEmail = email;
        int temp2 = temp + 39;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator theme.
     * @param mTheme The new theme
     */
    public void setTheme(final String mTheme) {
        int temp = sCursor;
        this.mTheme = mTheme;
        sMarker = (temp + 73) % 128;
    }

    /**
     * Store transaction confirmation text.
     * @param mTransactionConfirmationText transaction confirmation text.
     */
    public void setTransactionConfirmationText(String mTransactionConfirmationText) {
        int temp = sMarker + 93;
        sCursor = temp % 128;
        int parity = temp % 2;
        this.mTransactionConfirmationText = mTransactionConfirmationText;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Store transaction subtitle text.
     * @param mTransactionSubtitleText transaction subtitle text.
     */
    public void setTransactionSubtitleText(String mTransactionSubtitleText) {
        int temp = sMarker + 47;
        sCursor = temp % 128;
        int parity = temp % 2;
        this.mTransactionSubtitleText = mTransactionSubtitleText;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Mutator transaction title text.
     * @param mTransactionTitleText transaction title text.
     */
    public void setTransactionTitleText(String mTransactionTitleText) {
        int temp = sMarker;
        int temp2 = temp + 63;
        sCursor = temp2 % 128;
        int parity = temp2 % 2;
        this.mTransactionTitleText = mTransactionTitleText;
        if (parity == 0) {
            throw null;
        }
        temp += 63;
        sCursor = temp % 128;
    }

    /**
     * Mutator unlocking workstation text 1.
     * @param text Unlocking workstation text 1 or an empty string
     */
    public void setUnlockingWorkstationText1(final String text) {
        int temp = sMarker;
        this.mUnlockingWorkstationText1 = text;
        sCursor = (temp + 91) % 128;
    }

    /**
     * Mutator unlocking workstation text 2.
     * @param text Unlocking workstation text 2 or an empty string
     */
    public void setUnlockingWorkstationText2(final String text) {
        int temp = sCursor = (sMarker + 31) % 128;
        this.mUnlockingWorkstationText2 = text;
        int temp2 = temp + 5;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator unlocking workstation text 3.
     * @param text Unlocking workstation text 3 or an empty string
     */
    public void setUnlockingWorkstationText3(final String text) {
        int temp = sCursor = (sMarker + 11) % 128;
        this.mUnlockingWorkstationText3 = text;
        int temp2 = temp + 91;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator workstation enforces user presence.
     * @param workstationEnforcesUserPresence workstation enforces user presence flag
     */
    public void setWorkstationEnforcesUserPresence(final boolean workstationEnforcesUserPresence) {
        int temp = sCursor + 7;
        int temp2 = temp % 128;
        sMarker = temp2;
        int parity = temp % 2;
        this.mWorkstationEnforcesUserPresence = workstationEnforcesUserPresence;
        if (parity != 0) {
            int i = 79 / 0;
        }
        temp2 += 51;
        sCursor = temp2 % 128;
    }

    /**
     * Mutator workstation login enabled.
     * @param workstationLoginEnabled workstation login enabled flag
     */
    public void setWorkstationLoginEnabled(final boolean workstationLoginEnabled) {
        int temp = sMarker;
        int temp2 = temp + 111;
        sCursor = temp2 % 128;
        int parity = temp2 % 2;
        this.mWorkstationLoginEnabled = workstationLoginEnabled;
        if (parity == 0) {
            throw null;
        }
        temp += 53;
        sCursor = temp % 128;
        if (temp % 2 == 0) {
            throw null;
        }
    }

    /**
     * Mutator vdi enabled.
     * @param isVdiEnabled vdi enabled flag
     */
    public void setVdiEnabled(final boolean isVdiEnabled) {
        int temp = sMarker + 35;
        int temp2 = temp % 128;
        sCursor = temp2;
        int parity = temp % 2;
        // In memory only. Use the overload that takes a context to write this flag to storage as
        // well.
        this.mVdiEnabled = isVdiEnabled;
        if (parity == 0) {
            throw null;
        }
        temp2 += 49;
        sMarker = temp2 % 128;
        if (temp2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Mutator vdi enabled that also persists the flag.
     * @param context         Application context; cannot be null
     * @param prefixPrefsKeys String prepend for shared preferences keys
     * @param isVdiEnabled    vdi enabled flag
     */
    public void setVdiEnabled(final @NonNull Context context,
                              final @NonNull String prefixPrefsKeys, final boolean isVdiEnabled) {
        int temp = sCursor + 9;
        sMarker = temp % 128;
        if (temp % 2 != 0) {
            // Updates memory and writes only the VDI key. Every other stored field under the
            // prefix keeps whatever value it had.
            this.mVdiEnabled = isVdiEnabled;
            // Uses the same key as storePersist() and restorePersist(), so a later restore reads
            // this value.
            HyprPrefs.setSettingsParam(context, getPrefsKeyVdiEnabled(prefixPrefsKeys),
                    isVdiEnabled);
            throw null;
        }
        // Updates memory and writes only the VDI key. Every other stored field under the prefix
        // keeps whatever value it had.
        this.mVdiEnabled = isVdiEnabled;
        HyprPrefs.setSettingsParam(context, getPrefsKeyVdiEnabled(prefixPrefsKeys),
                isVdiEnabled);
    }
}
