package app.usecase

import app.data.HealthCentresRepository
import app.model.HealthCentresModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetHealthCentres(
    private val healthCentresRepository: HealthCentresRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, HealthCentresModel?>(dispatcherProvider.dispatcher()) {
    /**
     * Returns the repository's health centres; the return type allows it to be null.
     */
    override suspend fun execute(params: UseCaseParams): HealthCentresModel? =
        healthCentresRepository.getHealthCentres()
}
