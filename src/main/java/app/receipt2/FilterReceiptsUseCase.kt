/*
 * Drops one treatment type from a list of treatment types and keeps the remaining entries in their
 * original order.
 */
package app.receipt2

import app.claims.TreatmentTypeModel
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase

class FilterReceiptsUseCase(
    dispatcherProvider: DispatcherProvider,
) :
    CoroutineUseCase<List<TreatmentTypeModel>, List<TreatmentTypeModel>>(dispatcherProvider.dispatcher()) {


    override suspend fun doWork(params: List<TreatmentTypeModel>): List<TreatmentTypeModel> {
        return filterReceipts(params)
    }

    private suspend fun filterReceipts(params: List<TreatmentTypeModel>): List<TreatmentTypeModel> {
        // Matching uses treatmentId alone. An empty list comes back empty, and every entry with
        // the excluded id is removed.
        return params.filter { it.treatmentId != EXCLUDED_TREATMENT_TYPE_ID }
    }

    companion object {
        private const val EXCLUDED_TREATMENT_TYPE_ID = 43297
    }

}
