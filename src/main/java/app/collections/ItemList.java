/*
 * Combines java.util.List with Kotlin's mapped-collection marker interface and adds no members of
 * its own.
 */
package app.collections;

import java.util.List;

public interface ItemList < Item > extends List<Item>, kotlin.jvm.internal.markers.KMappedMarker {}
