/*
 * Submits a claim request; the Continuation parameter and Object return value follow the Kotlin
 * coroutine calling form.
 */
package di.network;

import com.mivania.tordetor.data.net.SubmitClaimRequestDTO;

import kotlin.coroutines.Continuation;

public interface ClaimSubmitter {
    Object submitClaim(SubmitClaimRequestDTO request, Continuation $completion);
}
