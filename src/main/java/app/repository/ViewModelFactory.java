/*
 * Builds a PersonRepositoryImpl from six collaborators: a TimeLeftOnTokenUseCase, a
 * JwtTokenLocalStore, AppPreferences, a PreferredDistanceUnitMapper, a PersonLocalStore and a
 * PersonClient. Each sits behind its own provider, which is resolved only inside get(), first to
 * sixth. Every call therefore creates a new repository. newInstance accepts already resolved
 * objects in the same order.
 */
package app.repository;

import javax.inject.Provider;

import app.di.singleton.PreferredDistanceUnitMapper;
import app.preferences.AppPreferences;
import app.person4.PersonClient;
import app.storage.JwtTokenLocalStore;
import app.storage.PersonLocalStore;
import app.usecase.TimeLeftOnTokenUseCase;
import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<PersonRepositoryImpl> {
  public final Provider<TimeLeftOnTokenUseCase> firstProvider;

  public final Provider<JwtTokenLocalStore> secondProvider;

  public final Provider<AppPreferences> thirdProvider;

  public final Provider<PreferredDistanceUnitMapper> fourthProvider;

  public final Provider<PersonLocalStore> fifthProvider;

  public final Provider<PersonClient> sixthProvider;

  /**
   * The ordinal field names say nothing about type; the generic types alone fix which provider
   * feeds which constructor slot.
   */
  public ViewModelFactory(Provider<TimeLeftOnTokenUseCase> firstProvider,
      Provider<JwtTokenLocalStore> secondProvider, Provider<AppPreferences> thirdProvider,
      Provider<PreferredDistanceUnitMapper> fourthProvider,
      Provider<PersonLocalStore> fifthProvider, Provider<PersonClient> sixthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  public static ViewModelFactory create(Provider<TimeLeftOnTokenUseCase> firstProvider,
      Provider<JwtTokenLocalStore> secondProvider, Provider<AppPreferences> thirdProvider,
      Provider<PreferredDistanceUnitMapper> fourthProvider,
      Provider<PersonLocalStore> fifthProvider, Provider<PersonClient> sixthProvider) {
    return new ViewModelFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  /**
   * AppPreferences arrives as prefs and PersonLocalStore as localStore. Both are passed unchanged,
   * third and fifth, to the PersonRepositoryImpl constructor.
   */
  public static PersonRepositoryImpl newInstance(TimeLeftOnTokenUseCase timeLeftOnTokenUseCase,
      JwtTokenLocalStore jwtTokenLocalStore, AppPreferences prefs,
      PreferredDistanceUnitMapper preferredDistanceUnitMapper, PersonLocalStore localStore,
      PersonClient personClient) {
    return new PersonRepositoryImpl(timeLeftOnTokenUseCase, jwtTokenLocalStore, prefs, preferredDistanceUnitMapper, localStore, personClient);
  }

  @Override
  public PersonRepositoryImpl get() {
    // Each provider is invoked once per call, in field order, before the constructor runs.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }
}
