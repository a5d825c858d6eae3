/*
 * Creates a new AnalyticsTracker from the AuthCallbacks given by the single provider on each get()
 * call. The tracker is not cached, so each injection site gets its own instance.
 */
package app.di.navigation;

import javax.inject.Provider;

import app.auth4.AuthCallbacks;

public final class NavigatorFactory implements dagger.internal.Factory {
   public final Provider provider;

   public NavigatorFactory(Provider provider) {
      this.provider = provider;
   }

   public static NavigatorFactory create(Provider provider) {
      return new NavigatorFactory(provider);
   }

   public static AnalyticsTracker newInstance(AuthCallbacks callbacks) {
      return new AnalyticsTracker(callbacks);
   }

   @Override
   public AnalyticsTracker get() {
      return newInstance((AuthCallbacks)this.provider.get());
   }
}
