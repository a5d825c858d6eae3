package validation

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

/**
 * True when the text is one e-mail address: a local part, one @ and a dotted domain, no spaces.
 */
class ValidateEmailInteractor(
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): Boolean = EMAIL.matches(params)

    private companion object {
        val EMAIL = Regex("^[A-Za-z0-9._%+'-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
    }
}
