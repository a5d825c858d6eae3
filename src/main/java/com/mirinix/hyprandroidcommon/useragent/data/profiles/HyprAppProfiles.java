/*
 * Keeps the ordered set of app profiles and tracks which one is current, saving the list of
 * profile ids and the current id as settings through HyprPrefs, while each HyprAppProfile loads
 * and stores its own data by its id. Construction reads the id list, loads every profile in
 * parallel, and creates a default profile if none loaded. Adding, deleting and selecting then keep
 * the in-memory lists, the saved id list and the saved current id in step. Adding checks per-type
 * limits read from integer resources. The remaining methods walk app profiles, their user profiles
 * and each user's remote devices to find or filter entries by id, relying party URL and app id,
 * machine type or push payload, or to mark the matching entries current.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.content.Context;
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
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.HyprDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureRpUrls;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushPayloadAdapter;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds two parallel lists, one of profile ids and one of loaded HyprAppProfile objects, plus the
 * current id. Its saved state is the id list and the current id, stored under keys built from
 * prefsKeyPrefix(). Each profile's own content is loaded by the HyprAppProfile constructor from
 * its id. The delete methods remove the same index from both lists, so they depend on the two
 * lists having the same order.
 */
@Keep
public final class HyprAppProfiles implements Serializable {

    /**
     * The name that marks the magic link profile. Because addAppProfile rejects a name that
     * already exists, createMagicLinkProfile deletes any profile with this name before adding it
     * again, and deleteMagicLinkProfile finds the profile by this name alone.
     */
    public static final String MAGIC_LINK_PROFILE_NAME = "MagicLinkAppProfile";

    /**
     * Fixed serialization version for this Serializable class. Objects serialized with one value
     * cannot be read back with a different one.
     */
    private static final long serialVersionUID = 42L;

    // This object stores/loads itself to PREFS
    private final String logTag =
        "HYPR_CM_" + HyprAppProfiles.class.getSimpleName();

    /**
     * Ordered ids of all known profiles, and the list that is saved under appProfileDbIdsKey().
     * setCurAppProfileDbId accepts only ids that are in this list. addAppProfile appends a new id
     * here before the profile is added to appProfiles.
     */
    private final List<String> appProfileDbIds;

    /**
     * Loaded profile objects in the order of their ids. getAppProfiles hands out this same list,
     * and index-based methods such as setAppProfilePosition and the delete methods index into it.
     */
    private final List<HyprAppProfile> appProfiles;
    /**
     * Id of the current profile. An empty string means no profile is current, and the getCur*
     * methods throw in that state. The value is written to prefs each time it changes through
     * setCurAppProfileDbId or resetCurAppProfileDbId.
     */
    private String curAppProfileDbId = "";

    /**
     * Builds an empty, unselected collection without reading prefs and without creating a default
     * profile, so getSize() is 0 and getCur* methods throw until a profile is added.
     */
    public HyprAppProfiles() {
        appProfileDbIds = new ArrayList<>();
        appProfiles = new ArrayList<>();
    }

    /**
     * Restores the saved state. The current id is read first, with "" as the default when nothing
     * is stored. The id list must be loaded before loadAppProfiles, because that method reads
     * appProfileDbIds to decide which profiles to build.
     */
    public HyprAppProfiles(@NonNull Context context) {
        curAppProfileDbId =
            HyprPrefs.getSettingsParam(context, curAppProfileDbIdKey(), "");

        // Both fields are final and are assigned exactly once here from the stored values.
        appProfileDbIds = loadAppProfileDbIds(context);
        // Any profile whose load threw is left out of this result, so appProfiles can end up
        // shorter than appProfileDbIds.
        appProfiles = loadAppProfiles(context);
        // no profiles stored yet, so create an empty default profile
        if (getSize() <= 0) {
            try {
                // With an empty name, addAppProfile derives a default name. With no stored ids,
                // the new id sits at index 0, giving "App Profile 1". The type None skips every
                // limit check in verifyAppProfileLimit. The new profile also becomes the current
                // one.
                addAppProfile(context, "", HyprRpAppType.None);
            } catch (HyprException hyprException) {
                // A failure to create the default profile is only logged, and only when this App
                // check passes. The object is still constructed, possibly with no profiles and no
                // valid current id.
                if (App.isShowRelease(context, 66561L)) {
                    Log.e(
                        logTag,
                        "hyprException",
                        hyprException
                    );
                }
            }
        }
    }

    /**
     * Key for the serialized id list, which is the prefix followed by "AppProfileDbIds", for
     * example "_HyprAppProfiles_PrefsKey_AppProfileDbIds". Changing either part would make
     * previously saved ids unreachable.
     */
    @NonNull
    private static String appProfileDbIdsKey() {
        return (
            prefsKeyPrefix() +
            "AppProfileDbIds"
        );
    }

    /**
     * Key for the current profile id, built from the same prefix so that it is saved next to the
     * id list and removed with it by clearPrefs.
     */
    @NonNull
    private static String curAppProfileDbIdKey() {
        return (prefsKeyPrefix() + "CurAppProfileDbId");
    }

    /**
     * Shared data model from HyprSetup. Here it is used only to log the profile tree and to read
     * per-host server versions in getSettingsHyprAppProfile.
     */
    @NonNull
    private static HyprDataModel getDataModel(@NonNull Context context) {
        return HyprSetup.getHyprDataModel(context);
    }

