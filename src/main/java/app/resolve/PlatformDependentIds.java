package app.resolve;

public abstract class PlatformDependentIds {
   /**
    * This is one shared instance, and the getter always returns this same object.
    */
   public static final rx.c platformDependentClassId = new rx.c("kotlin.internal.PlatformDependent");

   public static final rx.c getPlatformDependentClassId() {
      return platformDependentClassId;
   }
}
