/*
 * Passes a Boolean straight to RpSession.saveFlag without checking or changing it. doWork
 * delegates to setHyprFlag, which can also be called directly.
 */
package app.di.repository

import app.common3.DispatcherProvider
import app.data.RpSession
import app.usecase2.CoroutineUseCase

class SetHyprFlagInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<Boolean, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(flag: Boolean) = setHyprFlag(flag)
    suspend fun setHyprFlag(boolean: Boolean){
        hyprRepository.saveFlag(boolean)
    }
}
