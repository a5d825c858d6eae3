/*
 * Use case that takes the entered PIN as a String and passes it to PinController.setPin. doWork
 * returns Unit, since submitPin returns nothing.
 */
package app.pin2

import app.auth2.PinController
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class PinEntryViewModel(
    private val authorizationPinObserver: PinController,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Any?, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(param: Any?): Any? {
        param as String
        return submitPin(param)
    }

    private suspend fun submitPin(input: String) {
        authorizationPinObserver.setPin(input)
    }
}
