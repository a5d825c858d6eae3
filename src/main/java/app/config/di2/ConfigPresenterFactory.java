package app.config.di2;

import javax.inject.Provider;

import app.factory.sessions.ReceiptStorage;
import app.factory.sessions.RemoteDataSource;

import di.network.ClaimSubmitter;

import dagger.internal.Factory;

public final class ConfigPresenterFactory implements Factory {
  public final Provider firstProvider;
  public final Provider secondProvider;
  public final Provider thirdProvider;

  public ConfigPresenterFactory(Provider provider, Provider provider2, Provider provider3) {
    this.firstProvider = provider;
    this.secondProvider = provider2;
    this.thirdProvider = provider3;
  }

  public static ConfigPresenterFactory create(Provider provider, Provider provider2,
      Provider provider3) {
    return new ConfigPresenterFactory(provider, provider2, provider3);
  }

  public static TordeTorRepositoryImpl newInstance(ReceiptStorage receiptStorage, ClaimSubmitter claimSubmitter, RemoteDataSource remoteDataSource) {
    return new TordeTorRepositoryImpl(receiptStorage, claimSubmitter, remoteDataSource);
  }

  @Override
  public TordeTorRepositoryImpl get() {
    // Order matters: provider one must yield ReceiptStorage, two ClaimSubmitter, three
    // RemoteDataSource. All three are asked in that order on every get(), which builds a new
    // TordeTorRepositoryImpl each time.
    return newInstance((ReceiptStorage) firstProvider.get(), (ClaimSubmitter) secondProvider.get(), (RemoteDataSource) thirdProvider.get());
  }
}
