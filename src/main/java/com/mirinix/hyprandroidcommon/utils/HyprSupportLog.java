/*
 * Keeps a size-capped support log in encrypted app storage and turns it into text, files or logcat
 * output for support. Callers pass a bit flag to addEntry, which first runs its logcat check. When
 * the flag shares a bit with the stored filter level, addEntry prefixes the entry with the current
 * trace id and hands it to addEntrySameThread. That method timestamps the entry, then on the
 * support log executor loads the stored list, trims the oldest entries with addWithinLimit so the
 * total UTF-8 size fits the stored maximum, and saves it back. Readers such as getLogsAsString and
 * getLogSubmissionFile load the same list and prepend either a device and machine header or an app
 * flavor line, and the filter level, maximum size and entries live under keys sharing one prefix.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprUserProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

/**
 * convenience methods to deal with the HYPR Included Support Log feature
 */
@Keep
@SuppressWarnings("unused")
public class HyprSupportLog {

    /**
     * Each flag is a single bit, so a filter level is a sum of flags; for example HSL_ERRORS |
     * HSL_NETWORK_FF is 33.
     */
    public static final long HSL_OFF = 0;
    public static final long HSL_ERRORS = 1;
    public static final long HSL_CUST_ADD = 2;

    public static final long HSL_FACET_ID = 4;

    public static final long HSL_NETWORK_WO_FF = 16;
    public static final long HSL_NETWORK_FF = 32;
    // now the flow specific items
    public static final long HSL_FLOW_INTERFACE = 256;
    public static final long HSL_FLOW_LIFECYCLE = 512;
    public static final long HSL_FLOW_PUSH = 1024;

    // perf stuff
    public static final long HSL_PERF_FLOW = 16777216;
    public static final long HSL_PERF_FLOW_DATA = 268435456;
    public static final long HSL_PERF_FLOW_DATA_KEYS = 536870912;

    // group masks covering whole bit ranges
    public static final long HSL_NETWORK_ALL = 240;
    /**
     * 65280 sets bits 8 to 15, covering the three flow flags above and the unused bits up to
     * 32768.
     */
    public static final long HSL_FLOW_ALL = 65280;
    /**
     * As a long, -16777216 sets bit 24 and every higher bit, so it covers all three perf flags and
     * every bit above them.
     */
    public static final long HSL_PERF_ALL = -16777216;

    // all bits set, so every filter matches
    public static final long HSL_ALL = -1;

    private static String prefsKeyPrefix() {
        return "HyprSupportLog_PrefsKey_";
    }

    private static String maxLogBytesKey() {
        return prefsKeyPrefix() + "MaxLogBytes";
    }

    private static String filterLevelKey() {
        return prefsKeyPrefix() + "FilterLevel";
    }

    private static String logEntriesKey() {
        return prefsKeyPrefix() + "LOG_ENTRIES";
    }

    /**
     * Falls back to 1000000 when no value is stored; the limit is counted in UTF-8 bytes of entry
     * text, as totalByteLength sums it.
     */
    public static long getMaxLogBytes(@NonNull Context context) {
        BaseData baseData = new BaseData();
        long returnVal = 1000000;

        returnVal = baseData.getEncDataNoPerf(context, maxLogBytesKey(), returnVal);

        return returnVal;
    }

    public static void setMaxLogBytes(@NonNull Context context,  long bytes) {
        BaseData baseData = new BaseData();
        baseData.setEncDataNoPerf(context, maxLogBytesKey(), bytes);
    }

    /**
     * The default 65523 also leaves out the value 8 and every perf bit from 16777216 up, so perf
     * entries are stored only after setFilterLevel adds them.
     */
    public static long getFilterLevel(@NonNull Context context) {
        BaseData baseData = new BaseData();
        // default covers errors, customer entries, network and flow, but not the facet id
        long returnVal = 65523L;

        returnVal = baseData.getEncDataNoPerf(context, filterLevelKey(), returnVal);

        return returnVal;
    }

    /**
     * Takes effect on the next addEntry or isFilterAddToLog call, since both read the level from
     * storage on each call rather than caching it.
     */
    public static void setFilterLevel(@NonNull Context context, long level) {
        BaseData baseData = new BaseData();
        baseData.setEncDataNoPerf(context,filterLevelKey(), level);
    }

