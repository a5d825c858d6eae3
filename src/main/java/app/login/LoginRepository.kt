/*
 * Performs login through the LoginAuth REST interface. The request runs inside executeChecked,
 * which is given 0 and the network observer, and login returns whatever executeChecked returns.
 */
package app.login

import app.util.executeChecked
import com.mivania.login.data.net.LoginRestApi.LoginAuth
import app.network.NetworkObserver

class LoginRepository(
    private val userAuthRestAp: LoginAuth,
    private val networkObserver: NetworkObserver
) : LoginApi {

    override suspend fun login(
        username: String,
        password: String,
        clientId: String?,
        clientSecretKey: String,
        grantType: String,
        scope: String
    ) = executeChecked(
        0,
        networkObserver
    ) {
        // Arguments are passed by name, so their order need not match the parameter order of
        // login; clientId may be null.
        userAuthRestAp.login(
            grantType = grantType,
            clientId = clientId,
            clientSecret = clientSecretKey,
            username = username,
            password = password,
            scope = scope
        )
    }
}
