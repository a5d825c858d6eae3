/*
 * A coroutine use case, run on the dispatcher the DispatcherProvider supplies, that validates the
 * given string and passes that same string on to SaveUserMgmtTokenUseCase.
 */
package app.email

import app.common3.DispatcherProvider
import app.usecase.SaveUserMgmtTokenUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.executeSync
import validation.ValidateEmailInteractor

/** Saves the e-mail address only when it is valid; returns whether it was. */
class EmailFormInteractor(
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val saveEmailInteractor: SaveUserMgmtTokenUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): Boolean {
        val valid = validateEmailInteractor.executeSync(params, false)
        // An invalid address skips the save. The save's own result is discarded, so the returned
        // value reflects validation alone.
        if (valid) saveEmailInteractor.executeSync(params, false)
        return valid
    }
}
