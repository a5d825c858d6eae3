/*
 * Builds a new MyTeamUseCase on each get call from a MyTeamRepository and a DispatcherProvider,
 * both resolved through providers at call time.
 */
package app.di3;

import app.data.MyTeamRepository;
import app.usecase.MyTeamUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChannelFactory implements Factory<MyTeamUseCase> {
  // Yields the MyTeamRepository passed as the use case's first constructor argument.
  public final Provider<MyTeamRepository> contextProvider;

  public final Provider<DispatcherProvider> requestProvider;

  public ChannelFactory(Provider<MyTeamRepository> contextProvider,
      Provider<DispatcherProvider> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public MyTeamUseCase get() {
    // The repository is requested before the dispatcher because Java evaluates arguments left to
    // right.
    return provideChannel(contextProvider.get(), requestProvider.get());
  }

  public static ChannelFactory create(Provider<MyTeamRepository> contextProvider,
      Provider<DispatcherProvider> requestProvider) {
    return new ChannelFactory(contextProvider, requestProvider);
  }

  // Each call constructs a new MyTeamUseCase, passing the arguments to its constructor in the
  // order repository, then dispatcher.
  public static MyTeamUseCase provideChannel(MyTeamRepository context,
      DispatcherProvider requestHandler) {
    return Preconditions.checkNotNullFromProvides(new MyTeamUseCase(context, requestHandler));
  }
}
