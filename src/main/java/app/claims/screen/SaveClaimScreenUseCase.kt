/*
 * Saves the given measurement preferences unchanged through BenefitsRepository and returns
 * nothing. LoadClaimScreenUseCase reads the preferences back from the same repository type.
 */
package app.claims.screen

import app.data.BenefitsRepository
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider
import app.measurement.MeasurementPreferences

class SaveClaimScreenUseCase(
    private val personRepositoryOld: BenefitsRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<MeasurementPreferences, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: MeasurementPreferences) {
        return personRepositoryOld.saveMeasurementPreferences(input)
    }
}
