/*
 * Holds the offline-access settings a server sends (an enabled flag, token length, token count,
 * entry timeout, offline days and a low-warning percentage) as a Gson-mapped object and persists
 * them per hyprId through HyprPrefs. An instance is built empty, loaded from stored preferences
 * with a context and hyprId, or copied from another instance. Setters change only the in-memory
 * values until save writes every field, and delete resets the values and removes the stored keys.
 * Each value lives under its own key, built from a hyprId prefix plus a suffix, so load, save and
 * delete must get the same hyprId to touch the same entries.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Offline Access Configuration POJO
 * <p/>
 * The purpose of this object is a general holder of offline access configuration.
 */
@Keep
public class ServerOobRpConfigOfflineAccessV3 extends BaseJsonObject
{
    /**
     * Rolling counters updated by most methods
     */
    private static int sFlowStep = 0;
    private static int sFlowState = 1;
    /**
     * Serial version id for serializable java class
     */
    private static final long serialVersionUID = 42;

    /**
     * Gson maps each of these fields to the JSON key in its SerializedName, and the Expose markers
     * matter when the Gson instance is built to skip unexposed fields.
     */
    @Expose
    @SerializedName("enabled")
    private boolean mEnabled;

    @Expose
    @SerializedName("tokenLength")
    private int mTokenLength;

    @Expose
    @SerializedName("tokenCount")
    private int mTokenCount;

    @Expose
    @SerializedName("tokenEntryTimeoutSecs")
    private int mTokenEntryTimeoutSecs;

    @Expose
    @SerializedName("offlineAccessDays")
    private int mOfflineAccessDays;

    @Expose
    @SerializedName("tokenLowWarningThresholdPercentage")
    private int mTokenLowWarningThresholdPercentage;

    public ServerOobRpConfigOfflineAccessV3()
    {
        super();
        // Sets the defaults explicitly, false and zeros, so a fresh object has known values before
        // any JSON or preference data is applied.
        init();
    }

    /**
     * Use when populating pojo from HyprPrefs
     */
    public ServerOobRpConfigOfflineAccessV3(Context context, String hyprId)
    {
        super();
        init();
        // Runs after init, so any value restorePersist cannot find falls back to the same default
        // init just set.
        restorePersist(context, hyprId);
    }

    /**
     * Use when copying the values of another instance
     */
    public ServerOobRpConfigOfflineAccessV3(Context context, String hyprId, ServerOobRpConfigOfflineAccessV3 other)
    {
        super();
        init();
        // Copies through the public getters rather than reading the other object's fields
        // directly, giving a separate instance with equal values.
        mEnabled = other.isEnabled();
        mTokenLength = other.getTokenLength();
        mTokenCount = other.getTokenCount();
        mTokenEntryTimeoutSecs = other.getTokenEntryTimeoutSecs();
        mOfflineAccessDays = other.getOfflineAccessDays();
        mTokenLowWarningThresholdPercentage = other.getTokenLowWarningThresholdPercentage();
    }

