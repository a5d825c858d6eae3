package app.team

import app.contact2.MyTeamResponseModel
import app.contact2.OpenHoursModel
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

/**
 * The opening hours of the two-factor support line, from the same My Team response whose contact
 * number MyTeamCorInteractor returns.
 */
class GetTwoFactorAuthOpenHoursInteractor(
    private val getMyTeamResponseDataInteractor: MyTeamGroupsInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, OpenHoursModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): OpenHoursModel {
        val response =
            InteractorExecutor.execute(getMyTeamResponseDataInteractor, false) as MyTeamResponseModel
        return response.twoFactorAuthentication.openHours
    }
}
