package app.cleanup

import app.common3.DispatcherProvider
import app.data.SessionStore
import app.support.DeviceInfoSummary
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke

/**
 * Records the member's answer to the rate-app prompt and gives the device details for the
 * feedback e-mail. Rated (true) marks the app rated for good; either answer starts the prompt's
 * cooldown from now.
 */
class FeedbackDeviceInfoUseCase(
    private val deviceInfoSummary: DeviceInfoSummary,
    private val sessionStore: SessionStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<Boolean, FeedbackDeviceInfoUseCase.Result>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Boolean): Result {
        if (params) sessionStore.markAppRated()
        sessionStore.setLastTimeUserRatedApp(System.currentTimeMillis())
        return Result(deviceInfo = deviceInfoSummary(false))
    }

    data class Result(val deviceInfo: String)
}
