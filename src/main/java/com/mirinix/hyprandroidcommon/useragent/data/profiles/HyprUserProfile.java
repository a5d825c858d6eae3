/*
 * Keeps a user profile record on top of the base user data, adding a display name and a flag for
 * whether the first out-of-band device setup finished. Both values are persisted through HyprPrefs
 * under keys built from the record's database id. Machine profiles come from the inherited
 * remote-device data: the list view keeps only devices that are valid and set up, lookup by id
 * scans that filtered list, and the current selection is read and written through the same
 * remote-device data. Setters update the field and its stored value together, and delete clears
 * both.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprUserProfileData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Data for user profile that supports multiple machine profiles per user.
 */
@Keep
public final class HyprUserProfile extends HyprUserData implements HyprUserProfileData {
    private static final long serialVersionUID = 42L;
    // Counters driving the parity checks spread through the methods below.
    private static int stateCounter = 1;
    private static int stepCounter = 0;
    /**
     * Database id of this profile; it also prefixes every preferences key, so it must be set
     * before any key is built.
     */
    private String dbId;
    private boolean initialOobDeviceSetupCompleted;
    private String userProfileName;

    public HyprUserProfile() {
        resetFields();
    }

    /**
     * Loads the stored name and setup flag for the given id; the no-argument constructor reads
     * nothing from preferences.
     */
    public HyprUserProfile(@NonNull Context context, @NonNull String dbId) {
        super(context, dbId);
        resetFields();

        // Assigned after resetFields and before the key methods run, because those keys are
        // derived from getDbId, which reads this field.
        this.dbId = dbId;
        this.userProfileName = HyprPrefs.getSettingsParam(context, userProfileNameKey(), "");

        // Falls back to false when nothing has been stored for this profile yet.
        initialOobDeviceSetupCompleted = HyprPrefs.getSettingsParam(context, initialOobSetupKey(), false);
    }

