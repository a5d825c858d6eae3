/*
 * Dagger factory for IntentFactory. create always returns the one shared factory held by
 * InstanceHolder, while get and newInstance build a new IntentFactory on every call; IntentFactory
 * holds no state of its own.
 */
package app.scheduling.factory;

import dagger.internal.Factory;

public final class IntentFactoryFactory implements Factory<IntentFactory> {
   public static IntentFactoryFactory create() {
      return IntentFactoryFactory.InstanceHolder.getInstance();
   }

   public static IntentFactory newInstance() {
      return new IntentFactory();
   }

   @Override
   public IntentFactory get() {
      return newInstance();
   }

   public abstract static class InstanceHolder {
      public static final IntentFactoryFactory INSTANCE = new IntentFactoryFactory();

      public static IntentFactoryFactory getInstance() {
         return IntentFactoryFactory.InstanceHolder.INSTANCE;
      }
   }
}
