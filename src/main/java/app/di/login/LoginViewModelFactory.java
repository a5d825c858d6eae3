/*
 * Dagger factory for LoginViewModel. It keeps four providers, and on every get it resolves each
 * one once, casts it to the matching constructor parameter type, and builds a new view model
 * through newInstance. Nothing is cached, so two get calls give two view models.
 */
package app.di.login;

import com.mivania.login.features.login.LoginViewModel;

import app.di.repository.IsCombinedBiometricEnabledInteractor;
import app.factories.SafeLauncher;
import app.usecase.AuthTokenUseCase;

import javax.inject.Provider;

import login.EmailLoginUseCase;

public final class LoginViewModelFactory implements dagger.internal.Factory {

    public final Provider authTokenUseCaseProvider;
    public final Provider dependencyProvider;
    public final Provider dependencyProvider2;

    public final Provider safeLauncherProvider;

    /**
     * Order is positional: provider is the AuthTokenUseCase, provider2 the EmailLoginUseCase,
     * provider3 the IsCombinedBiometricEnabledInteractor and provider4 the SafeLauncher.
     */
    public LoginViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.authTokenUseCaseProvider = provider;
        this.dependencyProvider = provider2;
        this.dependencyProvider2 = provider3;
        this.safeLauncherProvider = provider4;
    }

    public static LoginViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new LoginViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static LoginViewModel newInstance(AuthTokenUseCase authTokenUseCase, EmailLoginUseCase emailLoginUseCase, IsCombinedBiometricEnabledInteractor isCombinedBiometricEnabledInteractor, SafeLauncher safeLauncher) {
        return new LoginViewModel(authTokenUseCase, emailLoginUseCase, isCombinedBiometricEnabledInteractor, safeLauncher);
    }

    @Override
    public LoginViewModel get() {
        // Java evaluates arguments left to right, so any side effects of the providers' get calls
        // happen in argument order.
        return newInstance((AuthTokenUseCase) this.authTokenUseCaseProvider.get(), (EmailLoginUseCase) this.dependencyProvider.get(), (IsCombinedBiometricEnabledInteractor) this.dependencyProvider2.get(), (SafeLauncher) this.safeLauncherProvider.get());
    }
}
