/*
 * Creates GetMyTeamEmergencyDataAltUseCase instances from a GetLegacyTeamInteractor and a
 * DispatcherProvider. These are the same two inputs FeatureFactory uses for the non-Alt use case.
 */
package app.providers;

import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<GetMyTeamEmergencyDataAltUseCase> {
	public final Provider<GetLegacyTeamInteractor> interactorProvider;

	public final Provider<DispatcherProvider> dispatcherProvider;

	public RepositoryFactory(Provider<GetLegacyTeamInteractor> interactorProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
		this.interactorProvider = interactorProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Resolves the interactor and then the dispatcher on each call and returns a fresh use case,
	 * so two calls give two distinct objects.
	 */
	@Override
	public GetMyTeamEmergencyDataAltUseCase get() {
		return provideRepository(
				interactorProvider.get(), dispatcherProvider.get());
	}

	public static RepositoryFactory create(
      Provider<GetLegacyTeamInteractor> interactorProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
	    return new RepositoryFactory(interactorProvider, dispatcherProvider);
	}

	/**
	 * Passes both arguments straight to the constructor, and the static form lets a caller skip
	 * the Provider step.
	 */
	public static GetMyTeamEmergencyDataAltUseCase provideRepository(
      GetLegacyTeamInteractor interactor, DispatcherProvider dispatcherProvider) {
		return new GetMyTeamEmergencyDataAltUseCase(interactor, dispatcherProvider);
	}
}
