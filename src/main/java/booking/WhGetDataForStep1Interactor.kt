/*
 * Fetches the women's-health remote config and copies its step 1 fields into a WHStep1Data. No
 * other source is consulted.
 */
package booking

import app.common3.DispatcherProvider
import app.dratevo.WHStep1Data
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeWithoutParams
import app.wh.booking.GetWhRemoteConfigFirstFlagUseCase

/**
 * Booking step 1's title, copy and cards, as the women's-health remote config holds them.
 */
class WhGetDataForStep1Interactor(
    private val whRemoteConfigInteractor: GetWhRemoteConfigFirstFlagUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, WHStep1Data>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): WHStep1Data {
        // The config use case is called with false. The params argument is not read here.
        val config = whRemoteConfigInteractor.executeWithoutParams(false)
        // The arguments are positional, so this order must match WHStep1Data's constructor:
        // description, card title, copy, disabled cards, title.
        return WHStep1Data(config.step1CardDescription, config.step1CardTitle, config.step1Copy,
            config.step1DisabledCards, config.step1Title)
    }
}
