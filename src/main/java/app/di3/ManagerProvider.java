/*
 * Supplies a GroupIdCheckInteractor built from a GetGroupIdInteractor and the dispatcher provider.
 * PipelineProvider takes this type as one of its inputs. get() resolves both providers and
 * delegates to provideManager, which calls the constructor.
 */
package app.di3;

import app.common3.DispatcherProvider;
import app.team.GetGroupIdInteractor;
import app.team.GroupIdCheckInteractor;

import javax.inject.Provider;

public final class ManagerProvider implements dagger.internal.Factory {
  public final Provider<GetGroupIdInteractor> getGroupIdInteractorProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public ManagerProvider(Provider<GetGroupIdInteractor> getGroupIdInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.getGroupIdInteractorProvider = getGroupIdInteractorProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public GroupIdCheckInteractor get() {
    // Each call resolves the providers again and returns a new GroupIdCheckInteractor; nothing is
    // kept between calls.
    return provideManager(getGroupIdInteractorProvider.get(), dispatcherProviderProvider.get());
  }

  public static ManagerProvider create(Provider<GetGroupIdInteractor> getGroupIdInteractorProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ManagerProvider(getGroupIdInteractorProvider, dispatcherProviderProvider);
  }

  public static GroupIdCheckInteractor provideManager(GetGroupIdInteractor getGroupIdInteractor,
      DispatcherProvider dispatcherProvider) {
    // A constructor result is never null, so this check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GroupIdCheckInteractor(getGroupIdInteractor, dispatcherProvider));
  }
}
