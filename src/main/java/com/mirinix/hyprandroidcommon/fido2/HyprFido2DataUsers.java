package com.mirinix.hyprandroidcommon.fido2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * HyprFido2DataUsers is a class that holds a list of Hypr Fido2 Users
 */
@Keep
final class HyprFido2DataUsers extends BaseData implements Serializable {
    // Counters that steer the branch checks in this class
    private static int branchSeed = 1;
    private static int branchState = 0;
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 42L;
    /**
     * Persisted list of database IDs, one per entry in users and in the same order; createUser and
     * removeUser change both lists and then save this one.
     */
    private List<String> userIds;
    private List<HyprFido2DataUser> users;

    /**
     * Default constructor to create an empty in-memory instance
     */
    public HyprFido2DataUsers() {
        // Nothing is read from storage here; both lists start empty.
        init();
    }

    /**
     * Find the user based on the database ID
     *
     * @param dbId The Database ID to search with
     * @return A user or null if not found
     */
    @Nullable
    public final HyprFido2DataUser findUserByDbId(@NonNull final String dbId) {
        // Linear scan with an exact, case-sensitive match on the database ID; the first match
        // wins.
        Iterator<HyprFido2DataUser> iterator = users.iterator();
        while (iterator.hasNext()) {
            int i = branchState + 53;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                iterator.next().getDbId().equals(dbId);
                throw null;
            }
            final HyprFido2DataUser user = iterator.next();
            if (user.getDbId().equals(dbId)) {
                int i2 = branchSeed + 55;
                branchState = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return user;
            }
        }
        int i = branchState + 9;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 50 / 0;
        }
        return null;
    }

    /**
     * Get all users
     *
     * @return The list of users
     */
    public final List<HyprFido2DataUser> getUsers() {
        int i = branchSeed;
        int i2 = i + 67;
        branchState = i2 % 128;
        List<HyprFido2DataUser> list;
        if (i2 % 2 != 0) {
            list = users;
            int i3 = 56 / 0;
        } else {
            list = users;
        }
        i += 77;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Read the list of User ID's
     *
     * @param context The application or activity context
     */
    private void readUserIds(@NonNull final Context context) {
        // An empty stored value leaves userIds as a new empty list instead of being deserialized.
        final String encData = getEncData(context, storageKey(), ObjectSerializer.serialize(context, new ArrayList()));
        if (TextUtils.isEmpty(encData)) {
            userIds = new ArrayList<>();
            branchState = (branchSeed + 99) % 128;
            return;
        }
        int i = branchState + 63;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            userIds = (List) ObjectSerializer.deserialize(context, encData);
            int i2 = 71 / 0;
            return;
        }
        userIds = (List) ObjectSerializer.deserialize(context, encData);
    }

    /**
     * Create a new user in the collection based on the session credential.
     *
     * @param context     The application or activity context
     * @param sessionCred The session credential
     * @return A new user
     */
    public final HyprFido2DataUser createUser(@NonNull final Context context, @NonNull final HyprFido2DataSessionCred sessionCred) {
        // This database ID is generated locally and is separate from the relying party user ID
        // taken from sessionCred.userId.
        final String generateUserId = generateUserId();
        HyprFido2DataUser hyprFido2DataUser = new HyprFido2DataUser(context, generateUserId);
        hyprFido2DataUser.setCredentialId(context, sessionCred.credentialId);
        hyprFido2DataUser.setUserId(context, sessionCred.userId);
        hyprFido2DataUser.setUserName(context, sessionCred.userName);
        hyprFido2DataUser.setDisplayName(context, sessionCred.displayName);
        hyprFido2DataUser.setRpId(context, sessionCred.rpId);
        hyprFido2DataUser.setBpAlias(context, sessionCred.bpAlias);
        hyprFido2DataUser.setBpUserId(context, sessionCred.bpUserId);
        hyprFido2DataUser.setBpData(context, sessionCred.bpData);
        hyprFido2DataUser.setBpInVe(context, sessionCred.bpInVe);
        // Both lists are appended before saving, so the stored ID list matches memory once
        // saveUsers returns.
        users.add(hyprFido2DataUser);
        userIds.add(generateUserId);
        saveUsers(context);
        branchState = (branchSeed + 61) % 128;
        return hyprFido2DataUser;
    }

    /**
     * Constructor to create and load a list of users in memory
     *
     * @param context The application or activity context
     */
    public HyprFido2DataUsers(@NonNull final Context context) {
        init();
        // Loading replaces the empty lists that init created.
        loadUsers(context);
    }

    /**
     * Load all users from storage
     *
     * @param context The application or activity context
     */
    private void loadUsers(@NonNull final Context context) {
        // IDs are read first, then one user object is built per ID in stored order, so a
        // duplicated ID yields two user objects.
        readUserIds(context);
        users = new ArrayList<>();
        for (String userDbId : userIds) {
            users.add(new HyprFido2DataUser(context, userDbId));
            branchSeed = (branchState + 121) % 128;
        }
        int i = branchState + 43;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Get the unique string associated with the user list
     *
     * @return The storage key of the user list
     */
    @NonNull
    private static String storageKey() {
        branchSeed = (branchState + 113) % 128;
        branchState = (branchSeed + 43) % 128;
        // Saved lists are found only under this key, so changing it leaves previously stored users
        // unreachable.
        return "HyprFido2Users";
    }

    /**
     * Find the user based on the UserID in the RP entity.
     *
     * @param context The application or activity context
     * @param userId  The UserID from the RP entity
     * @return A user or null if not found
     */
    @Nullable
    public final HyprFido2DataUser findUserByUserId(@NonNull Context context, @NonNull final byte[] userId) {
        // Compares Base64 text (no padding, no wrap), so users match on byte content rather than
        // on array identity.
        final String searchId = Base64.encodeToString(userId, Base64.NO_PADDING | Base64.NO_WRAP);
        if (App.isShowDebug(context, -1L)) {
            getLogTag();
        }
        for (HyprFido2DataUser user : users) {
            branchSeed = (branchState + 113) % 128;
            final String candidateId = Base64.encodeToString(user.getUserId(), Base64.NO_PADDING | Base64.NO_WRAP);
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
                branchSeed = (branchState + 121) % 128;
            }
            if (!!searchId.equals(candidateId)) {
                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                    branchState = (branchSeed + 59) % 128;
                }
                return user;
            }
        }
        return null;
    }

    /**
     * Save the list of user IDs from memory to an encrypted string in local storage
     *
     * @param context The application or activity context
     */
    private void saveUsers(@NonNull final Context context) {
        // The cast requires userIds to be an ArrayList at this point.
        int i = branchState + 17;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            setEncData(context, storageKey(), ObjectSerializer.serialize(context, (ArrayList) userIds));
            int i2 = 49 / 0;
        } else {
            setEncData(context, storageKey(), ObjectSerializer.serialize(context, (ArrayList) userIds));
        }
        branchSeed = (branchState + 75) % 128;
    }

    /**
     * Remove a user from both the collection in memory and local storage
     *
     * @param context The application or activity context
     * @param user    The user to remove
     */
    public final void removeUser(@NonNull final Context context, @NonNull final HyprFido2DataUser user) {
        int i = branchState + 55;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(context, -1L);
            throw null;
        } else if (App.isShowDebug(context, -1L)) {
            getLogTag();
            user.getDisplayName();
        }
        // The ID list is saved before user.delete runs, so the stored list stops referencing the
        // user before that user's own data is removed.
        userIds.remove(user.getDbId());
        users.remove(user);
        saveUsers(context);
        user.delete(context);
        branchState = (branchSeed + 37) % 128;
    }

    /**
     * Get the log tag for this class
     *
     * @return The log tag, with HYPR prepended
     */
    @NonNull
    @Override
    public final String getLogTag() {
        // For example, this yields "HYPR_CM_HyprFido2DataUsers".
        String simpleName = new StringBuilder("HYPR_CM_").append(HyprFido2DataUsers.class.getSimpleName()).toString();
        branchSeed = (branchState + 23) % 128;
        return simpleName;
    }

    /**
     * Generate a new User ID for use in the user list
     *
     * @return A new User ID
     */
    private static String generateUserId() {
        // Uses 130 random bits in base 32, which is at most 26 digits because 130 / 5 = 26.
        // Leading zeros are dropped, so the suffix can be shorter.
        String str = new StringBuilder("HF2U_").append(new BigInteger(130, new SecureRandom()).toString(32)).toString();
        branchSeed = (branchState + 13) % 128;
        return str;
    }

    /**
     * Initialize variables
     */
    private void init() {
        // Both lists start empty, so the finders and createUser work even when nothing was loaded.
        userIds = new ArrayList<>();
        users = new ArrayList<>();
        branchSeed = (branchState + 15) % 128;
    }
}
