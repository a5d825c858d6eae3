package config.repository

import app.network.NetworkObserver
import app.util.executeChecked
import config.AppConfigClient
import data.net.AppConfigApi

class AppConfigRepositoryImpl(
    private val appConfigApi: AppConfigApi,
    private val networkObserver: NetworkObserver
) : AppConfigClient {

    /**
     * Both calls go through executeChecked with the same network observer, so they share one
     * retry behaviour.
     */
    override suspend fun fetchAppConfig(label: String) = executeChecked(
        networkObserver = networkObserver
    ) { appConfigApi.getAppConfigData(label) }

    override suspend fun getStripeKey() = executeChecked(
        networkObserver = networkObserver
    ) { appConfigApi.getStripeKey() }
}
