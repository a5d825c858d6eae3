/*
 * Produces a new TwoFactorViewModel on each get(), wiring in a boolean flag, three auth and
 * registration interactors, a SafeLauncher and two crash-reporting dependencies. The seven
 * providers are stored in constructor order and all resolved in get(), then forwarded positionally
 * to newInstance, which calls the view model constructor. The flag arrives through a Provider of
 * Boolean, but newInstance takes a primitive boolean, so the value is unboxed at that call.
 */
package app.fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.factories.SafeLauncher;

import app.di.repository.ClearHyprSessionInteractor;
import app.di.repository.ManageRegistrationInteractor;
import app.di.repository.GetHyprAuthStateInteractor;

import app.factories.CrashReporter;

public final class ServiceBundleFactory implements dagger.internal.Factory {
  /**
   * Supplies the finish flag; if this provider returns a null Boolean, unboxing it in get() throws
   * a NullPointerException before any view model is built.
   */
  public final javax.inject.Provider<Boolean> firstProvider;

  public final javax.inject.Provider<GetHyprAuthStateInteractor> secondProvider;

  public final javax.inject.Provider<ClearHyprSessionInteractor> thirdProvider;

  public final javax.inject.Provider<ManageRegistrationInteractor> fourthProvider;

  public final javax.inject.Provider<SafeLauncher> fifthProvider;

  /**
   * CrashReporter and the FirebaseCrashlytics instance from seventhProvider are separate
   * dependencies and reach the view model as two distinct arguments.
   */
  public final javax.inject.Provider<CrashReporter> sixthProvider;

  public final javax.inject.Provider<FirebaseCrashlytics> seventhProvider;

  public ServiceBundleFactory(javax.inject.Provider<Boolean> firstProvider,
      javax.inject.Provider<GetHyprAuthStateInteractor> secondProvider,
      javax.inject.Provider<ClearHyprSessionInteractor> thirdProvider,
      javax.inject.Provider<ManageRegistrationInteractor> fourthProvider,
      javax.inject.Provider<SafeLauncher> fifthProvider,
      javax.inject.Provider<CrashReporter> sixthProvider,
      javax.inject.Provider<FirebaseCrashlytics> seventhProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  public static ServiceBundleFactory create(javax.inject.Provider<Boolean> firstProvider,
      javax.inject.Provider<GetHyprAuthStateInteractor> secondProvider,
      javax.inject.Provider<ClearHyprSessionInteractor> thirdProvider,
      javax.inject.Provider<ManageRegistrationInteractor> fourthProvider,
      javax.inject.Provider<SafeLauncher> fifthProvider,
      javax.inject.Provider<CrashReporter> sixthProvider,
      javax.inject.Provider<FirebaseCrashlytics> seventhProvider) {
    return new ServiceBundleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  /**
   * Parameters are passed on in the same order to the TwoFactorViewModel constructor, so a
   * reordering here must be mirrored in get() and in that constructor.
   */
  public static TwoFactorViewModel newInstance(boolean finish,
      GetHyprAuthStateInteractor getHyprAuthStateInteractor,
      ClearHyprSessionInteractor clearHyprSessionInteractor,
      ManageRegistrationInteractor manageRegistrationInteractor, SafeLauncher safeLauncher,
      CrashReporter crashReporter, FirebaseCrashlytics firebaseCrashlytics) {
    return new TwoFactorViewModel(finish, getHyprAuthStateInteractor, clearHyprSessionInteractor, manageRegistrationInteractor, safeLauncher, crashReporter, firebaseCrashlytics);
  }

  @Override
  public TwoFactorViewModel get() {
    // Arguments are evaluated left to right, so the providers are called first through seventh; if
    // one throws, the later providers are skipped and nothing is constructed.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }
}
