package app.claims.screen

import app.data.BenefitsRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import preferences.MeasurementPreferencesResult

/**
 * Input is ignored. The repository's measurement preferences are copied field by field, so only
 * the distance, temperature and weight units reach callers.
 */
class LoadClaimScreenUseCase(
    private val personRepositoryOld: BenefitsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, MeasurementPreferencesResult>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: UseCaseParams): MeasurementPreferencesResult {
        return personRepositoryOld.getMeasurementPreferences().let { measurementPreferences ->
            MeasurementPreferencesResult(
                distanceUnit = measurementPreferences.distanceUnit,
                temperatureUnit = measurementPreferences.temperatureUnit,
                weightUnit = measurementPreferences.weightUnit
            )
        }
    }
}