    /**
     * Maximum number of valid, set-up web remote devices, read from an integer resource.
     * verifyWebsiteLimit treats a negative value as no limit.
     */
    private static int getWebsiteLimit(@NonNull Context context)
        throws HyprException {
        // Resources.getInteger throws if the resource is missing or is not an integer. Any such
        // failure is turned into a HyprException with a CONTACT_SUPPORT action, so callers see a
        // single exception type.
        try {
            return context
                .getResources()
                .getInteger(R.integer.hypr_website_limit);
        } catch (Exception e) {
            // The original exception is not attached. Only the status result, with its log text
            // and localized display string, reaches the caller.
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1155,
                    "getWebsiteRpLimit failed with invalid override for R.integer.hypr_website_limit",
                    115368,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_website_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Maximum number of WebsiteOnly app profiles, read from an integer resource.
     * verifyWebsiteRpLimit treats a negative value as no limit. A read failure is wrapped the same
     * way as in getWebsiteLimit.
     */
    private static int getWebsiteRpLimit(@NonNull Context context)
        throws HyprException {
        try {
            return context
                .getResources()
                .getInteger(R.integer.hypr_website_rp_limit);
        } catch (Exception e) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1155,
                    "getWebsiteRpLimit failed with invalid override for R.integer.hypr_website_rp_limit",
                    115372,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_website_rp_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Maximum number of valid, set-up workstation remote devices counted by
     * getAllValidAndSetupMachinesByType. verifyWorkstationLimit treats a negative value as no
     * limit.
     */
    private static int getWorkstationLimit(@NonNull Context context)
        throws HyprException {
        try {
            return context
                .getResources()
                .getInteger(R.integer.hypr_workstation_limit);
        } catch (Exception e) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1155,
                    "getWebsiteRpLimit failed with invalid override for R.integer.hypr_workstation_limit",
                    115369,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_workstation_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Maximum number of Workstation app profiles, used by verifyRpLimit. A negative value disables
     * that check, and a missing or non-integer resource becomes a HyprException.
     */
    private static int getWorkstationRpLimit(@NonNull Context context)
        throws HyprException {
        try {
            return context
                .getResources()
                .getInteger(R.integer.hypr_workstation_rp_limit);
        } catch (Exception e) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1155,
                    "getWorkstationRpLimit failed with invalid override for R.integer.hypr_workstation_rp_limit",
                    115373,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_workstation_rp_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Builds a new random profile id by appending a 130-bit SecureRandom number, written in base
     * 32, to a fixed prefix.
     */
    @NonNull
    private static String newAppProfileDbId() {
        // A 130-bit value needs at most 26 base-32 digits (130 / 5). Smaller values print without
        // leading zeros, so the ids do not all have the same length. No check against existing ids
        // is made.
        return (
            "DbIdAppProfile" +
            new BigInteger(130, new SecureRandom()).toString(32)
        );
    }

    /**
     * Shared prefix for every settings key this class writes. Both key helpers append to it.
     */
    @NonNull
    private static String prefsKeyPrefix() {
        return "_HyprAppProfiles_PrefsKey_";
    }

    /**
     * Resets only in-memory state, with no profiles and no current id. Saved keys are removed
     * separately by clearPrefs.
     */
    private void clearAppProfiles() {
        curAppProfileDbId = "";
        appProfileDbIds.clear();
        appProfiles.clear();
    }

    /**
     * Removes only the two keys this class owns. Each profile's own stored data is removed by
     * HyprAppProfile.delete, which delete() calls first.
     */
    private void clearPrefs(@NonNull Context context) {
        HyprPrefs.deleteSettingsParam(context, curAppProfileDbIdKey());
        HyprPrefs.deleteSettingsParam(context, appProfileDbIdsKey());
    }

    /**
     * Counts profiles whose type equals rpAppType exactly, for example two Workstation profiles
     * plus one WebsiteOnly profile gives 2 for Workstation. This count feeds the per-type limit
     * checks.
     */
    private int countAppProfilesByType(@NonNull HyprRpAppType rpAppType) {
        int count = 0;
        for (final HyprAppProfile appProfile : appProfiles) {
            if (appProfile.getHyprRpAppType() == rpAppType) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Reads the saved id list. The default passed to HyprPrefs is a serialized empty ArrayList, so
     * a missing key deserializes to an empty list rather than null.
     */
    @NonNull
    private List<String> loadAppProfileDbIds(@NonNull Context context) {
        List<String> ids = new ArrayList<>();
        final String prefsKey = appProfileDbIdsKey();
        // The stored string is the form produced by ObjectSerializer.serialize in
        // saveAppProfileDbIds, so both methods must keep using the same serializer.
        final String prefsVal = HyprPrefs.getSettingsParam(
            context,
            prefsKey,
            ObjectSerializer.serialize(context, new ArrayList<String>())
        );
        // An empty stored string keeps the freshly created empty list. The App.isShowDebug call
        // result is not used.
        if (TextUtils.isEmpty(prefsVal)) {
            App.isShowDebug(context, -1);
        } else {
            // Unchecked cast. The method relies on the stored object having been a list of
            // strings, as written by saveAppProfileDbIds.
            ids =
                (List<String>) ObjectSerializer.deserialize(context, prefsVal);
        }
        return (ids);
    }

    // handle loading app profiles in multi threads
    @NonNull
    private List<HyprAppProfile> loadAppProfiles(Context context) {
        // Loads every profile in appProfileDbIds, one task per id on a cached thread pool. The
        // method does not return until all tasks have ended.
        final List<HyprAppProfile> hyprAppProfile = new ArrayList<>();
        // Each task writes only its own slot, so results keep the order of appProfileDbIds
        // whatever order the threads finish in, and no two tasks share a slot.
        final HyprAppProfile[] loadedAppProfiles = new HyprAppProfile[appProfileDbIds.size()];

        // A cached pool starts as many threads as there are pending tasks, so all ids can be
        // loaded at the same time.
        ExecutorService hyprDataModelAppProfileThreadRunner =
            Executors.newCachedThreadPool();
        for (int i = 0; i < appProfileDbIds.size(); i++) {
            final String appProfileDbId = appProfileDbIds.get(i);
            final int position = i;
            // position and appProfileDbId are copied into final locals so that each anonymous task
            // captures the values for its own iteration.
            hyprDataModelAppProfileThreadRunner.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        loadedAppProfiles[position] = new HyprAppProfile(context, appProfileDbId);
                    }
                }
            );
        }
        // shutdown accepts no new tasks but lets the submitted ones finish. The loop below then
        // spins until every task has finished, so the slots are complete before they are read.
        hyprDataModelAppProfileThreadRunner.shutdown();
        // No timeout is set. A load that never returns keeps the constructor waiting.
        while (!hyprDataModelAppProfileThreadRunner.isTerminated()) {
        }
        // A load that threw leaves its slot empty, and that profile is left out as before.
        for (final HyprAppProfile loadedAppProfile : loadedAppProfiles) {
            if (loadedAppProfile != null) {
                hyprAppProfile.add(loadedAppProfile);
            }
        }

        return (hyprAppProfile);
    }

    /**
     * Writes the whole id list under appProfileDbIdsKey(). This runs after each add or delete so
     * the saved list matches memory.
     */
    private void saveAppProfileDbIds(@NonNull Context context) {
        HyprPrefs.setSettingsParam(
            context,
            appProfileDbIdsKey(),
            ObjectSerializer.serialize(
                context,
                (ArrayList<String>) appProfileDbIds
            )
        );
    }

    /**
     * Clears the current selection both in memory and in prefs, writing "" rather than deleting
     * the key. The constructor's default is also "", so both forms load the same way.
     */
    private void resetCurAppProfileDbId(@NonNull Context context)
        throws HyprException {
        curAppProfileDbId = "";
        HyprPrefs.setSettingsParam(
            context,
            curAppProfileDbIdKey(),
            curAppProfileDbId
        );
    }

    private boolean isEqualRpUrl(
        @NonNull String appProfileRpUrl,
        @NonNull String compareRpUrl
    ) {
        boolean retVal = false;
        try {
            String appProfileServerHost = appProfileRpUrl;
            if (appProfileRpUrl.startsWith("http")) {
                appProfileServerHost = (new URL(appProfileRpUrl)).getHost();
            }
            String compareServerHost = compareRpUrl;
            if (compareRpUrl.startsWith("http")) {
                compareServerHost = (new URL(compareRpUrl)).getHost();
            }
            App.isDebug();
            // String.equals is case-sensitive, so "Demo" and "demo" do not match.
            if (appProfileServerHost.equals(compareServerHost)) {
                retVal = true;
                App.isDebug();
            }
        } catch (Exception e) {
            // A malformed URL makes the constructor throw. The exception is caught here, so the
            // method returns false instead of failing.
            if (App.isDebug()) {
                Log.e(logTag, "isEqualRpUrl url not found exception", e);
            }
        }
        return (retVal);
    }

    /**
     * Creates, names, types and registers a new profile, then makes it current. The order is:
     * check the type limit, reject a duplicate name, create the id and profile, notify the db
     * adapter, add it to memory, save the id list, and select it.
     */
    @NonNull
    public final HyprAppProfile addAppProfile(
        @NonNull Context context,
        @NonNull String appProfileName,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        // Runs first, so a profile over the limit is rejected before any id is made or any state
        // changes.
        verifyAppProfileLimit(context, hyprRpAppType);

        // Names must be unique, and the check is exact and case-sensitive. The empty name used for
        // defaults is checked too, so a profile already named "" also blocks this call.
        if (isAppProfileExists(appProfileName)) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1302,
                    context.getString(
                        R.string.hypr_error_profile_already_exist
                    ),
                    115360,
                    context.getString(
                        R.string.hypr_error_display_appros_addapppro_exists
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }

        // The id is appended before the default name is derived, because the default name uses the
        // id's position.
        final String appProfileDbId = newAppProfileDbId();
        appProfileDbIds.add(appProfileDbId);

        HyprAppProfile appProfile = new HyprAppProfile(
            context,
            appProfileDbId
        );
        // Default name example: with two ids already stored, the new id is at index 2, giving "App
        // Profile 3". If that name is taken, the number rises to 4, and so on, until a free name
        // is found.
        if (TextUtils.isEmpty(appProfileName)) {
            int defaultNameNumber = appProfileDbIds.indexOf(appProfileDbId) + 1;
            while (isAppProfileExists("App Profile " + defaultNameNumber)) {
                defaultNameNumber++;
            }
            appProfileName = "App Profile " + defaultNameNumber;
        }
        // Name and type go through the profile's setters, which take the context, before the db
        // adapter sees the profile.
        appProfile.setAppProfileName(context, appProfileName);
        appProfile.setHyprRpAppType(context, hyprRpAppType);

        // If the db adapter throws here, the profile is not added to appProfiles, the id is taken
        // back out of appProfileDbIds and the id list is not saved.
        boolean isDbAdapterNotified = false;
        // The flag is set only after the adapter call returns. If the call throws, the finally
        // block takes the id back out and the exception propagates, so the steps below do not run.
        try {
            HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(context, appProfile);
            isDbAdapterNotified = true;
        } finally {
            if (!isDbAdapterNotified) {
                appProfileDbIds.remove(appProfileDbId);
            }
        }
        // Added to memory after the id, at the same index, which keeps the two lists aligned for
        // the delete methods.
        appProfiles.add(appProfile);
        // The id list is saved only once the adapter has accepted the profile.
        saveAppProfileDbIds(context);

        // to ensure a current value is set (the most recently added profile)
        setCurAppProfileDbId(context, appProfileDbId);

        return (appProfile);
    }

    /**
     * Convenience overload. It adds the profile through the three-argument version, so the same
     * limit, duplicate-name and selection rules apply. It then fills in the relying party URL,
     * relying party type, app id and the current user profile's name.
     */
    @NonNull
    public final HyprAppProfile addAppProfile(
        @NonNull Context context,
        @NonNull String appProfileName,
        @NonNull String rpUrl,
        @NonNull RelyingPartyType relyingPartyType,
        @NonNull HyprRpAppType hyprRpAppType,
        @NonNull String rpAppId,
        @NonNull String userName
    )
        throws HyprException {
        // The profile is already saved and current before the fields below are set. If a setter
        // throws, the profile stays registered with only its name and type set.
        final HyprAppProfile appProfile = addAppProfile(
            context,
            appProfileName,
            hyprRpAppType
        );
        // The setters take the context, and the three UAF settings all go to the profile's
        // UafFidoData.
        appProfile.getUafFidoData().setBaseDomainUrl(context, rpUrl);
        appProfile.getUafFidoData().setRelyingPartyType(context, relyingPartyType);
        appProfile.getUafFidoData().setRpAppId(context, rpAppId);
        appProfile.getCurUserProfile().setUserProfileName(context, userName);

        return (appProfile);
    }

    /**
     * Exact, case-sensitive match on profile name across all loaded profiles. It returns at the
     * first match. The isDebug calls and the getter inside the debug branch do not affect the
     * result.
     */
    public final boolean isAppProfileExists(@NonNull String appProfileName) {
        App.isDebug();
        for (HyprAppProfile appProfile : appProfiles) {
            if (App.isDebug()) {
                appProfile.getAppProfileName();
            }
            // A profile whose name getter returns null would throw here, because equals is called
            // on the stored name.
            if (
                appProfile.getAppProfileName().equals(appProfileName)
            ) {
                App.isDebug();
                return true;
            }
        }
        App.isDebug();
        return false;
    }

    // rtUrl like https://demo/ or https://demo
    public final boolean isAppProfileExists(
        @NonNull String rtUrl,
        @NonNull String rpAppId
    ) {
        App.isDebug();
        for (HyprAppProfile appProfile : appProfiles) {
            if (
                isEqualRpUrl(
                    appProfile.getUafFidoData().getRpUrlNoCheckNoTrailSlash(),
                    rtUrl
                ) &&
                appProfile.getUafFidoData().getRpAppId().equals(rpAppId)
            ) {
                App.isDebug();
                return true;
            }
        }
        App.isDebug();
        return false;
    }

    /**
     * Makes sure that, for each user profile in each profile valid for web registration, every
     * valid and set-up web machine has a paired workstation entry. A workstation is paired when
     * its corresponding web registration website id equals the web machine's db id.
     */
    public final void createCorrespondingWebRegWorkstations(@NonNull Context context) throws HyprException {
        try {
            // Any HyprException thrown inside the loops ends the whole pass. It is recorded
            // through HyprSupportLog rather than rethrown, so entries not yet reached are left
            // unpaired until the next call.
            for (HyprAppProfile hyprAppProfile : getAppProfiles()) {

                // Null profiles are skipped, and so are profiles that fail isValidWebReg for this
                // context.
                if (hyprAppProfile != null && hyprAppProfile.isValidWebReg(context)) {
                    for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {

                        // Machines are split into two lists. A valid and set-up machine that
                        // counts as web goes only to the web list, because of the continue.
                        // Machines that are neither web nor workstation, or are not valid and set
                        // up, are ignored.
                        List<HyprMachineProfileData> machines = hyprUserProfile.getHyprMachineProfileDatas();
                        List<HyprMachineProfileData> webMachines = new ArrayList<>();
                        List<HyprMachineProfileData> workstationMachines = new ArrayList<>();

                        for (HyprMachineProfileData machine : machines) {
                            if (HyprRpAppType.isWeb(machine.getMachineType()) && machine.isValidAndSetup()) {
                                webMachines.add(machine);
                                continue;
                            }
                            if (HyprRpAppType.isWorkstation(machine.getMachineType()) && machine.isValidAndSetup()) {
                                workstationMachines.add(machine);
                            }
                        }

                        // every web machine without a corresponding web registration workstation gets one
                        for (HyprMachineProfileData webMachine : webMachines) {
                            // Example: web machines W1 and W2, and one workstation whose
                            // corresponding id is W1. W1 is found as a duplicate, and only W2 gets
                            // a new workstation.
                            boolean isDuplicate = false;
                            for (HyprMachineProfileData workstationMachine : workstationMachines) {
                                if (workstationMachine.getCorrespondingWebRegWebsiteDbId().equals(webMachine.getDbId())) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            if (!isDuplicate) {
                                // The cast assumes each machine in the remote device list is a
                                // HyprRemoteDevice. The new workstation is added to the local list
                                // so that later web machines in the same pass see it.
                                HyprMachineProfileData newWebRegWsMachine = hyprUserProfile.getRemoteDeviceDatas().addCorrespondingWebRegWs(context, (HyprRemoteDevice) webMachine);
                                workstationMachines.add(newWebRegWsMachine);
                            }
                        }
                    }
                }
            }
        } catch (HyprException hyprException) {
            // The exception is logged with its cause and the method then returns normally, even
            // though it declares HyprException.
            HyprSupportLog.addEntry(context, 1L, "createCorrespondingWebRegWorkstations exception", logTag, 67585L, hyprException);
        }
    }

    /**
     * Replaces any existing magic link profile with a new one pointing at serverUrl. The new
     * profile becomes current, because addAppProfile selects the profile it adds.
     */
    public final void createMagicLinkProfile(
        @NonNull Context context,
        @NonNull String serverUrl
    ) throws HyprException {
        // Deleting first is required, because addAppProfile throws when the name already exists.
        if (isAppProfileExists(MAGIC_LINK_PROFILE_NAME)) {
            deleteAppProfile(context, MAGIC_LINK_PROFILE_NAME);
        }
        // Type None matches no case in verifyAppProfileLimit, so no profile limit can block this
        // profile.
        HyprAppProfile hyprAppProfile =
            addAppProfile(
                context,
                MAGIC_LINK_PROFILE_NAME,
                HyprRpAppType.None
            );
        // The URL is set after the profile is saved and selected. If this throws, the profile
        // stays registered without a base domain URL.
        hyprAppProfile.setBaseDomainUrl(context, serverUrl);
    }

    /**
     * Applies a per-type limit on the number of app profiles. Only WebsiteOnly and Workstation are
     * checked, and every other type is added without any limit.
     */
    private void verifyAppProfileLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        // The switch compares exact enum constants, unlike verifyRemoteDeviceLimit, which uses the
        // isWeb and isWorkstation groupings.
        switch (hyprRpAppType) {
            case WebsiteOnly:
                verifyWebsiteRpLimit(context, hyprRpAppType);
                break;
            case Workstation:
                verifyRpLimit(context, hyprRpAppType);
                break;
            default:
                break;
        }
    }

    /**
     * Checks whether one more remote device of this type may be added. Web types are counted
     * against the website limit and workstation types against the workstation limit. Any other
     * type passes. It returns normally when there is room and throws when the limit is reached.
     */
    public final void verifyRemoteDeviceLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        // The web test comes first, so a type that counts as both web and workstation is checked
        // only against the website limit.
        if (HyprRpAppType.isWeb(hyprRpAppType)) {
            verifyWebsiteLimit(context, hyprRpAppType);
        } else if (HyprRpAppType.isWorkstation(hyprRpAppType)) {
            verifyWorkstationLimit(context, hyprRpAppType);
        }
    }

    /**
     * Rejects a new Workstation-type profile when the number of profiles of exactly this type has
     * reached the limit. A limit of 2 allows two such profiles and rejects the third. A limit of 0
     * rejects every one, and a negative limit rejects none.
     */
    private void verifyRpLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        // The resource is read again for each use in the condition and message. A read failure
        // throws its own HyprException from getWorkstationRpLimit.
        if (
            getWorkstationRpLimit(context) >= 0 &&
            countAppProfilesByType(hyprRpAppType) >=
            getWorkstationRpLimit(context)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1159,
                    "verifyRpLimit rpAppType: " +
                    hyprRpAppType +
                    " reached rp limit: " +
                    getWorkstationRpLimit(context),
                    115371,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_workstation_rp_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Same rule as verifyRpLimit, but for WebsiteOnly profiles and the website rp limit. With a
     * limit of 1 and one WebsiteOnly profile present, the count is 1 >= 1, so the add is refused.
     */
    private void verifyWebsiteRpLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        // A negative resource value short-circuits the check, so the profile count is never
        // computed and the add is always allowed.
        if (
            getWebsiteRpLimit(context) >= 0 &&
            countAppProfilesByType(hyprRpAppType) >=
            getWebsiteRpLimit(context)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1160,
                    "verifyWebsiteRpLimit rpAppType: " +
                    hyprRpAppType +
                    " reached rp limit: " +
                    getWebsiteRpLimit(context),
                    115370,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_website_rp_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Removes every profile's own stored data, then this class's two keys, then the in-memory
     * lists. If a profile's delete throws, the later profiles, the keys and the memory are left as
     * they were.
     */
    public final void delete(@NonNull Context context) throws HyprException {
        // Iterates the live list without changing it. The lists are emptied only afterwards, in
        // clearAppProfiles.
        for (HyprAppProfile appProfile : appProfiles) {
            appProfile.delete(context);
        }
        // Keys are removed only after every profile deleted cleanly.
        clearPrefs(context);
        clearAppProfiles();
    }

    /**
     * Deletes the first profile with this exact name, saves the shorter id list, and selects the
     * first remaining profile, or clears the selection if none are left. It throws if no profile
     * has this name.
     */
    public final void deleteAppProfile(
        @NonNull Context context,
        @NonNull String appProfileName
    )
        throws HyprException {
        // -1 means no match. It is checked after the loop to raise the not-found error.
        int appProfilePosition = -1;
        for (HyprAppProfile appProfile : appProfiles) {
            if (appProfile.getAppProfileName().equals(appProfileName)) {
                // The position comes from the id list and is then used on both lists, so the
                // profile must sit at the same index in appProfiles.
                appProfilePosition = appProfileDbIds.indexOf(appProfile.getDbId());
                appProfile.delete(context);

                // The loop breaks right after these removals, so changing the list during the
                // for-each never reaches the next iteration.
                appProfileDbIds.remove(appProfilePosition);
                appProfiles.remove(appProfilePosition);
                saveAppProfileDbIds(context);

                // Selection moves to the first remaining id even when the deleted profile was not
                // the current one.
                if (appProfileDbIds.size() > 0) {
                    setCurAppProfileDbId(context, appProfileDbIds.get(0));
                } else {
                    resetCurAppProfileDbId(context);
                }
                break;
            }
        }
        // A name that matched but whose id was not in appProfileDbIds would give indexOf -1 here
        // as well.
        if (appProfilePosition == -1) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1301,
                    context.getString(
                        R.string.hypr_error_profile_not_exist
                    ),
                    115361,
                    context.getString(
                        R.string.hypr_error_display_appros_delapppro_notexists
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Same sequence as deleteAppProfile, but the profile is found by db id instead of name. The
     * index comes from the id list, and both lists lose that index.
     */
    public final void deleteAppProfileByDbId(
        @NonNull Context context,
        @NonNull String appProfileDbId
    )
        throws HyprException {
        // Stays -1 only when no profile has the given id, which leads to the not-found exception
        // below.
        int appProfilePosition = -1;
        for (HyprAppProfile appProfile : appProfiles) {
            if (appProfile.getDbId().equals(appProfileDbId)) {
                appProfilePosition = appProfileDbIds.indexOf(appProfileDbId);
                appProfile.delete(context);

                appProfileDbIds.remove(appProfilePosition);
                appProfiles.remove(appProfilePosition);
                saveAppProfileDbIds(context);

                if (appProfileDbIds.size() > 0) {
                    setCurAppProfileDbId(context, appProfileDbIds.get(0));
                } else {
                    resetCurAppProfileDbId(context);
                }
                break;
            }
        }
        if (appProfilePosition == -1) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1301,
                    context.getString(
                        R.string.hypr_error_profile_not_exist
                    ),
                    115361,
                    context.getString(
                        R.string.hypr_error_display_appros_delapppro_notexists
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Throws the same not-found HyprException as deleteAppProfile when no magic link profile
     * exists.
     */
    public final void deleteMagicLinkProfile(@NonNull Context context) throws HyprException {
        deleteAppProfile(context, MAGIC_LINK_PROFILE_NAME);
    }

    /**
     * Rejects another workstation-type remote device when the count of valid, set-up machines for
     * this type, across all profiles and users, has reached the workstation limit. Example: a
     * limit of 3 with 3 such machines refuses the fourth.
     */
    private void verifyWorkstationLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    ) throws HyprException {
        // The count comes from getAllValidAndSetupMachinesByType. Its domain account rules mean a
        // non-persisted account that was replaced by a persisted one for the same user is counted
        // only once.
        if (
            getWorkstationLimit(context) >= 0 &&
            getAllValidAndSetupMachinesByType(context, hyprRpAppType)
                .size() >= getWorkstationLimit(context)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1156,
                    "verifyWorkstationLimit rpAppType: " +
                    hyprRpAppType +
                    " reached remoteDevice limit: " +
                    getWorkstationLimit(context),
                    115367,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_workstation_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Same rule as verifyWorkstationLimit, but for web machines and the website limit. A negative
     * limit disables the check, and a limit of 0 refuses every web device.
     */
    private void verifyWebsiteLimit(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    )
        throws HyprException {
        if (
            getWebsiteLimit(context) >= 0 &&
            getAllValidAndSetupMachinesByType(context, hyprRpAppType)
                .size() >= getWebsiteLimit(context)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1157,
                    "verifyWebsiteLimit rpAppType: " +
                    hyprRpAppType +
                    " reached remoteDevice limit: " +
                    getWebsiteLimit(context),
                    115366,
                    context.getString(
                        R
                            .string
                            .hypr_error_display_app_profile_size_website_limit_fail
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Collects every valid and set-up remote device of every user profile, in profiles where the
     * FIDO2 auth feature is enabled. The order is profile order, then user order, then device
     * order. It returns an empty list when nothing qualifies.
     */
    @NonNull
    public final ArrayList<HyprMachineProfileData>
    getAllFido2Machines(@NonNull Context context) {

        // When debug output is on, the whole profile tree is logged first. The getter calls in the
        // other debug branches only read values and do not change the result.
        if (App.isShowDebug(context, -1)) {
            getDataModel(context).logProfileTree(
                context,
                logTag,
                "getAllFido2Machines"
            );
        }

        // A new list is built on each call, so callers may change it without touching stored data.
        final ArrayList<HyprMachineProfileData> allValidAndSetupFido2Machines =
            new ArrayList<>();

        // Filter out FIDO 2 machines
        for (final HyprAppProfile appProfile : appProfiles) {
            if (App.isShowDebug(context, -1)) {
                appProfile.getDbId();
            }
            // The feature flag is checked per app profile, so every user and device under a
            // disabled profile is skipped.
            if (appProfile.isFeatureEnabledFido2Auth(context)) {
                for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                    if (userProfile != null) {
                        if (App.isShowDebug(context, -1)) {
                            userProfile.getDbId();
                        }
                        // The size check only avoids looping over an empty device list. Null user
                        // profiles are skipped before it.
                        if (
                            userProfile
                                .getRemoteDeviceDatas()
                                .getHyprRemoteDeviceData()
                                .size() >
                            0
                        ) {
                            for (final HyprRemoteDevice hyprRemoteDevice : userProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                                if (App.isShowDebug(context, -1)) {
                                    hyprRemoteDevice.getDbId();
                                    hyprRemoteDevice.getMachineType();
                                }
                                // A device that is not both valid and set up is never returned,
                                // whatever its machine type.
                                if (hyprRemoteDevice.isValidAndSetup()) {
                                    if (App.isShowDebug(context, -1)) {
                                        hyprRemoteDevice.getDbId();
                                    }
                                    allValidAndSetupFido2Machines.add(
                                        hyprRemoteDevice
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // This loop only reads values when debug is on. It does not filter or reorder the result.
        for (final HyprMachineProfileData machineProfileData : allValidAndSetupFido2Machines) {
            if (App.isShowDebug(context, -1)) {
                machineProfileData.getMachineUserName();
                machineProfileData.getMachineType();
                machineProfileData.getMachineName();
            }
        }

        return (allValidAndSetupFido2Machines);
    }

    /**
     * Same walk as getAllFido2Machines, but a device is kept only if its machine user name equals
     * username exactly, including case.
     */
    @NonNull
    public final ArrayList<HyprMachineProfileData>
    getAllFido2MachinesByUsername(
        @NonNull Context context,
        @NonNull String username
    ) {

        if (App.isShowDebug(context, -1)) {
            getDataModel(context).logProfileTree(
                context,
                logTag,
                "getAllFido2MachinesByUsername"
            );
        }

        final ArrayList<HyprMachineProfileData> allValidAndSetupFido2Machines =
            new ArrayList<>();

        // Filter out FIDO 2 machines
        for (final HyprAppProfile appProfile : appProfiles) {
            if (App.isShowDebug(context, -1)) {
                appProfile.getDbId();
            }
            // Profiles without FIDO2 auth enabled contribute nothing, even if their devices match
            // the username.
            if (appProfile.isFeatureEnabledFido2Auth(context)) {
                for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                    if (userProfile != null) {
                        if (App.isShowDebug(context, -1)) {
                            userProfile.getDbId();
                        }
                        if (
                            userProfile
                                .getRemoteDeviceDatas()
                                .getHyprRemoteDeviceData()
                                .size() >
                            0
                        ) {
                            for (final HyprRemoteDevice hyprRemoteDevice : userProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                                if (App.isShowDebug(context, -1)) {
                                    hyprRemoteDevice.getDbId();
                                    hyprRemoteDevice.getMachineType();
                                }
                                // Devices that are not valid and set up are skipped before the
                                // username is compared.
                                if (!hyprRemoteDevice.isValidAndSetup()) {
                                    continue;
                                }
                                // equals is called on the device's user name, so a null user name
                                // on a device would throw here.
                                if (
                                    hyprRemoteDevice
                                        .getMachineUserName()
                                        .equals(username)
                                ) {
                                    if (App.isShowDebug(context, -1)) {
                                        hyprRemoteDevice.getDbId();
                                    }
                                    allValidAndSetupFido2Machines.add(
                                        hyprRemoteDevice
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        for (final HyprMachineProfileData machineProfileData : allValidAndSetupFido2Machines) {
            if (App.isShowDebug(context, -1)) {
                machineProfileData.getMachineUserName();
                machineProfileData.getMachineType();
                machineProfileData.getMachineName();
            }
        }

        return (allValidAndSetupFido2Machines);
    }

    /**
     * Returns valid, set-up remote devices that match the requested type across all profiles and
     * users. Web types return web devices. Workstation types return local workstations plus domain
     * accounts, with at most one non-persisted domain account per user profile. verifyWebsiteLimit
     * and verifyWorkstationLimit count this list.
     */
    @NonNull
    public final ArrayList<HyprMachineProfileData>
    getAllValidAndSetupMachinesByType(
        @NonNull Context context,
        @NonNull HyprRpAppType hyprRpAppType
    ) {
        // Debug-only logging of the whole profile tree. It does not change the result.
        if (App.isShowDebug(context, -1)) {
            getDataModel(context).logProfileTree(
                context,
                logTag,
                "getAllValidAndSetupMachinesByType"
            );
        }

        // Unlike the FIDO2 getters, this walk does not check any feature flag. Every app profile
        // is included.
        final ArrayList<HyprMachineProfileData> allValidAndSetupLocalDeviceRemoteDevices =
            new ArrayList<>();

        // App profiles are visited in list order. The position bookkeeping below depends on
        // devices only being appended, apart from the single replacement.
        for (final HyprAppProfile appProfile : appProfiles) {
            if (App.isShowDebug(context, -1)) {
                appProfile.getDbId();
            }
            for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                if (userProfile != null) {
                    if (App.isShowDebug(context, -1)) {
                        userProfile.getDbId();
                    }
                    if (
                        userProfile
                            .getRemoteDeviceDatas()
                            .getHyprRemoteDeviceData()
                            .size() >
                        0
                    ) {
                        // Both trackers are reset for each user profile. The type records the last
                        // domain account kept for this user, and None means none kept yet.
                        HyprRpAppType hyprRpAppTypeWorkstationValue
                            = HyprRpAppType.None;
                        // Index in the result list of the last domain account kept for this user.
                        // The replacement branch removes the entry at this index.
                        int domainAccountPosition = -1;
                        App.isShowDebug(context, -1);
                        for (final HyprRemoteDevice hyprRemoteDevice : userProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                            if (App.isShowDebug(context, -1)) {
                                hyprRemoteDevice.getDbId();
                                hyprRemoteDevice.getMachineType();
                            }

                            // The web branch needs both the requested type and the device's type
                            // to count as web. A non-web device under a web request falls through
                            // to the workstation test on the requested type.
                            if (
                                HyprRpAppType.isWeb(hyprRpAppType) &&
                                HyprRpAppType.isWeb(
                                    hyprRemoteDevice.getMachineType()
                                )
                            ) {
                                App.isShowDebug(context, -1);
                                if (
                                    hyprRemoteDevice.isValidAndSetup()
                                ) {
                                    App.isShowDebug(context, -1);
                                    allValidAndSetupLocalDeviceRemoteDevices.add(
                                        hyprRemoteDevice
                                    );
                                }
                            } else if (
                                HyprRpAppType.isWorkstation(
                                    HyprRpAppType.getName(hyprRpAppType)
                                )
                            ) {
                                // Domain accounts use isValidAndSetupDomain instead of
                                // isValidAndSetup.
                                if (
                                    HyprRpAppType.isDomainAccount(
                                        hyprRemoteDevice.getMachineType()
                                    )
                                ) {
                                    App.isShowDebug(context, -1);
                                    // Trace for one user with domain accounts N (non-persisted),
                                    // P1 and P2 (persisted), in that order. N is kept because
                                    // nothing was kept yet. P1 replaces N. P2 is also kept because
                                    // it is persisted. A non-persisted account that arrives after
                                    // another account was kept is skipped.
                                    if (
                                        hyprRemoteDevice
                                            .isValidAndSetupDomain()
                                    ) {
                                        App.isShowDebug(context, -1);
                                        // a persisted domain account replaces the non-persisted one added last
                                        if (
                                            HyprRpAppType.isNonPersistedWorkstation(
                                                HyprRpAppType.getName(
                                                    hyprRpAppTypeWorkstationValue
                                                )
                                            ) &&
                                            HyprRpAppType.isPersistedWorkstation(
                                                hyprRemoteDevice.getMachineType()
                                            )
                                        ) {
                                            App.isShowDebug(context, -1);

                                            // Removes the non-persisted account of this user
                                            // profile at the position recorded when it was added.
                                            allValidAndSetupLocalDeviceRemoteDevices.remove(
                                                domainAccountPosition
                                            );
                                            allValidAndSetupLocalDeviceRemoteDevices.add(
                                                hyprRemoteDevice
                                            );
                                            hyprRpAppTypeWorkstationValue =
                                                HyprRpAppType.getAppType(
                                                    hyprRemoteDevice.getMachineType()
                                                );
                                        } else if (
                                            (
                                                hyprRpAppTypeWorkstationValue ==
                                                HyprRpAppType.None
                                            ) ||
                                            (
                                                HyprRpAppType.isPersistedWorkstation(
                                                    hyprRemoteDevice.getMachineType()
                                                )
                                            )
                                        ) {
                                            App.isShowDebug(context, -1);
                                            // The index is recorded before the add, so it points
                                            // at the entry being appended, for example 4 when the
                                            // list already holds 4 machines.
                                            domainAccountPosition =
                                                allValidAndSetupLocalDeviceRemoteDevices.size();
                                            allValidAndSetupLocalDeviceRemoteDevices.add(
                                                hyprRemoteDevice
                                            );
                                            hyprRpAppTypeWorkstationValue =
                                                HyprRpAppType.getAppType(
                                                    hyprRemoteDevice.getMachineType()
                                                );
                                        } else {
                                            // Reached by a non-persisted domain account when
                                            // another account was already kept for this user, so
                                            // it is left out.
                                            App.isShowDebug(context, -1);
                                        }
                                    }
                                } else if (
                                    HyprRpAppType.isLocalWorkstation(
                                        hyprRemoteDevice.getMachineType()
                                    )
                                ) {
                                    // Local workstations need only isValidAndSetup and are not
                                    // involved in the domain account replacement.
                                    App.isShowDebug(context, -1);
                                    if (
                                        hyprRemoteDevice.isValidAndSetup()
                                    ) {
                                        App.isShowDebug(context, -1);
                                        allValidAndSetupLocalDeviceRemoteDevices.add(
                                            hyprRemoteDevice
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Debug-only reads of each kept machine. They have no effect on what is returned.
        for (final HyprMachineProfileData machineProfileData : allValidAndSetupLocalDeviceRemoteDevices) {
            if (App.isShowDebug(context, -1)) {
                machineProfileData.getMachineUserName();
                machineProfileData.getMachineType();
                machineProfileData.getMachineName();
            }
        }

        return (allValidAndSetupLocalDeviceRemoteDevices);
    }

    /**
     * Finds a profile by its db id. It never returns null: an empty id and an unknown id both
     * throw, with different log texts.
     */
    @NonNull
    public final HyprAppProfile getAppProfileByDbId(@NonNull String appProfileDbId)
        throws HyprException {
        // TextUtils.isEmpty treats null and "" alike, so a null id also takes the empty-id
        // exception path.
        if (!TextUtils.isEmpty(appProfileDbId)) {
            for (HyprAppProfile appProfile : appProfiles) {
                if (appProfile.getDbId().equals(appProfileDbId)) {
                    return (appProfile);
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getAppProfileByDbId dbId was empty.",
                    115374,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // Reached only after a full scan with no match.
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getAppProfileByDbId AppProfile: " +
                appProfileDbId +
                " not found.",
                115375,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    // rpUrl like https://demo/ or https://demo
    public final HyprAppProfile getAppProfileByUrlAndAppId(
        @NonNull String rpUrl,
        @NonNull String rpAppId
    )
        throws HyprException {
        // Looks up a profile by relying party host (see isEqualRpUrl) and an exact app id, and
        // returns the first match. An empty or null URL or app id throws before any scan. So does
        // a scan with no match, so the method never returns null.
        if (TextUtils.isEmpty(rpUrl) || TextUtils.isEmpty(rpAppId)) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getAppProfileByUrlAndAppId passed in rpUrl and/or rpAppId were empty.",
                    115374,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // getSettingsHyprAppProfile passes a bare host here. That works because strings not
        // starting with "http" are compared as they are.
        for (HyprAppProfile appProfile : appProfiles) {
            if (
                isEqualRpUrl(
                    appProfile.getUafFidoData().getRpUrlNoCheckNoTrailSlash(),
                    rpUrl
                ) &&
                appProfile.getUafFidoData().getRpAppId().equals(rpAppId)
            ) {
                App.isDebug();
                return (appProfile);
            }
        }
        // The message includes the URL and app id as given, to tell which lookup failed.
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getAppProfileByUrlAndAppId App Profile with rpUrl: " +
                rpUrl +
                " and rpAppId: " +
                rpAppId +
                " not found",
                115375,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Returns the app profile that owns the user profile with this db id, scanning profiles and
     * then users in order. An empty id or no owner throws.
     */
    @NonNull
    public final HyprAppProfile getAppProfileByUserProfileDbId(
        @NonNull String userProfileDbId
    )
        throws HyprException {
        // equals is called on each user's stored id, so every user profile scanned needs a
        // non-null db id.
        if (!TextUtils.isEmpty(userProfileDbId)) {
            for (HyprAppProfile appProfile : getAppProfiles()) {
                for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                    if (userProfile.getDbId().equals(userProfileDbId)) {
                        return (appProfile);
                    }
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getAppProfileByUserProfileDbId userProfileDbId was empty.",
                    115374,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // Reached when no app profile contains a user with this id.
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getAppProfileByUserProfileDbId UserProfile with DbId: " +
                userProfileDbId +
                " not found.",
                115375,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Fetch the AppProfile object using a MachineProfile DbId
     * @param machineProfileDbId HyprRemoteDevice.DbId that we want to search for
     * @return AppProfile Object
     * @throws HyprException if not found (won't return null)
     */
    public final HyprAppProfile getAppProfileByMachineProfileDbId(
        @NonNull String machineProfileDbId
    )
        throws HyprException {
        // Two steps: first the user profile that owns the machine is found, then the app profile
        // that holds a user with that user's id. If the machine is unknown, the first step throws
        // its own not-found exception, so the exception at the end of this method is reached only
        // when no owner is found for the user.
        if (!TextUtils.isEmpty(machineProfileDbId)) {
            // Fails fast: it throws if no user profile contains this machine id.
            HyprUserProfile hyprUserProfile =
                getUserProfileByMachineProfileDbId(machineProfileDbId);

            String userProfileDbId = hyprUserProfile.getDbId();

            // The user is matched by db id, not by object identity, so the first app profile
            // holding a user with an equal id is returned.
            for (HyprAppProfile appProfile : getAppProfiles()) {
                for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                    if (userProfile.getDbId().equals(userProfileDbId)) {
                        return (appProfile);
                    }
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getAppProfileByMachineProfileDbId machineProfileDbId was empty.",
                    115374,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // Raised only if the user found above does not appear in any app profile.
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getAppProfileByMachineProfileDbId MachineProfile with DbId: " +
                machineProfileDbId +
                " not found.",
                115375,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Copies the profiles into a new list typed as HyprAppProfileData. Adding or removing items in
     * the result does not change appProfiles, but the profile objects themselves are shared.
     */
    @NonNull
    public final List<HyprAppProfileData> getAppProfileDatas() {
        final List<HyprAppProfileData> hyprAppProfiles =
            new ArrayList<>();
        // addAll accepts the profiles because HyprAppProfile is used here as a HyprAppProfileData.
        hyprAppProfiles.addAll(appProfiles);
        return (hyprAppProfiles);
    }

    /**
     * Names in profile order, as a fresh list, which is empty when there are no profiles.
     */
    @NonNull
    public final ArrayList<String> getAppProfileNames() {
        ArrayList<String> hyprAppProfileNames = new ArrayList<>();
        if (appProfiles.size() > 0) {
            for (HyprAppProfile hyprAppProfile : appProfiles) {
                hyprAppProfileNames.add(hyprAppProfile.getAppProfileName());
            }
        }
        return hyprAppProfileNames;
    }

    /**
     * Index of the current id within appProfileDbIds. It is -1 when the list is empty, and also
     * when the current id is "" or not in the list, because indexOf returns -1.
     */
    public final int getAppProfilePosition() {
        if (appProfileDbIds.size() > 0) {
            // Example: ids [a, b, c] with current b gives 1.
            return appProfileDbIds.indexOf(curAppProfileDbId);
        } else {
            return -1;
        }
    }

    /**
     * Returns the internal list itself, not a copy. Changes through it are not mirrored in
     * appProfileDbIds or saved to prefs.
     */
    @NonNull
    public final List<HyprAppProfile> getAppProfiles() {
        return (appProfiles);
    }

    /**
     * Returns the profile whose id equals curAppProfileDbId. It throws when the current id is
     * empty or when no loaded profile has that id, so it never returns null.
     */
    @NonNull
    public final HyprAppProfile getCurAppProfile() throws HyprException {
        if (!TextUtils.isEmpty(curAppProfileDbId) || appProfiles == null) {
            // Null entries are skipped instead of causing an exception.
            for (HyprAppProfile appProfile : appProfiles) {
                if (
                    appProfile != null && appProfile.getDbId().equals(curAppProfileDbId)
                ) {
                    return (appProfile);
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getCurAppProfile CurAppProfileDbId was empty.",
                    115376,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getCurAppProfile CurAppProfile: " +
                curAppProfileDbId +
                " not found.",
                115376,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Same lookup as getCurAppProfile, but returned as HyprAppProfileData. It throws on an empty
     * current id and on an unknown current id.
     */
    @NonNull
    public final HyprAppProfileData getCurAppProfileData()
        throws HyprException {
        if (!TextUtils.isEmpty(curAppProfileDbId)) {
            for (HyprAppProfile appProfile : appProfiles) {
                if (appProfile.getDbId().equals(curAppProfileDbId)) {
                    return (appProfile);
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getCurAppProfileData CurAppProfileDbId was empty.",
                    115374,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getCurAppProfileData CurAppProfile: " +
                curAppProfileDbId +
                " not found.",
                115375,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Shortcut through getCurAppProfile, so it throws in the same cases: no current id, or a
     * current id that is not loaded.
     */
    @NonNull
    public final HyprUafFidoData getCurUafFidoData() throws HyprException {
        return (getCurAppProfile().getUafFidoData());
    }

    /**
     * Returns the current profile's current user. It throws if there is no current app profile.
     */
    @NonNull
    public final HyprUserData getCurUserData() throws HyprException {
        return (getCurAppProfile().getCurUserProfile());
    }

    /**
     * Returns the profiles whose base domain URL equals rpUrl, either in its checked form or its
     * unchecked form. An empty or null rpUrl returns an empty list.
     */
    @NonNull
    public final List<HyprAppProfile> getHyprAppProfilesByRpUrl(
        @NonNull Context context,
        @NonNull String rpUrl
    ) {
        List<HyprAppProfile> filteredHyprApps = new ArrayList<>();

        // An empty rpUrl skips the scan entirely.
        if (!TextUtils.isEmpty(rpUrl)) {
            for (HyprAppProfile hyprAppProfile : appProfiles) {
                // Four gates must all pass before any URL comparison: the profile is valid, it has
                // a valid relying party type with set-up machines, its UAF data is valid, and its
                // base domain URL is valid for this context.
                if (
                    hyprAppProfile.isValid() &&
                    hyprAppProfile.hasValidRpTypeWithSetupMachines() &&
                    hyprAppProfile.getUafFidoData().isValid() &&
                    hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(context)) {
                    try {
                        String appBaseDomainUrl = hyprAppProfile.getUafFidoData().getBaseDomainUrl(context);
                        String appBaseDomainUrlCurateNoChecks = hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks();
                        if (
                            appBaseDomainUrl.equals(rpUrl) ||
                            appBaseDomainUrlCurateNoChecks.equals(rpUrl)
                        ) {
                            filteredHyprApps.add(hyprAppProfile);
                        }
                    } catch (Exception e) {
                        // A profile whose URL read throws is skipped and optionally logged, and
                        // the scan goes on with the next profile.
                        if (App.isShowRelease(context, 66561L)) {
                            Log.e(logTag, "getRpAppIdsByRpUrl skipping:" + hyprAppProfile.getAppProfileName());
                        }
                    }
                }
            }
        }
        return filteredHyprApps;
    }

    /**
     * Parses the push payload and returns the first remote device, in profile, user and device
     * order, whose compare accepts the parsed object. It returns null when the payload does not
     * parse or nothing matches.
     */
    @Nullable
    public final HyprMachineProfileData
    getHyprMachineProfileDataFromPushPayload(
        @NonNull Context context,
        @NonNull String pushId,
        @NonNull String payload
    ) {
        // Parsing is handed to HyprPushPayloadAdapter. A null result means nothing can be matched,
        // so the method returns null.
        BaseJsonObject baseJsonObject = HyprPushPayloadAdapter.getPayloadJsonObject(
            context,
            pushId,
            payload
        );
        HyprMachineProfileData hyprMachineProfileData = null;
        // All matching goes through HyprRemoteDevice.compare, so what counts as a match is decided
        // there.
        if (
            baseJsonObject != null
        ) {
            for (HyprAppProfile hyprAppProfile : appProfiles) {
                if (hyprAppProfile != null) {
                    for (HyprUserData hyprUserData : hyprAppProfile.getUserProfiles()) {
                        if (hyprUserData.getRemoteDeviceDatas().getHyprRemoteDeviceData().size() > 0) {
                            for (HyprRemoteDevice hyprRemoteDevice : hyprUserData.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                                // Returns at the first match and does not look at later devices
                                // that would also match.
                                if (hyprRemoteDevice.compare(baseJsonObject)) {
                                    App.isShowDebug(context, -1);
                                    hyprMachineProfileData = hyprRemoteDevice;
                                    return hyprMachineProfileData;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Still null here, since a match returns early from inside the loop.
        return hyprMachineProfileData;
    }

    /**
     * Fetch the Remote Device object by a DbId
     * @param machineProfileDbId MachineProfile (Remote Device) DbId that we want to search for
     * @return Remote Device Object
     * @throws HyprException if not found (won't return null)
     */

    public final HyprRemoteDevice getMachineProfileByDbId(
        @NonNull String machineProfileDbId
    )
        throws HyprException {
        // Searches every profile, user and device in order and returns the first device whose db
        // id matches exactly. An empty id and an unknown id each throw.
        if (!TextUtils.isEmpty(machineProfileDbId)) {
            for (HyprAppProfile hyprAppProfile : getAppProfiles()) {
                for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                    for (HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        if (hyprRemoteDevice.getDbId().equals(machineProfileDbId)) {
                            return (hyprRemoteDevice);
                        }
                    }
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getMachineProfileByDbId machineProfileDbId was empty.",
                    115379,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // Reached after a full scan with no match.
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getMachineProfileByDbId machineProfileDbId with DbId: " +
                machineProfileDbId +
                " not found.",
                115380,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Same filter as getHyprAppProfilesByRpUrl, but it collects the app id of each matching
     * profile. Duplicate app ids are kept if more than one profile matches.
     */
    @NonNull
    public final List<String> getRpAppIdsByRpUrl(
        @NonNull Context context,
        @NonNull String rpUrl
    ) {
        List<String> filteredRpAppIds = new ArrayList<>();

        if (!TextUtils.isEmpty(rpUrl)) {
            for (HyprAppProfile hyprAppProfile : appProfiles) {
                // A profile that fails any of the validity gates contributes no app id.
                if (
                    hyprAppProfile.isValid() &&
                    hyprAppProfile.hasValidRpTypeWithSetupMachines() &&
                    hyprAppProfile.getUafFidoData().isValid() &&
                    hyprAppProfile.getUafFidoData().isValidBaseDomainUrl(context)
                ) {
                    try {
                        String appBaseDomainUrl = hyprAppProfile.getUafFidoData().getBaseDomainUrl(context);
                        String appBaseDomainUrlCurateNoChecks = hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks();
                        if (
                            appBaseDomainUrl.equals(rpUrl) ||
                            appBaseDomainUrlCurateNoChecks.equals(rpUrl)
                        ) {
                            // The app id is added as stored, in profile order.
                            filteredRpAppIds.add(hyprAppProfile.getUafFidoData().getRpAppId());
                        }
                    } catch (Exception e) {
                        if (App.isShowRelease(context, 66561L)) {
                            Log.e(logTag, "getRpAppIdsByRpUrl skipping:" + hyprAppProfile.getAppProfileName());
                        }
                    }
                }
            }
        }
        return filteredRpAppIds;
    }

    /**
     * Picks, from the given app ids in their order, the first profile for rpUrl's host that has
     * the token device feature enabled and holds both a token id and a token. It returns null if
     * the URL cannot be parsed, if the server version for that host is below 8.4.0, or if no app
     * id qualifies.
     */
    @Nullable
    public final HyprAppProfile getSettingsHyprAppProfile(
        @NonNull Context context,
        @NonNull String rpUrl,
        @NonNull final List<String> rpAppIds
    ) {
        // The server version is looked up per host through the feature URL data of the shared data
        // model.
        HyprFeatureRpUrls hyprFeatureRpUrls = getDataModel(context).getHyprFeatureRpUrls();

        String rpUrlHost;
        try {
            rpUrlHost = new URL(rpUrl).getHost();
        } catch (Exception e) {
            return null;
        }

        // versionCompare of the host's server version against "8.4.0" must be zero or more. For
        // example "8.4.0" or "9.0.0" enables the search, and "8.3.9" returns null without looking
        // at any app id.
        boolean isServerV840 = VersionUtils.versionCompare(hyprFeatureRpUrls.getServerReleaseVersionByUrlHost(rpUrlHost), "8.4.0") >= 0;

        App.isShowDebug(context, -1);

        if (isServerV840) {
            // Order of rpAppIds sets priority: the first qualifying app id wins.
            for (String rpAppId : rpAppIds) {
                try {
                    // The host string is passed on. getAppProfileByUrlAndAppId throws when no
                    // profile matches, and that exception is caught below, so the loop moves on to
                    // the next app id.
                    HyprAppProfile hyprAppProfile =
                            getAppProfileByUrlAndAppId(
                                    rpUrlHost,
                                    rpAppId
                            );

                    // The feature is read through the db adapter for this profile id. The last
                    // argument is false, so an absent setting reads as disabled.
                    boolean tokenDeviceFeatureEnabled = HyprSetup.getHyprDbAdapter().isFeatureEnabled(
                            context,
                            hyprAppProfile.getDbId(),
                            HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE,
                            false
                    );

                    if (App.isShowDebug(context, -1)) {
                        hyprAppProfile.getAppProfileName();
                    }

                    if (tokenDeviceFeatureEnabled) {

                        // Both the token id and the token must be non-empty. If either is missing,
                        // this profile is passed over.
                        boolean isAppProfiled = !(TextUtils.isEmpty(hyprAppProfile.getTokenId()) || TextUtils.isEmpty(hyprAppProfile.getToken()));

                        if (App.isShowDebug(context, -1)) {
                            hyprAppProfile.getAppProfileName();
                        }
                        if (isAppProfiled) {
                            return hyprAppProfile;
                        }
                    }
                } catch (Exception e) {
                    // Any exception for one app id is only logged in debug mode. It does not stop
                    // the search.
                    if (App.isShowDebug(context, -1)) {
                        Log.e(logTag, "getFeaturesHyprAppProfile ignoring exception", e);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Counts loaded profiles, which can be fewer than the stored ids if some failed to load.
     */
    public final int getSize() {
        return (appProfiles.size());
    }

    /**
     * Finds a user profile by db id across all app profiles, returning the first exact match. An
     * empty id and an unknown id each throw.
     */
    public final HyprUserProfile getUserProfileByDbId(
        @NonNull String userProfileDbId
    )
        throws HyprException {
        // Treats null like "" via TextUtils.isEmpty, so a null id gets the empty-id exception.
        if (!TextUtils.isEmpty(userProfileDbId)) {
            for (HyprAppProfile hyprAppProfile : getAppProfiles()) {
                for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                    if (hyprUserProfile.getDbId().equals(userProfileDbId)) {
                        return (hyprUserProfile);
                    }
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getUserProfileByDbId userProfileDbId was empty.",
                    115377,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getUserProfileByDbId UserProfile with DbId: " +
                userProfileDbId +
                " not found.",
                115378,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Fetch the UserProfile object using a MachineProfile DbId
     * @param machineProfileDbId HyprRemoteDevice.DbId that we want to search for
     * @return UserProfile Object
     * @throws HyprException if not found (won't return null)
     */
    public final HyprUserProfile getUserProfileByMachineProfileDbId(
        @NonNull String machineProfileDbId
    )
        throws HyprException {
        // Returns the user profile whose remote devices include this machine id.
        // getAppProfileByMachineProfileDbId and setAllCurProfilesByMachineDbId both use it as
        // their first lookup.
        if (!TextUtils.isEmpty(machineProfileDbId)) {
            for (HyprAppProfile hyprAppProfile : getAppProfiles()) {
                for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                    for (HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        if (hyprRemoteDevice.getDbId().equals(machineProfileDbId)) {
                            return (hyprUserProfile);
                        }
                    }
                }
            }
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getUserProfileByMachineProfileDbId machineProfileDbId was empty.",
                    115377,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getUserProfileByMachineProfileDbId MachineProfile with DbId: " +
                machineProfileDbId +
                " not found.",
                115378,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
    * returns true when at least one user profile in this AppProfiles collection
    * has completed its initial OOB device setup.
    * */
    public final boolean isAnyInitialOobDeviceSetupCompleted() throws HyprException {
        // Returns at the first user profile reporting completed setup, and returns false when
        // there are no profiles or users.
        for (HyprAppProfile appProfile : getAppProfiles()) {
            for (HyprUserProfile userProfile : appProfile.getUserProfiles()) {
                if (userProfile.isInitialOobDeviceSetupCompleted()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
    * returns true only when the at least one AppProfile in this AppProfiles collection
    * has at least one RemoteDevice setup according to RPConfigV3 Offline Configuration value.
    * */
    public final boolean isAnyOfflineEnabledAndSetup(@NonNull Context context) {

        // Only profiles whose offline access config is enabled are checked. Within them, the first
        // user with any offline setup device ends the search with true.
        for (final HyprAppProfile hyprAppProfile : appProfiles) {
            if (hyprAppProfile.getServerOobRpConfigOfflineAccessV3().isEnabled()) {
                for (final HyprUserData hyprUserData : hyprAppProfile.getUserProfiles()) {
                    if (hyprUserData.getRemoteDeviceDatas().isAnyOfflineSetup(context)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Boolean form of getMachineProfileByDbId. It never throws, and it returns false for an empty
     * id or when no device has this id.
     */
    public final boolean isMachineProfileDbIdExistAnywhere(@NonNull String machineProfileDbId) {
        if (!TextUtils.isEmpty(machineProfileDbId)) {
            for (HyprAppProfile hyprAppProfile : getAppProfiles()) {
                for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                    for (HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                        if (hyprRemoteDevice.getDbId().equals(machineProfileDbId)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Looks for a remote device with this app id among users of profiles that have offline access
     * enabled. It answers for the first device found, so a device with an empty offline unlock
     * request gives false even if a later profile holds a non-empty one.
     */
    public final boolean isRpAppOfflineWsAuthPayloadAvailable(@NonNull Context context, @NonNull String rpAppId) {
        for (final HyprAppProfile hyprAppProfile : appProfiles) {
            // Profiles without offline access enabled are skipped entirely.
            if (hyprAppProfile.getServerOobRpConfigOfflineAccessV3().isEnabled()) {
                for (final HyprUserData hyprUserData : hyprAppProfile.getUserProfiles()) {
                    try {
                        // A lookup that throws skips only this user profile. A null result also
                        // moves on to the next user.
                        HyprRemoteDevice wsRemoteDevice = hyprUserData.getRemoteDeviceDatas().getRemoteDevice(rpAppId);
                        if (wsRemoteDevice != null) {
                            // True only if the found device has a non-empty offline unlock UAF
                            // request.
                            return !TextUtils.isEmpty(wsRemoteDevice.getOfflineUnlockUafRequest());
                        }
                    } catch (HyprException he) {
                        // try the next user profile
                    }
                }
            }
        }
        return false;
    }

    /**
     * Renames the profile with this db id and returns. If no profile has the id, nothing happens
     * and nothing is thrown.
     */
    public final void onSaveHyprAppProfileName(
        @NonNull Context context,
        @NonNull String appId,
        @NonNull String name
    )
        throws HyprException {
        // The name is set through the profile's setter. Unlike addAppProfile, no check for a
        // duplicate name is made here.
        for (HyprAppProfile appProfile : appProfiles) {
            if (appProfile.getDbId().equals(appId)) {
                appProfile.setAppProfileName(context, name);
                return;
            }
        }
    }

    /**
     * Makes the machine, its user profile and its app profile current at all three levels.
     */
    public final void setAllCurProfilesByMachineDbId(
        @NonNull Context context, @NonNull String machineProfileDbId)
        throws HyprException {

        // Both lookups run before any setter, so an unknown machine id throws before any selection
        // changes.
        HyprUserProfile hyprUserProfile = getUserProfileByMachineProfileDbId(machineProfileDbId);
        HyprAppProfile hyprAppProfile = getAppProfileByMachineProfileDbId(machineProfileDbId);

        // Selection is set from the innermost level outward: device, then user, then app profile.
        hyprUserProfile.getRemoteDeviceDatas().setCurRemoteDeviceByDbId(context, machineProfileDbId);
        hyprAppProfile.setCurUserProfileDbId(context, hyprUserProfile.getDbId());
        setCurAppProfileDbId(context, hyprAppProfile.getDbId());

    }

    /**
     * Uses a push payload to choose the current device, user and app profile. For an ordinary
     * push, the first device matching the payload becomes current and the method returns true, or
     * false if the last selection step fails. For the registration push id it returns false at the
     * end.
     */
    public final boolean setAppAndUserProfilesFromPush(
        @NonNull Context context, @NonNull String pushId, @NonNull String payload) {

        // If the payload does not parse, nothing is selected and false is returned.
        BaseJsonObject baseJsonObject = HyprPushPayloadAdapter.getPayloadJsonObject(
            context,
            pushId,
            payload
        );
        if (
            baseJsonObject != null
        ) {
            for (HyprAppProfile hyprAppProfile : appProfiles) {
                if (App.isShowDebug(context, -1)) {
                    hyprAppProfile.getAppProfileName();
                }
                for (HyprUserProfile hyprUserProfile : hyprAppProfile.getUserProfiles()) {
                    if (App.isShowDebug(context, -1)) {
                        hyprUserProfile.getUserProfileName();
                    }
                    // The null check comes before any device access for this user. Users with no
                    // devices take the logging branch instead.
                    if (hyprUserProfile != null && hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData().size() > 0) {
                        for (HyprRemoteDevice hyprRemoteDevice : hyprUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                            // Registration pushes are recognised by this exact push id. They are
                            // not matched by compare but by profile type and web registration
                            // feature.
                            boolean isRegistration = pushId.equals("com.mirinix.shove.registration");
                            if (App.isShowDebug(context, -1)) {
                                hyprRemoteDevice.toDisplayText(context);
                            }
                            if (!isRegistration) {
                                // On the first device that compare accepts, the three selections
                                // are set and the method returns, so later matches are ignored.
                                if (hyprRemoteDevice.compare(baseJsonObject)) {
                                    App.isShowDebug(context, -1);
                                    hyprUserProfile.getRemoteDeviceDatas().setCurRemoteDeviceDbId(
                                        context,
                                        hyprRemoteDevice.getDbId()
                                    );
                                    hyprAppProfile.setCurUserProfileDbId(
                                        context,
                                        hyprUserProfile.getDbId()
                                    );
                                    try {
                                        setCurAppProfileDbId(
                                            context,
                                            hyprAppProfile.getDbId()
                                        );
                                        return true;
                                    } catch (HyprException hyprException) {
                                        if (App.isShowRelease(context, 66561L)) {
                                            Log.e(logTag, "setAppAndUserProfilesFromPush setCurAppProfileDbId hyprException:" + hyprException.getStatusResult().toString());
                                        }
                                        return false;
                                    }
                                }
                            } else {
                                // Registration path: the profile must be WebsiteOnly with web
                                // registration enabled, and the device must be a web device. The
                                // loop does not stop at a match, so each later qualifying device
                                // overwrites the stored payload and the selection, and the last
                                // one wins.
                                if (
                                    hyprAppProfile.getHyprRpAppType() == HyprRpAppType.WebsiteOnly &&
                                    hyprAppProfile.isFeatureEnabledWebReg(context) &&
                                    HyprRpAppType.isWeb(hyprRemoteDevice.getMachineType())
                                ) {
                                    App.isShowDebug(context, -1);
                                    // The raw push id and payload are kept on the profile's push
                                    // app data for later use.
                                    hyprAppProfile.getPushAppData().setPayloadId(pushId);
                                    hyprAppProfile.getPushAppData().setPayload(payload);
                                    hyprUserProfile.getRemoteDeviceDatas().setCurRemoteDeviceDbId(
                                        context,
                                        hyprRemoteDevice.getDbId()
                                    );
                                    hyprAppProfile.setCurUserProfileDbId(
                                        context,
                                        hyprUserProfile.getDbId()
                                    );
                                    try {
                                        setCurAppProfileDbId(
                                            context,
                                            hyprAppProfile.getDbId()
                                        );
                                    } catch (HyprException hyprException) {
                                        if (App.isShowRelease(context, 66561L)) {
                                            Log.e(logTag, "setAppAndUserProfilesFromPush setCurAppProfileDbId hyprException:" + hyprException.getStatusResult().toString());
                                        }
                                    }
                                }
                            }
                        }
                    } else if (App.isShowRelease(context, 66561L)) {

                        Log.e(logTag, "setAppAndUserProfilesFromPush RemoteDeviceDatas empty");

                    }
                }
            }
        }
        // Reached when nothing matched, when the payload did not parse, and at the end of any
        // registration push.
        return false;
    }

    /**
     * Selects the profile at this index of appProfiles. It throws for a negative index or an index
     * at or beyond the size, for example position 3 with three profiles.
     */
    public final void setAppProfilePosition(
        @NonNull Context context,
        int position
    )
        throws HyprException {
        // The size > 0 test is also covered by position < size, since any valid position is at
        // least 0.
        if (
            position >= 0 &&
            appProfiles.size() > 0 &&
            position < appProfiles.size()
        ) {
            setCurAppProfileDbId(
                context,
                appProfiles.get(position).getDbId()
            );
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setAppProfilePosition mAppProfiles null or empty or position (" +
                    position +
                    ") invalid. Not setting.",
                    115365,
                    context.getString(
                        R.string.hypr_error_display_appros_setapppro_bypos_notexist
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Selects the profile whose relying party URL, with a trailing slash and a trailing "/rp"
     * removed, equals rpUrl exactly and whose app id equals rpAppId. It throws when there are no
     * profiles, when an argument is empty, or when nothing matches.
     */
    public final void setCurAppProfile(
        @NonNull Context context,
        @NonNull String rpUrl,
        @NonNull String rpAppId
    ) throws HyprException {
        // All three conditions are checked before the scan, so an empty list or empty argument
        // fails without looking at any profile.
        if (
            appProfiles.size() <= 0 ||
            TextUtils.isEmpty(rpUrl) ||
            TextUtils.isEmpty(rpAppId)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setCurAppProfile dbId does not exist or invalid rpUrl:" +
                    rpUrl +
                    " or rpAppId:" +
                    rpAppId,
                    115363,
                    context.getString(
                        R.string.hypr_error_display_appros_setapppro_byurl_notexist
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // The trimming of rpUrl is done at the top of each pass through the loop, before comparing
        // with that profile.
        for (HyprAppProfile appProfile : appProfiles) {
            if (rpUrl.endsWith("/")) {
                rpUrl =
                    rpUrl.substring(0, rpUrl.length() - 1);
            }
            // The slash is removed first, so "/rp/" can then match the "/rp" suffix test.
            if (rpUrl.endsWith("/rp")) {
                rpUrl = rpUrl.substring(0, rpUrl.length() - 3);
            }
            // This is an exact string comparison, unlike the host-only matching in
            // getAppProfileByUrlAndAppId, so scheme and port must agree.
            if (
                appProfile.getUafFidoData().getRpUrlNoCheckNoTrailSlash().equals(rpUrl) &&
                appProfile.getUafFidoData().getRpAppId().equals(rpAppId)
            ) {
                setCurAppProfileDbId(
                    context,
                    appProfile.getDbId()
                );
                return;
            }
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1000,
                "setCurAppProfile dbId does not exist for rpUrl:" +
                rpUrl +
                " or rpAppId:" +
                rpAppId,
                115363,
                context.getString(
                    R.string.hypr_error_display_appros_setapppro_byurl_notexist
                ),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * Selects the first profile whose name equals appName exactly. It throws when there are no
     * profiles, when appName is empty, or when no name matches.
     */
    public final void setCurAppProfileByName(
        @NonNull Context context,
        @NonNull String appName
    )
        throws HyprException {
        if (
            appProfiles.size() <= 0 ||
            TextUtils.isEmpty(appName)
        ) {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setCurAppProfileByName dbId does not exist or invalid appProfileName:" +
                    appName,
                    115362,
                    context.getString(
                        R.string.hypr_error_display_appros_setapppro_byname_notexist
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
        // Stops at the first match, and its id is validated again by setCurAppProfileDbId.
        for (HyprAppProfile appProfile : appProfiles) {
            if (appProfile.getAppProfileName().equals(appName)) {
                setCurAppProfileDbId(
                    context,
                    appProfile.getDbId()
                );
                return;
            }
        }
        throw new HyprException(
            new HyprStatusResult(
                HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1000,
                "setCurAppProfileByName dbId does not exist for appProfileName:" +
                appName,
                115362,
                context.getString(
                    R.string.hypr_error_display_appros_setapppro_byname_notexist
                ),
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT
            )
        );
    }

    /**
     * The single place where a non-empty current id is set. The id must be in appProfileDbIds. On
     * success, memory and prefs are updated together.
     */
    public final void setCurAppProfileDbId(
        @NonNull Context context,
        @NonNull String appId
    )
        throws HyprException {
        // An empty list, an empty id or an unknown id all throw, and the current selection is left
        // unchanged.
        if (
            appProfileDbIds.size() > 0 &&
            !TextUtils.isEmpty(appId) &&
            appProfileDbIds.contains(appId)
        ) {
            // The field is updated before the prefs write, so memory reflects the new choice even
            // if the write fails.
            curAppProfileDbId = appId;
            HyprPrefs.setSettingsParam(
                context,
                curAppProfileDbIdKey(),
                appId
            );
        } else {
            throw new HyprException(
                new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setCurAppProfileDbId dbId does not exist or invalid dbId:" +
                    appId,
                    115364,
                    context.getString(
                        R.string.hypr_error_display_appros_setapppro_byid_notexist
                    ),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                )
            );
        }
    }

    /**
     * Finds the app profile holding this user, makes that user current within it, then makes the
     * app profile current.
     */
    public final void setCurProfilesByUserProfileDbId(
        @NonNull Context context, @NonNull String userProfileDbId)
        throws HyprException {
        // Throws if the id is empty or belongs to no app profile, so nothing is changed in that
        // case.
        HyprAppProfile hyprAppProfile = getAppProfileByUserProfileDbId(userProfileDbId);
        hyprAppProfile.setCurHyprUserProfileDataByDbId(context, userProfileDbId);

        setCurAppProfileDbId(context, hyprAppProfile.getDbId());
    }

}
