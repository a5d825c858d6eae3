/*
 * Wraps Firebase Remote Config so the app reads each setting by an enum key. The constructor hands
 * Firebase the XML defaults and a minimum fetch interval. There are two ways to refresh: fetch()
 * returns at once and activates later in a callback, while fetchAndActivate() suspends until
 * Firebase reports the outcome. Several getters turn literal backslash-n pairs into newlines. Two
 * getters decode JSON with Moshi and map it to model types through transform().
 */
package app.repository

import app.data.RemoteConfig
import app.model.LoginAssistanceHelp
import app.model.PolicyClaimsConfig
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import com.mivania.app.R
import ie.mivania.commonData.dto.LoginAssistanceRemoteConfigDTO
import ie.mivania.commonData.dto.PolicyClaimsConfigDTO
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Firebase Remote Config implementation.
 *
 * The in-app defaults (`remote_config_defaults`) and the fetch settings are applied
 * when the repository is created; values are then read by their [RemoteConfigKey].
 */
class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val moshi: Moshi
) : RemoteConfig {
    
    companion object {
        /**
         * 1800 seconds is 30 minutes; within that window after a successful fetch, Firebase serves
         * cached values instead of going to the network again.
         */
        const val DEFAULT_FETCH_INTERVAL_SECONDS = 1800L // 30 minutes
    }

    /**
     * Getters pass getDescription() to Firebase, so the string in parentheses is the parameter
     * name read from the server and the XML defaults. A constant's name need not match its key;
     * for example, LOGIN_ASSISTANCE_HELP_CONFIG reads "help".
     */
    enum class RemoteConfigKey(private val description: String) {
        RATE_APP_MONTHS("rate_app_months"),
        SC_DISCLAIMER_ME_REGEX("symptom_checker_me_regex"),
        SC_DISCLAIMER_SOMEONE_ELSE_REGEX("symptom_checker_someone_else_regex"),
        CHAT_AGENTS_OFFLINE("chat_agents_offline_message"),
        CHAT_SUPP_OPENING_HOURS("chat_opening_hours"),
        EMERGENCY_CONTACTS_JSON_DATA("emergency_contacts_json_data"),
        MULTILINE_CLAIMING_JSON_DATA("multiline_claiming_json_data"),
        MELDAVEX_JOIN_IMAGES("meldavex_join_images"),
        MELDAVEX_EARN_REWARDS_PARTNER_COPY("meldavex_earn_rewards_partner_copy"),
        MELDAVEX_TERMS_AND_CONDITIONS("meldavex_terms_and_conditions"),
        MELDAVEX_ENABLED("meldavex_enabled"),
        MELDAVEX_REWARDS_PROGR_END_DATE("meldavex_programme_end"),
        MY_TEAM_EMERGENCY_DATA("my_team_emergency_data"),
        MENTAL_HEALTH_CONFIG("mental_health_config"),
        HEALTH_CENTRE_CONFIG("health_centre_config"),
        GALSAREX_DATA("paediatrics_config"),
        LOGIN_ASSISTANCE_HELP_CONFIG("help"),
        POLICY_CLAIMS_CONFIG("policy_claims_config"),
        CHAT_ANNOUNCEMENT("chat_announcement"),
        FLEXIBLE_IN_APP_UPDATE_PROMOTE_TO_SHOW_IN_DAYS("flexible_update_visible_after_days"),
        COVER_CHECK_MENTAL_HEALTH_ENABLED("cover_check_mental_health_enabled");

        fun getDescription() = description
    }

    // Lazy-initialized fetch interval configuration
    val fetchIntervalSeconds: Long by lazy { DEFAULT_FETCH_INTERVAL_SECONDS }

    // Lazy-initialized settings
    val settings: FirebaseRemoteConfigSettings by lazy {
        // This is built once, on first access, and init is where that first access happens;
        // fetchIntervalSeconds is itself lazily the constant above.
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
            .build()
    }

    /**
     * Neither returned Task is awaited, so the constructor returns while Firebase applies the
     * defaults and settings in the background.
     */
    init {
        // Load defaults first (built-in Remote Config)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // Then we set the config setting.
        remoteConfig.setConfigSettingsAsync(settings)
    }

    /**
     * This is the completion handler for fetch(). Activation happens only on success, so a failed
     * fetch leaves the currently active values in use and is only logged.
     */
    private fun onFetchComplete(task: Task<*>) {
        if (task.isSuccessful) {
            Timber.d("Firebase Remote Config successfully fetched")
            // fetch successful. activating latest config for app
            remoteConfig.activate()
        } else {
            Timber.e("Firebase Remote Config fetch error")
        }
    }

    override fun getChatAnnouncement(): String {
        return remoteConfig.getString(RemoteConfigKey.CHAT_ANNOUNCEMENT.getDescription())
    }

    /**
     * Bridges the Firebase Task to a coroutine. The Task's Boolean result is ignored, so success
     * always resumes with true, whether or not activation changed any values. On failure, the
     * Task's exception is rethrown to the caller.
     */
    override suspend fun fetchAndActivate(): Boolean {
        return suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate()
                .addOnSuccessListener { continuation.resume(true) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    /**
     * Returns immediately; fetched values become visible only after onFetchComplete activates
     * them, so reads before then return the previously active values.
     */
    override fun fetch() {
        remoteConfig.fetch().addOnCompleteListener { onFetchComplete(it) }
    }

    override fun getGalsarexData(): String {
        // Remote text may contain a backslash followed by n; each such pair becomes a real line
        // break, so one stored line "a\nb" is returned as two lines, a and b.
        return remoteConfig.getString(RemoteConfigKey.GALSAREX_DATA.getDescription()).replace("\\n", "\n")
    }

    /**
     * Supplies the JSON for HealthCentresRepositoryImpl from the health_centre_config key, with
     * the same newline unescaping.
     */
    override fun getWelvoToConfig(): String =
        remoteConfig.getString(RemoteConfigKey.HEALTH_CENTRE_CONFIG.getDescription()).replace("\\n", "\n")

    override fun getMeldavexJoinImages(): String {
        return remoteConfig.getString(RemoteConfigKey.MELDAVEX_JOIN_IMAGES.getDescription())
    }

    override fun isCoverCheckMentalHealthEnabled(): Boolean {
        // Firebase converts the stored string to a Boolean, so the server value must be a
        // recognised true or false form to enable this.
        return remoteConfig.getBoolean(RemoteConfigKey.COVER_CHECK_MENTAL_HEALTH_ENABLED.getDescription())
    }

    override fun getChatOpeningHours(): String {
        return remoteConfig.getString(RemoteConfigKey.CHAT_SUPP_OPENING_HOURS.getDescription())
    }

    override fun getChatAgentsOffline(): String {
        return remoteConfig.getString(RemoteConfigKey.CHAT_AGENTS_OFFLINE.getDescription())
    }

    override fun getMyTeamEmergencyData(): String {
        return remoteConfig.getString(RemoteConfigKey.MY_TEAM_EMERGENCY_DATA.getDescription()).replace("\\n","\n")
    }

    override fun getMeldavexRewardsProgrammeEndDate(): String {
        return remoteConfig.getString(RemoteConfigKey.MELDAVEX_REWARDS_PROGR_END_DATE.getDescription())
    }

    override fun getEmergencyContactsJson(): String {
        return remoteConfig.getString(RemoteConfigKey.EMERGENCY_CONTACTS_JSON_DATA.getDescription())
    }

    override fun getMultilineClaimingJson(): String {
        return remoteConfig.getString(RemoteConfigKey.MULTILINE_CLAIMING_JSON_DATA.getDescription())
    }

    /**
     * The day count is returned as a raw string; callers have to convert it to a number.
     */
    override fun getFlexibleUpdatePromoteDays(): String {
        return remoteConfig.getString(RemoteConfigKey.FLEXIBLE_IN_APP_UPDATE_PROMOTE_TO_SHOW_IN_DAYS.getDescription())
    }

    override fun getMeldavexEarnRewardsPartnerCopy(): String {
        return remoteConfig.getString(RemoteConfigKey.MELDAVEX_EARN_REWARDS_PARTNER_COPY.getDescription())
    }

    /**
     * The value is unescaped first, then decoded into the DTO and mapped by transform(). A JSON
     * null makes the !! throw, and malformed JSON throws from fromJson, so callers see an
     * exception rather than a fallback.
     */
    override fun getLoginAssistanceHelp(): LoginAssistanceHelp {
        return moshi.adapter(LoginAssistanceRemoteConfigDTO::class.java)
            .fromJson(remoteConfig.getString(RemoteConfigKey.LOGIN_ASSISTANCE_HELP_CONFIG.getDescription()).replace("\\n","\n"))!!
            .transform()
    }

    /**
     * Follows the same unescape, decode and transform path as getLoginAssistanceHelp, using the
     * policy-claims key.
     */
    override fun getPolicyClaimsConfig(): PolicyClaimsConfig {
        return moshi.adapter(PolicyClaimsConfigDTO::class.java)
            .fromJson(remoteConfig.getString(RemoteConfigKey.POLICY_CLAIMS_CONFIG.getDescription()).replace("\\n","\n"))!!
            .transform()
    }

    /**
     * Computed on every access rather than stored, so it always reflects the most recently
     * activated config.
     */
    override val isMeldavexEnabled: Boolean
        get() = remoteConfig.getBoolean(RemoteConfigKey.MELDAVEX_ENABLED.getDescription())

    override fun getRalvoVanAndConditions(): String {
        // After newlines are unescaped, every "mailto:" occurrence is removed, so mail links
        // appear as the bare address that followed the prefix.
        return remoteConfig.getString(RemoteConfigKey.MELDAVEX_TERMS_AND_CONDITIONS.getDescription()).replace("\\n","\n").replace("mailto:", "")
    }

}
