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

  public ConfigPresenterFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ConfigPresenterFactory create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider) {
    return new ConfigPresenterFactory(firstProvider, secondProvider, thirdProvider);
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
