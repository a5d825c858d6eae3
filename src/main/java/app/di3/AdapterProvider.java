/*
 * Builds a GroupSchemeMobileLoader from a GetGroupMembers and a DispatcherProvider for dependency
 * injection. The constructor only stores the two Provider handles. get() resolves both and passes
 * them to the static provideAdapter, which calls the loader's constructor, so every get() call
 * yields a new loader.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.team.GroupSchemeMobileLoader;
import app.usecase.GetGroupMembers;

import javax.inject.Provider;

public final class AdapterProvider implements dagger.internal.Factory {
  public final Provider<GetGroupMembers> getGroupMembersProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AdapterProvider(Provider<GetGroupMembers> getGroupMembersProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getGroupMembersProvider = getGroupMembersProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GroupSchemeMobileLoader get() {
    return provideAdapter(getGroupMembersProvider.get(), dispatcherProviderProvider.get());
  }

  public static AdapterProvider create(Provider<GetGroupMembers> getGroupMembersProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AdapterProvider(getGroupMembersProvider, dispatcherProviderProvider);
  }

  public static GroupSchemeMobileLoader provideAdapter(GetGroupMembers getGroupMembers,
      DispatcherProvider dispatcherProvider) {
    // A constructor call never yields null, so checkNotNullFromProvides always passes here and
    // returns the loader unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GroupSchemeMobileLoader(getGroupMembers, dispatcherProvider));
  }
}
