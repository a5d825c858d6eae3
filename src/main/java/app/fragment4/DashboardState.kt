package app.fragment4

/**
 * State of the not-yet-registered dashboard: the remote config copy, empty until it loads.
 */
data class DashboardState(
    val remoteConfig: RemoteConfigUiModel = RemoteConfigUiModel(),
)
