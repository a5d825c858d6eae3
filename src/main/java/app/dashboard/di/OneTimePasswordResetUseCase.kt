/*
 * Resets a one-time password through four steps that run in a fixed order. First the PIN is
 * checked against the server using the stored access token, and then three interactors are each
 * called with false. Each step wraps its failure in its own exception with the cause attached, so
 * a failure stops every later step. The Boolean from the last interactor becomes the success
 * value.
 */
package app.dashboard.di

import app.data.StripeConfig
import app.di.repository.HasIxroZaInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke
import com.mivania.usermgmt.domain.exceptions.ClearOneTimePasswordExpiryException
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordCompleteException
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordValidateException
import app.common3.DispatcherProvider
import ie.mivania.commonDomain.exceptions.NoAccessToken
import app.data.OneTimePasswordRepository
class OneTimePasswordResetUseCase constructor(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    private val authRepository: StripeConfig,
    private val setOneTimePasswordCompleteInteractor: ClearUserMgmtAuthUseCase,
    private val clearOneTimePasswordPinExpiryInteractor: OneTimePasswordCleanupUseCase,
    private val getForgottenPinDeregistrationInteractor: HasIxroZaInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<OneTimePasswordResetUseCase.Params, Result<Boolean>>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: Params): Result<Boolean> {
        try {
            // A missing token throws NoAccessToken inside this try, so callers receive it wrapped
            // as OneTimePasswordValidateException.
            val token = authRepository.getAccessToken() ?: throw NoAccessToken()

            oneTimePasswordRepositoryOld.validateOneTimePassword(token, params.partnerId, params.pin)
        } catch (e: Throwable) {
            throw OneTimePasswordValidateException(e)
        }

        try {
            // This runs only after validation has succeeded, because any failure above has already
            // thrown.
            setOneTimePasswordCompleteInteractor(false)
        } catch (e: Throwable) {
            throw OneTimePasswordCompleteException(e)
        }

        try {
            clearOneTimePasswordPinExpiryInteractor(false)
        } catch (e: Throwable) {
            throw ClearOneTimePasswordExpiryException(e)
        }

        return try {
            val isUserDeregistered = getForgottenPinDeregistrationInteractor(false)
            // Failures are thrown, never returned as Result.failure, so callers only ever see a
            // success Result.
            Result.success(isUserDeregistered)
        } catch (ex: Throwable) {
            throw ClearOneTimePasswordExpiryException(ex)
        }
    }

    /**
     * Carries the partner id and PIN that are passed unchanged to validateOneTimePassword.
     */
    data class Params(
        val partnerId: String,
        val pin: String
    )
}
