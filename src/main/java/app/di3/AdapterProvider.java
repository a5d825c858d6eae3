package app.di3;

import app.common3.DispatcherProvider;
import app.team.GroupSchemeMobileLoader;
import app.usecase.GetGroupMembers;

import javax.inject.Provider;

/**
 * Builds GroupSchemeMobileLoader from GetGroupMembers and a DispatcherProvider. PipelineProvider
 * takes a loader of this type.
 */
public final class AdapterProvider implements dagger.internal.Factory {
  public final Provider<GetGroupMembers> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public AdapterProvider(Provider<GetGroupMembers> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GroupSchemeMobileLoader get() {
    return provideAdapter(firstProvider.get(), secondProvider.get());
  }

  public static AdapterProvider create(Provider<GetGroupMembers> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new AdapterProvider(firstProvider, secondProvider);
  }

  public static GroupSchemeMobileLoader provideAdapter(GetGroupMembers getGroupMembers,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GroupSchemeMobileLoader(getGroupMembers, dispatcherProvider));
  }
}