    // we use a list of strings as base "unit" for storing the data
    @NonNull
    public static List<String> getLogEntries(@NonNull Context context) {
        BaseData baseData = new BaseData();
        List<String> returnVal;
        // Entries still under the legacy preferences key are copied to encrypted storage and that
        // key is deleted, so the migration runs once and later calls take the else branch; the
        // returned list is mutated in place by addEntrySameThread before saving.
        if (HyprPrefs.existsSettingsParam(context, logEntriesKey())) {
            // Get old logs from shared prefs and migrate to Hypr secure storage
            returnVal = HyprPrefs.getSettingsParam(context, logEntriesKey(), new ArrayList<>());
            baseData.setEncDataNoPerf(context,logEntriesKey(),returnVal);
            HyprPrefs.deleteSettingsParam(context, logEntriesKey());
        } else {
            returnVal = baseData.getEncDataNoPerf(context, logEntriesKey(), new ArrayList<>());
        }
        return returnVal;
    }

    /**
     * Overwrites the whole stored list with the given one and applies no size limit, so callers
     * that need the cap go through addWithinLimit first.
     */
    public static void saveLogEntries(Context context, List<String> entries) {
        writeLogEntries(context, entries);
    }

    private static void writeLogEntries(@NonNull Context context, @NonNull List<String> entries) {
        BaseData baseData = new BaseData();

        baseData.setEncDataNoPerf(context, logEntriesKey(),entries);
    }

    /**
     * Sums UTF-8 byte lengths rather than char counts, so a character such as é counts as two
     * bytes.
     */
    private static long totalByteLength(@NonNull List<String> logEntries) {
        long totalBytes = 0;
        for (String s : logEntries) {
           totalBytes += s.getBytes(StandardCharsets.UTF_8).length;
        }
        return totalBytes;
    }

    // add entry and make sure aggregated length is below max stored bytes value
    @NonNull
    public static List<String> addWithinLimit(@NonNull Context context, @NonNull List<String> logEntries,
                                              @NonNull String newEntry, long maxStoredBytes) {
        // Mutates and returns the same list. Worked case: entries of 300, 400 and 500 bytes plus a
        // 250-byte new entry under a 1000-byte limit total 1450; the loop drops 300 (1150) and 400
        // (750), then appends, leaving 500 and 250.
        long entriesTotalBytes = totalByteLength(logEntries);

        // We need to get the correct length of our message encoded in UTF-8
        long newEntryBytes = newEntry.getBytes(StandardCharsets.UTF_8).length;

        long newTotalSize = entriesTotalBytes + newEntryBytes;

        if (newTotalSize <= maxStoredBytes) {
            // we are within storage limit add and return
            logEntries.add(newEntry);
        } else {
            // if simple adding would exceed max storage size we remove the oldest entries until it fits
            if (newEntryBytes <= maxStoredBytes) {
                // The loop cannot run past an empty list: this branch requires newEntryBytes <=
                // maxStoredBytes, so once every old entry is gone the total equals newEntryBytes
                // and the condition fails.
                while (newTotalSize > maxStoredBytes ) {
                    newTotalSize -= logEntries.get(0).getBytes(StandardCharsets.UTF_8).length;

                    // remove the oldest
                    logEntries.remove(0);
                }
                logEntries.add(newEntry);
            } else {
                // the entry alone exceeds the limit, so it is not added
                if (App.isShowRelease(context, 1025L)) {
                    // The oversized entry is dropped and the list comes back unchanged; a negative
                    // limit drops every new entry this way, since no byte count is below it.
                    Log.e("HYPR_CM_HyprSupportLog", "log entry to large to add to support log file");
                }
            }
        }
        return logEntries;
    }

