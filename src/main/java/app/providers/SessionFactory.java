/*
 * Supplies GetMyTeamUseCase objects built from a TeamSource and a DispatcherProvider, each read
 * from an injected Provider.
 */
package app.providers;

import app.data.TeamSource;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<GetMyTeamUseCase> {
	public final Provider<TeamSource> teamSourceProvider;

	public final Provider<DispatcherProvider> dispatcherProvider;

	public SessionFactory(Provider<TeamSource> teamSourceProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
		this.teamSourceProvider = teamSourceProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Every get triggers one teamSourceProvider.get and one dispatcherProvider.get, in that order,
	 * and wraps the pair in a new use case.
	 */
	@Override
	public GetMyTeamUseCase get() {
		return provideSession(
				teamSourceProvider.get(), dispatcherProvider.get());
	}

	public static SessionFactory create(
      Provider<TeamSource> teamSourceProvider,
	    Provider<DispatcherProvider> dispatcherProvider) {
	    return new SessionFactory(teamSourceProvider, dispatcherProvider);
	}

	/**
	 * Can be called directly when the TeamSource and the dispatcher are already in hand.
	 */
	public static GetMyTeamUseCase provideSession(TeamSource teamSource,
                                                DispatcherProvider dispatcherProvider) {
		return new GetMyTeamUseCase(teamSource, dispatcherProvider);
	}
}
