/*
 * Wraps an EmergencyContactsSource in a new ContactsConfigSource each time get() runs, resolving
 * the source from its provider on that call. The static newInstance builds one directly when the
 * source is already at hand.
 */
package app.repository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapperFactory implements Factory<ContactsConfigSource> {
  public final Provider<EmergencyContactsSource> sourceProvider;

  public MapperFactory(Provider<EmergencyContactsSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static MapperFactory create(Provider<EmergencyContactsSource> sourceProvider) {
    return new MapperFactory(sourceProvider);
  }

  public static ContactsConfigSource newInstance(EmergencyContactsSource remoteSource) {
    return new ContactsConfigSource(remoteSource);
  }

  @Override
  public ContactsConfigSource get() {
    return newInstance(sourceProvider.get());
  }
}
