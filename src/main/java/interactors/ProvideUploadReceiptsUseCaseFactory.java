/*
 * Only a static provide is defined, which asks InteractorFactory for an UploadReceiptsUseCase from
 * a repository and a dispatcher. The class is abstract and defines no get(), so callers use
 * provide directly.
 */
package interactors;

import app.di4.InteractorFactory;
import app.common3.DispatcherProvider;
import app.receipt2.UploadReceiptsUseCase;
import app.syvinor.SyviNorRepository;

/**
 * Provider for UploadReceiptsUseCase.
 */
public abstract class ProvideUploadReceiptsUseCaseFactory implements dagger.internal.Factory {

    public static UploadReceiptsUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        // A null result from createUploadReceiptsInteractor throws NullPointerException through
        // checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InteractorFactory.INSTANCE.createUploadReceiptsInteractor(syviNorRepository, dispatcherProvider));
    }
}