    // logs to logcat and, if the filter matches, stores the entry prefixed by the current trace id
    public static void addEntry(@NonNull Context context, long filterLevel, @NonNull String entry,
                                @NonNull String rawlogTag, long logType, @Nullable Throwable t) {
        try {
            // Logcat output depends on logType and the release check only, not on the filter
            // level, so an entry can reach logcat without being stored and the other way round.
            if ((App.isShowRelease(context, logType | 0x10001L))) {
                Log.e(rawlogTag, entry, t);
            }

            // The stored level is read on every call, so a changed level applies to the next
            // entry.
            if (isFilterMatch(filterLevel, getFilterLevel(context))) {
                String traceId = "";
                // The trace id is looked up only once the data model exists, so earlier entries
                // are stored with an empty id, as in "traceId: - tag - text".
                if (HyprSetup.isHyprDataModelInstantiated()) {
                    try {
                        HyprEvent hyprEvent = HyprSetup.getHyprDataModel(context).getHyprEvents().getCurHyprEvent();
                        if (hyprEvent != null) {
                            traceId = hyprEvent.getTraceId();
                        }
                    } catch (Exception ignored) {
                        // the entry is still stored, just without a trace id
                    }
                }
                // The timestamp is added by addEntrySameThread, so the stored form becomes
                // "[time]: traceId:id - tag - entry".
                addEntrySameThread(context, "traceId:" + traceId + " - " + rawlogTag + " - " + entry);
            }
        } catch (Exception e) {
            // Failures on the calling thread, including reading the filter level or scheduling the
            // task, are logged here instead of reaching the caller; the storage write itself runs
            // later on the executor, outside this catch.
            if (App.isShowRelease(context, 66561L)) {
                Log.e(rawlogTag, "addEntry exception: ", e);
            }
        }
    }

    // customer specific entry with own log tag
    public static void addEntry(@NonNull Context context, @NonNull String entry,
                                @NonNull String rawlogTag, long logType, @Nullable Throwable t) {
        // Files the entry under the HSL_CUST_ADD bit, which the default filter level includes, so
        // it is stored unless the level was changed.
        addEntry(context, HSL_CUST_ADD, entry, rawlogTag, logType, t);
    }


    private static boolean isFilterMatch(long toBeFiltered, long filterLevel) {
        // Matches when the two masks share any bit: HSL_NETWORK_FF (32) against the default 65523
        // gives 32 and matches, while HSL_FACET_ID (4) gives 0 and does not. HSL_OFF never
        // matches, and HSL_ALL matches any nonzero level.
        boolean isMatched = (toBeFiltered & filterLevel) != 0;

        return isMatched;
    }

    /**
     * Uses the same test as addEntry, so a true result means an entry with this flag would be
     * stored right now.
     */
    public static boolean isFilterAddToLog(Context context, long filterLevel) {
        long logLevel = HyprSupportLog.getFilterLevel(context);

        return isFilterMatch(filterLevel, logLevel);
    }

    @NonNull
    private static String timestampPrefix() {
        // A new SimpleDateFormat per call means no formatter instance is shared between threads;
        // it formats with the device's default time zone and locale inside brackets followed by ":
        // ".
        long currentTime = System.currentTimeMillis();
        final String pattern = "yyyy-MM-dd HH:mm:ss.SSS";
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        final String time = sdf.format(currentTime);

        return "[" + time + "]: ";
    }

    // adding a custom entry to the log
    public static void addEntry(@NonNull Context context, @NonNull String entry) {
        // The customer flag is the filter and HSL_OFF the log type, so logcat output here depends
        // on the release check with 0x10001 alone.
        addEntry(context, HSL_CUST_ADD, entry, "HYPR_CUST_ADD", HSL_OFF, null);
    }

    private static Executor supportLogExecutor() {
        return HyprSetup.getSupportLogExecutor();
    }

