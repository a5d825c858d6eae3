/*
 * Holds a server-supplied white-label UI setup: three colors, a theme, a logo URL, a default EULA
 * and a support email. Gson fills it through the exposed fields, and the class mirrors most of
 * them into app settings through HyprPrefs. Every constructor first resets all fields to empty
 * through init. The context constructor then reads stored values back, and the copy constructor
 * takes another instance's values and writes them out. Stored keys combine the caller's paramsKey
 * with a fixed marker and a per-field suffix, so storing, restoring and deleting must use the same
 * paramsKey.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OOB Customer Config. Whitelabeled colors and icon.
 * Also carries the theme, default EULA and support email.
 */
@Keep
public class ServerOobUiConfigV1 extends BaseJsonObject {
    private static final long serialVersionUID = 42L;

    // Counters driving the branch checks spread through the methods.
    private static int flowState = 1;
    private static int flowStep;

    /**
     * Built from the runtime class's simple name, so a subclass instance gets a tag with its own
     * name.
     */
    private final String LOG_TAG = "HYPR_CM_" + this.getClass().getSimpleName();

    /**
     * Kept exactly as received, in "#RRGGBBAA" or "#RRGGBB" form; only getColorPrimary reorders
     * it, and copyColorPrimary returns it untouched.
     */
    @Expose
    @SerializedName("primaryColor")
    private String mColorPrimary;

    @Expose
    @SerializedName("secondaryColor")
    private String mColorSecondary;

    @Expose
    @SerializedName("tertiaryColor")
    private String mColorTertiary;

    @Expose
    @SerializedName("theme")
    private String mTheme;

    /**
     * Filled from the JSON key customerLogoUrl and returned unchanged by getCustomerLogo.
     */
    @Expose
    @SerializedName("customerLogoUrl")
    private String mCustomerLogo;

    @Expose
    @SerializedName("defaultEula")
    private String mDefaultEula;

    /**
     * Serialized and included in equals and hashCode, but none of storePersist, restorePersist or
     * deletePersist reads or writes it, so it lives only in memory and JSON.
     */
    @Expose
    @SerializedName("supportEmail")
    private String mSupportEmail;

    /**
     * Because init runs here, a field absent from the incoming JSON stays "" instead of null when
     * Gson builds the object through this constructor.
     */
    public ServerOobUiConfigV1() {
        init();
    }

    /**
     * Rebuilds an instance from settings saved earlier under paramsKey. Any key that was never
     * stored comes back as "", and the support email stays "".
     */
    public ServerOobUiConfigV1(Context context, String paramsKey) {
        init();
        restorePersist(context, paramsKey);
    }

    /**
     * Takes the raw values from copy, not the converted getColor results, so the stored colors
     * stay in the server's format. It then overwrites whatever was stored under paramsKey.
     */
    public ServerOobUiConfigV1(Context context, String paramsKey, ServerOobUiConfigV1 copy) {
        init();
        this.mColorPrimary = copy.copyColorPrimary();
        this.mColorSecondary = copy.copyColorSecondary();
        this.mColorTertiary = copy.copyColorTertiary();
        this.mTheme = copy.getTheme();
        this.mCustomerLogo = copy.getCustomerLogo();
        this.mDefaultEula = copy.getDefaultEula();
        this.mSupportEmail = copy.getSupportEmail();
        storePersist(context, paramsKey);
    }

