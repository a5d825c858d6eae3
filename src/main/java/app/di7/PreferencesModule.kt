/*
 * Opens nine separate SharedPreferences files by name, each in private mode so that only this app
 * can read them. The getters are independent of each other. Android keeps one instance per file
 * name in a process, so repeated calls to the same getter return the same store. Values written
 * through one file are never visible through another, so callers must read with the same getter
 * they wrote with.
 */
package app.di7

import android.content.Context
import android.content.SharedPreferences

class PreferencesModule {

    fun getCryptographicPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiCryptographic",
                    Context.MODE_PRIVATE)

    fun getMeldavexPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiMeldavex",
                    Context.MODE_PRIVATE)

    fun getPersistentPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiPersistent",
                    Context.MODE_PRIVATE)

    /**
     * Unlike the other files, this file name has no vhi prefix.
     */
    fun getQaDebugPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(
            "qaDebug",
            Context.MODE_PRIVATE
        )

    fun getVhiPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhi",
                    Context.MODE_PRIVATE)

    fun getSyviNorPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiSyviNor",
                    Context.MODE_PRIVATE)

    fun getRenbeTorPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiRenbeTorPrefs",
                    Context.MODE_PRIVATE)

    fun getTokenPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(
                    "vhiTokenSharedPreferences",
                    Context.MODE_PRIVATE)

    fun getMedicalIdPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(
            "vhiMedicalId",
            Context.MODE_PRIVATE
        )

}
