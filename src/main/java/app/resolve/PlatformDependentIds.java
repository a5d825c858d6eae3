/*
 * Keeps one FqName for kotlin.internal.PlatformDependent, built when the class loads, and the
 * getter returns that same object every time.
 */
package app.resolve;

public abstract class PlatformDependentIds {
   public static final kotlin.reflect.jvm.internal.impl.name.FqName platformDependentClassId = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");

   public static final kotlin.reflect.jvm.internal.impl.name.FqName getPlatformDependentClassId() {
      return platformDependentClassId;
   }
}
