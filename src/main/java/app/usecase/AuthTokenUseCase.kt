/*
 * Returns the email held by the EmailPreferences repository, or an empty string when none is
 * stored, so doWork never yields null despite its nullable type.
 */
package app.usecase

import app.data.EmailPreferences
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class AuthTokenUseCase(
    private val authRepository: EmailPreferences,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, String?>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): String? {
        return getAuthToken(params)
    }

    suspend fun getAuthToken(useCaseParams: UseCaseParams): String {
        return authRepository.email ?: ""
    }
}
