/*
 * Single suspend operation in JVM form, returning the untyped result or the suspension marker.
 */
package app.feature.registry;

import kotlin.coroutines.Continuation;

public interface FeatureDataSource {
    Object fetchData(Continuation continuation);
}
