/*
 * Declares a single login call that takes six strings and a Kotlin Continuation, which receives
 * its result.
 */
package app.login;

import kotlin.coroutines.Continuation;

public interface LoginApi {
	Object login(String username, String password, String client_id, String client_secret, String grant_type, String scope, Continuation continuation);
}
