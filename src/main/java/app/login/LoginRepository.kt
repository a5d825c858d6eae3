package app.login

import app.util.executeChecked
import com.mivania.login.data.net.LoginRestApi.LoginAuth
import sq.NetworkObserver

class LoginRepository(
    private val userAuthRestAp: LoginAuth,
    private val networkObserver: NetworkObserver
) : LoginApi {

    /**
     * Passes the credentials unchanged to the REST login call inside executeChecked. clientId may
     * be null, and clientSecretKey is sent as clientSecret.
     */
    override suspend fun login(
        apiKey: String,
        grantType: String,
        clientId: String?,
        clientSecretKey: String,
        username: String,
        password: String
    ) = executeChecked(
        0,
        networkObserver
    ) {
        userAuthRestAp.login(
            apiKey = apiKey,
            grantType = grantType,
            clientId = clientId,
            clientSecret = clientSecretKey,
            username = username,
            password = password
        )
    }
}
