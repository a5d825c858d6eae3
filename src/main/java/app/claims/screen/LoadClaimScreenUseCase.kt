package app.claims.screen

import app.data.BenefitsRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.measurement.PreferredMeasurementData

/**
 * Input is ignored. The repository's measurement preferences are copied field by field, so only
 * the distance, height and weight units reach callers.
 */
class LoadClaimScreenUseCase(
    private val personRepositoryOld: BenefitsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, PreferredMeasurementData>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: UseCaseParams): PreferredMeasurementData {
        return personRepositoryOld.getMeasurementPreferences().let { measurementPreferences ->
            PreferredMeasurementData(
                distanceType = measurementPreferences.distanceType,
                heightType = measurementPreferences.heightType,
                weightType = measurementPreferences.weightType
            )
        }
    }
}
