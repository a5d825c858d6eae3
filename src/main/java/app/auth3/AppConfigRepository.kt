/*
 * Supplies two keys: the Netcetera key is fetched once and cached in the preference store, while
 * the Stripe key is fetched from the config client on every call. A FailedRequest from either path
 * is rewrapped in an exception specific to that key, so callers can tell which key failed.
 */
package app.auth3

import config.AppConfigClient
import data.entities.appconfig.ConfigType
import app.data.StripeKeyProvider
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.GetNetceteraKeyException
import ie.mivania.commonDomain.exceptions.GetStripeKeyRequestFailureException
import app.di.preferences.PreferenceStore

class AppConfigRepository(
    private val appConfigClient: AppConfigClient,
    private val appConfigLocalStore: PreferenceStore
) : StripeKeyProvider {

    override suspend fun getNetceteraKey(): String {
        return try {
            // Only a call made while the store holds no value reaches the network; later calls
            // read the cached value.
            if (!appConfigLocalStore.hasValue()) {
                val response = appConfigClient.fetchAppConfig(ConfigType.NetceteraKey.keyId)
                appConfigLocalStore.setValue(response.value)
            }
            appConfigLocalStore.getValue()!!
        } catch (e: FailedRequest) {
            throw GetNetceteraKeyException(e)
        }
    }

    override suspend fun getStripeKey(): String =
            try {
                appConfigClient.getStripeKey().transform().value
            } catch (e: FailedRequest) {
                throw GetStripeKeyRequestFailureException(e)
            }
}
