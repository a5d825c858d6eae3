/*
 * Builds a fresh CyteRelDetailsViewModel on each get() call. It asks the two stored providers for
 * a FindMeldavexPartnerUseCase and a SafeLauncher and passes them through newInstance; nothing is
 * cached.
 */
package app.cyterel.di;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.domain.meldavex.FindMeldavexPartnerUseCase;

import dagger.internal.Factory;

public final class CyteRelDetailsFactory implements Factory {
  /**
   * Raw Provider fields: what they hold is typed only by the casts in get().
   */
  public final Provider firstProvider;
  public final Provider secondProvider;

  public CyteRelDetailsFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CyteRelDetailsFactory create(Provider firstProvider, Provider secondProvider) {
    return new CyteRelDetailsFactory(firstProvider, secondProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. It adds no null
   * checks of its own.
   */
  public static CyteRelDetailsViewModel newInstance(FindMeldavexPartnerUseCase findMeldavexPartnerUseCase, SafeLauncher safeLauncher) {
    return new CyteRelDetailsViewModel(findMeldavexPartnerUseCase, safeLauncher);
  }

  @Override
  public CyteRelDetailsViewModel get() {
    // Provider order is fixed: the first must yield FindMeldavexPartnerUseCase, the second
    // SafeLauncher. Swapping them in create() compiles but throws ClassCastException here.
    return newInstance((FindMeldavexPartnerUseCase) firstProvider.get(), (SafeLauncher) secondProvider.get());
  }
}
