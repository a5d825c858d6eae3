package interactors;

import dispatch.DispatcherProvider;
import app.receipt2.UploadReceiptsUseCase;
import syvinor.SyviNorRepository;

/**
 * Provider for UploadReceiptsUseCase.
 */
public abstract class ProvideUploadReceiptsUseCaseFactory implements xo.e {

    /**
     * Only a static provide exists here. The abstract class holds no providers, so callers pass
     * both dependencies directly.
     */
    public static UploadReceiptsUseCase provide(SyviNorRepository syviNorRepository,
        DispatcherProvider dispatcherProvider) {
        return xo.h.f(InteractorFactory.instance.createReceiptClearInteractor(syviNorRepository, dispatcherProvider));
    }
}
