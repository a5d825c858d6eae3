package features.otp

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

/**
 * Constructor of Interactor for [ParseSmsToGetPinInteractor]
 *
 * @param dispatcherProvider The provider of context used to handle coroutines
 */
internal class ParseSmsToGetPinInteractor(
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, String>(dispatcherProvider.dispatcher()) {

    /**
     * Function to extract the pin from the sms
     */
    override suspend fun execute(queryParams: String): String {
        // When the SMS has no five-digit run, this throws NullPointerException instead of
        // returning a value.
        return extractPinFromSms(queryParams)!!
    }

    private fun extractPinFromSms(smsContent: String): String? {
        // Group 0 is the whole match of the first run. There are no word boundaries, so "1234567"
        // yields "12345".
        return PIN_REGEX.find(smsContent)?.groupValues?.get(0)
    }

    companion object {
        // A pin is five consecutive digits
        private val PIN_REGEX = """\d{5}""".toRegex()
    }
}
