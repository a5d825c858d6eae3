/*
 * Formats a phone number in international or national style through PhoneNumberService, after
 * passing the input through digitsOnly; execute simply delegates to formatPhone.
 */
package app.support

import app.common3.DispatcherProvider
import app.phone.PhoneNumberService
import text.digitsOnly
import app.usecase2.CoroutineUseCase

class PhoneNumberFormatter(
    private val phoneNumberService: PhoneNumberService,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<PhoneNumberFormatter.PhoneNumberInput, CharSequence>(dispatcherProvider.dispatcher()) {

    /**
     * The when covers both PhoneNumberInput subclasses, so it needs no else branch, and adding a
     * subclass forces a new branch here.
     */
    suspend fun formatPhone(input: PhoneNumberInput) = when (input) {
        is PhoneNumberInput.InternationalPhone -> phoneNumberService.formatInternational(input.phone.digitsOnly())
        is PhoneNumberInput.National -> phoneNumberService.formatNational(input.phone.digitsOnly())
    }

    override suspend fun execute(input: PhoneNumberInput): CharSequence = formatPhone(input)

    sealed class PhoneNumberInput {
        data class InternationalPhone(val phone: CharSequence) : PhoneNumberInput()
        data class National(val phone: CharSequence) : PhoneNumberInput()
    }
}
