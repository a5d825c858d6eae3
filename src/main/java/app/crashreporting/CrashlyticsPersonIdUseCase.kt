package app.crashreporting

import app.crashlytics.CrashlyticsService
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.call

/**
 * UseCase for retrieving the current PersonId and storing against a Crashlytics event
 */
class CrashlyticsPersonIdUseCase constructor(
    // Service logging crashes
    private val crashlyticsService: CrashlyticsService,
    // Obtain the current PersonId
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams?, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?) {
        // The PersonId is looked up on every run, so Crashlytics is tagged with whichever id is
        // current when this use case executes.
        val id = getPersonIdInteractor.call(false)
        crashlyticsService.setUserId(id)
    }
}
