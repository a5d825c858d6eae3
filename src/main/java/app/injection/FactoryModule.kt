/*
 * Builds authentication, one-time-password, PIN and environment objects by passing each provider's
 * parameters straight to a constructor. Every provider creates a new instance per call, so nothing
 * is cached or shared here beyond the dependencies handed in. Every provider takes a
 * DispatcherProvider and passes it as the last constructor argument. Several dependency types
 * recur: OneTimePasswordRepository feeds three providers, while StripeConfig, HasIxroZaInteractor
 * and EnvironmentService each feed two.
 */
package app.injection

import app.auth2.PinController
import app.common3.DispatcherProvider
import app.dashboard.di.ClearUserMgmtAuthUseCase
import app.dashboard.di.OneTimePasswordCleanupUseCase
import app.dashboard.di.OneTimePasswordMessageUseCase
import app.dashboard.di.OneTimePasswordResetUseCase
import app.dashboard.di.RequestOneTimePasswordUseCase
import app.dashboard.di.TriggerOneTimePasswordUseCase
import app.data.RpSession
import app.data.StripeConfig
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearTwoFactorEnabledInteractor
import app.di.repository.HasIxroZaInteractor
import app.di.repository.IsAuthenticatedInteractor
import app.di.repository.IsCombinedBiometricEnabledInteractor
import app.di.repository.IsHyprEnabledInteractor
import app.di.repository.SetHyprIntInteractor
import app.environment.usecase.GetEnvironmentUseCase
import app.environment.usecase.SetEnvironmentUseCase
import environment.EnvironmentService
import app.data.OneTimePasswordRepository
import app.person2.GetPersonInteractor
import app.pin2.PinAuthorizationViewModel
import app.pin2.PinEntryViewModel
import app.support.PhoneNumberFormatter
import config.sync.RemoteConfigFetcher
import features.otp.ClearHyprCacheInteractor
import features.otp.FetchOtpPinInteractor
import features.otp.ParseSmsToGetPinInteractor

/**
 * As an object it needs no instance, and its functions keep no state between calls.
 */
internal object FactoryModule {

    /**
     * Arguments reach PinAuthorizationViewModel by position in the order listed, and the return
     * type is inferred as that view model.
     */
    fun provideTwoFactorSettings(
        fetchRemoteConfigsInteractor: RemoteConfigFetcher,
        getForgottenPinDeregistrationInteractor: HasIxroZaInteractor,
        getTwoFactorBiometricRegisteredInteractor: CanUseBiometricsInteractor,
        getTwoFactorPinEnabledInteractor: IsCombinedBiometricEnabledInteractor,
        getFailedPinAttemptsInteractor: IsHyprEnabledInteractor,
        getHyprVersionInteractor: IsAuthenticatedInteractor,
        setHyprVersionInteractor: SetHyprIntInteractor,
        clearTwoFactorEnabledInteractor: ClearTwoFactorEnabledInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = PinAuthorizationViewModel(
        fetchRemoteConfigsInteractor,
        getForgottenPinDeregistrationInteractor,
        getTwoFactorBiometricRegisteredInteractor,
        getTwoFactorPinEnabledInteractor,
        getFailedPinAttemptsInteractor,
        getHyprVersionInteractor,
        setHyprVersionInteractor,
        clearTwoFactorEnabledInteractor,
        dispatcherProvider,
    )

    /**
     * Returns a fresh OneTimePasswordMessageUseCase built from person lookup, phone formatting and
     * the trigger use case, in that constructor order.
     */
    fun provideSendOneTimePassword(
        getPersonInteractor: GetPersonInteractor,
        formatPhoneNumberInteractor: PhoneNumberFormatter,
        triggerOneTimePasswordInteractor: TriggerOneTimePasswordUseCase,
        dispatcherProvider: DispatcherProvider,
    ) = OneTimePasswordMessageUseCase(
        getPersonInteractor,
        formatPhoneNumberInteractor,
        triggerOneTimePasswordInteractor,
        dispatcherProvider,
    )

    /**
     * The same OneTimePasswordRepository type also feeds provideOneTimePasswordCheck and
     * provideOneTimePasswordComplete; whether they share one instance depends on the caller.
     */
    fun provideSmsPinParser(
        oneTimePasswordRepositoryOld: OneTimePasswordRepository,
        parseSmsToGetPinInteractor: ParseSmsToGetPinInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = FetchOtpPinInteractor(
        oneTimePasswordRepositoryOld,
        parseSmsToGetPinInteractor,
        dispatcherProvider,
    )

    /**
     * Needs only a PinController and the dispatcher, and yields a new PinEntryViewModel per call.
     */
    fun provideAuthorizationPinUseCase(
        authorizationPinObserver: PinController,
        dispatcherProvider: DispatcherProvider,
    ) = PinEntryViewModel(
        authorizationPinObserver,
        dispatcherProvider,
    )

    /**
     * Wraps the given RpSession in a new ClearHyprCacheInteractor.
     */
    fun provideHyprUseCase(
        hyprRepository: RpSession,
        dispatcherProvider: DispatcherProvider,
    ) = ClearHyprCacheInteractor(
        hyprRepository,
        dispatcherProvider,
    )

    /**
     * Takes the same first two dependencies as provideOneTimePasswordComplete, in the same order.
     */
    fun provideOneTimePasswordCheck(
        oneTimePasswordRepositoryOld: OneTimePasswordRepository,
        authRepository: StripeConfig,
        dispatcherProvider: DispatcherProvider,
    ) = RequestOneTimePasswordUseCase(
        oneTimePasswordRepositoryOld,
        authRepository,
        dispatcherProvider,
    )

    /**
     * The largest one-time-password factory passes six arguments by position to
     * OneTimePasswordResetUseCase, with the dispatcher last as everywhere in this object.
     */
    fun provideOneTimePasswordComplete(
        oneTimePasswordRepositoryOld: OneTimePasswordRepository,
        authRepository: StripeConfig,
        setOneTimePasswordCompleteInteractor: ClearUserMgmtAuthUseCase,
        clearOneTimePasswordPinExpiryInteractor: OneTimePasswordCleanupUseCase,
        getForgottenPinDeregistrationInteractor: HasIxroZaInteractor,
        dispatcherProvider: DispatcherProvider,
    ) = OneTimePasswordResetUseCase(
        oneTimePasswordRepositoryOld,
        authRepository,
        setOneTimePasswordCompleteInteractor,
        clearOneTimePasswordPinExpiryInteractor,
        getForgottenPinDeregistrationInteractor,
        dispatcherProvider,
    )

    /**
     * Reads and writes use separate use cases built on the same EnvironmentService type; this one
     * builds GetEnvironmentUseCase.
     */
    fun provideEnvironmentStatus(
        environmentService: EnvironmentService,
        dispatcherProvider: DispatcherProvider,
    ) = GetEnvironmentUseCase(
        environmentService,
        dispatcherProvider
    )

    /**
     * Counterpart of provideEnvironmentStatus, differing only in the class constructed.
     */
    fun provideEnvironmentSettings(
        environmentService: EnvironmentService,
        dispatcherProvider: DispatcherProvider,
    ) = SetEnvironmentUseCase(
        environmentService,
        dispatcherProvider
    )
}
