/*
 * Logs a user in with a password grant. execute builds the request from the credentials plus the
 * current environment's client key and secret, sends it through LoginApi, and turns the reply into
 * a LoginResponseModel using the caller's public key and the CredentialMapper. Client id and
 * secret are read from EnvironmentService on every call, so an environment switch applies to the
 * next login.
 */
package app.injection.misc

import app.api.mapping.CredentialMapper
import app.model.LoginResponseModel
import environment.EnvironmentService
import app.login.LoginApi
import app.sync.remote.RequestExecutor
import com.mivania.login.data.dto.LoginRequestDTO
import data.entities.authorisation.LoginResponseDTO
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.commonDomain.exceptions.IncorrectCredentialsException

class LoginRepositoryImpl(
    private val environmentService: EnvironmentService,
    private val userAuthClient: LoginApi,
    private val jwtParser: CredentialMapper,
) : RequestExecutor {
    override suspend fun execute(username: String, password: String, publicKey: String): LoginResponseModel {
        val loginRequest = LoginRequestDTO(
            grantType = "password",
            clientId = clientId(),
            clientSecret = clientSecret(),
            username = username,
            password = password,
            scope = "vhi-health-assistant",
        )
        // Only FailedRequest is mapped to IncorrectCredentialsException; any other exception,
        // including a failing cast, passes through unchanged.
        try {
            val requestResult = userAuthClient.login(
                loginRequest.username,
                loginRequest.password,
                loginRequest.clientId,
                loginRequest.clientSecret,
                loginRequest.grantType,
                loginRequest.scope,
            ) as LoginResponseDTO
            return requestResult.toSession(publicKey, jwtParser)
        } catch (exception: FailedRequest) {
            throw IncorrectCredentialsException(exception)
        }
    }

    fun clientId(): String {
        return environmentService.currentEnvironment().key
    }

    fun clientSecret(): String {
        return environmentService.currentEnvironment().secret
    }
}
