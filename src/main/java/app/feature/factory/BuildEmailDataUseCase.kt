/*
 * Collects the details for a support email. It reads the person through the interactor without a
 * refresh, then pairs that person's name and id with the app and Android versions from the device
 * info service.
 */
package app.feature.factory

import app.person2.GetPersonInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.setDispatcher
import device.DeviceInfoService
import app.common3.DispatcherProvider

typealias EmailDataUseCase =
    CoroutineUseCase<UseCaseParams, EmailData>

class BuildEmailDataUseCase(
    private val deviceInfoService: DeviceInfoService,
    private val getPersonInteractor: GetPersonInteractor,
    dispatcherProvider: DispatcherProvider,
) : EmailDataUseCase(
    dispatcherProvider.dispatcher(),
) {
    override suspend fun execute(params: UseCaseParams): EmailData {
        val personData = getPersonInteractor.setDispatcher(shouldRefresh = false)

        // fullName joins the first and last name with one space, so "A" and "B" give "A B";
        // partnerId takes the person's personId.
        return EmailData(
            fullName = "${personData.firstName} ${personData.lastName}",
            partnerId = personData.personId,
            appVersion = deviceInfoService.appVersion,
            androidVersion = deviceInfoService.androidVersion,
        )
    }
}
