/*
 * Writes conformance trace text to three files under the public Documents directory in
 * HYPR/ConformanceLogs, one for each message link: server to client, client to ASM, and ASM to
 * authenticator. startLogging truncates all three files, and later logToFile calls append to them.
 * Each call checks storage, makes sure the directory and file exist, and then writes. The prefix
 * constants label request and response messages for each link, and isOn and
 * isConformanceTestingApp both report false.
 */
package com.mirinix.hyprandroidcommon.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

@SuppressLint("LongLogTag")
@Keep
public final class HyprConformanceLogger {
    /**
     * The leading slash is needed because getLogDirectory concatenates this directly onto the
     * Documents path.
     */
    public static final String HYPR_DIR_NAME = "/HYPR/ConformanceLogs";
    public static final String FILE_NAME_SERVER_CLIENT = "HyprFidoServerClientLogs.txt";
    public static final String FILE_NAME_CLIENT_ASM = "HyprFidoClientAsmLogs.txt";
    public static final String FILE_NAME_ASM_AUTHENTICATOR = "HyprFidoAsmAuthenticatorLogs.txt";

    /**
     * Request and response labels, grouped by the link named in each constant's suffix; the
     * client-to-ASM group has a deregistration request but no response.
     */
    public static final String GET_INFO_REQ_PREFIX_CLIENT_ASM = "AsmGetInfoReq:";
    public static final String GET_INFO_RESP_PREFIX_CLIENT_ASM = "AsmGetInfoResp:";

    public static final String GET_REGS_REQ_PREFIX_CLIENT_ASM = "AsmGetRegsReq:";
    public static final String GET_REGS_RESP_PREFIX_CLIENT_ASM = "AsmGetRegsResp:";

    public static final String REG_REQ_PREFIX_CLIENT_ASM = "AsmRegReq:";
    public static final String REG_RESP_PREFIX_CLIENT_ASM = "AsmRegResp:";

    public static final String AUTH_REQ_PREFIX_CLIENT_ASM = "AsmAuthReq:";
    public static final String AUTH_RESP_PREFIX_CLIENT_ASM = "AsmAuthResp:";

    public static final String DEREG_REQ_PREFIX_CLIENT_ASM = "AsmDeregReq:";

    public static final String OPEN_SETTINGS_REQ_PREFIX_CLIENT_ASM = "AsmOpenSettingsReq:";
    public static final String OPEN_SETTINGS_RESP_PREFIX_CLIENT_ASM = "AsmOpenSettingsResp:";

    public static final String GET_INFO_REQ_PREFIX_ASM_AUTHENTICATOR = "AuthnrGetInfoReq:";
    public static final String GET_INFO_RESP_PREFIX_ASM_AUTHENTICATOR = "AuthnrGetInfoResp:";

    public static final String REG_REQ_PREFIX_ASM_AUTHENTICATOR = "AuthnrRegReq:";
    public static final String REG_RESP_PREFIX_ASM_AUTHENTICATOR = "AuthnrRegResp:";

    public static final String AUTH_REQ_PREFIX_ASM_AUTHENTICATOR = "AuthnrSignReq:";
    public static final String AUTH_RESP_PREFIX_ASM_AUTHENTICATOR = "AuthnrSignResp:";

    public static final String DEREG_REQ_PREFIX_ASM_AUTHENTICATOR = "AuthnrDeregReq:";
    public static final String DEREG_RESP_PREFIX_ASM_AUTHENTICATOR = "AuthnrDeregResp:";

    public static final String OPEN_SETTINGS_REQ_PREFIX_ASM_AUTHENTICATOR = "AuthnrOpenSettingsReq:";
    public static final String OPEN_SETTINGS_RESP_PREFIX_ASM_AUTHENTICATOR = "AuthnrOpenSettingsResp:";

    public static final String REG_REQ_PREFIX_SERVER_CLIENT = "RegReq:";
    public static final String REG_RESP_PREFIX_SERVER_CLIENT = "RegResp:";

    public static final String AUTH_REQ_PREFIX_SERVER_CLIENT = "AuthReq:";
    public static final String AUTH_RESP_PREFIX_SERVER_CLIENT = "AuthResp:";

    public static final String DEREG_REQ_PREFIX_SERVER_CLIENT = "DeregReq:";

    public static void logToFile(Context context, String fileName, String text) {
        // Appends by default.
        logToFile(context, fileName, text, true);
    }

    public static void logToFile(Context context, String fileName, String text,
            boolean write2File) {
        // With storage unmounted nothing is written, and the caller gets no signal beyond a logcat
        // error.
        if (!isExternalStorageMounted()) {
            Log.e("HYPR_CM_HyprConformanceLogger", "logToFile isExternalStorageWritable false");
            return;
        }

        String logDirectory = getLogDirectory();
        File file = new File(logDirectory, fileName);
        try {
            if (!file.exists()) {
                // createNewFile returns false only if the file appeared after the exists check;
                // the write is then skipped.
                boolean fileCreated = file.createNewFile();
                if (!fileCreated) {
                    Log.e("HYPR_CM_HyprConformanceLogger", "logToFile file not created");
                    return;
                }
            }

            // write2File is the append flag: true appends, and false truncates the file before
            // writing.
            OutputStream writer = new FileOutputStream(file, write2File);
            try {
                // Text is written as UTF-8 with no newline added, so callers must include their
                // own separators.
                writer.write((text).getBytes("UTF-8"));
            } finally {
                // Closing in finally releases the stream even when the write throws.
                writer.close();
            }
        } catch (Exception e) {
            Log.e("HYPR_CM_HyprConformanceLogger", "logToFile exception", e);
        }
    }

    /**
     * Checks if external storage is mounted
     **/
    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * get Log directory -
     * "../Documents/HYPR/ConformanceLogs", created if missing
     */
    private static String getLogDirectory() {
        String rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
        File hyprLogFidoRootDir = new File(rootDir, HYPR_DIR_NAME);
        // The result of mkdirs is ignored; if the directory cannot be made, createNewFile later
        // throws and logToFile logs the error.
        hyprLogFidoRootDir.mkdirs();
        return rootDir + HYPR_DIR_NAME;
    }

    public static void startLogging(Context context) {
        // Empty text with append false truncates each file to zero length, so a session starts
        // from empty logs.
        logToFile(context, FILE_NAME_SERVER_CLIENT, "", false);
        logToFile(context, FILE_NAME_CLIENT_ASM, "", false);
        logToFile(context, FILE_NAME_ASM_AUTHENTICATOR, "", false);

    }

    public static boolean isConformanceTestingApp() {
        return false;
    }

    /**
     * Used to determine if logger is on.
     *
     * @return Always returns false
     */
    public static boolean isOn() {
        return false;
    }
}
