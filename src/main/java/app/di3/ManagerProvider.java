package app.di3;

import app.common3.DispatcherProvider;
import app.team.GetGroupIdInteractor;
import app.team.GroupIdCheckInteractor;

import javax.inject.Provider;

/**
 * Produces GroupIdCheckInteractor on top of GetGroupIdInteractor. PipelineProvider takes this same
 * type as one of its inputs.
 */
public final class ManagerProvider implements dagger.internal.Factory {
  public final Provider<GetGroupIdInteractor> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ManagerProvider(Provider<GetGroupIdInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GroupIdCheckInteractor get() {
    return provideManager(firstProvider.get(), secondProvider.get());
  }

  public static ManagerProvider create(Provider<GetGroupIdInteractor> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ManagerProvider(firstProvider, secondProvider);
  }

  public static GroupIdCheckInteractor provideManager(GetGroupIdInteractor getGroupIdInteractor,
      DispatcherProvider dispatcherProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(new GroupIdCheckInteractor(getGroupIdInteractor, dispatcherProvider));
  }
}
