/*
 * Keeps one FIDO ASM session's working data in memory (user name, per-app registrations with their
 * key ids, the current request and deregistration completion data) and persists the user name and
 * registrations to HyprPrefs. Preference keys are scoped by the persona's database prefix, the ASM
 * database prefix and an id when the persona is valid. Restore methods fall back to the older
 * unscoped keys when the scoped value is empty. Registrations are read back by generic
 * deserialization first, then a custom list deserializer; a list recovered by the custom path is
 * written back under the current key. deregister deletes the stored values and resets the
 * in-memory fields.
 */
package com.mirinix.hyprandroidcommon.asm;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AppRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable session model; every field is reset together by initFields, which both constructors
 * and deregister run.
 */
@Keep
public final class AsmDataModel implements Serializable {
    /**
     * Fixed serial version so instances serialized earlier still deserialize after the class
     * changes shape.
     */
    private static final long serialVersionUID = 42L;

    /** Log tag string. */
    private final String logTag = "HYPR_CM_" + AsmDataModel.class.getSimpleName();

    /**
     * In-memory copy of the user name, written through to prefs by setUserName and reloaded by
     * restoreUserName; "" means unset.
     */
    private String userName;

    /**
     * Working registration list; addAppRegistration edits it in place and then saves the whole
     * list, and getKeyIds and isKeyIdExist search it.
     */
    private List<AppRegistration> appRegistrations;
    /**
     * Key ids reported in the deregistration completion status; set only through its setter and
     * reset to an empty list by initFields.
     */
    private List<String> compStatusDeregKeyIds;
    private ASMRequest asmRequest;
    private CompletionStatusMessage completionStatusMessage;

    /**
     * Decides key scoping: when isValid() is true, the preference keys carry the persona's
     * database prefix and the id.
     */
    private HyprPersona persona;

    public AsmDataModel(@NonNull HyprPersona profile) {
        persona = profile;
        initFields();
    }

    public AsmDataModel(@NonNull HyprAsmInterface activity, @NonNull HyprPersona profile) {
        persona = profile;
        initFields();
    }

    /**
     * Puts every mutable field into its empty state; nothing is read from or written to prefs
     * here.
     */
    private void initFields() {
        appRegistrations = new ArrayList<>();
        userName = "";
        asmRequest = new ASMRequest<>();
        completionStatusMessage = new CompletionStatusMessage();
        compStatusDeregKeyIds = new ArrayList<>();
    }

    @NonNull
    private String userNameKey(@NonNull final HyprAsmInterface hyprAsmInterface, @NonNull String appId) {
        if (this.persona.isValid()) {
            return persona.getUserDbPrefix() + hyprAsmInterface.getAsmPreDbName() + appId + "PREFS_ASM_USER_NAME";
        }

        return hyprAsmInterface.getAsmPreDbName() + "PREFS_ASM_USER_NAME";
    }

    @NonNull
    private static String deprecatedUserNameKey(@NonNull final HyprAsmInterface hyprAsmInterface) {
        return hyprAsmInterface.getAsmPreDbName() + "PREFS_ASM_USER_NAME";
    }

    @NonNull
    private String regsPrefsKey(@NonNull final HyprAsmInterface hyprAsmInterface, @NonNull String appId) {
        if (this.persona.isValid()) {
            if (App.isShowDebug(hyprAsmInterface.getBaseActivity(), -1L)) {
                persona.getUserDbPrefix();
                hyprAsmInterface.getAsmPreDbName();
            }

            return persona.getUserDbPrefix() + hyprAsmInterface.getAsmPreDbName() + appId + "PREFS_ASM_REGS";
        }

        if (App.isShowDebug(hyprAsmInterface.getBaseActivity(), -1L)) {
            hyprAsmInterface.getAsmPreDbName();
        }

        return hyprAsmInterface.getAsmPreDbName() + "PREFS_ASM_REGS";
    }

    @NonNull
    private static String deprecatedRegsKey(@NonNull final HyprAsmInterface hyprAsmInterface) {
        return hyprAsmInterface.getAsmPreDbName() + "PREFS_ASM_REGS";
    }

    public final HyprPersona getHyprPersona() {
        return this.persona;
    }

    public final void setHyprPersona(@NonNull HyprPersona persona) {
        this.persona = persona;
    }

    public final List<AppRegistration> getAppRegistrations() {
        return this.appRegistrations;
    }

    /**
     * Replaces the list reference as given. saveAppRegistrations later casts it to ArrayList, so a
     * list of another type fails when addAppRegistration saves.
     */
    public final void setAppRegistrations(@NonNull final List<AppRegistration> appRegistrations) {
        this.appRegistrations = appRegistrations;
    }

