/*
 * Builds a cold Flow that counts down once per second from the remaining seconds reported by the
 * repository. The repository is read when the flow is collected, not when execute returns.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.common3.DispatcherProvider
import java.util.concurrent.TimeUnit

class OneTimePasswordCountdownUseCase(
    private val oneTimePasswordRepository: OneTimePasswordRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Flow<Long>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Flow<Long> = flow {
        var remainingSeconds: Long = oneTimePasswordRepository.getRemainingSeconds()
        // Zero is still emitted: a start of 3 emits 3, 2, 1, 0 with a one-second delay after each,
        // and a negative start emits nothing.
        while (remainingSeconds > -1) {
            emit(remainingSeconds)
            delay(TimeUnit.SECONDS.toMillis(1))
            remainingSeconds--
        }
    }

    companion object
}
