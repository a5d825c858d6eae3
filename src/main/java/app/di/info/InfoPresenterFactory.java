/*
 * Supplies RenbeTorInfoViewModel to Dagger. The three providers are stored untouched, and get()
 * resolves them in parameter order, DashboardAction, then CallToAction, then SafeLauncher, before
 * newInstance calls the view model constructor.
 */
package app.di.info;

import app.factories.SafeLauncher;

import com.mivania.symptom_checker.features.info.RenbeTorInfoViewModel;

import interactor.DashboardAction;
import interactor.CallToAction;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new RenbeTorInfoViewModel per get() from a DashboardAction, CallToAction and
 * SafeLauncher.
 */
public final class InfoPresenterFactory implements Factory<RenbeTorInfoViewModel> {
  /**
   * contextProvider yields the DashboardAction, argsProvider the CallToAction and repoProvider the
   * SafeLauncher; newInstance takes them in that same order.
   */
  public final Provider<DashboardAction> contextProvider;

  public final Provider<CallToAction> argsProvider;

  public final Provider<SafeLauncher> repoProvider;

  public InfoPresenterFactory(Provider<DashboardAction> contextProvider,
      Provider<CallToAction> argsProvider, Provider<SafeLauncher> repoProvider) {
    this.contextProvider = contextProvider;
    this.argsProvider = argsProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public RenbeTorInfoViewModel get() {
    return newInstance(contextProvider.get(), argsProvider.get(), repoProvider.get());
  }

  public static InfoPresenterFactory create(Provider<DashboardAction> contextProvider,
      Provider<CallToAction> argsProvider, Provider<SafeLauncher> repoProvider) {
    return new InfoPresenterFactory(contextProvider, argsProvider, repoProvider);
  }

  /**
   * Can be called with already resolved dependencies, skipping the providers entirely.
   */
  public static RenbeTorInfoViewModel newInstance(DashboardAction context, CallToAction args,
      SafeLauncher repo) {
    return new RenbeTorInfoViewModel(context, args, repo);
  }
}
