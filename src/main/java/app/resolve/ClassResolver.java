package app.resolve;

import java.util.Collection;

public interface ClassResolver {
   boolean canCreateClass(rx.c packageName, rx.f name);

   /**
    * The Collection is raw, so callers must cast its elements.
    */
   Collection getAllClasses(rx.c packageName);

   sw.e createClass(rx.b_2 classId);
}
