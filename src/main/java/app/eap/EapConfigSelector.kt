package app.eap

import app.common3.DispatcherProvider
import app.data.EapRemoteConfigRepository
import app.usecase2.CoroutineUseCase

/**
 * The Boolean input picks the config: true asks for the enabled config, false for the default one.
 */
class EapConfigSelector(
    private val eapRemoteConfigRepository: EapRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, EapConfig>(
    dispatcherProvider.dispatcher()
) {
    /**
     * Suspends while the repository call runs.
     */
    override suspend fun execute(value: Boolean): EapConfig {
        return selectConfig(value)
    }

    private suspend fun selectConfig(experimentEnabled: Boolean): EapConfig =
        if (experimentEnabled) {
            eapRemoteConfigRepository.getEnabledConfig()
        } else {
            eapRemoteConfigRepository.getDefaultConfig()
        }

}
