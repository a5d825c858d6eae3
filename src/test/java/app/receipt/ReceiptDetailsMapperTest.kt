package app.receipt

import app.claims.ReceiptModel
import app.claims.TreatmentTypeModel
import app.person3.Gender
import app.person3.PersonModel
import app.receipt3.PersonResult
import app.receipt3.ReceiptDetailsModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A stored receipt of a minor read back into the form: the patient is found by name, the
 * treatment kept from minors drops out, and a treatment not frequently claimed is shown as the
 * "other" entry with the stored one as the other treatment.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptDetailsMapperTest {

    @Test
    fun aMinorsReceiptWithARarelyClaimedTreatmentMapsToTheOtherEntry() {
        val resources = RuntimeEnvironment.getApplication().resources
        val physio = TreatmentTypeModel(true, "Physiotherapy", null, 101)
        val acupuncture = TreatmentTypeModel(false, "Acupuncture", null, 102)
        val adultsOnly = TreatmentTypeModel(true, "Adults only", null, 43297)
        val model = ReceiptDetailsModel(
            receipt = ReceiptModel("2024-05-01", "40.00", "", "102", null, "img", "1002", "Cian Byrne", "Acupuncture"),
            imageByteArray = ByteArray(0),
            imagePath = "img",
            personResult = PersonResult.Multiple(listOf(
                PersonModel("1001", "Aoife", "Byrne", Gender.FEMALE, "1984-03-02"),
                PersonModel("1002", "Cian", "Byrne", Gender.MALE, "2015-06-20"))),
            treatments = listOf(physio, acupuncture, adultsOnly)
        )

        val state = ReceiptDetailsMapper(resources).toReceiptDetails(model, 3)

        assertEquals(1, state.patientsState.selectedIndex)
        assertEquals(listOf(physio, acupuncture), state.treatmentTypes)
        assertEquals(true, state.parentOrLegalGuardian)
        assertEquals(false, state.howManyTypesState.isMultiple)
        assertEquals(1, state.selectedFrequentTreatment?.treatmentId)
        assertEquals(acupuncture, state.selectedOtherTreatment)
        assertEquals(acupuncture, state.selectedTreatment())
        assertEquals("Acupuncture", state.searchingTreatmentName)
    }
}
