package app.data;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Repository interface for dispatching One Time Password requests.
 */
public interface OneTimePasswordRepository {
    /**
     * Kotlin suspend function as seen from Java: it returns either the result or the suspension
     * marker.
     */
    Object triggerOneTimePassword(String bearerToken, String partnerId, Continuation<? super Unit> continuation);

    Object requestOneTimePassword(String bearerToken, String policyNumber, String firstName, String lastName,
            String phoneNumber, String campaignName, String type, Continuation<? super Unit> continuation);

    Object validateOneTimePassword(String token, String partnerId, String oneTimePassword, Continuation<? super Unit> continuation);

    /** The texts of the SMS messages the retriever receives. */
    Object fetchOtpFlow(Continuation<? super Flow<String>> continuation);

    /** Seconds of the PIN expiry countdown. */
    long getCountdownSeconds();

    /** Seconds of the incorrect-PIN lock countdown. */
    long getRemainingSeconds();

    Object setPinExpiry(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object cleanup(Continuation<? super Unit> continuation);

    Object clearOtp(Continuation<? super Unit> continuation);
}
