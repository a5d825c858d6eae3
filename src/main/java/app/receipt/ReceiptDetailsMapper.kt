/*
 * Turns a loaded receipt model into the receipt details screen's view state. toReceiptDetails
 * resolves the patient from the person result and derives a minor flag from that patient's birth
 * date. It uses that flag to filter treatment types, then takes the selected treatment, dates,
 * amount and insurance from the receipt. Values that come from the receipt stay null when there is
 * no receipt, so those questions start unanswered. The only held state is the Resources used for
 * the localized "other" label.
 */
package app.receipt

import android.content.res.Resources
import app.claims.TreatmentTypeModel
import app.common.yearsSinceNow
import app.feature.StringIds
import app.receipt3.PersonResult
import app.receipt3.ReceiptDetailsModel
import com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsMode
import com.mivania.tordetor.subfeature.receiptDetails.ReceiptDetailsViewState
import data.net.adapter.JodaDateTimeAdapter
import org.joda.time.format.ISODateTimeFormat
import text.isNotNullOrBlank
import viewstate.HowManyTypesViewState
import viewstate.ImageViewState
import viewstate.InsuranceViewState
import viewstate.PatientsViewState
import viewstate.ReceiptAmountViewState
import viewstate.SameDateViewState
import viewstate.TreatmentDateViewState

class ReceiptDetailsMapper(private val resources: Resources) {

    /**
     * position is passed through unchanged as receiptIndex.
     */
    fun toReceiptDetails(
        model: ReceiptDetailsModel,
        position: Int
    ): ReceiptDetailsViewState {
        val receipt = model.receipt
        // A single person result turns the separate-panels flag on, and a list of persons turns it
        // off.
        val (persons, isSeparatePanelsVisible) = when (val personResult = model.personResult) {
            is PersonResult.Single -> {
                listOf(personResult.person) to true
            }

            is PersonResult.Multiple -> {
                personResult.persons to false
            }
        }

        val patientName = receipt?.patientName.orEmpty()
        val personsName = persons.map { it.fullName }
        // The index is null when the receipt has no patient name or no full name equals it
        // exactly; for example, names ["Ann Lee", "Bo Lee"] with patient "Bo Lee" give 1.
        val selectedIndex = personsName.takeIf { patientName.isNotEmpty() }
            ?.indexOf(patientName)
            ?.takeIf { it != -1 }
        val patientsState = PatientsViewState(
            items = persons,
            selectedIndex = selectedIndex,
            dependentFailureVisible = isSeparatePanelsVisible
        )

        val dateOfBirth = selectedIndex?.let { JodaDateTimeAdapter.jsonToLocalDate(persons[it].dateOfBirth) }
        // This is null rather than false when no patient is matched, so the minor-only rules below
        // apply only to a matched patient under 18.
        val isMinor = dateOfBirth?.let {
            it.yearsSinceNow() < 18
        }

        // Treatment type 43297 is hidden for minors
        val treatmentTypes = if (isMinor == true) {
            model.treatments.filterNot { it.treatmentId == 43297 }
        } else {
            model.treatments
        }

        // How many treatment types to claim
        val isMultiple = receipt?.let { it.treatmentTypeText == "Multiple" }

        // A blank date counts as missing, so the same-date state is true only for a multiple
        // receipt that has a date, and null without a receipt.
        val treatmentDate = receipt?.date
            ?.takeIf { !it.isBlank() }

        // Same date of treatment
        val isSameDateOfTreatment = isMultiple?.let { it && treatmentDate != null }

        // Date of treatment, null when missing or unparseable
        val dateOfTreatment = runCatching {
            ISODateTimeFormat.dateTimeParser().parseDateTime(treatmentDate)
        }.getOrNull()

        val treatmentTypeCode = receipt?.treatmentTypeCode?.toInt()
        val selectedSingleTreatment = receipt?.treatmentTypeText
        var previousTreatment: TreatmentTypeModel? = null
        // A code of 0 means there is no selection. Otherwise a match needs both the id and the
        // display name to agree, and a null code matches nothing and falls to the placeholder with
        // previousTreatment still null.
        val selectedTreatment = if (receipt != null && treatmentTypeCode != 0) {
            val selectedTreatmentType = treatmentTypes.firstOrNull { treatmentType ->
                treatmentTypeCode != null &&
                        treatmentType.treatmentId == treatmentTypeCode &&
                        selectedSingleTreatment == treatmentType.name
            }

            // No match counts as not frequent.
            val isFrequent = selectedTreatmentType?.frequentlyClaimed ?: false
            if (isFrequent) {
                selectedTreatmentType
            } else {
                // A treatment that is not frequently claimed is shown as "other"
                previousTreatment = selectedTreatmentType
                // The placeholder carries the localized "other" label and is flagged frequent so
                // that the frequent selection can show it.
                TreatmentTypeModel(
                    frequentlyClaimed = true,
                    name = resources.getString(StringIds.ss_rd_step6_treatment_other_label),
                    null,
                    1
                )
            }
        } else {
            null
        }

        // Receipt amount
        val receiptAmount = ReceiptAmountViewState(
            amount = receipt?.amount ?: "",
        )

        // This is empty unless a non-frequent treatment was matched, and it seeds the treatment
        // search text.
        val treatmentLabel = previousTreatment?.name.orEmpty()

        // Insurance
        val insuranceAmount = receipt?.otherInsurerAmount
        // The box is checked only when the other-insurer amount is non-null and not blank.
        val insuranceState = InsuranceViewState(
            checked = insuranceAmount.isNotNullOrBlank(),
            amount = insuranceAmount.orEmpty(),
        )

        // The nullable String equals returns false when there is no receipt, so this flag is never
        // null.
        val isTreatmentNotListed = receipt?.treatmentTypeText.equals("Treatment Not Listed", ignoreCase = true)

        // The unfiltered list goes to treatmentTypesUnfiltered, while both filtered fields get the
        // minor-filtered list; parentOrLegalGuardian is true for a minor and null otherwise.
        return ReceiptDetailsViewState(
            uiState = ReceiptDetailsMode.Default,
            receiptIndex = position,
            treatmentTypesUnfiltered = model.treatments,
            imageState = ImageViewState(
                imagePath = model.imagePath,
                imageByteArray = model.imageByteArray
            ),
            howManyTypesState = HowManyTypesViewState(isMultiple = isMultiple),
            sameDateState = SameDateViewState(sameDate = isSameDateOfTreatment),
            treatmentDateState = TreatmentDateViewState(dateTime = dateOfTreatment),
            patientsState = patientsState,
            treatmentTypes = treatmentTypes,
            receiptAmountState = receiptAmount,
            insuranceState = insuranceState,
            treatmentsModels = treatmentTypes,
            parentOrLegalGuardian = if (isMinor == true) true else null,
            selectedFrequentTreatment = selectedTreatment,
            selectedOtherTreatment = previousTreatment,
            isNotListedTreatmentSelected = isTreatmentNotListed,
            searchingTreatmentName = treatmentLabel,
        )
    }

    companion object
}
