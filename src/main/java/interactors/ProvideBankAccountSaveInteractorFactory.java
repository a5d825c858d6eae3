/*
 * A Dagger factory that obtains a ValidateAndSaveBankAccountUseCase from
 * InteractorFactory.createBankAccountSaveInteractor. It combines an IbanBicValidatorInteractor, an
 * UpdateBankDetailsUseCase and a DispatcherProvider. get() reads all three providers on every call
 * and keeps nothing, so each call passes whatever the providers currently return to the shared
 * InteractorFactory.
 */
package interactors;

import javax.inject.Provider;

import app.di4.InteractorFactory;
import app.iban.IbanBicValidatorInteractor;
import app.claims.usecase.ValidateAndSaveBankAccountUseCase;
import app.claims.usecase.UpdateBankDetailsUseCase;
import app.common3.DispatcherProvider;

public final class ProvideBankAccountSaveInteractorFactory implements dagger.internal.Factory {

    /**
     * This provider must yield an IbanBicValidatorInteractor, per the cast in get().
     */
    public final Provider bankAccountRepositoryProvider;

    public final Provider updateBankDetailsUseCaseProvider;

    public final Provider dispatcherProvider;

    public ProvideBankAccountSaveInteractorFactory(Provider bankAccountRepositoryProvider,
        Provider updateBankDetailsUseCaseProvider, Provider dispatcherProvider) {
        this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
        this.updateBankDetailsUseCaseProvider = updateBankDetailsUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideBankAccountSaveInteractorFactory create(Provider bankAccountRepositoryProvider,
        Provider updateBankDetailsUseCaseProvider, Provider dispatcherProvider) {
        return new ProvideBankAccountSaveInteractorFactory(bankAccountRepositoryProvider, updateBankDetailsUseCaseProvider, dispatcherProvider);
    }

    public static ValidateAndSaveBankAccountUseCase provide(IbanBicValidatorInteractor bankAccountRepository,
        UpdateBankDetailsUseCase updateBankDetailsUseCase, DispatcherProvider dispatcherProvider) {
        // A null from createBankAccountSaveInteractor makes checkNotNullFromProvides throw
        // NullPointerException, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createBankAccountSaveInteractor(bankAccountRepository, updateBankDetailsUseCase, dispatcherProvider));
    }

    @Override
    public ValidateAndSaveBankAccountUseCase get() {
        // Providers are queried in field order. Any wrong type throws ClassCastException before
        // InteractorFactory is reached.
        return provide(
            (IbanBicValidatorInteractor) bankAccountRepositoryProvider.get(),
            (UpdateBankDetailsUseCase) updateBankDetailsUseCaseProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
