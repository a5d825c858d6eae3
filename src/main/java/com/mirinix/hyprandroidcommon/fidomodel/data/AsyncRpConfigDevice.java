/*
 * Holds relying-party device configuration read from JSON: three colours, a customer logo URL,
 * registration success texts, push notification texts, a support email and main header texts, each
 * tied to a JSON key by its annotation. The constructor sets every field to an empty string, so an
 * object built that way reads "" for any value not yet set. Getters turn a null field into ""; all
 * but the three getColor methods also store that "" back. The getColor methods instead pass a
 * non-null value through HyprColorConfig.reformatColor on each call. Along the way, most methods
 * step two static counters that all instances share.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprColorConfig;

@Keep
public class AsyncRpConfigDevice extends BaseJsonObject {
    private static final long serialVersionUID = 42L;
    // State counters for the control flow; some states deliberately throw.
    private static int sIndex = 1;
    /**
     * Starts at 0. Every update takes a sum % 128, and the sums only add non-negative numbers, so
     * both counters stay within 0..127. Being static, they are shared by every instance and every
     * method call.
     */
    private static int sOffset;
    /**
     * JSON key primaryColor. getColorPrimary returns it reformatted, while copyColorPrimary
     * returns it as stored.
     */
    @SerializedName("primaryColor")
    @Expose
    private String mColorPrimary;
    @SerializedName("secondaryColor")
    @Expose
    private String mColorSecondary;
    @SerializedName("tertiaryColor")
    @Expose
    private String mColorTertiary;
    /**
     * Kept as a plain string; this class does not check that it is a valid URL.
     */
    @SerializedName("customerLogoUrl")
    @Expose
    private String mCustomerLogoUrl;
    @SerializedName("successRegistrationTitle")
    @Expose
    private String mSuccessRegistrationTitle;
    @SerializedName("successRegistrationMsg")
    @Expose
    private String mSuccessRegistrationMsg;
    @SerializedName("pushNotificationTitle")
    @Expose
    private String mPushNotificationTitle;
    @SerializedName("pushNotificationForAuthBody")
    @Expose
    private String mPushNotificationForAuthBody;
    @SerializedName("supportEmail")
    @Expose
    private String mSupportEmail;
    @SerializedName("pushNotificationForTXBody")
    @Expose
    private String mPushNotificationForTXBody;
    @SerializedName("mainHeaderTitleText")
    @Expose
    private String mMainHeaderTitleText;
    @SerializedName("mainHeaderSubtitleText")
    @Expose
    private String mMainHeaderSubtitleText;

    
    /**
     * Fills the fields through init, so a new object never starts with null strings.
     */
    public AsyncRpConfigDevice() {
        init();
    }

    /**
     * Empty strings rather than nulls let the getters return a value without taking their null
     * branch. With sIndex still at its starting 1, i is 124, so sOffset becomes 124 and 124 % 2 is
     * 0.
     */
    private void init() {
        mColorPrimary = "";
        mColorSecondary = "";
        mColorTertiary = "";
        mCustomerLogoUrl = "";
        mSuccessRegistrationTitle = "";
        mSuccessRegistrationMsg = "";
        mPushNotificationTitle = "";
        mPushNotificationForAuthBody = "";
        mSupportEmail = "";
        mPushNotificationForTXBody = "";
        mMainHeaderTitleText = "";
        mMainHeaderSubtitleText = "";
        int i = sIndex + 123;
        sOffset = i % 128;
        if (i % 2 != 0) {
            int i1 = 14 / 0;
        }
    }

    /**
     * Returns the raw stored colour with no reformatting. A null field becomes "", and that "" is
     * written back, so later reads see it directly.
     */
    @NonNull
    public String copyColorPrimary() {
        sIndex = (sOffset + 97) % 128;
        String colorPrimary = mColorPrimary;
        if (colorPrimary == null) {
            sIndex = (sOffset + 51) % 128;
            colorPrimary = "";
        }
        mColorPrimary = colorPrimary;
        return colorPrimary;
    }

    /**
     * Works like copyColorPrimary for the secondary colour. It only touches the counters when the
     * field is null.
     */
    @NonNull
    public String copyColorSecondary() {
        String colorSecondary = mColorSecondary;
        if (colorSecondary == null) {
            sIndex = (sOffset + 51) % 128;
            colorSecondary = "";
        }
        mColorSecondary = colorSecondary;
        return colorSecondary;
    }

    /**
     * Works like copyColorPrimary for the tertiary colour, writing "" back for a null field. The
     * counters are stepped once before and once after the read.
     */
    @NonNull
    public String copyColorTertiary() {
        int i = sOffset + 87;
        sIndex = i % 128;
        String colorTertiary = mColorTertiary;
        if (i % 2 == 0) {
            int i1 = 40 / 0;
        }
        if (colorTertiary == null) {
            colorTertiary = "";
        }
        mColorTertiary = colorTertiary;
        sIndex = (sOffset + 31) % 128;
        return colorTertiary;
    }

    /**
     * Unlike copyColorPrimary, this returns "" for a null field without storing it. A non-null
     * value is passed through HyprColorConfig.reformatColor on every call, so the field itself
     * keeps the raw string.
     */
    @NonNull
    public String getColorPrimary() {
        sIndex = (sOffset + 63) % 128;
        String colorPrimary = mColorPrimary;
        if (colorPrimary == null) {
            sOffset = (sIndex + 5) % 128;
            return "";
        }
        return HyprColorConfig.reformatColor(colorPrimary);
    }

    /**
     * Reformats the secondary colour the same way getColorPrimary does. A null field yields "" and
     * is left null.
     */
    @NonNull
    public String getColorSecondary() {
        int i = sOffset + 23;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String colorSecondary = mColorSecondary;
        if (colorSecondary == null) {
            sIndex = (sOffset + 117) % 128;
            int i1 = sIndex + 27;
            sOffset = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 41 / 0;
            }
            return "";
        }
        return HyprColorConfig.reformatColor(colorSecondary);
    }

    /**
     * Same pattern for the tertiary colour. The reformatted value is computed before the counters
     * are stepped, and that value is what gets returned.
     */
    @NonNull
    public String getColorTertiary() {
        sOffset = (sIndex + 89) % 128;
        String colorTertiary = mColorTertiary;
        if (colorTertiary == null) {
            int i = sIndex + 99;
            sOffset = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return "";
        }
        String reformatColor = HyprColorConfig.reformatColor(colorTertiary);
        int i = sOffset + 47;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return reformatColor;
    }

    /**
     * A null field is normalised to "" and stored. Any stored value, including "", is returned
     * unchanged.
     */
    @NonNull
    public String getCustomerLogoUrl() {
        String customerLogoUrl = mCustomerLogoUrl;
        if (customerLogoUrl == null) {
            sOffset = (sIndex + 51) % 128;
            customerLogoUrl = "";
        } else {
            sIndex = (sOffset + 55) % 128;
        }
        mCustomerLogoUrl = customerLogoUrl;
        sOffset = (sIndex + 65) % 128;
        return customerLogoUrl;
    }

    /**
     * Returns the subtitle, storing "" in place of a null. The counter step happens before the
     * field is read.
     */
    @NonNull
    public String getMainHeaderSubtitleText() {
        int i = sIndex + 19;
        sOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String mainHeaderSubtitleText = mMainHeaderSubtitleText;
        if (mainHeaderSubtitleText == null) {
            sIndex = (sOffset + 53) % 128;
            sOffset = (sIndex + 55) % 128;
            mainHeaderSubtitleText = "";
        }
        mMainHeaderSubtitleText = mainHeaderSubtitleText;
        return mainHeaderSubtitleText;
    }

    /**
     * Same null-to-empty rule as the subtitle. sIndex only changes when the field is not null.
     */
    @NonNull
    public String getMainHeaderTitleText() {
        int i = sIndex + 85;
        sOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String mainHeaderTitleText = mMainHeaderTitleText;
        if (mainHeaderTitleText == null) {
            mainHeaderTitleText = "";
        } else {
            sIndex = (sOffset + 81) % 128;
        }
        mMainHeaderTitleText = mainHeaderTitleText;
        return mainHeaderTitleText;
    }

    /**
     * Returns the push body used for authentication, normalising a null field to "" and storing
     * it.
     */
    @NonNull
    public String getPushNotificationForAuthBody() {
        int i = sOffset + 19;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        String pushNotificationForAuthBody = mPushNotificationForAuthBody;
        if (pushNotificationForAuthBody == null) {
            sOffset = (sIndex + 121) % 128;
            pushNotificationForAuthBody = "";
        }
        mPushNotificationForAuthBody = pushNotificationForAuthBody;
        return pushNotificationForAuthBody;
    }

    /**
     * Returns the push body for transactions. The field is read before the counter check, and a
     * null becomes "".
     */
    @NonNull
    public String getPushNotificationForTXBody() {
        int i = sIndex + 89;
        sOffset = i % 128;
        String pushNotificationForTXBody = mPushNotificationForTXBody;
        if (i % 2 != 0) {
            int i2 = 63 / 0;
        }
        if (pushNotificationForTXBody != null) {
            sOffset = (sIndex + 25) % 128;
        } else {
            sIndex = (sOffset + 31) % 128;
            pushNotificationForTXBody = "";
        }
        mPushNotificationForTXBody = pushNotificationForTXBody;
        return pushNotificationForTXBody;
    }

    /**
     * Returns the push title unchanged, or "" (also stored) if the field was null.
     */
    @NonNull
    public String getPushNotificationTitle() {
        sOffset = (sIndex + 95) % 128;
        String pushNotificationTitle = mPushNotificationTitle;
        if (pushNotificationTitle == null) {
            sOffset = (sIndex + 83) % 128;
            pushNotificationTitle = "";
        }
        mPushNotificationTitle = pushNotificationTitle;
        return pushNotificationTitle;
    }

    /**
     * Returns the registration success message, storing "" in place of a null.
     */
    @NonNull
    public String getSuccessRegistrationMsg() {
        int i = sIndex + 31;
        sOffset = i % 128;
        String successRegistrationMsg = mSuccessRegistrationMsg;
        if (i % 2 != 0) {
            int i2 = 88 / 0;
        }
        if (successRegistrationMsg != null) {
            sIndex = (sOffset + 69) % 128;
        } else {
            successRegistrationMsg = "";
        }
        mSuccessRegistrationMsg = successRegistrationMsg;
        return successRegistrationMsg;
    }

    /**
     * Returns the registration success title with the same null-to-empty rule as the other text
     * getters.
     */
    @NonNull
    public String getSuccessRegistrationTitle() {
        sOffset = (sIndex + 7) % 128;
        String successRegistrationTitle = mSuccessRegistrationTitle;
        if (successRegistrationTitle == null) {
            sIndex = (sOffset + 27) % 128;
            successRegistrationTitle = "";
        }
        mSuccessRegistrationTitle = successRegistrationTitle;
        return successRegistrationTitle;
    }

    /**
     * Only one counter changes per call: sIndex when the field is null, otherwise sOffset.
     */
    @NonNull
    public String getSupportEmail() {
        String supportEmail = mSupportEmail;
        if (supportEmail == null) {
            sIndex = (sOffset + 111) % 128;
            supportEmail = "";
        } else {
            sOffset = (sIndex + 37) % 128;
        }
        mSupportEmail = supportEmail;
        return supportEmail;
    }

    /**
     * Stores the argument exactly as given, with no reformatting. getColorPrimary reformats on
     * each read; copyColorPrimary does not.
     */
    public void setColorPrimary(@NonNull String colorPrimary) {
        int i = sOffset + 55;
        sIndex = i % 128;
        mColorPrimary = colorPrimary;
        if (i % 2 == 0) {
            int i3 = 81 / 0;
        }
        int i1 = sIndex + 47;
        sOffset = i1 % 128;
        if (i1 % 2 != 0) {
            int i3 = 73 / 0;
        }
    }

    /**
     * Assigns the field before the counter check.
     */
    public void setColorSecondary(@NonNull String colorSecondary) {
        int i = sIndex + 19;
        sOffset = i % 128;
        mColorSecondary = colorSecondary;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public void setColorTertiary(@NonNull String colorTertiary) {
        int i = sIndex + 85;
        sOffset = i % 128;
        mColorTertiary = colorTertiary;
        if (i % 2 != 0) {
            int i2 = 32 / 0;
        }
    }

    public void setCustomerLogoUrl(@NonNull String customerLogoUrl) {
        mCustomerLogoUrl = customerLogoUrl;
        int i = sIndex + 103;
        sOffset = i % 128;
        if (i % 2 != 0) {
            int i1 = 66 / 0;
        }
    }

    public void setMainHeaderSubtitleText(@NonNull String mainHeaderSubtitleText) {
        mMainHeaderSubtitleText = mainHeaderSubtitleText;
        int i = sOffset + 33;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void setMainHeaderTitleText(@NonNull String mainHeaderTitleText) {
        mMainHeaderTitleText = mainHeaderTitleText;
        int i = sOffset + 85;
        sIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the authentication push body and then steps sOffset twice, both times from the same
     * sIndex.
     */
    public void setPushNotificationForAuthBody(@NonNull String pushNotificationForAuthBody) {
        int i = sIndex + 13;
        sOffset = i % 128;
        mPushNotificationForAuthBody = pushNotificationForAuthBody;
        if (i % 2 != 0) {
            int i2 = 97 / 0;
        }
        int i1 = sIndex + 81;
        sOffset = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 38 / 0;
        }
    }

    /**
     * sIndex is updated from sOffset first, and the new sIndex then feeds the sOffset update.
     */
    public void setPushNotificationForTXBody(@NonNull String pushNotificationForTXBody) {
        sIndex = (sOffset + 61) % 128;
        mPushNotificationForTXBody = pushNotificationForTXBody;
        int i = sIndex + 5;
        sOffset = i % 128;
        if (i % 2 != 0) {
            int i2 = 40 / 0;
        }
    }

    public void setPushNotificationTitle(@NonNull String pushNotificationTitle) {
        sIndex = (sOffset + 41) % 128;
        mPushNotificationTitle = pushNotificationTitle;
        int i = sIndex + 97;
        sOffset = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the message right after sIndex is set from sOffset.
     */
    public void setSuccessRegistrationMsg(@NonNull String successRegistrationMsg) {
        int i = sOffset + 1;
        sIndex = i % 128;
        mSuccessRegistrationMsg = successRegistrationMsg;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * On the path that returns normally, sOffset is overwritten a second time from sIndex.
     */
    public void setSuccessRegistrationTitle(@NonNull String successRegistrationTitle) {
        int i = sIndex + 81;
        sOffset = i % 128;
        mSuccessRegistrationTitle = successRegistrationTitle;
        if (i % 2 != 0) {
            throw null;
        }
        sOffset = (sIndex + 1) % 128;
    }

    /**
     * Stores the email, then derives sOffset from sIndex. For example, if sIndex is 20, sOffset
     * becomes (20 + 113) % 128 = 133 % 128 = 5.
     */
    public void setSupportEmail(@NonNull String supportEmail) {
        mSupportEmail = supportEmail;
        sOffset = (sIndex + 113) % 128;
    }
}
