/*
 * Keeps one app-wide "TopLevel" configuration that merges values from other configurations and
 * records, as two persisted flags, whether the web and workstation sections have been filled in.
 * Each update method copies its section's fields from a given ServerOobRpConfigV2, sets its flag,
 * then calls save. save writes the inherited fields under the "TopLevel" id and the flags to
 * HyprPrefs. The flags gate updateCommonValues: shared colors, logo and support email are taken
 * only while neither flag is set, so the first section applied supplies them. The Context
 * constructor reloads both the inherited fields and the flags, and delete clears both.
 */
package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.content.Context;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * OOB App: ServerOobRpConfigTopLevelV2
 *
 * Holds the parameters associated with the top level view of the app.
 */
@Keep
public class ServerOobRpConfigTopLevelV2 extends ServerOobRpConfigV2 {

    /**
     * Store id passed to every super persistence call and used as the prefix of the two flag keys,
     * giving "TopLevelIsWebSet" and "TopLevelIsWorkstationSet".
     */
    private static final String TOP_LEVEL_DB_ID = "TopLevel";

    // ---------- Start: Persistence fields
    private boolean mIsWebSet;
    /**
     * Both flags start false through init and are written to prefs only in storePersist, which
     * save and the copy constructor call.
     */
    private boolean mIsWorkstationSet;
    // ---------- Stop: Persistence fields

    public ServerOobRpConfigTopLevelV2() {
        init();
    }

    public ServerOobRpConfigTopLevelV2(Context context) {
        super(context, TOP_LEVEL_DB_ID);
        init();
        // Flags are read after super has loaded the inherited fields; a missing key reads as
        // false.
        restorePersist(context);
    }

    public ServerOobRpConfigTopLevelV2(Context context, ServerOobRpConfigV2 serverOobRpConfig) {
        super(context, TOP_LEVEL_DB_ID, serverOobRpConfig);
        init();
        // Writes the flags right after init, so this stores false for both and replaces whatever
        // flags were persisted under the TopLevel keys before.
        storePersist(context);
    }

    public void delete(Context context) {
        super.delete(context, TOP_LEVEL_DB_ID);
        // init runs before deletePersist so the in-memory flags match the removed prefs, both
        // false.
        init();
        deletePersist(context);
    }

