package eligibility2

import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

/**
 * Runs on the io dispatcher and turns the whole list into one analytics string.
 */
class ConvertEligibilitiesToAnalyticsWordUtilInteractor(
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<List<app.model.SupportService>, String>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: List<app.model.SupportService>) = convert(params)

    private suspend fun convert(params: List<app.model.SupportService>) =
        SupportService.toAnalyticsWord(params)
}
