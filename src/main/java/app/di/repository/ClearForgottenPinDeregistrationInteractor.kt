/*
 * Clears the forgotten-PIN deregistration flag by writing false through
 * setForgottenPinDeregistration; ClearAuthStateInteractor runs it only after HasIxroZaInteractor
 * reports true.
 */
package app.di.repository

import app.data.RpSession
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ClearForgottenPinDeregistrationInteractor(
    private val hyprRepository: RpSession,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams) {
        hyprRepository.setForgottenPinDeregistration(false)
    }
}
