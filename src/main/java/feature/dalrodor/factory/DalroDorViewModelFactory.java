/*
 * Dagger factory that wraps the provided DalroDorService in a new DalroDorEmailRepository each
 * time get() is called.
 */
package feature.dalrodor.factory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The name says ViewModel, but this factory builds DalroDorEmailRepository.
 */
public final class DalroDorViewModelFactory implements Factory {
  /**
   * This is the repository's only constructor input.
   */
  public final Provider<DalroDorService> serviceProvider;

  public DalroDorViewModelFactory(Provider<DalroDorService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static DalroDorViewModelFactory create(Provider<DalroDorService> serviceProvider)
  {
    return new DalroDorViewModelFactory(serviceProvider);
  }

  public static DalroDorEmailRepository newInstance(DalroDorService service) {
    return new DalroDorEmailRepository(service);
  }

  @Override
  public DalroDorEmailRepository get() {
    // The provider is read on every call, so this factory caches no repository instance.
    return newInstance(serviceProvider.get());
  }
}