    /**
     * Removes the same six keys that storePersist writes; the support email has no key to remove.
     */
    private void deletePersist(Context context, String paramsKey) {
        flowState = (flowStep + 37) % 128;
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorPrimary(paramsKey));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorSecondary(paramsKey));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyColorTertiary(paramsKey));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTheme(paramsKey));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyCustomerLogo(paramsKey));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyDefaultEula(paramsKey));
        int i = flowStep + 115;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Puts all seven fields at "". The getters rely on this, so an unset value reads as empty
     * rather than null.
     */
    private void init() {
        int i = flowState + 53;
        int i1 = i % 128;
        flowStep = i1;
        if (i % 2 == 0) {
            this.mColorPrimary = "";
            this.mColorSecondary = "";
            this.mColorTertiary = "";
            this.mTheme = "";
            this.mCustomerLogo = "";
            this.mDefaultEula = "";
            this.mSupportEmail = "";
            i1 += 121;
            flowState = i1 % 128;
            return;
        }
        this.mColorPrimary = "";
        this.mColorSecondary = "";
        this.mColorTertiary = "";
        this.mTheme = "";
        this.mCustomerLogo = "";
        this.mDefaultEula = "";
        this.mSupportEmail = "";
        throw null;
    }

    /**
     * Reads each value with "" as the fallback, so a missing key never leaves a field null.
     */
    private void restorePersist(Context context, String paramsKey) {
        flowState = (flowStep + 25) % 128;
        this.mColorPrimary = HyprPrefs.getSettingsParam(context, getPrefsKeyColorPrimary(paramsKey), "");
        this.mColorSecondary = HyprPrefs.getSettingsParam(context, getPrefsKeyColorSecondary(paramsKey), "");
        this.mColorTertiary = HyprPrefs.getSettingsParam(context, getPrefsKeyColorTertiary(paramsKey), "");
        this.mTheme = HyprPrefs.getSettingsParam(context, getPrefsKeyTheme(paramsKey), "");
        this.mCustomerLogo = HyprPrefs.getSettingsParam(context, getPrefsKeyCustomerLogo(paramsKey), "");
        this.mDefaultEula = HyprPrefs.getSettingsParam(context, getPrefsKeyDefaultEula(paramsKey), "");
        int i = flowStep + 55;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored string with no reordering, unlike getColorPrimary. For example,
     * "#11223380" is returned as-is.
     */
    public String copyColorPrimary() {
        int state = flowState;
        String colorPrimary = this.mColorPrimary;
        int i = state + 63;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return colorPrimary;
    }

    /**
     * Raw counterpart of getColorSecondary, used by the copy constructor.
     */
    public String copyColorSecondary() {
        int state = flowState;
        int i = state + 99;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String colorSecondary = this.mColorSecondary;
        state += 105;
        flowStep = state % 128;
        return colorSecondary;
    }

    /**
     * Raw counterpart of getColorTertiary, used by the copy constructor.
     */
    public String copyColorTertiary() {
        int state = flowState;
        String colorTertiary = this.mColorTertiary;
        int i = state + 13;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int i1 = 56 / 0;
        }
        return colorTertiary;
    }

    /**
     * Clears the in-memory fields before removing the stored keys, so the object and the settings
     * both end up empty.
     */
    public void delete(Context context, String paramsKey) {
        flowState = (flowStep + 15) % 128;
        init();
        deletePersist(context, paramsKey);
        flowStep = (flowState + 87) % 128;
    }

    /**
     * Requires the exact same class, so an instance of a subclass never equals an instance of this
     * class. All seven fields are compared, including the support email.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            flowStep = (flowState + 47) % 128;
            return true;
        }
        if (other != null) {
            flowState = (flowStep + 67) % 128;
            if (getClass() == other.getClass()) {
                ServerOobUiConfigV1 rhs = (ServerOobUiConfigV1) other;
                return new EqualsBuilder().append(this.mColorPrimary, rhs.mColorPrimary).append(this.mColorSecondary, rhs.mColorSecondary).append(this.mColorTertiary, rhs.mColorTertiary).append(this.mTheme, rhs.mTheme).append(this.mCustomerLogo, rhs.mCustomerLogo).append(this.mDefaultEula, rhs.mDefaultEula).append(this.mSupportEmail, rhs.mSupportEmail).isEquals();
            }
        }
        return false;
    }

    // Colors come as #RRGGBBAA and are returned as #AARRGGBB; #RRGGBB is returned as is.
    public String getColorPrimary() {
        int i = flowStep + 85;
        flowState = i % 128;
        if (i % 2 == 0) {
            boolean empty = TextUtils.isEmpty(this.mColorPrimary);
            int i1 = 42 / 0;
            if (empty) {
                return "";
            }
        } else if (TextUtils.isEmpty(this.mColorPrimary)) {
            return "";
        }
        int i1 = flowState + 89;
        flowStep = i1 % 128;
        // A 9-character value is read as #RRGGBBAA and the alpha pair is moved to the front. For
        // example, "#11223380" becomes "#" + "80" + "112233" = "#80112233".
        if (i1 % 2 != 0 ? this.mColorPrimary.length() == 52 : this.mColorPrimary.length() == 9) {
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            sb.append(this.mColorPrimary.substring(7, 9));
            sb.append(this.mColorPrimary.substring(1, 7));
            String argbColor = sb.toString();
            flowStep = (flowState + 93) % 128;
            return argbColor;
        }
        // A 7-character value such as "#112233" carries no alpha and is passed through. Any other
        // length, such as "#FFF", falls through to "".
        if (this.mColorPrimary.length() == 7) {
            return this.mColorPrimary;
        }
        return "";
    }

    /**
     * Same rules as getColorPrimary. Null or empty gives "", a 9-character value is reordered to
     * #AARRGGBB, a 7-character value is returned as is, and any other length gives "".
     */
    public String getColorSecondary() {
        if (!TextUtils.isEmpty(this.mColorSecondary)) {
            int i = flowState + 13;
            flowStep = i % 128;
            if (i % 2 != 0 ? this.mColorSecondary.length() == 91 : this.mColorSecondary.length() == 9) {
                StringBuilder sb = new StringBuilder();
                sb.append("#");
                sb.append(this.mColorSecondary.substring(7, 9));
                sb.append(this.mColorSecondary.substring(1, 7));
                return sb.toString();
            }
            if (this.mColorSecondary.length() == 7) {
                int i1 = flowState + 57;
                flowStep = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                return this.mColorSecondary;
            }
        }
        return "";
    }

    /**
     * Same conversion for the tertiary color. For example, "#A0B0C0FF" becomes "#FFA0B0C0".
     */
    public String getColorTertiary() {
        int i = flowStep + 119;
        flowState = i % 128;
        if (i % 2 == 0) {
            boolean empty = TextUtils.isEmpty(this.mColorTertiary);
            int i1 = 8 / 0;
            if (empty) {
                return "";
            }
        } else if (TextUtils.isEmpty(this.mColorTertiary)) {
            return "";
        }
        if (this.mColorTertiary.length() == 9) {
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            sb.append(this.mColorTertiary.substring(7, 9));
            sb.append(this.mColorTertiary.substring(1, 7));
            return sb.toString();
        }
        if (this.mColorTertiary.length() == 7) {
            flowState = (flowStep + 47) % 128;
            return this.mColorTertiary;
        }
        return "";
    }

    public String getCustomerLogo() {
        int i = flowStep + 3;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.mCustomerLogo;
    }

    /**
     * Common start of every settings key. For example, prefix "acct" gives
     * "acct_ServerOobCustomerConfig_PrefsKey". A null prefix is appended by StringBuilder as the
     * text "null".
     */
    public String getDbPrefix(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append("_ServerOobCustomerConfig_PrefsKey");
        String dbPrefix = sb.toString();
        int i = flowState + 59;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return dbPrefix;
    }

    public String getDefaultEula() {
        int i = flowStep = (flowState + 67) % 128;
        String defaultEula = this.mDefaultEula;
        flowState = (i + 63) % 128;
        return defaultEula;
    }

    /**
     * The field suffix follows the shared prefix directly, for example
     * "acct_ServerOobCustomerConfig_PrefsKeyColorPrimary". Each getPrefsKey method builds its key
     * the same way with its own suffix.
     */
    public String getPrefsKeyColorPrimary(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("ColorPrimary");
        String key = sb.toString();
        int i = flowStep + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i1 = 40 / 0;
        }
        return key;
    }

    public String getPrefsKeyColorSecondary(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("ColorSecondary");
        String key = sb.toString();
        flowState = (flowStep + 17) % 128;
        return key;
    }

    public String getPrefsKeyColorTertiary(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("ColorTertiary");
        String key = sb.toString();
        flowState = (flowStep + 33) % 128;
        return key;
    }

    public String getPrefsKeyCustomerLogo(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("CustomerLogo");
        String key = sb.toString();
        int i = flowState + 23;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    public String getPrefsKeyDefaultEula(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("DefaultEula");
        String key = sb.toString();
        flowStep = (flowState + 71) % 128;
        return key;
    }

    public String getPrefsKeyTheme(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(getDbPrefix(prefix));
        sb.append("Theme");
        String key = sb.toString();
        int i = flowState + 85;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int i1 = 95 / 0;
        }
        return key;
    }

    /**
     * Returns the raw value. It is never loaded from settings, so after a restore it is "".
     */
    public String getSupportEmail() {
        int step = flowStep;
        int i = step + 113;
        flowState = i % 128;
        String supportEmail;
        if (i % 2 == 0) {
            supportEmail = this.mSupportEmail;
            int i1 = 41 / 0;
        } else {
            supportEmail = this.mSupportEmail;
        }
        step += 99;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return supportEmail;
    }

    public String getTheme() {
        int step = flowStep;
        String theme = this.mTheme;
        flowState = (step + 49) % 128;
        return theme;
    }

    /**
     * Hashes the same seven fields that equals compares, so equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = new HashCodeBuilder(17, 37).append(this.mColorPrimary).append(this.mColorSecondary).append(this.mColorTertiary).append(this.mTheme).append(this.mCustomerLogo).append(this.mDefaultEula).append(this.mSupportEmail).toHashCode();
        flowState = (flowStep + 103) % 128;
        return hash;
    }

    /**
     * Stores the value as given, with no format check; the color getters turn an unusable length
     * into "" when it is read.
     */
    public void setColorPrimary(String colorPrimary) {
        int i = flowStep + 89;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2;
        this.mColorPrimary = colorPrimary;
        if (i2 == 0) {
            throw null;
        }
        i1 += 79;
        flowStep = i1 % 128;
    }

    public void setColorSecondary(String colorSecondary) {
        int i = flowStep + 87;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2;
        this.mColorSecondary = colorSecondary;
        if (i2 == 0) {
            throw null;
        }
        i1 += 111;
        flowStep = i1 % 128;
    }

    /**
     * Accepts any string. Only 7- or 9-character values survive getColorTertiary.
     */
    public void setColorTertiary(String colorTertiary) {
        int i = flowState + 39;
        flowStep = i % 128;
        int i1 = i % 2;
        this.mColorTertiary = colorTertiary;
        if (i1 != 0) {
            int i2 = 10 / 0;
        }
    }

    public void setCustomerLogo(String customerLogo) {
        int step = flowStep;
        int i = step + 95;
        flowState = i % 128;
        int i1 = i % 2;
        this.mCustomerLogo = customerLogo;
        if (i1 == 0) {
            throw null;
        }
        step += 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Kept as given. It is persisted under the DefaultEula key by storePersist.
     */
    public void setDefaultEula(String defaultEula) {
        int i = flowState + 29;
        flowStep = i % 128;
        int i1 = i % 2;
        this.mDefaultEula = defaultEula;
        if (i1 != 0) {
            throw null;
        }
    }

    public void setSupportEmail(String supportEmail) {
        int i = flowState = (flowStep + 125) % 128;
        this.mSupportEmail = supportEmail;
        flowStep = (i + 47) % 128;
    }

    public void setTheme(String theme) {
        int i = flowStep = (flowState + 63) % 128;
        this.mTheme = theme;
        int i1 = i + 9;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Writes six values under keys derived from paramsKey, replacing earlier ones. A later
     * restorePersist with the same paramsKey gives back these six values, while the support email
     * comes back as "".
     */
    public void storePersist(Context context, String paramsKey) {
        flowState = (flowStep + 67) % 128;
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorPrimary(paramsKey), this.mColorPrimary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorSecondary(paramsKey), this.mColorSecondary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyColorTertiary(paramsKey), this.mColorTertiary);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTheme(paramsKey), this.mTheme);
        HyprPrefs.setSettingsParam(context, getPrefsKeyCustomerLogo(paramsKey), this.mCustomerLogo);
        HyprPrefs.setSettingsParam(context, getPrefsKeyDefaultEula(paramsKey), this.mDefaultEula);
        int i = flowState + 23;
        flowStep = i % 128;
        if (i % 2 != 0) {
            int i1 = 52 / 0;
        }
    }
}
