package app.usecase

import app.data.HealthCentresRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetHealthCentres(
    private val healthCentresRepository: HealthCentresRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, HealthCentresResponseModel>(dispatcherProvider.dispatcher()) {
    /**
     * Returns only the value of the repository result; the return type allows it to be null.
     */
    override suspend fun execute(params: UseCaseParams): HealthCentresResponseModel? =
        healthCentresRepository.getHealthCentres().value
}
