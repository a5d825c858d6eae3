/*
 * Builds the filter receipts use case through its generated factory. It checks that one treatment
 * type is removed and the others keep their input order.
 */
package app.receipt2

import app.claims.TreatmentTypeModel
import app.common3.DispatcherProvider
import app.usecase2.execute
import interactors.ProvideFilterReceiptsUseCaseFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class FilterReceiptsUseCaseTest {

    @Test
    fun theExcludedTreatmentTypeIsDroppedAndTheOthersKeepTheirOrder() = runBlocking {
        // The factory's Provider gives an Unconfined dispatcher, so execute completes within
        // runBlocking.
        val filter = ProvideFilterReceiptsUseCaseFactory.create(Provider {
            object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }
        }).get()
        val physio = TreatmentTypeModel(true, "Physio", null, 7)
        // Only this entry carries id 43297.
        val excluded = TreatmentTypeModel(false, "Excluded", null, 43297)
        val gp = TreatmentTypeModel(false, "GP", listOf("G1"), 12)

        assertEquals(listOf(physio, gp), filter.execute(listOf(physio, excluded, gp)))
    }
}
