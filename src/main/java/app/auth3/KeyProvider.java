/*
 * Source of a public key through one suspend-style call that takes a Kotlin Continuation.
 */
package app.auth3;

import kotlin.coroutines.Continuation;

public interface KeyProvider {
  Object publicKey(Continuation continuation);
}
