/*
 * Passes an Int straight to RpSession.setRetryCount, unchanged and unchecked, so zero or negative
 * values go through as given.
 */
package app.di.repository

import app.common3.DispatcherProvider
import app.data.RpSession
import app.usecase2.CoroutineUseCase

class SetHyprIntInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<Int, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(value: Int) = setHyprInt(value)
    suspend fun setHyprInt(int: Int){
        hyprRepository.setRetryCount(int)
    }
}
