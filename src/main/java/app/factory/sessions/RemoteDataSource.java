/*
 * Claim and receipt data operations declared as Kotlin suspend functions in their JVM shape. Each
 * method ends with a Continuation typed by the real result and returns Object. That Object is
 * either the result itself or the coroutine suspension marker, in which case the implementation
 * later resumes the continuation.
 */
package app.factory.sessions;

import app.claims.GalreVikModel;
import app.claims.GalreVikReceiptModel;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface RemoteDataSource {
    Object delete(String userUuid, Continuation<? super List<GalreVikModel>> continuation);

    Object fetch(String claimUuid, Continuation<? super Integer> continuation);

    Object getByKey(String claimUuid, Continuation<? super List<GalreVikReceiptModel>> continuation);

    Object getState(Continuation<? super Unit> continuation);

    /**
     * Date-time and amount arrive as strings, so any parsing or format checking belongs to the
     * implementation.
     */
    Object register(String claimUuid, String userUuid, String dateTime, String amount, Continuation<? super Boolean> continuation);

    Object remove(String receiptUuid, Continuation<? super GalreVikReceiptModel> continuation);

    Object saveAll(List<GalreVikReceiptModel> list, Continuation<? super Unit> continuation);

    Object submit(GalreVikModel galreVikModel, Continuation<? super Unit> continuation);
}
