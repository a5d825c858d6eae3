/*
 * Builds an EmailLoginUseCase by handing twelve collaborators straight to its constructor, one to
 * one and in declaration order. The factory holds no state, so every create call yields a new use
 * case wired only from the arguments given.
 */
package app.login.di2

import app.data.EmailPreferences
import app.data.OneTimePasswordRepository
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.crashreporting.CrashlyticsPersonIdUseCase
import app.sync.remote.RequestExecutor
import app.usecase.ClearTokenUseCase
import app.usecase.SaveUserMgmtTokenUseCase
import app.usecase.TokenRefreshWindowUseCase
import validation.ValidateEmailInteractor
import refreshtoken.EncryptRefreshTokenInteractor
import app.common3.DispatcherProvider
import login.EmailLoginUseCase

class LoginViewModelFactory {
    /**
     * Parameter names do not always match their types (saveEmailAddressInteractor is a
     * SaveUserMgmtTokenUseCase, authRepository a StripeConfig), so go by the types when wiring
     * callers.
     */
    fun create(
        validateEmailInteractor: ValidateEmailInteractor,
        saveEmailAddressInteractor: SaveUserMgmtTokenUseCase,
        userMgmtAuthRepository: EmailPreferences,
        loginRepository: RequestExecutor,
        partnerRepository: UserDetailsStore,
        authRepository: StripeConfig,
        encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
        saveRefreshTokenInteractor: ClearTokenUseCase,
        oneTimePasswordRepository: OneTimePasswordRepository,
        checkUserHasFDPInteractor: TokenRefreshWindowUseCase,
        setCrashlyticsIdActionInteractor: CrashlyticsPersonIdUseCase,
        dispatcherProvider: DispatcherProvider,
    ): EmailLoginUseCase {
        // Arguments are passed positionally, so any change to the order of this parameter list or
        // of the EmailLoginUseCase constructor must be mirrored here.
        return EmailLoginUseCase(
            validateEmailInteractor,
            saveEmailAddressInteractor,
            userMgmtAuthRepository,
            loginRepository,
            partnerRepository,
            authRepository,
            encryptRefreshTokenInteractor,
            saveRefreshTokenInteractor,
            oneTimePasswordRepository,
            checkUserHasFDPInteractor,
            setCrashlyticsIdActionInteractor,
            dispatcherProvider
        )
    }
}
