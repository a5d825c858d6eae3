/*
 * Reports connectivity as one of two states by asking ConnectivityManager on every call. Nothing
 * is cached or listened to between calls.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

enum class NetworkState { CONNECTED, NOT_CONNECTED }

/**
 * Tells whether the device has a network at the moment of the call.
 */
interface NetworkObserver {
    fun state(): NetworkState
}

class ConnectivityNetworkObserver(private val context: Context) : NetworkObserver {
    override fun state(): NetworkState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // If there is no active network or no capabilities, the result is NOT_CONNECTED. Only the
        // internet capability is checked.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            NetworkState.CONNECTED
        } else {
            NetworkState.NOT_CONNECTED
        }
    }
}
