package app.iban

import app.claims.ValidationResult
import app.common3.DispatcherProvider
import app.syvinor.SSRemoteConfigRepository
import app.usecase2.CoroutineUseCase

/**
 * Checks an IBAN against the snap-and-send IBAN pattern from remote config and a BIC against the
 * SWIFT code layout (four bank letters, two country letters, two location characters and an
 * optional three-character branch). Spaces are ignored and letters compared in upper case.
 */
class IbanBicValidatorInteractor(
    private val remoteConfig: SSRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<IbanBicValidatorInteractor.Params, ValidationResult>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Params): ValidationResult {
        val iban = params.iban.replace(" ", "").uppercase()
        val bic = params.bic.replace(" ", "").uppercase()
        val isIbanValid = Regex(remoteConfig.getIbanRegex()).matches(iban)
        val isBicValid = BIC_PATTERN.matches(bic)
        return if (isIbanValid && isBicValid) ValidationResult.Success(iban)
        else ValidationResult.ValidationError(isIbanValid, isBicValid)
    }

    data class Params(val iban: String, val bic: String)

    private companion object {
        val BIC_PATTERN = Regex("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")
    }
}
