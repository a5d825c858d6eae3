/*
 * Fetches the person id, then a token from GetNotificationTextInteractor, both through
 * execute(false), and hands the two to BenefitsRepository.registerDeviceToken.
 */
package app.profile

import app.data.BenefitsRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId

class RegisterDeviceTokenInteractor(val personRepository: BenefitsRepository, val getDeviceTokenInteractor: GetNotificationTextInteractor, val personIdInteractor: GetPartnerId, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams) {
        return registerDeviceToken(params)
    }

    suspend fun registerDeviceToken(params: UseCaseParams) {
        val personId: String? = personIdInteractor.execute(false)
        // The token comes from the notification-text use case, which turns a missing value into
        // "", so an empty token can reach the repository.
        val deviceToken: String? = getDeviceTokenInteractor.execute(false)
        personRepository.registerDeviceToken(personId, deviceToken)
    }
}
