/*
 * Assembles a ReceiptFullScreenViewModel from five providers and creates a new view model on each
 * get() call. The provider field names do not describe what they supply; only their position
 * counts, and the constructor, create and get keep the same order as newInstance's parameters.
 */
package app.di.core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

import app.factories.SafeLauncher;
import app.profile.GetCachedFileDataInteractor;
import app.receipt2.FetchReceiptImageUseCase;
import app.receipt2.LoadReceiptImage64Interactor;

public final class ReportFactory implements dagger.internal.Factory {
   public final Provider configProvider;
   public final Provider crashlyticsProvider;
   public final Provider managerProvider;
   public final Provider repositoryProvider;
   public final Provider settingsProvider;

   /**
    * By position, manager feeds LoadReceiptImage64Interactor, settings feeds
    * FetchReceiptImageUseCase, repository feeds GetCachedFileDataInteractor, crashlytics feeds
    * FirebaseCrashlytics and config feeds SafeLauncher.
    */
   public ReportFactory(Provider managerProvider, Provider settingsProvider, Provider repositoryProvider, Provider crashlyticsProvider, Provider configProvider) {
      this.managerProvider = managerProvider;
      this.settingsProvider = settingsProvider;
      this.repositoryProvider = repositoryProvider;
      this.crashlyticsProvider = crashlyticsProvider;
      this.configProvider = configProvider;
   }

   public static ReportFactory create(Provider managerProvider, Provider settingsProvider, Provider repositoryProvider, Provider crashlyticsProvider, Provider configProvider) {
      return new ReportFactory(managerProvider, settingsProvider, repositoryProvider, crashlyticsProvider, configProvider);
   }

   public static ReceiptFullScreenViewModel newInstance(LoadReceiptImage64Interactor loadReceiptImage, FetchReceiptImageUseCase fetchReceiptImage, GetCachedFileDataInteractor getCachedFileData, FirebaseCrashlytics crashlytics, SafeLauncher launcher) {
      return new ReceiptFullScreenViewModel(loadReceiptImage, fetchReceiptImage, getCachedFileData, crashlytics, launcher);
   }

   @Override
   public ReceiptFullScreenViewModel get() {
      // Each provider is read once per call, and a cast throws ClassCastException if the graph
      // binds a different type to one of these providers.
      return newInstance((LoadReceiptImage64Interactor)this.managerProvider.get(), (FetchReceiptImageUseCase)this.settingsProvider.get(), (GetCachedFileDataInteractor)this.repositoryProvider.get(), (FirebaseCrashlytics)this.crashlyticsProvider.get(), (SafeLauncher)this.configProvider.get());
   }
}