    /**
     * Finds the first registration whose appId matches. If keyId is new there, the existing key
     * ids are dropped and keyId becomes the only one. If keyId is already present, a support log
     * entry is written and nothing changes. Without a match, a new registration holding just keyId
     * is appended. The list is then saved under the aaid-scoped key.
     */
    public final void addAppRegistration(@NonNull final HyprAsmInterface hyprAsmInterface, @NonNull String appId, @NonNull String keyId, @NonNull String aaid) throws HyprException {
        boolean found = false;

        for (AppRegistration reg : this.appRegistrations) {
            if (reg.getAppId().equals(appId)) {
                List<String> keyIds = reg.getKeyIds();
                // keyIds is the registration's own list, so clear and add change the stored
                // registration directly. For example, ["k1"] plus "k2" becomes ["k2"].
                if (!reg.getKeyIds().contains(keyId)) {
                    keyIds.clear();
                    keyIds.add(keyId);
                    if (App.isShowDebug(hyprAsmInterface.getBaseActivity(), -1L)) {
                        final String withKeyId = "addAppRegistration replacing existing keyId with appId:" + appId + " keyId:" + keyId + " aaid:" + aaid;
                        Log.e(logTag,
                                withKeyId);
                    }

                    found = true;
                } else {
                    // item already added previously, log it
                    HyprSupportLog.addEntry(hyprAsmInterface.getBaseActivity(), 1L, "AppRegistration already exists.", logTag, 65601L, null);
                    if (App.isShowDebug(hyprAsmInterface.getBaseActivity(), -1L)) {
                        Log.e(logTag,
                                "addAppRegistration already exists appId:" + appId + " keyId:" + keyId + " aaid:" + aaid);
                    }
                    found = true;
                }
                // Only the first matching appId is examined; any later registration with the same
                // appId is left untouched.
                break;
            }
        }

        if (!found) {
            final List<String> keyIds = new ArrayList<>();
            keyIds.add(keyId);
            final AppRegistration appRegistration = new AppRegistration(appId, keyIds);
            this.appRegistrations.add(appRegistration);
        }

        // Saves in every branch, including the duplicate case where nothing changed.
        saveAppRegistrations(hyprAsmInterface, aaid, this.appRegistrations);
    }

    public final void setAsmRequest(@NonNull final ASMRequest asmRequest) {
        this.asmRequest = asmRequest;
    }

