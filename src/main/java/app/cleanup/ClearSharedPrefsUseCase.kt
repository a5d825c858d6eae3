/*
 * Wraps one clear() call on the injected PaymentEventSource as a use case.
 */
package app.cleanup

import app.common3.DispatcherProvider
import app.data.PaymentEventSource
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

/** Clears the app's preference files. */
class ClearSharedPrefsUseCase(
    private val sharedPrefs: PaymentEventSource,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * Because this is an expression body, clear() must return Unit to match the use case's output.
     */
    override suspend fun execute(params: UseCaseParams) = sharedPrefs.clear()
}
