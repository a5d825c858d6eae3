/*
 * Builds a GetMyTeamEmergencyDataUseCase from a team interactor and a dispatcher provider, each
 * pulled from its own Provider.
 */
package app.providers;

import app.profile.GetLegacyTeamInteractor;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class FeatureFactory implements Factory<GetMyTeamEmergencyDataUseCase> {
	public final Provider<GetLegacyTeamInteractor> interactorProvider;

	public final Provider<DispatcherProvider> dispatcherProvider;

	public FeatureFactory(Provider<GetLegacyTeamInteractor> interactorProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
		this.interactorProvider = interactorProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Calls both providers on every get, the interactor first and then the dispatcher, because
	 * Java evaluates arguments left to right. It returns a new use case each time and caches
	 * nothing.
	 */
	@Override
	public GetMyTeamEmergencyDataUseCase get() {
		return provideFeature(
				interactorProvider.get(), dispatcherProvider.get());
	}

	public static FeatureFactory create(
      Provider<GetLegacyTeamInteractor> interactorProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
	    return new FeatureFactory(interactorProvider, dispatcherProvider);
	}

	/**
	 * Static, so a caller that already holds both values can build the use case without creating a
	 * factory.
	 */
	public static GetMyTeamEmergencyDataUseCase provideFeature(
      GetLegacyTeamInteractor interactor, DispatcherProvider dispatcherProvider) {
		return new GetMyTeamEmergencyDataUseCase(interactor, dispatcherProvider);
	}
}
