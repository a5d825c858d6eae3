package contact

import app.fragment4.RemoteConfigUiModel

/**
 * State of the registered positive-mind dashboard: the remote config copy, empty until it loads.
 */
data class DynamicUiState(
    val remoteConfig: RemoteConfigUiModel = RemoteConfigUiModel(),
) {
    fun withRemoteConfig(remoteConfig: RemoteConfigUiModel): DynamicUiState = copy(remoteConfig = remoteConfig)
}
