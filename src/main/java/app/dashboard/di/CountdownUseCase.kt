/*
 * Use case that returns a cold Flow counting seconds up from zero, with the upper bound read from
 * the one-time-password repository only when collection starts.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.common3.DispatcherProvider

class CountdownUseCase(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Flow<Long>>(dispatcherProvider.dispatcher()) {

    // Emits 0 up to the repository's countdown length, pausing one second after each value
    suspend fun countdown(params: UseCaseParams?) = flow {
        // The range is inclusive, so a bound of 3 emits 0, 1, 2 and 3 and takes about four
        // seconds, because a delay also follows the last value; a negative bound emits nothing.
        for (i in 0..oneTimePasswordRepositoryOld.getCountdownSeconds()) {
            emit(i)
            delay(TimeUnit.SECONDS.toMillis(1))
        }
    }

    override suspend fun execute(params: UseCaseParams?): Flow<Long> = countdown(params)
}
