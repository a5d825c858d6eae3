/*
 * Builds a new IsHyprEnabledInteractor on each get() call from an RpSession and a
 * DispatcherProvider.
 */
package app.di.repository;

import javax.inject.Provider;

import app.data.RpSession;
import app.common3.DispatcherProvider;

public final class UseCaseFactory implements dagger.internal.Factory {
   public final Provider mapperProvider;
   public final Provider sourceProvider;

   /**
    * By position, sourceProvider supplies the RpSession and mapperProvider supplies the
    * DispatcherProvider, whatever the field names suggest; create and the constructor keep the
    * session first.
    */
   public UseCaseFactory(Provider sourceProvider, Provider mapperProvider) {
      this.sourceProvider = sourceProvider;
      this.mapperProvider = mapperProvider;
   }

   public static UseCaseFactory create(Provider sourceProvider, Provider mapperProvider) {
      return new UseCaseFactory(sourceProvider, mapperProvider);
   }

   public static IsHyprEnabledInteractor newInstance(RpSession session, DispatcherProvider dispatchers) {
      return new IsHyprEnabledInteractor(session, dispatchers);
   }

   @Override
   public IsHyprEnabledInteractor get() {
      // Both providers are read once per call.
      return newInstance((RpSession)this.sourceProvider.get(), (DispatcherProvider)this.mapperProvider.get());
   }
}
