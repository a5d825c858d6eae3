/*
 * Checks on the provider's dispatcher whether a string matches the ID pattern; doWork simply
 * returns isValidMeldavexId.
 */
package app.feature.factory

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

class MeldavexIdValidator(
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, Boolean>(dispatcherProvider.dispatcher()) {
    companion object {
        // "A" followed by one or more digits
        private val MELDAVEX_ID_PATTERN = "^A(?=.*[0-9])[0-9]*$".toRegex()
    }

    override suspend fun doWork(param: String) = isValidMeldavexId(param)

    suspend fun isValidMeldavexId(meldavexId: String) = meldavexId.matches(MELDAVEX_ID_PATTERN)
}
