package app.factory.sessions;

import app.claims.GalreVikModel;
import app.claims.GalreVikReceiptModel;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend functions seen from Java. Each returns its result or the COROUTINE_SUSPENDED
 * marker and resumes through the Continuation.
 */
public interface RemoteDataSource {
    Object delete(String str, Continuation<? super List<GalreVikModel>> continuation);

    Object fetch(String str, Continuation<? super Integer> continuation);

    Object getByKey(String str, Continuation<? super List<GalreVikReceiptModel>> continuation);

    Object getState(Continuation<? super Unit> continuation);

    Object register(String str, String str2, String str3, String str4, Continuation<? super Boolean> continuation);

    Object remove(String str, Continuation<? super GalreVikReceiptModel> continuation);

    Object saveAll(List<GalreVikReceiptModel> list, Continuation<? super Unit> continuation);

    Object submit(GalreVikModel galreVikModel, Continuation<? super Unit> continuation);
}
