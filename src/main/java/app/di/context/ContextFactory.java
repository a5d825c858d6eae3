/*
 * Creates an SmsRetrieverController from a Context. get() takes the Context from the single
 * provider and builds a new controller on every call.
 */
package app.di.context;

import android.content.Context;

import javax.inject.Provider;

public final class ContextFactory implements dagger.internal.Factory {
   public final Provider provider;

   public ContextFactory(Provider provider) {
      this.provider = provider;
   }

   public static ContextFactory create(Provider provider) {
      return new ContextFactory(provider);
   }

   public static SmsRetrieverController newInstance(Context context) {
      return new SmsRetrieverController(context);
   }

   @Override
   public SmsRetrieverController get() {
      // The cast throws ClassCastException if the provider yields something other than a Context.
      return newInstance((Context)this.provider.get());
   }
}
