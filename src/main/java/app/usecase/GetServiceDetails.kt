package app.usecase

import address.PlanType
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetServiceDetails(
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, PlanType>(dispatcherProvider.dispatcher()) {

    /**
     * Maps the input code to a plan type; unknown codes give PmiPlan.
     */
    override suspend fun execute(params: String): PlanType = PlanType.fromCode(params)
}
