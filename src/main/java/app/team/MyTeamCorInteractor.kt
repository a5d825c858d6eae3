/*
 * Returns the twoFactorAuthentication contact number from the team response built by
 * MyTeamGroupsInteractor, which runs in full on each call.
 */
package app.team

import app.contact2.MyTeamResponseModel
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class MyTeamCorInteractor(
    private val getMyTeamResponseDataInteractor: MyTeamGroupsInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, Any?>(dispatcherProvider.dispatcher()) {
    
    override suspend fun execute(params: UseCaseParams?): Any? {
        // A result that is not a MyTeamResponseModel makes the cast throw ClassCastException.
        val response =
            InteractorExecutor.execute(getMyTeamResponseDataInteractor, false) as MyTeamResponseModel
        return response.twoFactorAuthentication.contactNumber
    }
}
