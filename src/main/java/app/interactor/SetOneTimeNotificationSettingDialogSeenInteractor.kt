/*
 * Marks the one-time notification setting dialog as seen by writing its should-show flag as false
 * in the session store.
 */
package app.interactor

import app.data.SessionStore
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class SetOneTimeNotificationSettingDialogSeenInteractor(
    private val userRepository: SessionStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams) = execute(params)

    override suspend fun execute(params: UseCaseParams) {
        // The flag is set to false, and ShowOneTimeNotificationSettingDialogInteractor reads this
        // flag back to decide on the dialog.
        userRepository.setShouldShowOneTimeNotificationSettingDialog(false)
    }
}
