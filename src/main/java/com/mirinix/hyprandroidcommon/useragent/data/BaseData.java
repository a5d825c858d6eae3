/*
 * Stores and reads app values in an encrypted SharedPreferences file, with a plain private
 * preferences file used whenever the encrypted one cannot be opened. Every public setter and
 * getter goes through getPrefs, which caches the encrypted instance in a static field shared by
 * all instances and subclasses. The timed variants record a start timestamp and a finish timestamp
 * with HyprPerf around the same work that the NoPerf variants do without timing. The UpgradeSp
 * variants move a value out of the HyprPrefs settings store into the encrypted store and then
 * delete the old copy, so later reads find it only in the encrypted file. Read failures are sent
 * to HyprSupportLog and answered with the caller's default.
 */
package com.mirinix.hyprandroidcommon.useragent.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprDb;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keep stops code shrinkers from removing or renaming this class and its members, so subclasses
 * and reflective callers still find them in release builds.
 */
@Keep
public class BaseData implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after the class changes. The
     * static prefs cache below is not part of the serialized form.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Process-wide cache filled by the first successful getPrefs call. It stays null while
     * creation keeps failing, so each later call tries again.
     */
    private static SharedPreferences encryptedPrefs = null;

    /**
     * Stores a String under key. The timestamp pair brackets the write, with null as the start
     * outcome and true as the finish outcome, since this path has no failure branch.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, @NonNull String val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        // allowThreadDiskWrites returns the policy in force and loosens it for this thread, so the
        // write does not trigger a StrictMode violation on the main thread.
        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        edit.putString(key, val);
        edit.apply();
        // apply queues an asynchronous write, and commit then writes synchronously and returns
        // only once the data is stored, so the value is on disk when this method returns.
        edit.commit();
        // Restores the caller's thread policy, so disk access elsewhere on this thread is still
        // checked.
        StrictMode.setThreadPolicy(lastThreadPolicy);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Timed wrapper around setEncDataNoPerf for long values. The stored entry is a long, so it
     * must be read back with a long getter.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, long val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        // Same write as the untimed variant, so both entry points produce identical stored data.
        setEncDataNoPerf(ctx, key, val);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Writes a long without timing, for callers that must not record perf entries. The thread
     * policy is loosened only around the write.
     */
    public void setEncDataNoPerf(@NonNull Context ctx, @NonNull String key, long val) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        edit.putLong(key, val);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);
    }

    /**
     * Writes the String to the encrypted store first and removes the HyprPrefs copy only
     * afterwards, so if the write throws, the old copy is still there.
     */
    public void setEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, @NonNull String val) {
        setEncData(ctx, key, val);
        // After this delete, getEncDataUpgradeSp for the same key takes the encrypted branch.
        HyprPrefs.deleteSettingsParam(ctx, key);
    }

    /**
     * Stores an int. A later getEncData call with a long or String default on this key hits the
     * type mismatch in SharedPreferences and falls back to its default.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, int val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        edit.putInt(key, val);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Int form of the migration write: encrypted store first, then the HyprPrefs entry is deleted.
     */
    public void setEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, int val) {
        setEncData(ctx, key, val);
        HyprPrefs.deleteSettingsParam(ctx, key);
    }

    /**
     * Timed wrapper for byte arrays, which are stored as Base64 text by setEncDataNoPerf.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, @NonNull byte[] val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        setEncDataNoPerf(ctx, key, val);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Byte arrays are kept as a String entry, because SharedPreferences has no byte type.
     * getEncData(byte[]) reverses this with the same flags.
     */
    public void setEncDataNoPerf(@NonNull Context ctx, @NonNull String key, @NonNull byte[] val) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        // NO_PADDING drops the trailing '=' and NO_WRAP drops line breaks. For example, 3 bytes
        // become 4 characters, 2 bytes become 3 characters instead of 3 plus '=', and an empty
        // array becomes an empty string.
        String encodedVal = Base64.encodeToString(val, Base64.NO_PADDING | Base64.NO_WRAP);
        edit.putString(key, encodedVal);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);
    }

    /**
     * Stores a boolean under key, bracketed by a start and a finish timestamp.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, boolean val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        edit.putBoolean(key, val);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Serializes the list to a JSON array string, so getEncData(List) can parse it back with Gson.
     * For example, ["a","b"] is stored as the text ["a","b"].
     */
    public void setEncDataNoPerf(@NonNull Context ctx, @NonNull String key, @NonNull List<String> val) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();

        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        Gson gson = new Gson();
        // Gson writes the list as a JSON array, and an empty list becomes "[]". That text is
        // non-empty, so the list getters later return an empty list rather than the default.
        String json = gson.toJson(val);
        edit.putString(key, json);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);
    }

    /**
     * Timed wrapper over the list writer. It records no failure outcome, because the writer does
     * not catch.
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, @NonNull List<String> val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        setEncDataNoPerf(ctx, key, val);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Stores the map as a JSON object string, the same format that setEncDataUpgradeSp(Map) writes
     * through the String overload, so both are read by getEncData(Map).
     */
    public void setEncData(@NonNull Context ctx, @NonNull String key, @NonNull Map<String, String> val) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_SET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "setEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();

        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        Gson gson = new Gson();
        // For example, {"k":"v"} becomes the text {"k":"v"}. Key order in the text follows the
        // map's iteration order.
        String json = gson.toJson(val);
        edit.putString(key, json);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_SET,
                805306368L,
                true,
                getLogTag(),
                logMessage(ctx, "setEncData Finish", key),
                "");
    }

    /**
     * Migration write for maps. The map is turned into JSON here and stored through the String
     * setter, and any exception is logged rather than thrown to the caller.
     */
    public void setEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, @NonNull Map<String, String> val) {

        try {
            // The HyprPrefs delete runs only if this write returns normally, so a failed write
            // leaves the old setting in place.
            setEncData(ctx, key, new Gson().toJson(val));
            HyprPrefs.deleteSettingsParam(ctx, key);
        } catch (Exception e) {
            // Support log type 1L and filter 66561L are the same values used by every catch path
            // in this class.
            addSupportLog(ctx, 1L, "setEncDataUpgradeSp exception for: " + key + " exception: " + e, 66561L, e);
        }
    }

    /**
     * Reads a byte array stored as Base64. When the key is missing, the default itself is encoded
     * and then decoded, so the caller gets back bytes equal to dflt.
     */
    @NonNull
    public byte[] getEncData(@NonNull Context ctx, @NonNull String key, @NonNull byte[] dflt) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            // Encoding the default lets one getString call cover both the missing-key and the
            // present-key case with a single decode afterwards.
            String encodedDflt = Base64.encodeToString(dflt, Base64.NO_PADDING | Base64.NO_WRAP);
            String full = prefs.getString(key, encodedDflt);
            // The policy is restored before decoding, because only the preference read touches
            // disk.
            StrictMode.setThreadPolicy(lastThreadPolicy);
            // A stored value that is not valid Base64 makes decode throw IllegalArgumentException,
            // which leads to the catch and the default.
            byte[] decoded = Base64.decode(full, Base64.NO_PADDING | Base64.NO_WRAP);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return decoded;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");

            // The failure path restores the policy again, because the exception may have come
            // before the restore above. It logs, marks the finish timestamp false and returns the
            // caller's array.
            return dflt;
        }
    }

    /**
     * Untimed byte read with the same encode-default-then-decode approach. Any exception is
     * silently swallowed, and dflt is returned after the policy is restored.
     */
    @NonNull
    public byte[] getEncDataNoPerf(@NonNull Context ctx, @NonNull String key, @NonNull byte[] dflt) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            String encodedDflt = Base64.encodeToString(dflt, Base64.NO_PADDING | Base64.NO_WRAP);
            String full = prefs.getString(key, encodedDflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);
            // On success the method returns here, after the restore just above. The restore after
            // the catch covers only the exception path.
            return Base64.decode(full, Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {

        }
        // Reached only when the try threw, so the policy is restored exactly once on either path.
        StrictMode.setThreadPolicy(lastThreadPolicy);
        return dflt;
    }

    /**
     * Reads an int. getInt throws ClassCastException if the key holds another type, for example a
     * long stored by setEncData(long), and that case returns dflt and is logged.
     */
    public int getEncData(@NonNull Context ctx, @NonNull String key, int dflt) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);

        try {
            // A missing key yields dflt here without any exception, so the finish timestamp is
            // still marked true.
            int full = prefs.getInt(key, dflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return full;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            // The restore is repeated in the catch, because getInt may throw before the restore in
            // the try runs.
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        // Reached only from the catch, because the try returns on success.
        return dflt;
    }

    /**
     * Returns the HyprPrefs value when one exists and moves it into the encrypted store on the
     * way. Otherwise it reads the encrypted value. The first call after an upgrade migrates, and
     * later calls read only the encrypted file.
     */
    public int getEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, int dflt) {

        int result;
        // The check uses existence rather than comparing with dflt, so a legacy value equal to the
        // default is still migrated and removed.
        if (HyprPrefs.existsSettingsParam(ctx, key)) {
            result = HyprPrefs.getSettingsParam(ctx, key, dflt);
            setEncData(ctx, key, result);
            HyprPrefs.deleteSettingsParam(ctx, key);
        } else {
            result = getEncData(ctx, key, dflt);
        }
        return result;
    }

    /**
     * Reads a String and returns dflt both for a missing key and when the stored type is not a
     * String.
     */
    @NonNull
    public String getEncData(@NonNull Context ctx, @NonNull String key, @NonNull String dflt) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            // getString returns dflt when the key is absent, so that case counts as a successful
            // read.
            String full = prefs.getString(key, dflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return full;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        return dflt;
    }

    /**
     * String form of read-and-migrate. The value comes from HyprPrefs, is copied into the
     * encrypted store, and the HyprPrefs entry is deleted before returning.
     */
    @NonNull
    public String getEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, @NonNull String dflt) {

        String result;
        if (HyprPrefs.existsSettingsParam(ctx, key)) {
            // If HyprPrefs returns dflt here, dflt is what gets written to the encrypted store.
            result = HyprPrefs.getSettingsParam(ctx, key, dflt);
            setEncData(ctx, key, result);
            HyprPrefs.deleteSettingsParam(ctx, key);
        } else {
            result = getEncData(ctx, key, dflt);
        }
        return result;
    }

    /**
     * Reads a boolean with the same timing and default-on-exception rules as the other typed
     * getters.
     */
    public boolean getEncData(@NonNull Context ctx, @NonNull String key, boolean dflt) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            // A key stored as a String, for example "true", is a different type for getBoolean, so
            // the read throws and dflt is returned.
            boolean full = prefs.getBoolean(key, dflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return full;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        return dflt;
    }

    /**
     * Reads a long. Values written by setEncData(int) are a different stored type and make this
     * call fall back to dflt.
     */
    public long getEncData(@NonNull Context ctx, @NonNull String key, long dflt) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            long full = prefs.getLong(key, dflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return full;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        return dflt;
    }

    /**
     * Untimed long read. Exceptions are swallowed without a log entry, and dflt is returned after
     * the thread policy is restored.
     */
    public long getEncDataNoPerf(@NonNull Context ctx, @NonNull String key, long dflt) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            long full = prefs.getLong(key, dflt);
            StrictMode.setThreadPolicy(lastThreadPolicy);
            return full;
        } catch (Exception e) {

        }
        StrictMode.setThreadPolicy(lastThreadPolicy);
        return dflt;
    }

    /**
     * Parses a JSON array string into a list. A missing key or an empty stored string returns the
     * given default without involving Gson.
     */
    @NonNull
    public List<String> getEncData(@NonNull Context ctx, @NonNull String key, @NonNull List<String> defaultValue) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);

        try {
            // The empty string is used as the missing marker here rather than a JSON default, so
            // the empty check below can tell absence from a stored "[]".
            String full = prefs.getString(key, "");

            // This path is a successful read with a note that the default was used, so the finish
            // timestamp is true with that note.
            if(TextUtils.isEmpty(full)) {
                StrictMode.setThreadPolicy(lastThreadPolicy);

                HyprPerf.getInstance().addTimestamp(
                        ctx,
                        HyprTimestampType.FINISH_ENC_DATA_GET,
                        805306368L,
                        true,
                        getLogTag(),
                        logMessage(ctx, "getEncData Finish", key),
                        "Default Value Used - Value not exist yet");

                return defaultValue;
            }

            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic type at runtime, so Gson builds an
            // ArrayList of String instead of a raw list.
            Type myType = new TypeToken<ArrayList<String>>() {}.getType();
            List<String> list = gson.fromJson(full, myType);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return list;
        } catch (Exception e) {
            // Malformed JSON, or a stored value that is not a String, lands here and returns the
            // caller's default list.
            String errorMsg = "getEncData key: " + key + " using default value - exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);
            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        return defaultValue;
    }

    @NonNull
    public List<String> getEncDataNoPerf(@NonNull Context ctx, @NonNull String key, @NonNull List<String> defaultValue) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);
        try {
            String full = prefs.getString(key, "");
            if(TextUtils.isEmpty(full)) {
                StrictMode.setThreadPolicy(lastThreadPolicy);
                return defaultValue;
            }
            Gson gson = new Gson();
            Type myType = new TypeToken<ArrayList<String>>() {}.getType();
            List<String> list = gson.fromJson(full, myType);
            StrictMode.setThreadPolicy(lastThreadPolicy);
            return list;
        } catch (Exception e) {

        }
        StrictMode.setThreadPolicy(lastThreadPolicy);
        return defaultValue;
    }

    /**
     * Map counterpart of the list getter. It reads the JSON object string written by
     * setEncData(Map) or setEncDataUpgradeSp(Map) and turns it into a HashMap.
     */
    @NonNull
    public Map<String, String> getEncData(@NonNull Context ctx, @NonNull String key, @NonNull Map<String, String> defaultValue) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_GET,
                805306368L,
                null,
                getLogTag(),
                logMessage(ctx, "getEncData Start", key),
                "");

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskReads();
        SharedPreferences prefs = getPrefs(ctx);

        try {
            String full = prefs.getString(key, "");

            if(TextUtils.isEmpty(full))
            {
                StrictMode.setThreadPolicy(lastThreadPolicy);
                HyprPerf.getInstance().addTimestamp(
                        ctx,
                        HyprTimestampType.FINISH_ENC_DATA_GET,
                        805306368L,
                        true,
                        getLogTag(),
                        logMessage(ctx, "getEncData Finish", key),
                        "Default Value Used - Value not exist yet");
                return defaultValue;
            }

            Gson gson = new Gson();
            // The map is built as HashMap<String,String>, so the order of the stored JSON is not
            // kept in the result.
            Type myType = new TypeToken<HashMap<String, String>>() {}.getType();
            Map<String, String> map = gson.fromJson(full, myType);
            StrictMode.setThreadPolicy(lastThreadPolicy);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    true,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "");

            return map;
        } catch (Exception e) {
            String errorMsg = "getEncData key: " + key + " exception: " + e;
            StrictMode.setThreadPolicy(lastThreadPolicy);

            addSupportLog(ctx, 1L, errorMsg, 66561L, e);

            HyprPerf.getInstance().addTimestamp(
                    ctx,
                    HyprTimestampType.FINISH_ENC_DATA_GET,
                    805306368L,
                    false,
                    getLogTag(),
                    logMessage(ctx, "getEncData Finish", key),
                    "Failed with Exception - Using Default Value");
        }
        return defaultValue;
    }

    /**
     * Migrates a map from HyprPrefs when present. The legacy map is written as JSON into the
     * encrypted store, and then the HyprPrefs entry is deleted.
     */
    @NonNull
    public Map<String, String> getEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key, @NonNull Map<String, String> defaultValue) {

        Map<String, String> result;
        if (HyprPrefs.existsSettingsParam(ctx, key)) {
            // result is taken before the try, so even if the write or delete below fails, the
            // caller still gets the value read from HyprPrefs.
            result = HyprPrefs.getSettingsParam(ctx, key, defaultValue);
            try {
                // Stored through the String setter as JSON, the same format getEncData(Map) parses
                // on later calls.
                setEncData(ctx, key, new Gson().toJson(result));
                HyprPrefs.deleteSettingsParam(ctx, key);
            } catch (Exception e) {
                addSupportLog(ctx, 1L, "getEncDataUpgradeSp exception for: " + key + " exception: " + e, 66561L, e);
                // Returns the HyprPrefs map without rethrowing. If the failure came from the
                // write, the HyprPrefs entry is not deleted, and the next call tries the migration
                // again.
                return result;
            }
        } else {
            result = getEncData(ctx, key, defaultValue);
        }
        return result;
    }

    /**
     * Timed removal of key from the active preferences file. Unlike the setters and getters, it
     * logs fixed messages that never include the key.
     */
    public void deleteEncData(@NonNull Context ctx, @NonNull String key) {

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.START_ENC_DATA_DELETE,
                805306368L,
                null,
                getLogTag(),
                "deleteEncData Start",
                "");

        deleteEncDataNoPerf(ctx, key);

        HyprPerf.getInstance().addTimestamp(
                ctx,
                HyprTimestampType.FINISH_ENC_DATA_DELETE,
                805306368L,
                true,
                getLogTag(),
                "deleteEncData Finish",
                "");
    }

    /**
     * Removes key without timing. Removing a key that does not exist leaves the file's contents
     * unchanged.
     */
    public void deleteEncDataNoPerf(@NonNull Context ctx, @NonNull String key) {

        StrictMode.ThreadPolicy lastThreadPolicy = StrictMode.allowThreadDiskWrites();
        SharedPreferences.Editor edit = getPrefs(ctx).edit();
        edit.remove(key);
        edit.apply();
        edit.commit();
        StrictMode.setThreadPolicy(lastThreadPolicy);
    }

    /**
     * Removes key from both stores: first HyprPrefs, then the encrypted store.
     */
    public void deleteEncDataUpgradeSp(@NonNull Context ctx, @NonNull String key) {
        try {
            // If this delete throws, the encrypted delete below is skipped, and the exception is
            // only logged, and only in debug mode.
            HyprPrefs.deleteSettingsParam(ctx, key);
            deleteEncData(ctx, key);
        } catch (Exception e) {
            // The error log is written only when App.isShowDebug allows it. Otherwise the failure
            // passes without trace.
            if (App.isShowDebug(ctx, -1L)) {
                Log.e(getLogTag(), "deleteEncDataUpgradeSp exception for: " + key + " exception: " + e, e);
            }
        }
    }

    /**
     * Pass-through to HyprDb. Errors reach the caller as HyprException instead of being turned
     * into defaults, unlike the preference methods.
     */
    public void setHyprDbEntry(@NonNull Context ctx, @NonNull String key, @NonNull String val) throws HyprException {
        HyprDb.setDbEntry(ctx, key, val);
    }

    @NonNull
    public String getHyprDbEntry(@NonNull Context ctx, @NonNull String key, @NonNull String deflt) throws HyprException {
        return HyprDb.getDbEntry(ctx, key, deflt);
    }

    /**
     * Deletes a HyprDb entry. Like the other HyprDb pass-throughs, it does not catch
     * HyprException.
     */
    public void deleteHyprDbEntry(@NonNull Context ctx, @NonNull String key) throws HyprException {
        HyprDb.deleteDbEntry(ctx, key);
    }

    // Encrypted preferences are cached; on failure plain preferences are used instead.
    @NonNull
    private SharedPreferences getPrefs(@NonNull Context ctx) {

        // Fast path: once the encrypted instance exists, no key lookup or file setup is repeated.
        if (null != encryptedPrefs) return encryptedPrefs;

        try {
            // Gets the alias of an AES-256-GCM master key from the Android Keystore, creating the
            // key on first use. Later calls return the same alias, so values written earlier stay
            // readable.
            String keyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);

            if (App.isShowDebug(ctx, -1L)) {
                getLogTag();
            }

            // Key names are encrypted with AES256_SIV, which is deterministic, so the same key
            // name always maps to the same stored entry. Values use AES256_GCM.
            encryptedPrefs = EncryptedSharedPreferences.create(
                    "HyprAndroidSdkEnc",
                    keyAlias,
                    ctx,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            if (App.isShowDebug(ctx, -1L)) {
                getLogTag();
            }
        } catch (Exception e) {
            // The fallback file is a different file, so values written to the encrypted file are
            // not visible while the fallback is in use, and values written to the fallback are not
            // visible afterwards.
            String errorMsg = "getEncryptedSharedPreferences exception: " + e + " \nUsing normal SharedPreferences!!!";
            Log.e(getLogTag(), errorMsg);
            // The fallback instance is not cached, so the next call tries to create the encrypted
            // preferences again.
            return ctx.getSharedPreferences("HyprAndroidSdkNon", Context.MODE_PRIVATE);
        }

        return encryptedPrefs;
    }

    /**
     * Adds the key to perf log text only when both the support-log filter and the debug check
     * pass. For example, "setEncData Start: token" instead of "setEncData Start".
     */
    private static String logMessage(@NonNull Context context, @NonNull String preInfo, @NonNull String postInfo) {
        // Both checks must pass. If either is false, only preInfo is returned, so keys stay out of
        // ordinary logs.
        if (HyprSupportLog.isFilterAddToLog(context, 536870912L)) {
            if (App.isShowDebug(context, -1L)) {
                return preInfo + ": " + postInfo;
            }
        }
        return preInfo;
    }

    @NonNull
    public String getLogTag() {
        // Uses the runtime class, so each subclass gets its own tag. BaseData itself yields
        // "HYPR_CM_BaseData".
        return "HYPR_CM_" + getClass().getSimpleName();
    }

    /**
     * Debug dump of every entry in the active preferences file, shown only when App.isShowDebug
     * passes for 8192L. Each entry is framed by marker lines under one fixed tag.
     */
    public void toLogSharedPrefs(@NonNull Context ctx) {
        if (App.isShowDebug(ctx, 8192L)) {
            for (Map.Entry<String, ?> entry : getPrefs(ctx).getAll().entrySet()) {
                Log.e("HYPR_PREFS_MAPPING", "vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv");
                // Key and value are each left-aligned in 100-character columns, so entries line up
                // when read in logcat.
                Log.e("HYPR_PREFS_MAPPING", String.format("%-100s %-100s", entry.getKey(), entry.getValue().toString()));
                Log.e("HYPR_PREFS_MAPPING", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
            }
        }
    }


    public void reset() {

    }

    /**
     * Forwards to HyprSupportLog, tagging the entry with getLogTag so it names the concrete
     * subclass that logged it.
     */
    public void addSupportLog(@NonNull Context context, long type, @NonNull String entryInfo, long filter, @Nullable Exception e) {
        HyprSupportLog.addEntry(context, type, entryInfo, getLogTag(), filter, e);
    }
}
