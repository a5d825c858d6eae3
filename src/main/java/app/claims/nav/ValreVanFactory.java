/*
 * Supplies ValreVanViewModel to Dagger. create() and the constructor only store the seven
 * providers, and no dependency is resolved until get(). get() resolves them all and passes them by
 * position to newInstance, the one place that calls the view model constructor.
 */
package app.claims.nav;

import app.claim.SubmitClaimUseCase;

import app.factories.CrashReporter;

import app.factories.SafeLauncher;

import app.person.LoadPersonUseCase;

import app.receipt2.ClearReceiptsUseCase;

import app.receipt2.GetAllReceiptsUseCase2;

import app.usecase.PersonIdSubmitUseCase;

import com.mivania.tordetor.subfeature.valrevan.ValreVanViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Assembles ValreVanViewModel from five use cases, a CrashReporter and a SafeLauncher. Every
 * get() builds a new view model and asks each provider again.
 */
public final class ValreVanFactory implements Factory<ValreVanViewModel> {
  /**
   * Each provider field is final and set once in the constructor; none is checked for null here,
   * so a null provider only fails when get() calls it.
   */
  public final Provider<SubmitClaimUseCase> submitClaimProvider;

  public final Provider<ClearReceiptsUseCase> clearReceiptsProvider;

  public final Provider<GetAllReceiptsUseCase2> getReceiptsProvider;

  public final Provider<LoadPersonUseCase> loadPersonProvider;

  public final Provider<PersonIdSubmitUseCase> personIdSubmitProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<SafeLauncher> safeLauncherProvider;

  /**
   * Argument order matches the fields and create(), which forwards to this constructor unchanged.
   */
  public ValreVanFactory(Provider<SubmitClaimUseCase> submitClaimProvider,
      Provider<ClearReceiptsUseCase> clearReceiptsProvider, Provider<GetAllReceiptsUseCase2> getReceiptsProvider,
      Provider<LoadPersonUseCase> loadPersonProvider, Provider<PersonIdSubmitUseCase> personIdSubmitProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<SafeLauncher> safeLauncherProvider) {
    this.submitClaimProvider = submitClaimProvider;
    this.clearReceiptsProvider = clearReceiptsProvider;
    this.getReceiptsProvider = getReceiptsProvider;
    this.loadPersonProvider = loadPersonProvider;
    this.personIdSubmitProvider = personIdSubmitProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.safeLauncherProvider = safeLauncherProvider;
  }

  @Override
  public ValreVanViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order,
    // submitClaimProvider first and safeLauncherProvider last; if one get() throws, the later
    // providers are not called and no view model is built.
    return newInstance(submitClaimProvider.get(), clearReceiptsProvider.get(), getReceiptsProvider.get(), loadPersonProvider.get(),
        personIdSubmitProvider.get(), crashReporterProvider.get(), safeLauncherProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it adds no checks of its own, so it
   * passes the providers through exactly as given.
   */
  public static ValreVanFactory create(Provider<SubmitClaimUseCase> submitClaimProvider,
      Provider<ClearReceiptsUseCase> clearReceiptsProvider, Provider<GetAllReceiptsUseCase2> getReceiptsProvider,
      Provider<LoadPersonUseCase> loadPersonProvider, Provider<PersonIdSubmitUseCase> personIdSubmitProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<SafeLauncher> safeLauncherProvider) {
    return new ValreVanFactory(submitClaimProvider, clearReceiptsProvider, getReceiptsProvider, loadPersonProvider, personIdSubmitProvider, crashReporterProvider, safeLauncherProvider);
  }

  /**
   * Parameter order must match the ValreVanViewModel constructor. All seven types differ, so
   * a misordered call fails to compile instead of passing the wrong dependency.
   */
  public static ValreVanViewModel newInstance(SubmitClaimUseCase submitClaim, ClearReceiptsUseCase clearReceipts,
      GetAllReceiptsUseCase2 getReceipts, LoadPersonUseCase loadPerson, PersonIdSubmitUseCase personIdSubmit, CrashReporter crashReporter,
      SafeLauncher safeLauncher) {
    return new ValreVanViewModel(submitClaim, clearReceipts, getReceipts, loadPerson, personIdSubmit, crashReporter, safeLauncher);
  }
}
