package app.usecase

import address.PlanType
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetServiceDetails(
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, PlanType>(dispatcherProvider.dispatcher()) {

    /**
     * Maps the input string to a plan type; the result may be null.
     */
    override suspend fun execute(params: String): PlanType? = PlanType.fromValue(input = params)
}
