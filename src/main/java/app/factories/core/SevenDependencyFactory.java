/*
 * Dagger factory for PolicyContactUseCase, which needs seven dependencies: team use case,
 * emergency use case, group id check, concierge number, group scheme loader, person id loader and
 * dispatcher. The providers are stored once at construction. Each get() fetches from all seven,
 * casts each value to its parameter type and passes them to newInstance, which runs the
 * PolicyContactUseCase constructor.
 */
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
    public static SevenDependencyFactory create(Provider<GetMyTeamUseCase> myTeamUseCaseProvider, Provider<MyTeamEmergencyUseCase> myTeamEmergencyUseCaseProvider, Provider<GroupIdCheckInteractor> groupIdCheckInteractorProvider, Provider<GetConciergeNumberUseCase> conciergeNumberUseCaseProvider, Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider, Provider<PersonIdLoader> personIdLoaderProvider, Provider<DispatcherProvider> dispatcherProvider) {
        // The seven providers must stay in newInstance order.
        return new SevenDependencyFactory(myTeamUseCaseProvider, myTeamEmergencyUseCaseProvider, groupIdCheckInteractorProvider, conciergeNumberUseCaseProvider, groupSchemeMobileLoaderProvider, personIdLoaderProvider,  dispatcherProvider);
    }

    /**
     * Builds the use case from seven ready dependencies with no providers, passing the arguments
     * to the constructor in the same order.
     */
    public static PolicyContactUseCase newInstance(GetMyTeamUseCase myTeamUseCase, MyTeamEmergencyUseCase myTeamEmergencyUseCase, GroupIdCheckInteractor groupIdCheckInteractor, GetConciergeNumberUseCase conciergeNumberUseCase, GroupSchemeMobileLoader groupSchemeMobileLoader, PersonIdLoader personIdLoader, DispatcherProvider dispatcherProvider) {
        return new PolicyContactUseCase(myTeamUseCase, myTeamEmergencyUseCase, groupIdCheckInteractor, conciergeNumberUseCase, groupSchemeMobileLoader, personIdLoader,  dispatcherProvider);
    }

    /**
     * All seven fields are raw Provider types, so a provider of the wrong type is only caught when
     * get() casts its value and throws ClassCastException.
     */
    private final Provider myTeamUseCaseProvider;

    private final Provider myTeamEmergencyUseCaseProvider;

    /**
     * Must yield a GroupIdCheckInteractor, the third argument.
     */
    private final Provider groupIdCheckInteractorProvider;

    /**
     * Must yield a GetConciergeNumberUseCase, the fourth argument.
     */
    private final Provider conciergeNumberUseCaseProvider;

    private final Provider groupSchemeMobileLoaderProvider;

    /**
     * Must yield a PersonIdLoader, the sixth argument.
     */
    private final Provider personIdLoaderProvider;

    /**
     * The dispatcher is always the last argument, here as in every other factory in this document
     * that takes one.
     */
    private final Provider dispatcherProvider;

    /**
     * Constructs a new instance.
     */
    public SevenDependencyFactory(Provider myTeamUseCaseProvider,
                                  Provider myTeamEmergencyUseCaseProvider, Provider groupIdCheckInteractorProvider, Provider conciergeNumberUseCaseProvider, Provider groupSchemeMobileLoaderProvider, Provider personIdLoaderProvider,
                                  Provider dispatcherProvider) {
        // The position, not the name, decides which cast in get() each provider meets.
        this.myTeamUseCaseProvider = myTeamUseCaseProvider;

        this.myTeamEmergencyUseCaseProvider = myTeamEmergencyUseCaseProvider;

        this.groupIdCheckInteractorProvider = groupIdCheckInteractorProvider;

        this.conciergeNumberUseCaseProvider = conciergeNumberUseCaseProvider;

        this.groupSchemeMobileLoaderProvider = groupSchemeMobileLoaderProvider;

        this.personIdLoaderProvider = personIdLoaderProvider;

        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The seven providers are called left to right in argument order. If one throws, the providers
     * after it are not called and no use case is built.
     */
    @Override
    public PolicyContactUseCase get() {
        // myTeamEmergencyUseCaseProvider must yield a MyTeamEmergencyUseCase, the type BoundPairFactory in this package
        // builds. Every call creates a new PolicyContactUseCase from freshly fetched dependencies.
        return newInstance((GetMyTeamUseCase) this.myTeamUseCaseProvider.get(), (MyTeamEmergencyUseCase) this.myTeamEmergencyUseCaseProvider.get(), (GroupIdCheckInteractor) this.groupIdCheckInteractorProvider.get(), (GetConciergeNumberUseCase) this.conciergeNumberUseCaseProvider.get(), (GroupSchemeMobileLoader) this.groupSchemeMobileLoaderProvider.get(), (PersonIdLoader) this.personIdLoaderProvider.get(),  (DispatcherProvider) this.dispatcherProvider.get());
    }
}
