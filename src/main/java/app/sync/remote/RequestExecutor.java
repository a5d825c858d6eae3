/*
 * Declares one suspending call that takes two strings and a public key.
 */
package app.sync.remote;

import kotlin.coroutines.Continuation;

public interface RequestExecutor {
   Object execute(String first, String second, String publicKey, Continuation continuation);
}