    // adds a timestamped entry to the stored log on the support log executor
    public static void addEntrySameThread(@NonNull Context context, @NonNull String entry) {
            // The timestamp is taken on the calling thread, so it records when the entry was
            // added, not when the executor runs the task.
            String entry1 = timestampPrefix() + entry;

            supportLogExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The stored list is read, trimmed to the current maximum and written back
                    // within one task, so a maximum lowered since the last write takes effect here
                    // by dropping old entries.
                    List<String> logEntries = getLogEntries(context);

                    logEntries = addWithinLimit(context, logEntries, entry1, getMaxLogBytes(context));
                    saveLogEntries(context, logEntries);
                    App.isShowDebug(context, HSL_ALL);
                }
            });
    }

    @NonNull
    public static String getHyprAppFlavor(Context context) {
        // A null context yields an empty string and a logcat error; otherwise one line made of the
        // flavor label, the flavor resource and a newline.
        String returnVal = "";
        String flavor = "undefined";

        if (context != null) {
            flavor = context.getString(R.string.hypr_app_flavor);
            returnVal = (new StringBuilder())
                    .append(context.getString(R.string.hypr_contact_support_email_body_app_flavor)).append(flavor)
                    .append("\n").toString();

        } else {
            Log.e("HYPR_CM_HyprSupportLog", "getHyprAppFlavor appCompatActivity null");
        }
        return returnVal;
    }


    @NonNull
    public static String getLogsAsString(@NonNull Context context) {
        String returnVal;

        // Each entry is followed by a blank line; an empty log still returns the full header.
        StringBuilder builder = new StringBuilder();
        builder.append(buildLogHeader(context));
        List<String> logEntries = getLogEntries(context);

        for (String s : logEntries) {
            builder.append(s);
            builder.append("\n\n");
        }
        returnVal = builder.toString();

        return returnVal;
    }

    /**
     * Writes the header and each entry as separate error-level logcat calls, reading storage
     * directly on the calling thread rather than through the executor.
     */
    public static void printLogsToAdb(@NonNull Context context) {
        String header = buildLogHeader(context);
        Log.e("HYPR_CM_HyprSupportLog", header + "\n\n");

        List<String> logEntries = getLogEntries(context);
        for (String s : logEntries) {
            Log.e("HYPR_CM_HyprSupportLog", s + "\n\n");
        }
    }

    @NonNull
    public static String getLogsSubmissionString(@NonNull Context context) {
        String returnVal;
        StringBuilder builder = new StringBuilder();

        // Unlike getLogsAsString, this uses a timestamp and flavor line instead of the device and
        // machine header, and separates entries by a single newline.
        builder.append(timestampPrefix());
        builder.append(getHyprAppFlavor(context));

        List<String> logEntries = getLogEntries(context);
        for (String s : logEntries) {
            builder.append(s);
            builder.append("\n");
        }
        returnVal = builder.toString();
        return returnVal;
    }

    /**
     * Removes only the stored entries; the size limit and filter level stay as set.
     */
    public static void deleteLogEntries(@NonNull Context context) {
        BaseData baseData = new BaseData();
        baseData.deleteEncDataNoPerf(context, logEntriesKey());
    }

    @NonNull
    public static byte[] getGzip(@NonNull String text) throws IOException {
        // text.length() is only the starting buffer size. The stream grows as needed.
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(text.length());
        GZIPOutputStream gzip = new GZIPOutputStream(byteStream);

        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        gzip.write(text.getBytes());
        // The gzip stream must be closed before toByteArray, because closing writes the final
        // compressed block and trailer; without it the bytes would not form a complete gzip file.
        gzip.close();
        byte[] compressed = byteStream.toByteArray();
        // Closing a ByteArrayOutputStream has no effect; the bytes were already copied by
        // toByteArray.
        byteStream.close();

        return compressed;
    }

    @Nullable
    public static File getLogSubmissionFile(@NonNull Context context) {
        // the file is placed in the app specific external files directory
        File file = null;
        try {
            // Same path as getLogsAsFile, so each call replaces the file the other wrote; here the
            // content is gzip bytes despite the .txt name.
            file = new File(context.getExternalFilesDir(null) + "/" + "HYPRLog.txt");

            // Remove any previously created file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            // Writing the gzipped log string to file
            try (OutputStream stream = new FileOutputStream(file)) {
                stream.write(getGzip(getLogsSubmissionString(context)));
            }
        } catch (Exception e) {
            // The File is still returned after a caught exception, so a non-null result can point
            // to an empty or partly written file; null comes back only if building the path fails.
            if (App.isShowRelease(context, 66561L)) {
                Log.e("HYPR_CM_HyprSupportLog", "getLogSubmissionFile exception: " + e);
            }
        }
        return file;
    }

    @NonNull
    private static String buildMachineSection(Context context) {
        StringBuilder mwStringBuilder = new StringBuilder();
        try {
            // Workstation and website machines are merged into one list, and addAll changes the
            // list returned for the workstation type.
            List<HyprMachineProfileData> machines = HyprSetup.getHyprDataModel(context).getAppProfiles().getAllValidAndSetupMachinesByType(context, HyprRpAppType.WorkstationOnly);
            List<HyprMachineProfileData> machinesMwa = HyprSetup.getHyprDataModel(context).getAppProfiles().getAllValidAndSetupMachinesByType(context, HyprRpAppType.WebsiteOnly);
            machines.addAll(machinesMwa);


            // build machines log output
            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_machine_count));
            mwStringBuilder.append(machines.size());
            mwStringBuilder.append("\n");
            mwStringBuilder.append("\n");

            // For each machine the app and user profiles are fetched by its database id, and its
            // lines follow a fixed label order ending with a blank line.
            for (HyprMachineProfileData machine:machines) {

                HyprAppProfile machineAppProfile = (HyprAppProfile) HyprSetup.getHyprDbAdapter().getAppProfileByMachineProfileDbId(context,machine.getDbId());
                HyprUserProfileData machineUserProfile = HyprSetup.getHyprDbAdapter().getUserProfileByMachineProfileDbId(context, machine.getDbId());

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_identifier));
                mwStringBuilder.append(machine.getMachineDisplayName());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_identifier_2));
                mwStringBuilder.append(machine.getMachineUserName());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_identifier_3));
                mwStringBuilder.append(machine.getMachineName());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_identifier_4));
                mwStringBuilder.append(machine.getMachineId());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_type)+machineAppProfile.getHyprRpAppType());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_rp_url));
                mwStringBuilder.append(machineAppProfile.getUafFidoData().getBaseDomainUrl(context));
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_rp_app));
                mwStringBuilder.append(machineAppProfile.getUafFidoData().getRpDisplayName());
                mwStringBuilder.append("\n");

                mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_fido_username));
                mwStringBuilder.append(machineUserProfile.getFidoUserName());
                mwStringBuilder.append("\n");

                mwStringBuilder.append("\n");
            }
        } catch (HyprException e) {
            // Only HyprException is caught, and the text built before it is returned, so the
            // section may stop mid-machine; other exceptions propagate to buildLogHeader and its
            // callers.
            Log.e("HYPR_CM_HyprSupportLog", "getEmailBody exception:" + e.getStatusResult().toString());
        }



        return mwStringBuilder.toString();
    }

    // app, device and machine information placed on top of the log
    @NonNull
    private static String buildLogHeader(Context context) {
        String returnVal;
        String version;
        StringBuilder mwStringBuilder = new StringBuilder();

        // A null context gives an empty header; otherwise the version, OS, API level,
        // manufacturer, model and device id lines are followed by a blank line and the machine
        // section.
        if (context != null) {
            VersionUtils versionUtils = new VersionUtils();
            version = versionUtils.getHyprVersion(context);

            // build log meta section
            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_app_version));
            mwStringBuilder.append(version);
            mwStringBuilder.append("\n");

            DeviceUtils deviceUtils = new DeviceUtils();

            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_os));
            mwStringBuilder.append(deviceUtils.getOsVersion());
            mwStringBuilder.append("\n");

            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_api));
            mwStringBuilder.append(deviceUtils.getApiVersion());
            mwStringBuilder.append("\n");

            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_manufacturer));
            mwStringBuilder.append(deviceUtils.getManufacturer());
            mwStringBuilder.append("\n");

            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_model));
            mwStringBuilder.append(deviceUtils.getModel());
            mwStringBuilder.append("\n");

            HyprAppProperties hyprAppProperties = new HyprAppProperties(context);
            mwStringBuilder.append(context.getString(R.string.hypr_contact_support_email_body_device_id));
            mwStringBuilder.append(hyprAppProperties.getDeviceId());
            mwStringBuilder.append("\n");


            mwStringBuilder.append("\n");
            mwStringBuilder.append(buildMachineSection(context));

            returnVal = mwStringBuilder.toString();
        } else {
            Log.e("HYPR_CM_HyprSupportLog", "getEmailBody appCompatActivity null");
            returnVal = "";
        }
        return returnVal;
    }

    @Nullable
    public static File getLogsAsFile(@NonNull Context context) {
        // the file is placed in the app specific external files directory
        File file = null;
        try {
            // Plain-text counterpart of getLogSubmissionFile at the same path; header and entries
            // are written in the platform default charset.
            file = new File(context.getExternalFilesDir(null) + "/" + "HYPRLog.txt");

            // Remove any previously created file.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            // Writing the log string to file
            try (OutputStream stream = new FileOutputStream(file)) {
                stream.write(getLogsAsString(context).getBytes());
            }
        } catch (Exception e) {
            // Failures are handled as in getLogSubmissionFile, so the returned File may be empty
            // or partly written.
            if (App.isShowRelease(context, 66561L)) {
                Log.e("HYPR_CM_HyprSupportLog", "getLogsAsFile exception: " + e);
            }
        }
        return file;
    }
}
