/*
 * A coroutine use case, run on the provider's dispatcher, that turns a list of eligibility content
 * into one String by delegating to SupportService.toAnalyticsKeys.
 */
package eligibility2

import app.model.EligibilitiesContent
import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class ConvertEligibilitiesToAnalyticsWordUtilInteractor(
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<List<EligibilitiesContent>, String>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: List<EligibilitiesContent>) = convert(params)

    private suspend fun convert(params: List<EligibilitiesContent>) =
        SupportService.toAnalyticsKeys(params)
}
