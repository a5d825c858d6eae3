/*
 * Keeps one FIDO2 user record in memory and mirrors each field into storage through the encrypted
 * helpers inherited from BaseData. Every storage key is the record's dbId followed by a fixed
 * suffix, so records with different dbIds keep separate entries. The Context constructor rebuilds
 * a record by reading each key, setters change the field and then persist it, and delete blanks
 * both memory and storage. getHyprFido2DataSessionCred hands the current values to a session
 * object.
 */
package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.io.Serializable;

@Keep
public class HyprFido2DataUser extends BaseData implements Serializable {

    private static final long serialVersionUID = 42L;

    /**
     * Prefix for every storage key. Nothing here changes it after construction, and delete leaves
     * it in place, so setters called after delete write back under the same keys.
     */
    private String dbId;

    private String bpAlias;
    private String bpUserId;
    private String bpData;
    private String bpInVe;

    private byte[] credentialId;

    private byte[] userId;

    private String userName;

    private String displayName;

    private String rpId;

    public HyprFido2DataUser() {
        // With no dbId the key prefix is "", so a setter on this instance stores under the bare
        // suffix, such as "HyprUserName".
        initFields();
    }

    /**
     * Gives every field a non-null empty value so the NonNull getters hold before any load.
     */
    private void initFields() {

        //bp fields
        dbId = "";
        bpAlias = "";
        bpUserId = "";
        bpData = "";
        bpInVe = "";

        //al fields
        credentialId = new byte[0];
        userId = new byte[0];
        userName = "";
        displayName = "";
        rpId = "";
    }

    public HyprFido2DataUser(@NonNull final Context context, @NonNull String idDb) {
        initFields();
        // Must come before loadFields because every key method prefixes dbId; with dbId "42" the
        // user name is read from "42HyprUserName".
        dbId = idDb;

        loadFields(context);
    }

    /**
     * Each read passes an empty string or an empty array as the default for its key.
     */
    private void loadFields(@NonNull final Context context) {
        //bp fields
        bpAlias = getEncData(context, bpAliasKey(), "");
        bpUserId = getEncData(context, bpUserIdKey(), "");
        bpData = getEncData(context, bpDataKey(), "");
        bpInVe = getEncData(context, bpInVeKey(), "");

        //al fields
        credentialId = getEncData(context, credentialIdKey(), new byte[0]);
        userId = getEncData(context, userIdKey(), new byte[0]);
        userName = getEncData(context, userNameKey(), "");
        displayName = getEncData(context, displayNameKey(), "");
        rpId = getEncData(context, rpIdKey(), "");
    }

    /**
     * Blanks the bp group and then the al group, each in memory first and then in storage under
     * the same keys that loadFields reads.
     */
    public void delete(@NonNull final Context context) {

        //bp
        bpAlias = "";
        bpUserId = "";
        bpData = "";
        bpInVe = "";

        deleteEncData(context, bpAliasKey());
        deleteEncData(context, bpUserIdKey());
        deleteEncData(context, bpDataKey());
        deleteEncData(context, bpInVeKey());

        //al
        credentialId = new byte[0];
        userId = new byte[0];
        userName = "";
        displayName = "";
        rpId = "";

        deleteEncData(context, credentialIdKey());
        deleteEncData(context, userIdKey());
        deleteEncData(context, userNameKey());
        deleteEncData(context, displayNameKey());
        deleteEncData(context, rpIdKey());
    }

    @NonNull
    public String getBpAlias() {
        return bpAlias;
    }

    public void setBpAlias(@NonNull final Context context, @NonNull final String bpAlias) {
        // Like every setter here, it updates the in-memory value before persisting, so the getter
        // reflects it at once.
        this.bpAlias = bpAlias;
        setEncData(context, bpAliasKey(), bpAlias);
    }

    @NonNull
    public String getBpUserId() {
        return bpUserId;
    }

    public void setBpUserId(@NonNull final Context context, @NonNull final String bpUserId) {
        this.bpUserId = bpUserId;
        setEncData(context, bpUserIdKey(), bpUserId);
    }

    @NonNull
    public final String getBpData() {
        return bpData;
    }

    public final void setBpData(@NonNull final Context context, @NonNull String bpData) {
        this.bpData = bpData;
        setEncData(context, bpDataKey(), bpData);
    }