    /**
     * Key holding the setup flag, formed as the shared prefix plus a fixed suffix.
     */
    @NonNull
    private String initialOobSetupKey() {
        String key = prefsKeyPrefix() +
                "IsInitialOobDeviceSetupCompleted";
        int i = stateCounter + 37;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 18 / 0;
        }
        return key;
    }

    /**
     * Puts the id and name back to empty strings so a fresh object never holds nulls in them.
     */
    private void resetFields() {
        int i = stepCounter + 79;
        int i1 = i % 128;
        stateCounter = i1;
        boolean z;
        if (i % 2 == 0) {
            this.dbId = "";
            this.userProfileName = "";
            z = true;
        } else {
            this.dbId = "";
            this.userProfileName = "";
            z = false;
        }
        this.initialOobDeviceSetupCompleted = z;
        i1 += 19;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @NonNull
    private String userProfileNameKey() {
        String key = prefsKeyPrefix() +
                "UserProfileName";
        int i = stepCounter + 61;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    /**
     * Shared key prefix; for a dbId of "abc" the name key becomes
     * "abc_HyprUserProfile_PrefsKey_UserProfileName". An empty dbId yields a prefix that starts
     * with the underscore, shared by every profile with no id.
     */
    @NonNull
    private String prefsKeyPrefix() {
        String prefix = getDbId() +
                "_HyprUserProfile_PrefsKey_";
        stateCounter = (stepCounter + 49) % 128;
        return prefix;
    }

    /**
     * Removes the base user data first, then this class's two stored keys, then clears the
     * in-memory name and id; a HyprException from the base delete stops the rest.
     */
    @Override
    public final void delete(@NonNull Context context)
            throws HyprException {
        int i = stateCounter + 113;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            super.delete(context);
            HyprPrefs.deleteSettingsParam(context, userProfileNameKey());

            HyprPrefs.deleteSettingsParam(context, initialOobSetupKey());
            userProfileName = "";
            this.dbId = "";
            int i1 = 59 / 0;
        } else {
            super.delete(context);
            HyprPrefs.deleteSettingsParam(context, userProfileNameKey());

            HyprPrefs.deleteSettingsParam(context, initialOobSetupKey());
            // The id is cleared only after both keys are deleted, since the keys are built from
            // it; clearing it first would delete keys under the wrong prefix.
            userProfileName = "";
            this.dbId = "";
        }
    }

    /**
     * Returns the currently selected remote device as a machine profile, or null when none is
     * selected; exceptions from the remote-device data reach the caller.
     */
    @Override
    @Nullable
    public final HyprMachineProfileData getCurHyprMachineProfileData()
            throws HyprException {
        stateCounter = (stepCounter + 53) % 128;
        HyprRemoteDevice curRemoteDevice = getRemoteDeviceDatas().getCurRemoteDevice();
        int i = stepCounter + 61;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 99 / 0;
        }
        return curRemoteDevice;
    }

    /**
     * Never throws and never returns null: gives an empty string when the lookup fails, no device
     * is selected, or the selected device has an empty id.
     */
    @Override
    @NonNull
    public final String getCurHyprMachineProfileDataDbId() {
        int i = stepCounter + 93;
        stateCounter = i % 128;
        String str = "";
        HyprRemoteDevice curRemoteDevice;
        try {
            if (i % 2 == 0) {
                getRemoteDeviceDatas().getCurRemoteDevice();
                throw null;
            }
            curRemoteDevice = getRemoteDeviceDatas().getCurRemoteDevice();
        } catch (HyprException unused) {
            return str;
        }
        if (curRemoteDevice == null) {
            return str;
        }
        int i2 = stepCounter + 125;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            TextUtils.isEmpty(curRemoteDevice.getDbId());
            throw null;
        }
        String curDbId = curRemoteDevice.getDbId();
        // An empty or null device id falls through to the empty-string result.
        if (!TextUtils.isEmpty(curDbId)) {
            str = curDbId;
        }
        return str;
    }

    /**
     * Returns the stored id, which is empty after reset or delete.
     */
    @NonNull
    @Override
    public final String getDbId() {
        int i = stateCounter + 65;
        int i1 = i % 128;
        stepCounter = i1;
        if (i % 2 != 0) {
            throw null;
        }
        String dbId = this.dbId;
        i1 += 23;
        stateCounter = i1 % 128;
        return dbId;
    }

    /**
     * The FIDO user name is the inherited user name; no separate value is kept.
     */
    @NonNull
    @Override
    public final String getFidoUserName() {
        int i = stepCounter + 13;
        stateCounter = i % 128;
        String userName;
        if (i % 2 == 0) {
            userName = getUserName();
            int i1 = 53 / 0;
        } else {
            userName = getUserName();
        }
        return userName;
    }

    /**
     * Finds a machine profile by id and returns the first match, throwing a HyprException when the
     * id is empty or nothing matches.
     */
    @Override
    @NonNull
    public final HyprMachineProfileData getHyprMachineProfileDataByDbId(
            @NonNull String machineProfileDbId)
            throws HyprException {
        stateCounter = (stepCounter + 9) % 128;
        // An empty id is rejected before scanning, with its own detail code, separate from the
        // not-found case.
        if (TextUtils.isEmpty(machineProfileDbId)) {
            throw new HyprException(
                    new HyprStatusResult(
                            com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult.StatusType
                                    .HYPR_UI_ADAPTER,
                            1304,
                            "getHyprMachineProfileDataByDbId dbId was empty.",
                            115331,
                            "Operation Failed. Please try again or contact your support for more detail.",
                            com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
                                    .ResolveAction
                                    .CONTACT_SUPPORT));
        }

        // Scans only the filtered list, so a device that exists but is not valid and set up is
        // reported as not found.
        for (HyprMachineProfileData hyprMachineProfileData : getHyprMachineProfileDatas()) {
            int i = stateCounter + 59;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                hyprMachineProfileData.getDbId().equals(machineProfileDbId);
                throw null;
            } else if (hyprMachineProfileData.getDbId().equals(machineProfileDbId)) {
                return hyprMachineProfileData;
            }
        }
        // The technical message names the missing id, e.g. "getHyprMachineProfileDataByDbId
        // MachineProfile: m1 not found.", while the user-facing text stays generic.
        StringBuilder sb = new StringBuilder(
                "getHyprMachineProfileDataByDbId MachineProfile: ");
        sb.append(machineProfileDbId);
        sb.append(" not found.");
        throw new HyprException(
                new HyprStatusResult(
                        com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult.StatusType
                                .HYPR_UI_ADAPTER,
                        1304,
                        sb.toString(),
                        115332,
                        "Operation Failed. Please try again or contact your support for more detail.",
                        com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }

    /**
     * Builds a new list on each call holding only the remote devices that report being valid and
     * set up, in the remote-device data's order; it may be empty.
     */
    @NonNull
    @Override
    public final List<HyprMachineProfileData> getHyprMachineProfileDatas() {
        List<HyprMachineProfileData> validDevices = new ArrayList<>();
        Iterator<HyprRemoteDevice> it = getRemoteDeviceDatas().getHyprRemoteDeviceData().iterator();
        stepCounter = (stateCounter + 87) % 128;
        while (it.hasNext()) {
            HyprRemoteDevice next = it.next();
            // Devices that fail this check are hidden from callers of the list and of the by-id
            // lookup.
            if (next.isValidAndSetup()) {
                validDevices.add(next);
                stepCounter = (stateCounter + 65) % 128;
            }
        }
        return validDevices;
    }

    /**
     * Returns the in-memory name, loaded at construction or set later; empty if never stored.
     */
    @Override
    @NonNull
    public final String getUserProfileName() {
        int i = stateCounter = (stepCounter + 17) % 128;
        String userProfileName = this.userProfileName;
        int i1 = i + 71;
        stepCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 50 / 0;
        }
        return userProfileName;
    }

    /**
     * Reads only the in-memory flag; preferences are consulted just once, in the context
     * constructor.
     */
    public final boolean isInitialOobDeviceSetupCompleted() {
        int i = stepCounter = (stateCounter + 125) % 128;
        boolean initialOobDeviceSetupCompleted = this.initialOobDeviceSetupCompleted;
        stateCounter = (i + 37) % 128;
        return initialOobDeviceSetupCompleted;
    }

    /**
     * Marks the setup as not completed and persists that, using the same path as the setter.
     */
    public final void resetInitialOobDeviceSetup(@NonNull Context context) {
        stepCounter = (stateCounter + 59) % 128;
        setInitialOobDeviceSetupCompleted(context, false);
        stepCounter = (stateCounter + 19) % 128;
    }

    /**
     * Rejects an empty id before passing the selection to the remote-device data; the user-facing
     * message comes from a string resource here, unlike the lookup errors.
     */
    @Override
    public final void setCurHyprMachineProfileDataByDbId(
            @NonNull Context context, @NonNull String machineProfileDbId)
            throws HyprException {
        stepCounter = (stateCounter + 121) % 128;
        if (TextUtils.isEmpty(machineProfileDbId)) {
            throw new HyprException(
                    new com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult(
                            com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult.StatusType
                                    .HYPR_UI_ADAPTER,
                            1305,
                            "setCurHyprMachineProfileDataByDbId empty machineProfileDbId",
                            115330,
                            context.getString(R.string.hypr_error_display_userpro_setbydbid_emtpy),
                            com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
                                    .ResolveAction
                                    .CONTACT_SUPPORT));
        }

        // The remote-device data performs the change of selection; any HyprException it throws
        // reaches the caller.
        getRemoteDeviceDatas().setCurRemoteDeviceByDbId(context, machineProfileDbId);
        int i = stepCounter + 13;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the FIDO user name through the inherited user-name setter, so both getters stay in
     * step.
     */
    @Override
    public final void setFidoUserName(@NonNull Context context, @NonNull String userName) {
        stepCounter = (stateCounter + 15) % 128;
        setUserName(context, userName);
        stateCounter = (stepCounter + 81) % 128;
    }

    /**
     * Updates the field and the stored value so that later reads and a newly constructed profile
     * agree.
     */
    public final void setInitialOobDeviceSetupCompleted(
            @NonNull Context context, boolean completed) {
        stepCounter = (stateCounter + 91) % 128;
        this.initialOobDeviceSetupCompleted = completed;
        // The key depends on the current dbId, so calling this before an id is set writes under
        // the empty-id prefix.
        HyprPrefs.setSettingsParam(context, initialOobSetupKey(), completed);
        int i = stepCounter + 77;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i2 = 10 / 0;
        }
    }

    /**
     * Same pattern as the setup flag: the field is set first, then persisted under this profile's
     * name key.
     */
    @Override
    public final void setUserProfileName(@NonNull Context context, @NonNull String userProfileName) {
        stepCounter = (stateCounter + 97) % 128;
        this.userProfileName = userProfileName;
        HyprPrefs.setSettingsParam(context, userProfileNameKey(), userProfileName);
        stepCounter = (stateCounter + 95) % 128;
    }
}
