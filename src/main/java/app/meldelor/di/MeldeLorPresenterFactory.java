package app.meldelor.di;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.feature.factory.GetLinkedStatusUseCase;
import com.mivania.meldavex.meldelor.MeldeLorViewModel;
import dagger.internal.Factory;

/**
 * Builds a new MeldeLorViewModel on every get(), passing the linked-status use case and
 * SafeLauncher in constructor order. The factory keeps no instance, so reuse must come from the
 * caller or scope.
 */
public final class MeldeLorPresenterFactory implements Factory<MeldeLorViewModel> {
  public final Provider<GetLinkedStatusUseCase> viewProvider;

  public final Provider<SafeLauncher> repositoryProvider;

  public MeldeLorPresenterFactory(Provider<GetLinkedStatusUseCase> viewProvider,
                                        Provider<SafeLauncher> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MeldeLorPresenterFactory create(Provider<GetLinkedStatusUseCase> viewProvider,
                                                      Provider<SafeLauncher> repositoryProvider) {
    return new MeldeLorPresenterFactory(viewProvider, repositoryProvider);
  }

  public static MeldeLorViewModel newInstance(GetLinkedStatusUseCase linkedStatusUseCase,
                                                    SafeLauncher safeLauncher) {
    return new MeldeLorViewModel(linkedStatusUseCase, safeLauncher);
  }

  @Override
  public MeldeLorViewModel get() {
    return newInstance(viewProvider.get(), repositoryProvider.get());
  }
}
