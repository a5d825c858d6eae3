/*
 * A Dagger factory that obtains a GetAllReceiptsUseCase from
 * InteractorFactory.createGetAllReceiptsInteractor using a SyviNorRepository and a
 * DispatcherProvider. Both are read from their providers on each get(), and nothing is kept
 * between calls.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.common3.DispatcherProvider;
import app.receipt2.GetAllReceiptsUseCase;
import app.syvinor.SyviNorRepository;

public final class ProvideGetAllReceiptsUseCaseFactory implements dagger.internal.Factory {

    public final Provider syviNorRepositoryProvider;

    public final Provider dispatcherProvider;

    public ProvideGetAllReceiptsUseCaseFactory(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        this.syviNorRepositoryProvider = syviNorRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ProvideGetAllReceiptsUseCaseFactory create(Provider syviNorRepositoryProvider,
        Provider dispatcherProvider) {
        return new ProvideGetAllReceiptsUseCaseFactory(syviNorRepositoryProvider, dispatcherProvider);
    }

    public static GetAllReceiptsUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // The repository goes first and the dispatcher second. A null result throws
        // NullPointerException from checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createGetAllReceiptsInteractor(syviNorRepository, dispatcherProvider));
    }

    @Override
    public GetAllReceiptsUseCase get() {
        // Each cast throws ClassCastException if its provider yields another type, and the
        // repository is read before the dispatcher.
        return provide((SyviNorRepository) syviNorRepositoryProvider.get(), (DispatcherProvider) dispatcherProvider.get());
    }
}
