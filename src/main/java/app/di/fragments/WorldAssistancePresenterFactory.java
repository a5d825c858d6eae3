/*
 * Builds a WorldAssistanceViewModel from an EmergencyContactSaveInteractor and a SafeLauncher.
 * get() reads the two providers in that order and hands the values to providePresenter, which
 * passes them to the constructor in the same order. The distinct type parameters keep the two
 * providers from being swapped without a compile error.
 */
package app.di.fragments;

import app.emergency.usecase.EmergencyContactSaveInteractor;
import app.factories.SafeLauncher;
import com.mivania.emergency.subfeature.worldassist.WorldAssistanceViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class WorldAssistancePresenterFactory implements Factory<WorldAssistanceViewModel> {
  public final Provider<EmergencyContactSaveInteractor> stateProvider;

  public final Provider<SafeLauncher> repositoryProvider;

  public WorldAssistancePresenterFactory(Provider<EmergencyContactSaveInteractor> stateProvider,
      Provider<SafeLauncher> repositoryProvider) {
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorldAssistanceViewModel get() {
    // Each call makes a new view model, and no instance is kept between calls.
    return providePresenter(stateProvider.get(), repositoryProvider.get());
  }

  public static WorldAssistancePresenterFactory create(
      Provider<EmergencyContactSaveInteractor> stateProvider,
      Provider<SafeLauncher> repositoryProvider) {
    return new WorldAssistancePresenterFactory(stateProvider, repositoryProvider);
  }

  public static WorldAssistanceViewModel providePresenter(
      EmergencyContactSaveInteractor state, SafeLauncher repository) {
    return new WorldAssistanceViewModel(state, repository);
  }
}