    @Override
    public boolean equals(Object object) {
        if ( this == object ) {
            return true;
        }

        // The getClass comparison means a subclass instance never equals this one, even when all
        // fields match.
        if ( object == null || getClass() != object.getClass() ) {
            return false;
        }

        ServerOobRpConfigTopLevelV2 rhs = (ServerOobRpConfigTopLevelV2) object;

        return new EqualsBuilder().appendSuper(super.equals(object))
                .append(mIsWebSet, rhs.mIsWebSet).append(mIsWorkstationSet,
                        rhs.mIsWorkstationSet).isEquals();

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects hash the same.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mIsWebSet).append(mIsWorkstationSet).toHashCode();
    }

    public boolean isWebSet() {
        return mIsWebSet;
    }

    public boolean isWorkstationSet() {
        return mIsWorkstationSet;
    }

    public void save(Context context) {
        super.save(context, TOP_LEVEL_DB_ID);
        // Inherited fields are saved before the flags; both steps must run for a later Context
        // constructor to restore the same state.
        storePersist(context);
    }

    public void setIsWebSet(boolean isWebSet) {
        this.mIsWebSet = isWebSet;
    }

    public void setIsWorkstationSet(boolean isWorkstationSet) {
        this.mIsWorkstationSet = isWorkstationSet;
    }

    /**
     * Example: after updateWebValues with config A sets mIsWebSet, a later call with config B
     * keeps A's colors, logo and support email but still takes B's registration title and message,
     * then saves.
     */
    public void updateCommonValues(Context context, ServerOobRpConfigV2 serverOobRpConfigV2) {
        // If neither web nor workstation values are set yet,
        // take the general items from the given configuration.
        if ((!mIsWebSet) && (!mIsWorkstationSet)) {
            this.setColorPrimary(serverOobRpConfigV2.copyColorPrimary());
            this.setColorSecondary(serverOobRpConfigV2.copyColorSecondary());
            this.setColorTertiary(serverOobRpConfigV2.copyColorTertiary());
            this.setCustomerLogo(serverOobRpConfigV2.getCustomerLogo());
            this.setSupportEmail(serverOobRpConfigV2.getSupportEmail());
        }
        // Registration title and message are refreshed on every call, outside the flag check.
        this.setSuccessRegistrationTitle(serverOobRpConfigV2.getSuccessRegistrationTitle());
        this.setSuccessRegistrationMsg(serverOobRpConfigV2.getSuccessRegistrationMsg());
        // Save the common configuration.
        save(context);
    }

    /**
     * Overwrites the theme, header and transaction texts from the given config, then marks the web
     * section set so later common updates stop replacing the shared look.
     */
    public void updateWebValues(Context context, ServerOobRpConfigV2 serverOobRpConfigV2) {
        // Web App
        this.setTheme(serverOobRpConfigV2.getTheme());
        this.setMainHeaderTitleText(serverOobRpConfigV2.getMainHeaderTitleText());
        this.setMainHeaderSubtitleText(serverOobRpConfigV2.getMainHeaderSubtitleText());
        this.setTransactionTitleText(serverOobRpConfigV2.getTransactionTitleText());
        this.setTransactionSubtitleText(serverOobRpConfigV2.getTransactionSubtitleText());
        this.setTransactionConfirmationText(serverOobRpConfigV2.getTransactionConfirmationText());
        // Stop Web App
        // Mark the web values as being set.
        mIsWebSet = true;
        // Save the full configuration.
        save(context);
    }

    /**
     * Copies the default EULA and every workstation text, sets only the workstation flag and
     * saves; web fields and the web flag are left as they were.
     */
    public void updateWorkstationValues(Context context, ServerOobRpConfigV2 serverOobRpConfigV2) {
        // Workstation App
        this.setDefaultEula(serverOobRpConfigV2.getDefaultEula());
        this.setMainWorkstationTitle(serverOobRpConfigV2.getMainWorkstationTitle());
        this.setMainWorkstationUnlockText(serverOobRpConfigV2.getMainWorkstationUnlockText());
        this.setMainWorkstationAddText(serverOobRpConfigV2.getMainWorkstationAddText());
        this.setMainTapUnlockWorkstationText(serverOobRpConfigV2.getMainTapUnlockWorkstationText());
        this.setDeleteWorkstationTitleText(serverOobRpConfigV2.getDeleteWorkstationTitleText());
        this.setDeleteWorkstationText1(serverOobRpConfigV2.getDeleteWorkstationText1());
        this.setDeleteWorkstationText2(serverOobRpConfigV2.getDeleteWorkstationText2());
        this.setPairingWorkstationTitleText(serverOobRpConfigV2.getPairingWorkstationTitleText());
        this.setPairingWorkstationText(serverOobRpConfigV2.getPairingWorkstationText());
        this.setPairingWorkstationText1(serverOobRpConfigV2.getPairingWorkstationText1());
        this.setPairingWorkstationText2(serverOobRpConfigV2.getPairingWorkstationText2());
        this.setManageWorkstationsTitleText(serverOobRpConfigV2.getManageWorkstationsTitleText());
        this.setManageNoWorkstationsText(serverOobRpConfigV2.getManageNoWorkstationsText());
        this.setUnlockingWorkstationText1(serverOobRpConfigV2.getUnlockingWorkstationText1());
        this.setUnlockingWorkstationText2(serverOobRpConfigV2.getUnlockingWorkstationText2());
        this.setUnlockingWorkstationText3(serverOobRpConfigV2.getUnlockingWorkstationText3());
        // Stop Workstation App
        // Mark the workstation values as being set.
        mIsWorkstationSet = true;
        // Save the full configuration.
        save(context);
    }

    /**
     * Removes only the two flag keys; the inherited fields are removed by super.delete in delete.
     */
    private void deletePersist(Context context) {
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyIsWebSet());
        HyprPrefs.deleteSettingsParam(context, getPrefsKeyIsWorkstationSet());
    }

    private String getPrefsKeyIsWebSet() {
        return (TOP_LEVEL_DB_ID + "IsWebSet");
    }

    private String getPrefsKeyIsWorkstationSet() {
        return (TOP_LEVEL_DB_ID + "IsWorkstationSet");
    }

    private void init() {
        mIsWebSet = false;
        mIsWorkstationSet = false;
    }

    private void restorePersist(Context context) {
        // A default of false keeps a fresh install, or one after delete, in the nothing-set state.
        mIsWebSet = HyprPrefs.getSettingsParam(context, getPrefsKeyIsWebSet(), false);
        mIsWorkstationSet = HyprPrefs.getSettingsParam(context, getPrefsKeyIsWorkstationSet(), false);
    }

    private void storePersist(Context context) {
        HyprPrefs.setSettingsParam(context, getPrefsKeyIsWebSet(), mIsWebSet);
        HyprPrefs.setSettingsParam(context, getPrefsKeyIsWorkstationSet(), mIsWorkstationSet);
    }
}
