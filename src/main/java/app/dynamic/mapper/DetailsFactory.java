/*
 * Provides new CallToActionMapper instances through a factory singleton held in DetailsHolder,
 * which the JVM creates when that class is first used. get() still constructs a fresh mapper on
 * every call.
 */
package app.dynamic.mapper;

public final class DetailsFactory implements dagger.internal.Factory {
   public static DetailsFactory getInstance() {
      return DetailsFactory.DetailsHolder.getInstance();
   }

   public static CallToActionMapper newInstance() {
      return new CallToActionMapper();
   }

   @Override
   public CallToActionMapper get() {
      return newInstance();
   }

   public abstract static class DetailsHolder {
      public static final DetailsFactory instance = new DetailsFactory();

      public static final DetailsFactory getInstance() {
         return instance;
      }
   }
}
