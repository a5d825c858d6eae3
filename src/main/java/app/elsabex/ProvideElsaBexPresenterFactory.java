/*
 * A Dagger factory that builds a new ElsaBexViewModel on every get() from three providers, reading
 * each once per call. The casts in get() fix what each provider must yield:
 * voucherRepositoryProvider a RedeemVoucherInteractor, interactorProvider a VoucherUiMapper and
 * presenterProvider a SafeLauncher. A wrong pairing at create() still compiles because the fields
 * are raw Provider.
 */
package app.elsabex;

import javax.inject.Provider;

import com.mivania.meldavex.elsabex.ElsaBexViewModel;
import app.domain.meldavex.RedeemVoucherInteractor;
import app.factories.SafeLauncher;
import app.injection.storage.VoucherUiMapper;

public final class ProvideElsaBexPresenterFactory implements dagger.internal.Factory {
  public final Provider voucherRepositoryProvider;

  public final Provider interactorProvider;

  public final Provider presenterProvider;

  public ProvideElsaBexPresenterFactory(Provider voucherRepositoryProvider,
      Provider interactorProvider, Provider presenterProvider) {
    this.voucherRepositoryProvider = voucherRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static ProvideElsaBexPresenterFactory create(Provider voucherRepositoryProvider,
      Provider interactorProvider, Provider presenterProvider) {
    return new ProvideElsaBexPresenterFactory(voucherRepositoryProvider, interactorProvider, presenterProvider);
  }

  public static ElsaBexViewModel provide(RedeemVoucherInteractor voucherRepository,
      VoucherUiMapper interactor, SafeLauncher presenter) {
    // The constructor receives the arguments in parameter order, and the result is returned
    // without passing through checkNotNullFromProvides.
    return new ElsaBexViewModel(voucherRepository, interactor, presenter);
  }

  @Override
  public ElsaBexViewModel get() {
    // Providers are read left to right. A wrong type from any of them throws ClassCastException
    // before the constructor runs.
    return provide((RedeemVoucherInteractor) voucherRepositoryProvider.get(), (VoucherUiMapper) interactorProvider.get(), (SafeLauncher) presenterProvider.get());
  }
}
