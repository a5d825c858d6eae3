/*
 * Stores and reads typed key-value settings in one private SharedPreferences file. The file is
 * opened once and cached in a static field, so every getter and setter shares that instance until
 * reset clears it. Each accessor relaxes the thread's StrictMode disk policy, does its read or
 * write, then puts back the saved policy. Strings, booleans, ints and longs map directly onto
 * SharedPreferences types. Byte arrays are kept as unpadded, unwrapped Base64 strings, and lists
 * and maps of strings are kept as Gson JSON. Scalar and byte getters fall back to the caller's
 * default when the stored value has another type or cannot be decoded.
 */
package com.mirinix.hyprandroidcommon.authenticator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.StrictMode;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The type Hypr prefs.
 */
@Keep
public final class HyprPrefs {


    /**
     * Cached handle shared by every method here; it is null until the first getSharedPreferences
     * call and again after reset, which makes the next call reopen the file, possibly through a
     * different context.
     */
    private static SharedPreferences prefs;

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings param
     */
    public static String getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                          @NonNull final String defValue) {
        String ret;
        // allowThreadDiskReads permits disk reads on this thread and returns the policy that was
        // in force; that policy is restored before returning so the relaxation does not outlive
        // this call.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);

        try {
            ret = prefs.getString(param, defValue);
        } catch (final ClassCastException e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e("HYPR_CM_HyprPrefs", "getSettingsParam", e);
            }
            ret = defValue;
        }

        StrictMode.setThreadPolicy(oldPolicy);
        return ret;
    }

    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   the value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param,
                                        @NonNull final String value) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        // apply queues the write and updates the in-memory map at once; commit then writes
        // synchronously on this thread, which is why disk writes are permitted around this
        // sequence.
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(param, value);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   the value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param,
                                        final boolean value) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        // Same write sequence as the String overload: put, apply, commit, then restore the saved
        // policy.
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(param, value);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings param
     */
    public static boolean getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                           final boolean defValue) {
        boolean ret;
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);

        try {
            ret = prefs.getBoolean(param, defValue);
        } catch (final ClassCastException e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e("HYPR_CM_HyprPrefs", "getSettingsParam", e);
            }
            ret = defValue;
        }

        StrictMode.setThreadPolicy(oldPolicy);
        return ret;
    }

    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   the value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param, int value) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(param, value);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings param
     */
    public static int getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                       int defValue) {
        int ret;
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);

        try {
            ret = prefs.getInt(param, defValue);
        } catch (final ClassCastException e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e("HYPR_CM_HyprPrefs", "getSettingsParam", e);
            }
            ret = defValue;
        }

        StrictMode.setThreadPolicy(oldPolicy);
        return ret;
    }


    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   l value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param, final long value) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(param, value);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings param
     */
    public static long getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                        final long defValue) {
        long ret;
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);

        try {
            ret = prefs.getLong(param, defValue);
        } catch (final ClassCastException e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e("HYPR_CM_HyprPrefs", "getSettingsParam", e);
            }
            ret = defValue;
        }

        StrictMode.setThreadPolicy(oldPolicy);
        return ret;
    }


    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   l value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param, @NonNull final byte[] value) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // NO_WRAP omits line breaks and NO_PADDING omits trailing '=' characters, so the two bytes
        // 0x01 0x02 are stored as "AQI" instead of "AQI="; the getter decodes with the same flags.
        editor.putString(param, Base64.encodeToString(value, Base64.NO_WRAP | Base64.NO_PADDING));
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings param
     */
    public static byte[] getSettingsParam(@NonNull final Context context, @NonNull final String param, final byte[] defValue) {
        byte[] ret;
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);

        try {
            // The default is encoded with the same flags so that an absent key round-trips through
            // decode and yields the bytes of defValue, returned as a newly decoded array.
            final String pref = prefs.getString(param, Base64.encodeToString(defValue, Base64.NO_WRAP | Base64.NO_PADDING));
            ret = Base64.decode(pref, Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (final ClassCastException | IllegalArgumentException | AssertionError e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e("HYPR_CM_HyprPrefs", "getSettingsParam", e);
            }
            ret = defValue;
        }

        StrictMode.setThreadPolicy(oldPolicy);
        return ret;
    }

    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   the value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param,
                                        @NonNull final List<String> value) {
        final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences prefs = getSharedPreferences(context);
        final SharedPreferences.Editor editor = prefs.edit();
        final Gson gson = new Gson();
        // Gson writes the list as a JSON array, e.g. a list of "a" and "b" is stored as ["a","b"],
        // which the List getter parses back.
        final String strval = gson.toJson(value);
        editor.putString(param, strval);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Sets settings param.
     *
     * @param context the context
     * @param param   the param
     * @param value   the value
     */
    public static void setSettingsParam(@NonNull final Context context, @NonNull final String param,
                                        @NonNull final Map<String, String> value) {
        final StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        final Gson gson = new Gson();
        // The map is stored as a JSON object, e.g. one entry k to v becomes {"k":"v"}, which the
        // Map getter parses back.
        final String strval = gson.toJson(value);
        editor.putString(param, strval);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings paramter
     */
    public static List<String> getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                                @NonNull final List<String> defValue) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        // With an empty-string default, an absent key and a stored empty string both take the
        // early return with defValue.
        final String ret = getSharedPreferences(context).getString(param, "");
        List<String> list;

        if (TextUtils.isEmpty(ret)) {
            StrictMode.setThreadPolicy(oldPolicy);
            return defValue;
        } else {
            // use the Gson Lib
            final Gson gson = new Gson();
            final Object typeProviderInstance;
            try {
                final double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The class whose instance supplies the element type is looked up through
                // ClassResolver.resolve with arguments computed from platform calls; it needs an
                // accessible no-argument constructor for newInstance to succeed.
                final Class<?> typeProviderCls = (Class<?>) ClassResolver.resolve(AndroidCharacter.getMirror('0') + 10,
                        (char) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 45076),
                        70 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                typeProviderInstance = typeProviderCls.getDeclaredConstructor().newInstance();
            } catch (final Throwable e) {
                if (null != (e.getCause())) throw sneakyThrow(e.getCause());
                else {
                    throw sneakyThrow(e);
                }
            }
            final Type type;
            try {
                final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                final Class<?> typeProviderCls = (Class<?>) ClassResolver.resolve(Color.blue(0) + 58,
                        (char) (45075 - TextUtils.indexOf("", '0', 0)),
                        70 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                // getType is invoked reflectively on the instance made above; the returned Type
                // gives Gson the full generic List<String> type, which erasure removes from
                // List.class.
                type = (Type) typeProviderCls.getMethod("getType").invoke(typeProviderInstance);
            } catch (final Throwable e) {
                if (null != (e.getCause())) throw sneakyThrow(e.getCause());
                else {
                    throw sneakyThrow(e);
                }
            }
            // Stored text that is not valid JSON for this type makes Gson throw, and that
            // exception reaches the caller instead of falling back to defValue.
            list = gson.fromJson(ret, type);
            StrictMode.setThreadPolicy(oldPolicy);
            return list;
        }
    }

    /**
     * Gets settings param.
     *
     * @param context  the context
     * @param param    the param
     * @param defValue the default value
     * @return the settings paramter
     */
    public static Map<String, String> getSettingsParam(@NonNull final Context context, @NonNull final String param,
                                                       @NonNull final Map<String, String> defValue) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        // Mirrors the List getter: an absent or empty value returns defValue, otherwise a
        // reflectively obtained Type tells Gson to parse the stored JSON object into a Map<String,
        // String>.
        final String ret = getSharedPreferences(context).getString(param, "");
        Map<String, String> map;

        if (TextUtils.isEmpty(ret)) {
            StrictMode.setThreadPolicy(oldPolicy);
            return defValue;
        } else {
            // use the Gson Lib
            final Gson gson = new Gson();
            final Object typeProviderInstance;
            try {
                // Resolved as in the List getter but with different computed arguments; the
                // resolved class is instantiated through its no-argument constructor.
                final Class<?> typeProviderCls = (Class<?>) ClassResolver.resolve(TextUtils.lastIndexOf("", '0', 0) + 59,
                        (char) (22370 - Color.blue(0)), 127 - View.combineMeasuredStates(0, 0));
                typeProviderInstance = typeProviderCls.getDeclaredConstructor().newInstance();
            } catch (final Throwable e) {
                if (null != (e.getCause())) throw sneakyThrow(e.getCause());
                else {
                    throw sneakyThrow(e);
                }
            }
            final Type type;
            try {
                final long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                final long packedPosition1 = ExpandableListView.getPackedPositionForGroup(0);
                final Class<?> typeProviderCls = (Class<?>) ClassResolver.resolve(
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 58,
                        (char) ((packedPosition1 < 0L ? -1 : packedPosition1 == 0L ? 0 : 1) + 22370),
                        127 - (ViewConfiguration.getLongPressTimeout() >> 16));
                // The second resolve call must yield a class with a public getType method that
                // accepts the instance created above, or getMethod or invoke throws and the error
                // is rethrown below.
                type = (Type) typeProviderCls.getMethod("getType").invoke(typeProviderInstance);
            } catch (final Throwable e) {
                if (null != (e.getCause())) throw sneakyThrow(e.getCause());
                else {
                    throw sneakyThrow(e);
                }
            }
            map = gson.fromJson(ret, type);
            StrictMode.setThreadPolicy(oldPolicy);
            return map;
        }
    }

    /**
     * Delete settings param.
     *
     * @param context the context
     * @param param   the param
     */
    public static void deleteSettingsParam(@NonNull final Context context, @NonNull final String param) {
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        final SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // remove touches only this key; removing a key that is not present still runs the write
        // sequence without changing any stored value.
        editor.remove(param);
        editor.apply();
        editor.commit();
        StrictMode.setThreadPolicy(oldPolicy);
    }

    /**
     * Exists settings param.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public static boolean existsSettingsParam(@NonNull final Context context, @NonNull final String param) {
        // contains reports presence regardless of stored type, so a key may exist yet make a typed
        // getter fall back to its default.
        final StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        final SharedPreferences prefs = getSharedPreferences(context);
        StrictMode.setThreadPolicy(oldPolicy);
        return prefs.contains(param);
    }


    /**
     * Gets shared preferences.
     *
     * @param context the context
     * @return the shared preferences
     */
    public static SharedPreferences getSharedPreferences(@NonNull final Context context) {
        // The first caller's context opens the private file, and later context arguments are
        // ignored until reset clears the cache.
        if (null == prefs) {
            prefs = context.getSharedPreferences("HyprFidoPreferences", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Drops the cached handle so the next accessor reopens the file through the context it is
     * given.
     */
    public static void reset() {
        prefs = null;
    }

    /**
     * Dumps every stored entry to the error log only when App.isShowDebug allows flag 8192L; each
     * entry is framed by two marker lines and printed as key and value, each left-justified and
     * padded to 100 characters.
     */
    public static void sharedPrefs(@NonNull Context context) {
        if (App.isShowDebug(context, 8192L)) {
            for (Map.Entry<String, ?> e : getSharedPreferences(context).getAll().entrySet()) {
                Log.e("HYPR_PREFS_MAPPING", "vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv");
                Log.e("HYPR_PREFS_MAPPING", String.format("%-100s %-100s", e.getKey(), e.getValue().toString()));
                Log.e("HYPR_PREFS_MAPPING", "^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, propagates
        // without a throws clause; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
