package app.scheduling.factory

import android.content.Context
import app.analytics.Analytics
import app.network.ConnectivityNetworkObserver
import app.network.NetworkObserver
import app.session.AuthStateHolder

/**
 * The app-wide network observer AppModule provides; it asks the system on every call.
 */
class SessionTrackerImpl(
    context: Context,
    analytics: Analytics,
    applicationLifeCycle: AuthStateHolder
) : NetworkObserver by ConnectivityNetworkObserver(context)
