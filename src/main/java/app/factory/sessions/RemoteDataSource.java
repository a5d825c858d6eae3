package app.factory.sessions;

import app.claims.GalreVikModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java. Each returns its result or the COROUTINE_SUSPENDED
 * marker and resumes through the Continuation.
 */
public interface RemoteDataSource {
    Object delete(String str, Continuation continuation);

    Object fetch(String str, Continuation continuation);

    Object getByKey(String str, Continuation continuation);

    Object getState(Continuation continuation);

    Object register(String str, String str2, String str3, String str4, Continuation continuation);

    Object remove(String str, Continuation continuation);

    Object saveAll(List list, Continuation continuation);

    Object submit(GalreVikModel galreVikModel, Continuation continuation);
}