    @NonNull
    public final String getBpInVe() {
        return bpInVe;
    }

    public final void setBpInVe(@NonNull final Context context, @NonNull String bpInVe) {
        this.bpInVe = bpInVe;
        setEncData(context, bpInVeKey(), bpInVe);
    }

    @SuppressWarnings("unused")
    @NonNull
    public byte[] getCredentialId() {
        return credentialId;
    }

    @SuppressWarnings("unused")
    public void setCredentialId(@NonNull final Context context, @NonNull final byte[] idCredential) {
        credentialId = idCredential;
        setEncData(context, credentialIdKey(), idCredential);
    }

    @NonNull
    public String getDbId() {
        return dbId;
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public byte[] getUserId() {
        return userId;
    }

    @SuppressWarnings("WeakerAccess")
    public void setUserId(@NonNull final Context context, @NonNull final byte[] userId) {
        this.userId = userId;
        setEncData(context, userIdKey(), userId);
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public String getUserName() {
        // The "Unknown" fallback is written to the field only; storage keeps the empty value until
        // setUserName is called.
        if (TextUtils.isEmpty(userName)) {
            userName = "Unknown";
        }
        return userName;
    }

    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
    public void setUserName(@NonNull final Context context, @NonNull final String userName) {
        this.userName = userName;
        setEncData(context, userNameKey(), userName);
    }

    @NonNull
    public String getDisplayName() {
        if (TextUtils.isEmpty(displayName)) {
            // Same in-memory fallback as getUserName.
            displayName = "Unknown";
        }
        return displayName;
    }

    public void setDisplayName(@NonNull final Context context, @NonNull final String displayName) {
        this.displayName = displayName;
        setEncData(context, displayNameKey(), displayName);
    }

    @NonNull
    public String getRpId() {
        if (TextUtils.isEmpty(rpId)) {
            rpId = "Unknown";
        }
        return rpId;
    }

    public void setRpId(@NonNull final Context context, @NonNull final String rpId) {
        this.rpId = rpId;
        setEncData(context, rpIdKey(), rpId);
    }

    @NonNull
    @Override
    public String getLogTag() {
        // Gives "HYPR_CM_HyprFido2DataUser" for this class, or the subclass's simple name for a
        // subclass.
        return "HYPR_CM_" + this.getClass().getSimpleName();
    }

    @NonNull
    private String credentialIdKey() {
        return dbId + "HyprCredentialId";
    }

    @NonNull
    private String userIdKey() {
        return dbId + "HyprUserId";
    }

    @NonNull
    private String userNameKey() {
        return dbId + "HyprUserName";
    }

    @NonNull
    private String displayNameKey() {
        return dbId + "HyprDisplayName";
    }

    @NonNull
    private String rpIdKey() {
        return dbId + "HyprRpId";
    }

    @NonNull
    private String bpAliasKey() {
        return dbId + "HyprBpAlias";
    }

    @NonNull
    private String bpUserIdKey() {
        return dbId + "HyprBpUserId";
    }

    @NonNull
    private String bpDataKey() {
        return dbId + "HyprBpData";
    }

    @NonNull
    private String bpInVeKey() {
        return dbId + "HyprBpInVe";
    }

    @SuppressWarnings("unused")
    @NonNull
    public HyprFido2DataSessionCred getHyprFido2DataSessionCred() {
        // Reads the raw fields, so userName, displayName and rpId come out as "" or "Unknown"
        // depending on whether their getters already ran. The arrays are shared rather than
        // copied, and the machine-profile fields keep their empty defaults.
        HyprFido2DataSessionCred hyprFido2DataSessionCred = new HyprFido2DataSessionCred();
        hyprFido2DataSessionCred.credentialId = credentialId;
        hyprFido2DataSessionCred.userId = userId;
        hyprFido2DataSessionCred.userName = userName;
        hyprFido2DataSessionCred.displayName = displayName;
        hyprFido2DataSessionCred.rpId = rpId;
        hyprFido2DataSessionCred.bpAlias = bpAlias;
        hyprFido2DataSessionCred.bpUserId = bpUserId;
        hyprFido2DataSessionCred.bpData = bpData;
        hyprFido2DataSessionCred.bpInVe = bpInVe;

        return hyprFido2DataSessionCred;
    }
}
