/*
 * Loads the user model and the home activity summary and returns them together.
 */
package app.activity

import app.feature.factory.SubmitMeldavexUserDataUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetMeldavexUserAndActivities(
    private val getHomeActivityInfo: GetHomeActivityInfo,
    private val getMeldaVexUserInteractor: SubmitMeldavexUserDataUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, MeldavexUserAndActivities>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(useCaseParams: UseCaseParams?): MeldavexUserAndActivities =
        fetchMeldavexUserAndActivities(useCaseParams)

    /**
     * Kotlin evaluates these arguments left to right, so the user interactor finishes before the
     * activity summary starts. An exception from either propagates and no result is built.
     */
    suspend fun fetchMeldavexUserAndActivities(
        useCaseParams: UseCaseParams?
    ): MeldavexUserAndActivities = MeldavexUserAndActivities(
        meldaVexUser = InteractorExecutor.execute(getMeldaVexUserInteractor),
        activityInfo = InteractorExecutor.execute(getHomeActivityInfo, false)
    )
}
