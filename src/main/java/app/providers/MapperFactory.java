/*
 * Produces a GetConciergeNumberUseCase by pairing a GroupSchemeMobileLoader with a
 * DispatcherProvider. Both are obtained through Provider fields set in the constructor.
 */
package app.providers;

import app.team.GroupSchemeMobileLoader;

import javax.inject.Provider;

import app.common3.DispatcherProvider;
import dagger.internal.Factory;

public final class MapperFactory implements Factory<GetConciergeNumberUseCase> {
	public final Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider;

	public final Provider<DispatcherProvider> dispatcherProvider;

	public MapperFactory(
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
		this.groupSchemeMobileLoaderProvider = groupSchemeMobileLoaderProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	/**
	 * Each call asks both providers afresh and constructs a new use case. Whether the loader or
	 * the dispatcher is shared depends on those providers, not on this class.
	 */
	@Override
	public GetConciergeNumberUseCase get() {
		return provideMapper(
                groupSchemeMobileLoaderProvider.get(), dispatcherProvider.get());
	}

	/**
	 * Does the same as the constructor and stores the two providers without calling them, so
	 * nothing is resolved until get runs.
	 */
	public static MapperFactory create(
      Provider<GroupSchemeMobileLoader> groupSchemeMobileLoaderProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
	    return new MapperFactory(groupSchemeMobileLoaderProvider, dispatcherProvider);
	  }

	public static GetConciergeNumberUseCase provideMapper(
      GroupSchemeMobileLoader groupSchemeMobileLoader, DispatcherProvider dispatcherProvider) {
	    return new GetConciergeNumberUseCase(groupSchemeMobileLoader, dispatcherProvider);
	}
}
