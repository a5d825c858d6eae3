package app.factories.core;

import javax.inject.Provider;

import app.interactor.PersonIdLoader;
import app.providers.GetConciergeNumberUseCase;
import app.providers.GetMyTeamUseCase;
import app.team.GroupIdCheckInteractor;
import app.team.GroupSchemeMobileLoader;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;

/**
 * A creation functor.
 */
public final class SevenDependencyFactory implements Factory {
    public static SevenDependencyFactory create(Provider<GetMyTeamUseCase> myTeamUseCaseProvider, Provider<MyTeamEmergencyUseCase> myTeamEmergencyUseCaseProvider, Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider, Provider<GetConciergeNumberUseCase> myTeamConciergeUseCaseProvider, Provider<GroupSchemeMobileLoader> schemeNumbersProvider, Provider<PersonIdLoader> groupSchemeNumberLoaderProvider, Provider<DispatcherProvider> dispatcherProvider) {
        // The seven providers must stay in newInstance order. schemeNumbersProvider feeds
        // GroupSchemeMobileLoader and groupSchemeNumberLoaderProvider feeds PersonIdLoader, so the
        // names do not describe the types.
        return new SevenDependencyFactory(myTeamUseCaseProvider, myTeamEmergencyUseCaseProvider, groupIdCheckInteractorProvider, myTeamConciergeUseCaseProvider, schemeNumbersProvider, groupSchemeNumberLoaderProvider,  dispatcherProvider);
    }

    public static PolicyContactUseCase newInstance(GetMyTeamUseCase myTeamUseCase, MyTeamEmergencyUseCase myTeamEmergencyUseCase, GroupIdCheckInteractor groupIdCheckInteractor, GetConciergeNumberUseCase myTeamConciergeUseCase, GroupSchemeMobileLoader schemeNumbers, PersonIdLoader groupSchemeNumberLoader, DispatcherProvider dispatcherProvider) {
        return new PolicyContactUseCase(myTeamUseCase, myTeamEmergencyUseCase, groupIdCheckInteractor, myTeamConciergeUseCase, schemeNumbers, groupSchemeNumberLoader,  dispatcherProvider);
    }

    private final Provider provider;

    private final Provider provider2;

    private final Provider provider3;

    private final Provider provider4;

    private final Provider provider5;

    private final Provider provider6;

    private final Provider provider7;

    /**
     * Constructs a new instance.
     */
    public SevenDependencyFactory(Provider myTeamUseCaseProvider,
                                  Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6,
                                  Provider provider7) {
        // The first parameter has a descriptive name and the rest are numbered. The position, not
        // the name, decides which cast in get() each provider meets.
        this.provider = myTeamUseCaseProvider;

        this.provider2 = provider2;

        this.provider3 = provider3;

        this.provider4 = provider4;

        this.provider5 = provider5;

        this.provider6 = provider6;

        this.provider7 = provider7;
    }

    @Override
    public PolicyContactUseCase get() {
        // provider2 must yield a MyTeamEmergencyUseCase, the type BoundPairFactory in this package
        // builds. Every call creates a new PolicyContactUseCase from freshly fetched dependencies.
        return newInstance((GetMyTeamUseCase) this.provider.get(), (MyTeamEmergencyUseCase) this.provider2.get(), (GroupIdCheckInteractor) this.provider3.get(), (GetConciergeNumberUseCase) this.provider4.get(), (GroupSchemeMobileLoader) this.provider5.get(), (PersonIdLoader) this.provider6.get(),  (DispatcherProvider) this.provider7.get());
    }
}
