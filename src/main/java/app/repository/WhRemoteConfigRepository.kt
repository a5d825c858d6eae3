package app.repository

import app.dratevo.WHRemoteConfig

/**
 * The women's health booking settings and its terms and conditions, from remote config.
 */
interface WhRemoteConfigRepository {
    fun getRemoteConfig(): WHRemoteConfig

    fun getTermsAndConditions(): String
}
