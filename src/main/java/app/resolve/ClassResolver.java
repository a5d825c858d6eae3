/*
 * Defines class lookup by package: checking whether a name can be created, listing all classes in
 * a package, and building a ClassDescriptor from a ClassId.
 */
package app.resolve;

import java.util.Collection;

public interface ClassResolver {
   boolean canCreateClass(kotlin.reflect.jvm.internal.impl.name.FqName packageName, kotlin.reflect.jvm.internal.impl.name.Name name);

   Collection getAllClasses(kotlin.reflect.jvm.internal.impl.name.FqName packageName);

   kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor createClass(kotlin.reflect.jvm.internal.impl.name.ClassId classId);
}