    public final ASMRequest getAsmRequest() {
        return this.asmRequest;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Updates memory first, then prefs. The aaid fills the id part of the key, so restoreUserName
     * must be called with the same aaid and persona to read the value back.
     */
    public final void setUserName(@NonNull final HyprAsmInterface activity, @NonNull String userName, @NonNull String aaid) throws HyprException {
        this.userName = userName;
        HyprPrefs.setSettingsParam(activity.getBaseActivity(), userNameKey(activity, aaid), userName);
    }

    public final void restoreUserName(@NonNull final HyprAsmInterface activity, @NonNull String aaid) throws HyprException {
        final String userPrefs = userNameKey(activity, aaid);

        // Reads the scoped key with "" as the default, so a missing entry and an empty stored
        // value are treated alike.
        userName = HyprPrefs.getSettingsParam(activity.getBaseActivity(), userPrefs, "");

        // Falls back to the deprecated key. If both values are empty, userName stays "" and
        // nothing is reported.
        if (TextUtils.isEmpty(userName)) {
            final String keyPrefsDeprecStr = deprecatedUserNameKey(activity);
            userName = HyprPrefs.getSettingsParam(activity.getBaseActivity(), keyPrefsDeprecStr, "");

            if (App.isShowDebug(activity.getBaseActivity(), -1L)) {
                Log.e(logTag, "restoreUserName username was empty with key: " + userPrefs);
                Log.e(logTag, "restoreUserName deprecatedUserNameKey: " + keyPrefsDeprecStr);
                Log.e(logTag, "restoreUserName mUserName: " + userName);
            }
        }
    }

    /**
     * Checks that the registrations, their fields and their key ids are all non-null.
     *
     * @param appRegs AppReg saved earlier
     * @return false if appRegs was invalidated in some form or another
     */
    private boolean areAppRegistrationsValid(@NonNull HyprAsmInterface pluginActivity, @Nullable List<AppRegistration> appRegs) {
        if (appRegs == null) {
            if (App.isShowDebug(pluginActivity.getBaseActivity(), -1L)) {
                Log.e(logTag, "isAppRegistrationsDeserializedCorrectly appRegistrations null");
            }

            return false;
        }

        for (final AppRegistration appRegistration : appRegs) {
            if (appRegistration.getKeyIds() == null || appRegistration.getAppId() == null) {
                if (App.isShowDebug(pluginActivity.getBaseActivity(), -1L)) {
                    Log.e(logTag, "isAppRegistrationsDeserializedCorrectly appRegistrations fields null");
                }

                return false;
            }

            for (String keyId : appRegistration.getKeyIds()) {
                if (keyId == null) {
                    if (App.isShowDebug(pluginActivity.getBaseActivity(), -1L)) {
                        Log.e(logTag, "isAppRegistrationsDeserializedCorrectly appRegistrations keyId null");
                    }

                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Deserializes the app registrations with the custom list deserializer.
     *
     * @param asmInterface {@link HyprAsmInterface}
     * @param serializedObjectStr serialized app registrations.
     * @return {@link List<AppRegistration>}, or null if deserialization failed; the error is then reported.
     */
    @Nullable
    private static List<AppRegistration> deserializeAppRegistrations(@NonNull HyprAsmInterface asmInterface, @NonNull String serializedObjectStr) {
        final List<AppRegistration> appRegistrations = (List<AppRegistration>) ObjectSerializer.deserializeListAppRegistrations(asmInterface.getBaseActivity(), serializedObjectStr);

        if (appRegistrations == null) {
            String error = "restoreAppRegistrations custom deserialize appRegistrations failed. Possible upgrade fail.";
            HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM, 1, error, 112013,
                    asmInterface.getBaseActivity().getString(R.string.hypr_error_display_asm_data_custom_deserialize_fail), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(asmInterface, result);

            return null;
        }

        App.isShowDebug(asmInterface.getBaseActivity(), -1L);

        return appRegistrations;
    }

    /**
     * Restore appRegistrations from {@link HyprPrefs}.
     * Try generic deserialization first. If not valid, try the custom deserialization.
     *
     * @param asmInterface {@link HyprAsmInterface}
     * @return appRegistration from {@link HyprPrefs}. Null if error.
     * @throws HyprException if anything fails when getting settings from {@link HyprPrefs}. Also if unable to get Activity;
     */
    @NonNull
    public final List<AppRegistration> restoreAppRegistrations(@NonNull final HyprAsmInterface asmInterface, @NonNull String aaid) throws HyprException {
        App.isShowDebug(asmInterface.getBaseActivity(), -1L);

        final String regsKey = regsPrefsKey(asmInterface, aaid);

        // The default is whatever ObjectSerializer produces for null, so an absent key yields that
        // serialized form rather than null.
        String serializedMap = HyprPrefs.getSettingsParam(asmInterface.getBaseActivity(), regsKey, ObjectSerializer.serialize(asmInterface.getBaseActivity(), null));
        App.isShowDebug(asmInterface.getBaseActivity(), -1L);

        List<AppRegistration> appRegistrations;

        // The deprecated key is consulted only for an empty value; a non-empty but corrupt scoped
        // value never triggers this fallback.
        if (TextUtils.isEmpty(serializedMap)) {
            // If nothing found, look in deprecated location.
            final String keyPrefsDerecStr = deprecatedRegsKey(asmInterface);

            serializedMap = HyprPrefs.getSettingsParam(asmInterface.getBaseActivity(), keyPrefsDerecStr, ObjectSerializer.serialize(asmInterface.getBaseActivity(), null));

            if (App.isShowDebug(asmInterface.getBaseActivity(), -1L)) {
                Log.e(logTag, "restoreAppRegistrations AppRegs was empty with key: " + regsKey);
                Log.e(logTag, "restoreAppRegistrations deprecated AppRegsKey: " + keyPrefsDerecStr);
                Log.e(logTag, "restoreAppRegistrations serializedMap: " + serializedMap);
            }
        }

        if (!TextUtils.isEmpty(serializedMap)) {
            // try generic deserialization
            appRegistrations = (List) ObjectSerializer.deserialize(asmInterface.getBaseActivity(), serializedMap);

            App.isShowDebug(asmInterface.getBaseActivity(), -1L);

            // Generic deserialization can return null or a list with null fields, for example
            // after the stored class shape changed; either case fails the check and moves to the
            // custom deserializer.
            if (!areAppRegistrationsValid(asmInterface, appRegistrations)) {
                // DESERIALIZE CORRUPTED CASE
                // use custom deserialization
                appRegistrations = deserializeAppRegistrations(asmInterface, serializedMap);
                // When the helper returned null it has already reported 112013, and this branch
                // then also reports 112012, so one failure can raise two error statuses.
                if (!areAppRegistrationsValid(asmInterface, appRegistrations)) {
                    String error = "restoreAppRegistrations custom deserialize appRegistrations failed. Possible upgrade fail.";
                    HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_ASM, 1, error, 112012,
                            asmInterface.getBaseActivity().getString(R.string.hypr_error_display_asm_data_deserialize_fail), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    AsmAuthErrorHandling.onAsmErrorStatusProvidedFinish(asmInterface, result);
                    // After a failure the caller gets an empty list, and the stored value is left
                    // as it was, so the next restore tries the same data again.
                    appRegistrations = new ArrayList<>();
                } else {
                    if (appRegistrations == null) {
                        // RESET/CLEAR CORRUPTED CASE
                        final String errorStr = "RestoreAppRegistrations AppRegistration was null, need to clear out.";
                        HyprSupportLog.addEntry(asmInterface.getBaseActivity(), 1L, errorStr, logTag, 65601L, null);

                        appRegistrations = new ArrayList<>();
                    }

                    // Writing the recovered list back under the scoped key lets the next restore
                    // succeed through the generic path, and moves data found under the deprecated
                    // key to the current key.
                    saveAppRegistrations(asmInterface, aaid, appRegistrations);
                }
            }
        } else {
            // EMPTY REGISTRATION CASE
            appRegistrations = new ArrayList<>();

            if (App.isShowDebug(asmInterface.getBaseActivity(), -1L)) {
                final String withAppRegi = "RestoreAppRegistrations AppRegistration was empty.";
                Log.e(logTag, withAppRegi);
            }
        }

        App.isShowDebug(asmInterface.getBaseActivity(), -1L);
        return appRegistrations;
    }

    /**
     * Always writes under the scoped key for this aaid. The cast requires an ArrayList; any other
     * List type throws ClassCastException.
     */
    private void saveAppRegistrations(@NonNull HyprAsmInterface asmInterface, @NonNull String aaid, @NonNull List<AppRegistration> appRegistrations) throws HyprException {
        App.isShowDebug(asmInterface.getBaseActivity(), -1L);

        final String regsKey = regsPrefsKey(asmInterface, aaid);

        HyprPrefs.setSettingsParam(asmInterface.getBaseActivity(), regsKey,
                ObjectSerializer.serialize(asmInterface.getBaseActivity(), (ArrayList) appRegistrations));
    }

    /**
     * Clear registration using user's deregistration.
     *
     * @param activity {@link HyprAsmInterface}
     * @param aaid AAID to be cleared
     * @throws HyprException If unable to get key prefs.
     */
    private void deleteRegistrations(@NonNull final HyprAsmInterface activity, @NonNull String aaid) throws HyprException {
        // Deleting preference that contains the user name
        HyprPrefs.deleteSettingsParam(activity.getBaseActivity(), userNameKey(activity, aaid));

        // Deleting preference that contains the app registrations
        HyprPrefs.deleteSettingsParam(activity.getBaseActivity(), regsPrefsKey(activity, aaid));
    }

    /**
     * Stores the caller's list reference; it is read back as is by getCompStatusDeregKeyIds.
     */
    public final void setCompStatusDeregKeyIds(@NonNull final List<String> keyIds) {
        this.compStatusDeregKeyIds = keyIds;
    }

    public final void setCompletionStatusMessage(@NonNull CompletionStatusMessage completionStatusMessage) {
        this.completionStatusMessage = completionStatusMessage;
    }

    public final List<String> getCompStatusDeregKeyIds() {
        return this.compStatusDeregKeyIds;
    }

    public final CompletionStatusMessage getCompletionStatusMessage() {
        return this.completionStatusMessage;
    }

    /**
     * Returns the first matching registration's own key id list, so changes to it alter the model.
     * With no match it returns a fresh empty list that is not added to the model.
     */
    public final List<String> getKeyIds(@NonNull String appId) {
        for (AppRegistration appRegistration : this.appRegistrations) {
            if (appRegistration.getAppId().equals(appId)) {
                return appRegistration.getKeyIds();
            }
        }
        return new ArrayList<>();
    }

    /**
     * Checks every registration with the given appId, not only the first one, and returns true on
     * the first key id found. An empty appKeyIds always gives false.
     */
    public final boolean isKeyIdExist(@NonNull String appId, @NonNull List<String> appKeyIds) {
        for (AppRegistration appReg : this.appRegistrations) {
            if (appReg.getAppId().equals(appId)) {
                for (String keyId : appKeyIds) {
                    if (appReg.getKeyIds().contains(keyId)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Deletes the scoped user name and registrations entries, then resets memory. Values under the
     * deprecated keys are not deleted, and later restores still fall back to them when the scoped
     * values are empty.
     */
    public final void deregister(@NonNull final HyprAsmInterface activity, @NonNull String aaid) throws HyprException {
        deleteRegistrations(activity, aaid);
        initFields();
    }
}
