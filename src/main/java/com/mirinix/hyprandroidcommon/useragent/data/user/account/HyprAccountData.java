/*
 * Keeps a capped, ordered history of access records for one account. The account's access keys are
 * stored as one serialized list in settings under a key built from accountId, and each key names a
 * HyprAccess record. The keyed constructor loads the key list first and then builds one HyprAccess
 * per key, so accessKeys and accesses line up by index. Adding appends to both lists and trimming
 * drops from the front of both, so the newest entries stay at the end.
 */
package com.mirinix.hyprandroidcommon.useragent.data.user.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAccessData;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Keep
public final class HyprAccountData implements Serializable {

    // ------------------------------------------------------------------
    // Private Constants and Fields
    // ------------------------------------------------------------------

    private static final long serialVersionUID = 42L;
    private String              accountId;
    private final String        logTag              = "HYPR_CM_" + HyprAccountData.class.getSimpleName();
    /**
     * Upper bound on stored records: trimAccesses removes the oldest entries until accessKeys
     * holds at most this many. For example, a 51st add deletes the first key and its record,
     * leaving 50.
     */
    public final long           ACCESS_DATA_COUNT_LIMIT = 50;
    /**
     * Ordered keys, oldest first, persisted by savePrefs; position i matches position i in
     * accesses.
     */
    private List<String> accessKeys          = new ArrayList<>();
    /**
     * Records built from accessKeys. This list is not persisted; each record is rebuilt from its
     * key by the HyprAccess(context, key) constructor and removed with HyprAccess.delete.
     */
    private List<HyprAccess>    accesses            = new ArrayList<>();

    // ------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------

    public HyprAccountData() {
    }

    public HyprAccountData(final Context context, final String accountId) {
        this.accountId = accountId;
        // Keys must be loaded before loadAccesses, which walks accessKeys to rebuild the records.
        this.loadPrefs(context);
        this.loadAccesses(context);
    }

    // ------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------

    private String prefsKeyPrefix() {
        // Scoping the key by accountId keeps each account's list in a separate settings entry.
        return accountId + "_HyprAccountData_PrefsKey_";
    }

    private String prefsKey() {
        return prefsKeyPrefix() + "AccessData";
    }

    private void savePrefs(@NonNull final Context context) {
        // Writes the whole key list each time, replacing the value stored under the same key.
        HyprPrefs.setSettingsParam(context, prefsKey(), ObjectSerializer.serialize(context, (ArrayList) accessKeys));
    }

    private void loadPrefs(@NonNull final Context context) {
        // Passes a serialized empty list as the default value; an empty returned string is handled
        // below by starting a fresh list.
        final String serialized = HyprPrefs.getSettingsParam(context, prefsKey(), ObjectSerializer.serialize(context, new ArrayList<>()));
        if (!TextUtils.isEmpty(serialized)) {
            accessKeys = (List<String>) ObjectSerializer.deserialize(context, serialized);
        } else {
            accessKeys = new ArrayList<>();
        }
    }

    private void deletePrefs(final Context context) {
        HyprPrefs.deleteSettingsParam(context, prefsKey());
    }

    private void trimAccesses(@NonNull final Context context) {
        // Oldest entries sit at index 0, so each pass removes the front of both lists until the
        // size is at most the limit. With fewer keys the loop does not run, but the list is still
        // saved.
        while (accessKeys.size() > ACCESS_DATA_COUNT_LIMIT) {
            final String accessKey = accessKeys.get(0);
            // The record is rebuilt from its key only so that its stored data can be deleted.
            final HyprAccess access = new HyprAccess(context, accessKey);
            accessKeys.remove(accessKey);
            accesses.remove(0);
            access.delete(context);
        }
        this.savePrefs(context);
    }

    private void loadAccesses(final Context context) {
        accesses = new ArrayList<>();
        for (final String accessKey : accessKeys) {
            final HyprAccess a = new HyprAccess(context, accessKey);
            accesses.add(a);
        }
    }

    private static String newAccessKey() {
        final String keyPrefix = "DbIdAccessData";
        // 130 random bits printed in radix 32 give at most 26 characters after the fixed prefix.
        // Leading zero digits are not printed, so the suffix can be shorter.
        return keyPrefix + new BigInteger(130, new SecureRandom()).toString(32);
    }

    // ------------------------------------------------------------------
    // Public Interface
    // ------------------------------------------------------------------

    public final void delete(final Context context) {
        for (final HyprAccess access : accesses) {
            access.delete(context);
        }
        // After the records are deleted, the key list entry is removed and both in-memory lists
        // are reset, leaving the object empty and reusable.
        this.deletePrefs(context);

        accessKeys = new ArrayList<>();
        accesses = new ArrayList<>();
    }

    public final int getSize() {
        // -1 signals that accesses is null, which keeps that case apart from an empty history of
        // size 0.
        return (accesses != null) ? accesses.size() : -1;
    }

    public final void addAccessData(@NonNull final Context context, final HyprAccess.HyprAccessDataType type, final boolean isSucess, final long loginTimestamp, String userIdDbId, final String userIdText, final long userId) {

        // A non-positive timestamp adds nothing. It is only logged, and only when debug output is
        // enabled.
        if (loginTimestamp > 0) {
            final String accessDataKey = newAccessKey();
            // The key is appended and saved before the record is constructed. trimAccesses then
            // saves again after any removals.
            accessKeys.add(accessDataKey);
            this.savePrefs(context);
            final HyprAccess a = new HyprAccess(context, type, accessDataKey, isSucess, loginTimestamp, userIdDbId, userIdText, userId);
            accesses.add(a);

            this.trimAccesses(context);
        } else if (App.isShowDebug(context, -1)) {
            Log.e(logTag, "addAccessData failed - context: " + context + " loginTimestamp: " + loginTimestamp);
        }
    }

    /**
     * Same flow as the overload above, but the record is built without the user text and the
     * numeric user id.
     */
    public final void addAccessData(@NonNull final Context context, final HyprAccess.HyprAccessDataType type, final boolean isSucess, final long loginTimestamp, String userIdDbId) {
        if (loginTimestamp > 0) {
            final String accessDataKey = newAccessKey();
            accessKeys.add(accessDataKey);
            this.savePrefs(context);
            final HyprAccess a = new HyprAccess(context, type, accessDataKey, isSucess, loginTimestamp, userIdDbId);
            accesses.add(a);

            this.trimAccesses(context);
        } else if (App.isShowDebug(context, -1)) {
            Log.e(logTag, "addAccessData failed - context: " + context + " loginTimestamp: " + loginTimestamp);
        }
    }

    @NonNull
    public final List<HyprAccessData> getReverseAccessDatas() {
        final List<HyprAccessData> accessDatas = new ArrayList<>();
        // accesses is oldest-first, so reversing a copy yields newest-first without reordering the
        // stored lists.
        accessDatas.addAll(accesses);
        Collections.reverse(accessDatas);
        return accessDatas;
    }

    public final String toDisplayText() {
        final StringBuilder text = new StringBuilder();
        final List<HyprAccessData> accessDatas = this.getReverseAccessDatas();
        for (final HyprAccessData accessData : accessDatas) {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            // Each line holds the access date in month/day/year form, a dash, and the success flag
            // as true or false, newest first.
            final String reportDate = dateFormat.format(new Date(accessData.getAccessTimestamp()));
            text.append(reportDate).append(" - ").append(accessData.isAccessSuccess()).append("\n");
        }
        return text.toString();
    }

}
