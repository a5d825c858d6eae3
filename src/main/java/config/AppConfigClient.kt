package config

import data.entities.appconfig.StripeKeyDTO

/**
 * The app-config client over AppConfigApi: answers the config parameter or throws FailedRequest.
 */
interface AppConfigClient {
    suspend fun fetchAppConfig(label: String): StripeKeyDTO

    suspend fun getStripeKey(): StripeKeyDTO
}
