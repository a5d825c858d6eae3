/*
 * Builds a text label of the milliseconds left before the current session expires. It maps the
 * stored credentials into a session and subtracts the current time from the session's expiry.
 */
package app.usecase

import app.api.mapping.CredentialMapper
import app.data.DateTimeRepository
import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class TimeLeftOnTokenUseCase(
    private val authRepository: StripeConfig,
    private val jwtParser: CredentialMapper,
    private val dateTimeRepository: DateTimeRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, String>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: UseCaseParams): String {

        val accessToken = authRepository.publicKey() as String
        val session = jwtParser.mapSession(accessToken, authRepository.getJwtToken())
        val now = dateTimeRepository.currentTimeMillis()

        // No separator is added before the difference: a session that expired 5000 ms ago gives
        // "TimeLeftOnToken-5000".
        return "TimeLeftOnToken" + (session.expiryDate - now)
    }
}
