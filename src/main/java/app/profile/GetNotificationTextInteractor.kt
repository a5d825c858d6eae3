/*
 * Use case that fetches notification text from NotificationRepository on the configured
 * dispatcher.
 */
package app.profile

import app.data.NotificationRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetNotificationTextInteractor(val notificationRepository: NotificationRepository, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, String?>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): String? {
        return getNotificationText(params)
    }

    suspend fun getNotificationText(params: UseCaseParams): String? {
        // The Elvis fallback means this never returns null despite the String? type; a missing
        // text becomes "", which RegisterDeviceTokenInteractor then uses as the token.
        return notificationRepository.getNotificationText() ?: ""
    }
}
