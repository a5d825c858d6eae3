/*
 * Logs a user in with email and password and stores the session that comes back. execute validates
 * and saves the email, fetches a public key and sends the credentials with it, then writes the
 * partner, group, token and timing data into several stores. It then encrypts and saves the
 * refresh token, flags user-management authentication, clears any one-time password, and picks an
 * outcome from a future-dated-policy check. All steps run one after another inside execute.
 */
package login

import validation.ValidateEmailInteractor
import app.data.EmailPreferences
import app.data.OneTimePasswordRepository
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.model.LoginResponseModel
import app.sync.remote.RequestExecutor
import app.crashreporting.CrashlyticsPersonIdUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.invoke
import refreshtoken.EncryptRefreshTokenInteractor
import app.common3.DispatcherProvider
import app.usecase.ClearTokenUseCase
import app.usecase.SaveUserMgmtTokenUseCase
import app.usecase.TokenRefreshWindowUseCase

class EmailLoginUseCase(
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val saveEmailAddressInteractor: SaveUserMgmtTokenUseCase,
    private val userMgmtAuthRepository: EmailPreferences,
    private val loginRepository: RequestExecutor,
    private val partnerRepository: UserDetailsStore,
    private val authRepository: StripeConfig,
    private val encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
    private val saveRefreshTokenInteractor: ClearTokenUseCase,
    private val oneTimePasswordRepository: OneTimePasswordRepository,
    private val checkUserHasFDPInteractor: TokenRefreshWindowUseCase,
    private val setCrashlyticsIdActionInteractor: CrashlyticsPersonIdUseCase,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<EmailLoginUseCase.Params, LoginOutcome>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Params): LoginOutcome {

        // An invalid email returns Unavailable before anything is saved or sent.
        if (!validateEmailInteractor.invoke(params.email, false)) {
            return LoginOutcome.Unavailable
        }

        // This runs before the network call, so the email stays saved even if the request below
        // throws.
        saveEmailAddressInteractor.invoke(params.email, false)

        // The cast throws if the key is null or not a String, which ends execute before any
        // request is made.
        val publicKey = authRepository.publicKey() as String

        val response = loginRepository.execute(
            params.email,
            params.password,
            publicKey
        ) as LoginResponseModel

        storeSession(response)
        // This runs only after storeSession has written the partner and token data.
        InteractorExecutor.execute(setCrashlyticsIdActionInteractor, false)

        val encryptedRefreshToken = encryptRefreshTokenInteractor.invoke(response.refreshToken, false)

        saveRefreshTokenInteractor.invoke(encryptedRefreshToken as String, false)
        userMgmtAuthRepository.setUserMgmtAuthenticated(
            true
        )

        oneTimePasswordRepository.clearOtp()

        val futureDatedPolicy = InteractorExecutor.execute(checkUserHasFDPInteractor, false)
        // With a future-dated policy, the outcome carries its effective date and server time;
        // otherwise the Failure object is returned, with the session already stored.
        return if (futureDatedPolicy.available) {
            LoginOutcome.SuccessFutureDatedPolicy(
                effectiveDate = futureDatedPolicy.effectiveDate,
                serverTime = futureDatedPolicy.serverTime
            )
        } else {
            LoginOutcome.Failure
        }
    }

    private fun storeSession(response: LoginResponseModel) {
        partnerRepository.partnerId = response.partnerId
        partnerRepository.groupId = response.groupId
        partnerRepository.setGroupSchemeId(response.groupSchemeId)
        authRepository.saveAccessToken(response.tokenType, response.accessToken)
        authRepository.saveJwtToken(response.originalToken)
        // Expiry is the current wall-clock milliseconds plus expiresIn; for example, now 1,000,000
        // with expiresIn 3,600,000 stores 4,600,000.
        authRepository.setExpiry(System.currentTimeMillis() + response.expiresIn)
        authRepository.setTimestamp(response.serverTime)
        authRepository.setEffectiveDate(response.effectiveDate)
    }

    data class Params(
        val email: String,
        val password: String
    )
}
