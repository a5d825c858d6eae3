/*
 * Constructs a new PlaceholderResolver on each get() call from a PolicyRepository and a
 * UserDetailsStore.
 */
package app.dynamic.mapper;

import javax.inject.Provider;

import app.data.PolicyRepository;
import app.data.UserDetailsStore;

public final class ResultFactory implements dagger.internal.Factory {
   public final Provider contextProvider;
   public final Provider settingsProvider;

   /**
    * By position, contextProvider supplies the PolicyRepository and settingsProvider supplies the
    * UserDetailsStore, whatever their names suggest; create, the constructor and get use this same
    * order.
    */
   public ResultFactory(Provider contextProvider, Provider settingsProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = settingsProvider;
   }

   public static ResultFactory create(Provider contextProvider, Provider settingsProvider) {
      return new ResultFactory(contextProvider, settingsProvider);
   }

   public static PlaceholderResolver newInstance(PolicyRepository policyRepository, UserDetailsStore userDetailsStore) {
      return new PlaceholderResolver(policyRepository, userDetailsStore);
   }

   @Override
   public PlaceholderResolver get() {
      // A swapped binding shows up as ClassCastException here.
      return newInstance((PolicyRepository)this.contextProvider.get(), (UserDetailsStore)this.settingsProvider.get());
   }
}
