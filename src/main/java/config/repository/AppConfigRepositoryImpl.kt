package config.repository

import app.network.NetworkObserver
import app.util.executeWithRetry
import data.net.AppConfigApi

class AppConfigRepositoryImpl(
    private val appConfigApi: AppConfigApi,
    private val networkObserver: NetworkObserver
) : AppConfigRepository {

    /**
     * Both calls go through executeWithRetry with the same network observer, so they share one
     * retry behaviour.
     */
    override suspend fun fetchAppConfigData(label: String) = executeWithRetry(
        networkObserver = networkObserver
    ) { appConfigApi.getAppConfigData(label) }

    override suspend fun getStripeKey() = executeWithRetry(
        networkObserver = networkObserver
    ) { appConfigApi.getStripeKey() }
}
