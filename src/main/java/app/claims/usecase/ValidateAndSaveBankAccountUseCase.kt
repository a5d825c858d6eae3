package app.claims.usecase

import app.claims.ValidationResult
import app.common3.DispatcherProvider
import app.iban.IbanBicValidatorInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke

/**
 * Validates the IBAN and BIC first; only a valid pair is saved to the member's partner account.
 * An invalid pair comes back as a ValidationError and nothing is sent.
 */
class ValidateAndSaveBankAccountUseCase(
    private val ibanBicValidatorInteractor: IbanBicValidatorInteractor,
    private val savePartnerAccountInteractor: UpdateBankDetailsUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<ValidateAndSaveBankAccountUseCase.Input, ValidationResult>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Input): ValidationResult {
        val result = ibanBicValidatorInteractor(IbanBicValidatorInteractor.Params(params.iban, params.bicSwiftCode), false)
        if (result is ValidationResult.Success) {
            savePartnerAccountInteractor(
                UpdateBankDetailsUseCase.Params(params.firstName, params.lastName, result.iban, params.bicSwiftCode.replace(" ", "").uppercase()),
                false,
            )
        }
        return result
    }

    data class Input(
        val firstName: String,
        val lastName: String,
        val iban: String,
        val bicSwiftCode: String,
    )
}
