/*
 * Describes an object that carries rendering settings by exposing a RenderOptions instance along
 * with getters and setters for single flags and sets. Several setters, such as setTextFormat and
 * setModifiers, have no matching getter here. Reading those values therefore has to go through
 * getOptions.
 */
package app.render;

import java.util.Set;

public interface RenderOptionsHolder {
   boolean isDebugMode();

   Set getExcludedAnnotationClasses();

   boolean getVerbose();

   RenderOptions getOptions();

   void setExcludedAnnotationClasses(Set excludedAnnotationClasses);

   void setTypeRenderingMode(TypeRenderingMode typeRenderingMode);

   void setModifiers(Set modifiers);

   void setTextFormat(TextFormat textFormat);

   void setVerbose(boolean verbose);

   void setUnitReturnType(boolean unitReturnType);

   void setWithDefinedIn(boolean withDefinedIn);

   void setDebugMode(boolean debugMode);

   void setSyntheticAnnotationPolicy(SyntheticAnnotationPolicy policy);

   void setNormalizedVisibility(boolean normalizedVisibility);

   void setWithoutSuperTypes(boolean withoutSuperTypes);

   void setSecondaryConstructorsAsPrimary(boolean secondaryConstructorsAsPrimary);

   /**
    * Static helpers that answer from getOptions() on every call. Their result changes whenever the
    * holder's RenderOptions changes, and they never read the holder's other getters.
    */
   public static abstract class RenderOptionsDefaults {
      public static boolean shouldIncludeAnnotationArguments(RenderOptionsHolder renderOptionsHolder) {
         return renderOptionsHolder.getOptions().getIncludeAnnotationArguments();
      }

      public static boolean shouldIncludeEmptyAnnotationArguments(RenderOptionsHolder renderOptionsHolder) {
         return renderOptionsHolder.getOptions().getIncludeEmptyAnnotationArguments();
      }
   }
}
