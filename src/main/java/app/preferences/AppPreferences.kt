/*
 * Wraps six injected SharedPreferences stores behind typed properties and methods; each reads a
 * fixed key with a default and writes through an editor's apply. The store a value lives in
 * decides which clear method wipes it: the crypto store holds the PIN key, initialization vector
 * and logged-in flag, the syviNor store holds indexed items and their current index, and the
 * renbeTor store holds one seen flag. Nullable string setters remove the key on null rather than
 * storing null. Measurement preferences are kept as Moshi JSON, and a default is built through the
 * injected mapper when that JSON is absent or unreadable.
 */
package app.preferences

import android.content.SharedPreferences
import android.util.Base64
import app.auth2.UserKey
import app.di.singleton.PreferredDistanceUnitMapper
import app.measurement.PreferredMeasurementData
import app.model.DarkModeSetting
import app.util.clearAll
import app.util.removeKey
import com.squareup.moshi.Moshi
import ie.mivania.commonData.dto.PreferredDistanceUnitDTO

/**
 * Six of the seven constructor parameters are separate stores, so the same key constant written to
 * two of them gives two independent values.
 */
class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val measurementMapper: PreferredDistanceUnitMapper,
    private val persistentSharedPreferences: SharedPreferences,
    private val syviNorSharedPreferences: SharedPreferences,
    private val userIdSharedPreferences: SharedPreferences,
    private val cryptographicSharedPreferences: SharedPreferences,
    private val renbeTorPreferences: SharedPreferences
) {
    init {
        // Clear stored medical ID entries from the user ID preferences
        val temporaryTokens = listOf(
            "data.i.aMEDID_BLOODTYPE",
            "data.i.aMEDID_ALLERGIES",
            "data.i.aMEDID_EMERGENCY_CONTACT",
            "data.i.aMEDID_MEDICATIONS",
            "data.i.aMEDID_MEDICAL_CONDITIONS"
        )
        // One editor batches all five removals into a single apply, and this runs again on every
        // construction; keys that are already absent are simply skipped.
        val e = userIdSharedPreferences.edit()
        temporaryTokens.forEach { token ->
            e.remove(token)
        }
        e.apply()
    }

    /**
     * Key strings are persisted, so changing any value here orphans data already saved under the
     * old string; DARK_MODE_SETTING is the only one without the shared prefix.
     */
    companion object {
        const val ACCESS_TOKEN = "data.i.aACCESS_TOKEN"
        const val ANALYTICS_ENABLED = "data.i.aANALYTICS_ENABLED"
        const val DARK_MODE_SETTING = "DARK_MODE_SETTING"
        const val EMAIL_ADDRESS = "data.i.aEMAIL_ADDRESS"
        const val FAILED_PIN_ATTEMPTS = "data.i.aFAILED_PIN_ATTEMPTS"
        const val FUTURE_DATED_NOTIFICATION_SCHEDULER = "data.i.aFUTURE_DATED_NOTIFICATION_SCHEDULER"
        const val HAS_RATED_APP = "data.i.aHAS_RATED_APP"
        const val HISTORY_LISTING_BANNER_SEEN_FLAG = "data.i.aHISTORY_LISTING_BANNER_SEEN_FLAG"
        const val HYPR_VERSION = "data.i.aHYPR_VERSION"
        const val INITIALIZATION_VECTOR = "data.i.aINITIALIZATION_VECTOR"
        const val LAST_TIME_USER_RATED_APP = "data.i.aLAST_TIME_USER_RATED_APP"
        const val MEASUREMENT_PREFERENCES = "data.i.aMEASUREMENT_PREFERENCES"
        const val ONE_TIME_NOTIFICATION_DIALOG = "data.i.aONE_TIME_NOTIFICATION_DIALOG"
        const val ONE_TIME_PASSWORD_COMPLETED_FLAG = "data.i.aONE_TIME_PASSWORD_COMPLETED_FLAG"
        const val ONE_TIME_PASSWORD_LOGIN_LOCK_TIMEOUT = "data.i.aONE_TIME_PASSWORD_LOGIN_LOCK_TIMEOUT"
        const val ONE_TIME_PASSWORD_PIN_EXPIRY_TIMEOUT = "data.i.aONE_TIME_PASSWORD_PIN_EXPIRY_TIMEOUT"
        const val PIN_KEY = "data.i.aPIN_KEY"
        const val PUSH_TOKEN = "data.i.aPUSH_TOKEN"
        const val SNAP_AND_SEND_CURRENT_INDEX = "data.i.aSNAP_AND_SEND_CURRENT_INDEX"
        const val SYMPTOM_CHECKER_INFO_SEEN_FLAG = "data.i.aSYMPTOM_CHECKER_INFO_SEEN_FLAG"
        const val TFA_BIOMETRICS_SCREEN = "data.i.aTFA_BIOMETRICS_SCREEN"
        const val TFA_DEREGISTRATION_REQUESTED = "data.i.aTFA_DEREGISTRATION_REQUESTED"
        const val TFA_ENABLED_FLAG = "data.i.aTFA_ENABLED_FLAG"
        const val TFA_FINGERPRINT_ENABLED_FLAG = "data.i.aTFA_FINGERPRINT_ENABLED_FLAG"
        const val MEDID_USER_KEY = "data.i.aMEDID_USER_KEY"
        const val USER_LOGGED_IN = "data.i.aUSER_LOGGED_IN"
        const val SURVEY_ID = "data.i.aVHI_SURVEY_ID"
    }

    /**
     * Reads null when nothing is stored.
     */
    var accessToken: String?
        get() = sharedPreferences.getString(ACCESS_TOKEN, null)
        set(value) {
            if (value == null) {
                sharedPreferences.removeKey(ACCESS_TOKEN)
            } else {
                sharedPreferences.edit().putString(ACCESS_TOKEN, value).apply()
            }
        }

    var isTfaEnabled: Boolean
        get() = persistentSharedPreferences.getBoolean(TFA_ENABLED_FLAG, false)
        set(value) = persistentSharedPreferences.edit().putBoolean(TFA_ENABLED_FLAG, value).apply()

    /**
     * Passes null to UserKey.parse when no key is stored; the setter persists value.toString(), so
     * reading it back depends on parse accepting that text.
     */
    var userKey: UserKey
        get() = UserKey.parse(userIdSharedPreferences.getString(MEDID_USER_KEY, null))
        set(value) =
            userIdSharedPreferences.edit().putString(MEDID_USER_KEY, value.toString()).apply()

    var isAnalyticsEnabled: Boolean
        get() = persistentSharedPreferences.getBoolean(ANALYTICS_ENABLED, false)
        set(value) = persistentSharedPreferences.edit().putBoolean(ANALYTICS_ENABLED, value).apply()

    /**
     * Stored as the enum's Int value, not its name; a stored Int that matches no entry, for
     * example one written by a build with a different entry list, falls back to SYSTEM_SETTINGS,
     * as does a missing value.
     */
    var darkModeSetting: DarkModeSetting
        get() {
            val setting = sharedPreferences.getInt(DARK_MODE_SETTING, DarkModeSetting.SYSTEM_SETTINGS.value)
            return DarkModeSetting.entries.find { it.value == setting } ?: DarkModeSetting.SYSTEM_SETTINGS
        }
        set(model) {
            sharedPreferences.edit().putInt(DARK_MODE_SETTING, model.value).apply()
        }

    var surveyId: String?
        get() = persistentSharedPreferences.getString(SURVEY_ID, null)
        set(id) {
            if (id == null) {
                persistentSharedPreferences.removeKey(SURVEY_ID)
            } else {
                persistentSharedPreferences.edit().putString(SURVEY_ID, id).apply()
            }
        }

    var isFutureDatedNotificationScheduler: Boolean
        get() = sharedPreferences.getBoolean(FUTURE_DATED_NOTIFICATION_SCHEDULER, false)
        set(value) = sharedPreferences.edit().putBoolean(FUTURE_DATED_NOTIFICATION_SCHEDULER, value).apply()

    var emailAddress: String?
        get() = persistentSharedPreferences.getString(EMAIL_ADDRESS, null)
        set(value) {
            if (value == null) {
                persistentSharedPreferences.removeKey(EMAIL_ADDRESS)
            } else {
                persistentSharedPreferences.edit().putString(EMAIL_ADDRESS, value).apply()
            }
        }

    /**
     * Plain counter with default 0; callers read, change and write it back, and nothing here
     * bounds the value or makes that sequence atomic.
     */
    var failedPinAttempts: Int
        get() = persistentSharedPreferences.getInt(FAILED_PIN_ATTEMPTS, 0)
        set(value) = persistentSharedPreferences.edit().putInt(FAILED_PIN_ATTEMPTS, value).apply()

    var isHasRatedApp: Boolean
        get() = sharedPreferences.getBoolean(HAS_RATED_APP, false)
        set(value) = sharedPreferences.edit().putBoolean(HAS_RATED_APP, value).apply()

    var isTfaBiometricsScreen: Boolean
        get() = persistentSharedPreferences.getBoolean(TFA_BIOMETRICS_SCREEN, false)
        set(value) = persistentSharedPreferences.edit().putBoolean(TFA_BIOMETRICS_SCREEN, value).apply()

    /**
     * Each quote gets its own key: quoteId 42 reads "data.i.aHISTORY_LISTING_BANNER_SEEN_FLAG_42",
     * so seen state for one quote never affects another.
     */
    fun isHistoryListingBannerSeen(quoteId: Int): Boolean =
        persistentSharedPreferences.getBoolean("${HISTORY_LISTING_BANNER_SEEN_FLAG}_$quoteId", false)

    fun setHistoryListingBannerSeen(quoteId: Int, seen: Boolean) =
        persistentSharedPreferences.edit().putBoolean("${HISTORY_LISTING_BANNER_SEEN_FLAG}_$quoteId", seen).apply()

    /**
     * Defaults to 1, not 0, when no value has been stored.
     */
    var hyprVersion: Int
        get() = persistentSharedPreferences.getInt(HYPR_VERSION, 1)
        set(value) = persistentSharedPreferences.edit().putInt(HYPR_VERSION, value).apply()

    /**
     * Read-only here; the value is kept as Base64 text in the crypto store, and Base64.decode
     * throws IllegalArgumentException if that text is malformed rather than returning null.
     */
    val initializationVector: ByteArray?
        get() = cryptographicSharedPreferences.getString(INITIALIZATION_VECTOR, null)?.let {
            Base64.decode(it, Base64.DEFAULT)
        }

    var lastTimeUserRatedApp: Long
        get() = sharedPreferences.getLong(LAST_TIME_USER_RATED_APP, 0L)
        set(value) = sharedPreferences.edit().putLong(LAST_TIME_USER_RATED_APP, value).apply()

    /**
     * A new Moshi adapter is built on every get and set.
     */
    var measurementPreferences: PreferredDistanceUnitDTO
        get() {
            val adapter = Moshi.Builder().build().adapter(PreferredDistanceUnitDTO::class.java)
            return sharedPreferences.getString(MEASUREMENT_PREFERENCES, null)?.let {
                // Malformed JSON is caught and becomes null, and a stored JSON null also yields
                // null; both, like a missing key, fall through to the mapper's conversion of a
                // fresh PreferredMeasurementData.
                runCatching { adapter.fromJson(it) }.getOrNull()
            } ?: measurementMapper.toDto(PreferredMeasurementData())
        }
        set(value) {
            val adapter = Moshi.Builder().build().adapter(PreferredDistanceUnitDTO::class.java)
            sharedPreferences.edit().putString(MEASUREMENT_PREFERENCES, adapter.toJson(value)).apply()
        }

    /**
     * Unlike the other flags this one defaults to true, so it reads true until something
     * explicitly stores false.
     */
    var isOneTimeNotificationDialog: Boolean
        get() = sharedPreferences.getBoolean(ONE_TIME_NOTIFICATION_DIALOG, true)
        set(value) = sharedPreferences.edit().putBoolean(ONE_TIME_NOTIFICATION_DIALOG, value).apply()

    /**
     * Write-only: no getter for this flag exists in this class.
     */
    fun setOneTimePasswordCompleted(completed: Boolean) =
        persistentSharedPreferences.edit().putBoolean(ONE_TIME_PASSWORD_COMPLETED_FLAG, completed).apply()

    /**
     * Both timeouts default to 0 when unset; the unit and meaning of the stored Long are left to
     * callers.
     */
    var oneTimePasswordLoginLockTimeout: Long
        get() = sharedPreferences.getLong(ONE_TIME_PASSWORD_LOGIN_LOCK_TIMEOUT, 0L)
        set(value) = sharedPreferences.edit().putLong(ONE_TIME_PASSWORD_LOGIN_LOCK_TIMEOUT, value).apply()

    var oneTimePasswordPinExpiryTimeout: Long
        get() = sharedPreferences.getLong(ONE_TIME_PASSWORD_PIN_EXPIRY_TIMEOUT, 0L)
        set(value) = sharedPreferences.edit().putLong(ONE_TIME_PASSWORD_PIN_EXPIRY_TIMEOUT, value).apply()

    /**
     * Read-only here and stored in the crypto store, so clearCryptoPrefs removes it.
     */
    val pinKey: String?
        get() = cryptographicSharedPreferences.getString(PIN_KEY, null)

    var pushToken: String?
        get() = persistentSharedPreferences.getString(PUSH_TOKEN, null)
        set(value) {
            if (value == null) {
                persistentSharedPreferences.removeKey(PUSH_TOKEN)
            } else {
                persistentSharedPreferences.edit().putString(PUSH_TOKEN, value).apply()
            }
        }

    /**
     * Builds the same key as getStoredItem(StoredItemKey.DATE, index), e.g. index 3 gives "DATE3",
     * but returns null instead of "" when the entry is missing.
     */
    fun getDateEntry(index: Int): String? =
        syviNorSharedPreferences.getString("${StoredItemKey.DATE}$index", null)

    /**
     * Reads -1 when no index has been saved, and clearSyviNorPrefs resets it to that value.
     */
    var syviNorCurrentIndex: Int
        get() = syviNorSharedPreferences.getInt(SNAP_AND_SEND_CURRENT_INDEX, -1)
        set(value) = syviNorSharedPreferences.edit().putInt(SNAP_AND_SEND_CURRENT_INDEX, value).apply()

    /**
     * Key is the enum name followed by the index, e.g. PATIENT_NAME and 2 give "PATIENT_NAME2"; a
     * missing entry yields "", never null.
     */
    fun getStoredItem(type: StoredItemKey, index: Int): String =
        syviNorSharedPreferences.getString("$type$index", "") ?: ""

    /**
     * A null value deletes the entry through removeStoredItem, so a later read returns "" rather
     * than a stored null.
     */
    fun setStoredItem(type: StoredItemKey, index: Int, value: String?) {
        val key = "$type$index"
        if (value == null) {
            removeStoredItem(type, index)
        } else {
            syviNorSharedPreferences.edit().putString(key, value).apply()
        }
    }

    fun removeStoredItem(type: StoredItemKey, index: Int) {
        val key = "$type$index"
        syviNorSharedPreferences.removeKey(key)
    }

    /**
     * Lives alone in the renbeTor store, so clearRenbeTorPrefs resets it to false.
     */
    var renbeTorInfoSeen: Boolean
        get() = renbeTorPreferences.getBoolean(SYMPTOM_CHECKER_INFO_SEEN_FLAG, false)
        set(value) = renbeTorPreferences.edit().putBoolean(SYMPTOM_CHECKER_INFO_SEEN_FLAG, value).apply()

    /**
     * Wipes everything in the crypto store at once: pinKey, initializationVector and
     * isUserLoggedIn all return to their defaults.
     */
    fun clearCryptoPrefs() {
        cryptographicSharedPreferences.clearAll()
    }

    var isTfaDeregistrationRequested: Boolean
        get() = persistentSharedPreferences.getBoolean(TFA_DEREGISTRATION_REQUESTED, false)
        set(value) = persistentSharedPreferences.edit().putBoolean(TFA_DEREGISTRATION_REQUESTED, value).apply()

    /**
     * Removes every stored item of every type along with the current index.
     */
    fun clearSyviNorPrefs() {
        syviNorSharedPreferences.clearAll()
    }

    var isTfaFingerprintEnabled: Boolean
        get() = persistentSharedPreferences.getBoolean(TFA_FINGERPRINT_ENABLED_FLAG, false)
        set(value) = persistentSharedPreferences.edit().putBoolean(TFA_FINGERPRINT_ENABLED_FLAG, value).apply()

    fun clearRenbeTorPrefs() {
        renbeTorPreferences.clearAll()
    }

    /**
     * Kept in the crypto store rather than the persistent one, so clearCryptoPrefs also marks the
     * user as logged out.
     */
    var isUserLoggedIn: Boolean
        get() = cryptographicSharedPreferences.getBoolean(USER_LOGGED_IN, false)
        set(value) = cryptographicSharedPreferences.edit().putBoolean(USER_LOGGED_IN, value).apply()

    /**
     * Entry names are used verbatim as key prefixes, so renaming one strands saved items;
     * TREATMENT_TYPE1 and TREATMENT_TYPE_CODE1 stay distinct because the index follows the whole
     * name.
     */
    enum class StoredItemKey {
        IMAGE_PATH,
        DATE,
        TREATMENT_TYPE,
        OTHER_INSURER_AMOUNT,
        TREATMENT_TYPE_CODE,
        PARTNER_ID,
        PATIENT_NAME,
        AMOUNT
    }
}