    /**
     * Removes exactly the six keys that storePersist writes and restorePersist reads; a key added
     * to one of these three methods must be added to the other two, or it will be left behind or
     * never loaded.
     */
    private void deletePersist(Context context, String hyprId)
    {
        sFlowState = (79 + sFlowStep) % 128;
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyEnabled(hyprId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTokenLength(hyprId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTokenCount(hyprId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTokenEntryTimeoutSecs(hyprId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTokenExpiryDays(hyprId));
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyTokenLowWarningThresholdPercentage(hyprId));
        sFlowStep = (19 + sFlowState) % 128;
    }

    private String getDbPrefix(String hyprId)
    {
        // Scopes every key to one hyprId, for example hyprId "abc" gives the prefix
        // "abc_ServerOobOfflineAccess_PrefsKey", and the Enabled key becomes
        // "abc_ServerOobOfflineAccess_PrefsKeyEnabled".
        String sb = hyprId + "_ServerOobOfflineAccess_PrefsKey";
        int i = sFlowState + 49;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            int length = 87 / 0;
        }
        return sb;
    }

    private String getPrefsKeyEnabled(String hyprId)
    {
        String sb = getDbPrefix(hyprId) + "Enabled";
        int i = sFlowState + 103;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        return sb;
    }

    private String getPrefsKeyTokenCount(String hyprId)
    {
        String sb = getDbPrefix(hyprId) + "TokenCount";
        sFlowState = (17 + sFlowStep) % 128;
        return sb;
    }

    private String getPrefsKeyTokenEntryTimeoutSecs(String hyprId)
    {
        String sb = getDbPrefix(hyprId) + "TokenEntryTimeoutSecs";
        int i = sFlowStep + 85;
        sFlowState = i % 128;
        return sb;
    }

    private String getPrefsKeyTokenExpiryDays(String hyprId)
    {
        // This key stores mOfflineAccessDays even though its suffix says TokenExpiryDays; changing
        // the suffix would stop restorePersist from finding values saved under the current key.
        String sb = getDbPrefix(hyprId) + "TokenExpiryDays";
        sFlowStep = (121 + sFlowState) % 128;
        return sb;
    }

    private String getPrefsKeyTokenLength(String hyprId)
    {
        String sb = getDbPrefix(hyprId) + "TokenLength";
        int i = sFlowState + 81;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        return sb;
    }

    private String getPrefsKeyTokenLowWarningThresholdPercentage(String hyprId)
    {
        String sb = getDbPrefix(hyprId) + "TokenLowWarningThresholdPercentage";
        sFlowState = (21 + sFlowStep) % 128;
        return sb;
    }

    /**
     * default initialization
     */
    private void init()
    {
        sFlowStep = (69 + sFlowState) % 128;
        // These defaults match the fallback values that restorePersist passes to HyprPrefs, false
        // for the flag and 0 for each number.
        this.mEnabled = false;
        this.mTokenLength = 0;
        this.mTokenCount = 0;
        this.mTokenEntryTimeoutSecs = 0;
        this.mOfflineAccessDays = 0;
        this.mTokenLowWarningThresholdPercentage = 0;
        sFlowState = (85 + sFlowStep) % 128;
    }

    private void restorePersist(Context context, String hyprId)
    {
        sFlowState = (19 + sFlowStep) % 128;
        // Each read passes a fallback, false or 0, as the third argument, with the same key
        // builder that storePersist uses for that field.
        this.mEnabled = HyprPrefs.getSettingsParam(context, getPrefsKeyEnabled(hyprId), false);
        this.mTokenLength = HyprPrefs.getSettingsParam(context, getPrefsKeyTokenLength(hyprId), 0);
        this.mTokenCount = HyprPrefs.getSettingsParam(context, getPrefsKeyTokenCount(hyprId), 0);
        this.mTokenEntryTimeoutSecs = HyprPrefs.getSettingsParam(context, getPrefsKeyTokenEntryTimeoutSecs(hyprId), 0);
        this.mOfflineAccessDays = HyprPrefs.getSettingsParam(context, getPrefsKeyTokenExpiryDays(hyprId), 0);
        this.mTokenLowWarningThresholdPercentage = HyprPrefs.getSettingsParam(context, getPrefsKeyTokenLowWarningThresholdPercentage(hyprId), 0);
        int i = sFlowStep + 65;
        sFlowState = i % 128;
        if (i % 2 == 0)
        {
            int i2 = 16 / 0;
        }
    }

    private void storePersist(Context context, String hyprId)
    {
        sFlowStep = (95 + sFlowState) % 128;
        // Writes each field under its per-hyprId key; the key for each field must match the one
        // used in restorePersist and deletePersist, or a later load will not see the saved value.
        HyprPrefs.setSettingsParam(context, getPrefsKeyEnabled(hyprId), this.mEnabled);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTokenLength(hyprId), this.mTokenLength);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTokenCount(hyprId), this.mTokenCount);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTokenEntryTimeoutSecs(hyprId), this.mTokenEntryTimeoutSecs);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTokenExpiryDays(hyprId), this.mOfflineAccessDays);
        HyprPrefs.setSettingsParam(context, getPrefsKeyTokenLowWarningThresholdPercentage(hyprId), this.mTokenLowWarningThresholdPercentage);
        int i = sFlowStep + 77;
        sFlowState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
    }

    public void delete(Context context, String hyprId)
    {
        int i = sFlowState + 69;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            // init runs before the stored keys are removed, so the object's values match the
            // cleared storage.
            init();
            deletePersist(context, hyprId);
            int i1 = 37 / 0;
        }
        else
        {
            init();
            deletePersist(context, hyprId);
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        // Same reference is equal without comparing fields.
        if (this == obj)
        {
            sFlowState = (49 + sFlowStep) % 128;
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to an
        // instance of this class even when the values match.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        ServerOobRpConfigOfflineAccessV3 other = (ServerOobRpConfigOfflineAccessV3) obj;
        // Compares all six settings by value; hashCode must hash the same fields so that equal
        // objects give equal hash codes.
        EqualsBuilder append = new EqualsBuilder()
                .append(this.mEnabled, other.mEnabled)
                .append(this.mTokenLength, other.mTokenLength)
                .append(this.mTokenCount, other.mTokenCount)
                .append(this.mTokenEntryTimeoutSecs, other.mTokenEntryTimeoutSecs);
        EqualsBuilder append1 = append.append(this.mOfflineAccessDays, other.mOfflineAccessDays);
        boolean value = append1.append(this.mTokenLowWarningThresholdPercentage, other.mTokenLowWarningThresholdPercentage).isEquals();
        return value;
    }

    public int getOfflineAccessDays()
    {
        int i = sFlowState + 125;
        int i1 = i % 128;
        sFlowStep = i1;
        int result;
        if (i % 2 != 0)
        {
            result = this.mOfflineAccessDays;
            int i2 = 71 / 0;
        }
        else
        {
            result = this.mOfflineAccessDays;
        }
        sFlowState = (i1 + 11) % 128;
        return result;
    }

    public int getTokenCount()
    {
        int state = sFlowState;
        int i = state + 7;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
        int result = this.mTokenCount;
        state += 89;
        sFlowStep = state % 128;
        if (state % 2 != 0)
        {
            throw null;
        }
        return result;
    }

    public int getTokenEntryTimeoutSecs()
    {
        int i = sFlowStep + 119;
        sFlowState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
        return this.mTokenEntryTimeoutSecs;
    }

    public int getTokenLength()
    {
        int state = sFlowState;
        int i = state + 89;
        sFlowStep = i % 128;
        int result;
        if (i % 2 != 0)
        {
            result = this.mTokenLength;
            int i1 = 28 / 0;
        }
        else
        {
            result = this.mTokenLength;
        }
        state += 117;
        sFlowStep = state % 128;
        if (state % 2 != 0)
        {
            int i2 = 46 / 0;
        }
        return result;
    }

    public int getTokenLowWarningThresholdPercentage()
    {
        int step = sFlowStep;
        int i = step + 21;
        sFlowState = i % 128;
        if (i % 2 == 0)
        {
            throw null;
        }
        int result = this.mTokenLowWarningThresholdPercentage;
        step += 109;
        sFlowState = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same six fields that equals compares, starting from the seed values 17 and
        // 37; a field added to equals must be added here as well.
        int value = new HashCodeBuilder(17, 37)
                .append(this.mEnabled)
                .append(this.mTokenLength)
                .append(this.mTokenCount)
                .append(this.mTokenEntryTimeoutSecs)
                .append(this.mOfflineAccessDays)
                .append(this.mTokenLowWarningThresholdPercentage)
                .toHashCode();
        int i = sFlowState + 99;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            int i2 = 88 / 0;
        }
        return value;
    }

    public boolean isEnabled()
    {
        int i = sFlowStep + 85;
        int i1 = i % 128;
        sFlowState = i1;
        if (i % 2 == 0)
        {
            throw null;
        }
        boolean result = this.mEnabled;
        sFlowStep = (i1 + 101) % 128;
        return result;
    }

    /**
     * Writes the current in-memory values to preferences under this hyprId; unsaved setter changes
     * are lost if the object is rebuilt from storage.
     */
    public void save(Context context, String hyprId)
    {
        sFlowState = (49 + sFlowStep) % 128;
        storePersist(context, hyprId);
        int i = sFlowState + 19;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            int i2 = 8 / 0;
        }
    }

    /**
     * Setters change only the in-memory value; call save to write the change to preferences.
     */
    public void setEnabled(boolean enabled)
    {
        int i = sFlowState + 77;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            this.mEnabled = enabled;
            int i2 = 8 / 0;
            return;
        }
        this.mEnabled = enabled;
    }

    public void setOfflineAccessDays(int offlineAccessDays)
    {
        int i = sFlowState + 67;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            this.mOfflineAccessDays = offlineAccessDays;
            int length = 54 / 0;
            return;
        }
        this.mOfflineAccessDays = offlineAccessDays;
    }

    public void setTokenCount(int tokenCount)
    {
        int i = sFlowStep + 17;
        sFlowState = i % 128;
        int i2 = i % 2;
        this.mTokenCount = tokenCount;
        if (i2 == 0)
        {
            throw null;
        }
        sFlowState = (sFlowStep + 55) % 128;
    }

    public void setTokenEntryTimeoutSecs(int tokenEntryTimeoutSecs)
    {
        sFlowState = (37 + sFlowStep) % 128;
        this.mTokenEntryTimeoutSecs = tokenEntryTimeoutSecs;
        sFlowStep = (91 + sFlowState) % 128;
    }

    public void setTokenLength(int tokenLength)
    {
        sFlowStep = (27 + sFlowState) % 128;
        this.mTokenLength = tokenLength;
        sFlowState = (89 + sFlowStep) % 128;
    }

    public void setTokenLowWarningThresholdPercentage(int tokenLowWarningThresholdPercentage)
    {
        this.mTokenLowWarningThresholdPercentage = tokenLowWarningThresholdPercentage;
        int i = sFlowState + 45;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Builds a readable multi-line dump of the settings for debugging.
     */
    public String toDisplayText()
    {
        int i = sFlowState + 109;
        sFlowStep = i % 128;
        if (i % 2 != 0)
        {
            boolean isDebug = App.isDebug();
            int i2 = 70 / 0;
            if (!isDebug)
            {
                sFlowStep = (97 + sFlowState) % 128;
                return "";
            }
        }
        else
        {
            // Outside debug builds an empty string is returned, so the settings text does not
            // appear in release output.
            if (!App.isDebug())
            {
                sFlowStep = (97 + sFlowState) % 128;
                return "";
            }
        }
        // Each line is indented by two spaces and ends with a newline; for example, enabled true
        // and token length 6 start the text with "  Enabled: true\n  TokenLength: 6\n".
        String str = "" + "  Enabled: " + mEnabled + "\n";
        String sb = str + "  TokenLength: " + mTokenLength + "\n";
        String str2 = (sb + "  TokenCount: " + mTokenCount + "\n") + "  TokenEntryTimeoutSecs: " + mTokenEntryTimeoutSecs + "\n";
        // mOfflineAccessDays is shown under the label TokenExpiresAfterDays, which matches neither
        // its JSON name nor its preference key.
        String str3 = str2 + "  TokenExpiresAfterDays: " + mOfflineAccessDays + "\n";
        String sb2 = str3 + "  TokenLowWarningThresholdPercentage: " + mTokenLowWarningThresholdPercentage + "\n";
        sFlowStep = (97 + sFlowState) % 128;
        return sb2;
    }
}
