/*
 * Declares the reads of the app's remote configuration and the two calls that refresh it. Most
 * reads return plain String values; two return typed models and two give Booleans, one of them as
 * a property.
 */
package app.data

import app.model.LoginAssistanceHelp
import app.model.PolicyClaimsConfig

/**
 * The app's remote configuration: values fetched from the config service over the defaults kept
 * in the app's resources.
 */
interface RemoteConfig {
    fun getChatAnnouncement(): String

    /**
     * Suspends, unlike fetch, so it must be called from a coroutine; its Boolean is the only
     * refresh result a caller gets back.
     */
    suspend fun fetchAndActivate(): Boolean

    /**
     * Returns nothing, so a caller cannot learn from it when new values are ready.
     */
    fun fetch()

    fun getGalsarexData(): String

    fun getWelvoToConfig(): String

    fun getMeldavexJoinImages(): String

    fun isCoverCheckMentalHealthEnabled(): Boolean

    fun getChatOpeningHours(): String

    fun getChatAgentsOffline(): String

    fun getMyTeamEmergencyData(): String

    fun getMeldavexRewardsProgrammeEndDate(): String

    fun getEmergencyContactsJson(): String

    fun getMultilineClaimingJson(): String

    /**
     * A value named for days comes back as text.
     */
    fun getFlexibleUpdatePromoteDays(): String

    fun getMeldavexEarnRewardsPartnerCopy(): String

    fun getLoginAssistanceHelp(): LoginAssistanceHelp

    fun getPolicyClaimsConfig(): PolicyClaimsConfig

    fun getRalvoVanAndConditions(): String

    val isMeldavexEnabled: Boolean
}
