/*
 * A Dagger factory that assembles a SubmitClaimUseCase from ten providers covering repositories,
 * other claim use cases, a file store, an id generator and a dispatcher. It passes their values to
 * InteractorFactory.createClaimSubmissionInteractor. Fields, constructor parameters, create
 * parameters, provide parameters and the casts in get() all follow one order, so adding or
 * reordering a dependency means editing all five places in step. Each get() reads every provider
 * once and calls the InteractorFactory again, so no instance is kept.
 */
package interactors;

import app.di4.InteractorFactory;
import javax.inject.Provider;

import app.claim.DependantTypeUseCase;
import app.claim.PersonPoliciesUseCase;
import app.claim.SaveClaimUseCase;
import app.claim.SyviNorUseCase;
import app.claim.SubmitClaimInteractor;
import app.claim.SubmitClaimUseCase;
import app.data.DateTimeRepository;
import app.data.FileStore;
import app.data.UserKeyRepository;
import app.common3.DispatcherProvider;
import text.IdGenerator;

/**
 * Provider for SubmitClaimUseCase.
 */
public final class ProvideSubmitClaimUseCaseFactory implements dagger.internal.Factory {

    public final Provider userKeyRepositoryProvider;

    public final Provider dateTimeRepositoryProvider;

    public final Provider saveClaimUseCaseProvider;

    /**
     * Must yield a SubmitClaimInteractor, a type separate from the SubmitClaimUseCase this factory
     * returns.
     */
    public final Provider submitClaimInteractorProvider;

    public final Provider personPoliciesUseCaseProvider;

    public final Provider syviNorUseCaseProvider;

    public final Provider dependantTypeUseCaseProvider;

    public final Provider fileStoreProvider;

    /**
     * Must yield an IdGenerator, which is read ninth in get().
     */
    public final Provider idGeneratorProvider;

    public final Provider dispatcherProvider;

    /**
     * The assignment order mirrors the parameter order. Because every field is a raw Provider, two
     * swapped arguments still compile and only fail at the casts in get().
     */
    public ProvideSubmitClaimUseCaseFactory(Provider userKeyRepositoryProvider,
        Provider dateTimeRepositoryProvider, Provider saveClaimUseCaseProvider,
        Provider submitClaimInteractorProvider, Provider personPoliciesUseCaseProvider,
        Provider syviNorUseCaseProvider, Provider dependantTypeUseCaseProvider,
        Provider fileStoreProvider, Provider idGeneratorProvider,
        Provider dispatcherProvider) {
        this.userKeyRepositoryProvider = userKeyRepositoryProvider;
        this.dateTimeRepositoryProvider = dateTimeRepositoryProvider;
        this.saveClaimUseCaseProvider = saveClaimUseCaseProvider;
        this.submitClaimInteractorProvider = submitClaimInteractorProvider;
        this.personPoliciesUseCaseProvider = personPoliciesUseCaseProvider;
        this.syviNorUseCaseProvider = syviNorUseCaseProvider;
        this.dependantTypeUseCaseProvider = dependantTypeUseCaseProvider;
        this.fileStoreProvider = fileStoreProvider;
        this.idGeneratorProvider = idGeneratorProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The static entry used by generated code only forwards to the constructor, so it adds no
     * checks of its own.
     */
    public static ProvideSubmitClaimUseCaseFactory create(Provider userKeyRepositoryProvider,
        Provider dateTimeRepositoryProvider, Provider saveClaimUseCaseProvider,
        Provider submitClaimInteractorProvider, Provider personPoliciesUseCaseProvider,
        Provider syviNorUseCaseProvider, Provider dependantTypeUseCaseProvider,
        Provider fileStoreProvider, Provider idGeneratorProvider,
        Provider dispatcherProvider) {
        return new ProvideSubmitClaimUseCaseFactory(userKeyRepositoryProvider, dateTimeRepositoryProvider, saveClaimUseCaseProvider, submitClaimInteractorProvider, personPoliciesUseCaseProvider, syviNorUseCaseProvider, dependantTypeUseCaseProvider, fileStoreProvider, idGeneratorProvider, dispatcherProvider);
    }

    /**
     * Creates the submit claim use case from its dependencies.
     *
     * @return The {@link SubmitClaimUseCase}.
     */
    public static SubmitClaimUseCase provide(UserKeyRepository userKeyRepository,
        DateTimeRepository dateTimeRepository, SaveClaimUseCase saveClaimUseCase,
        SubmitClaimInteractor submitClaimInteractor, PersonPoliciesUseCase personPoliciesUseCase,
        SyviNorUseCase syviNorUseCase, DependantTypeUseCase dependantTypeUseCase,
        FileStore fileStore, IdGenerator idGenerator, DispatcherProvider dispatcherProvider) {
        // Arguments go to createClaimSubmissionInteractor in parameter order. A null return throws
        // NullPointerException from checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            InteractorFactory.INSTANCE.createClaimSubmissionInteractor(userKeyRepository, dateTimeRepository, saveClaimUseCase, submitClaimInteractor, personPoliciesUseCase, syviNorUseCase, dependantTypeUseCase, fileStore, idGenerator, dispatcherProvider));
    }

    @Override
    public SubmitClaimUseCase get() {
        // Providers are read top to bottom with one get() each. The first wrong type throws
        // ClassCastException, and the providers after it are not read.
        return provide(
            (UserKeyRepository) userKeyRepositoryProvider.get(),
            (DateTimeRepository) dateTimeRepositoryProvider.get(),
            (SaveClaimUseCase) saveClaimUseCaseProvider.get(),
            (SubmitClaimInteractor) submitClaimInteractorProvider.get(),
            (PersonPoliciesUseCase) personPoliciesUseCaseProvider.get(),
            (SyviNorUseCase) syviNorUseCaseProvider.get(),
            (DependantTypeUseCase) dependantTypeUseCaseProvider.get(),
            (FileStore) fileStoreProvider.get(),
            (IdGenerator) idGeneratorProvider.get(),
            (DispatcherProvider) dispatcherProvider.get());
    }
}
