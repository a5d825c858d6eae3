/*
 * Builds a set of two rx.c values, made from the strings kotlin.internal.NoInfer and
 * kotlin.internal.Exact. The set is created once in the static initializer together with a single
 * shared instance.
 */
package app.render;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SpecialTypeNames {
   public static final Set annotationClassIds;
   public static final SpecialTypeNames instance;

   public final Set getAnnotationClassIds() {
      return annotationClassIds;
   }

   static {
      SpecialTypeNames holder = new SpecialTypeNames();
      instance = holder;
      annotationClassIds = SetsKt.setOf(new rx.c[]{new rx.c("kotlin.internal.NoInfer"),
              new rx.c("kotlin.internal.Exact")});
   }
}
