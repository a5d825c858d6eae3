/*
 * Decides whether the one-time notification setting dialog should show. It reads the session flag
 * and, when the flag is true, runs the seen interactor to clear it before returning true.
 */
package app.interactor

import app.data.SessionStore
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ShowOneTimeNotificationSettingDialogInteractor(
    private val userRepository: SessionStore,
    private val setOneTimeNotificationSettingDialogSeenInteractor: SetOneTimeNotificationSettingDialogSeenInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams) = execute(params)

    override suspend fun execute(params: UseCaseParams): Boolean {
        val shouldShow = userRepository.shouldShowOneTimeNotificationSettingDialog()
        // Clearing here means a later call reads false. The caller still gets the value read
        // before the clear, so true is returned on this call.
        if (shouldShow) {
            InteractorExecutor.run(setOneTimeNotificationSettingDialogSeenInteractor, returnOnFailure = false)
        }

        return shouldShow
    }
}
