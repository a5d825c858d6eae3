package auth2

import android.content.Context
import app.data.InternetAvailabilityProvider
import app.network.ConnectivityNetworkObserver
import app.network.NetworkState

/**
 * Reports whether the device can reach the Internet, asked of the system on every call.
 */
class ContextReporter(context: Context) : InternetAvailabilityProvider {
    private val networkObserver = ConnectivityNetworkObserver(context)

    override fun isInternetAvailable(): Boolean = networkObserver.state() == NetworkState.CONNECTED
}
