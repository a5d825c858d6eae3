/*
 * Holds the UI state of the receipt-details step: the loading mode, the receipt index, sub-states
 * for image, type count, dates, patients, amount and insurance, plus treatment lists and
 * selections. The derived flags in the class body are computed once from constructor values, so
 * every copy() computes them again. Treatment choice has two tiers: a frequent list that ends with
 * an entry of id 1, and a searchable list of the remaining types. selectedTreatment decides which
 * selection counts. isMultiple is a nullable Boolean, so the checks compare it with true or false
 * explicitly, and null matches neither.
 */
package com.mivania.tordetor.subfeature.receiptDetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.claims.TreatmentTypeModel
import app.feature.StringIds
import viewstate.HowManyTypesViewState
import viewstate.ImageViewState
import viewstate.InsuranceViewState
import viewstate.PatientsViewState
import viewstate.ReceiptAmountViewState
import viewstate.SameDateViewState
import viewstate.TreatmentDateViewState

data class ReceiptDetailsViewState(
    val uiState: ReceiptDetailsMode = ReceiptDetailsMode.Loading,
    val receiptIndex: Int = 0,
    val treatmentsModels: List<Any> = emptyList(),
    val imageState: ImageViewState = ImageViewState(),
    val howManyTypesState: HowManyTypesViewState = HowManyTypesViewState(),
    val sameDateState: SameDateViewState = SameDateViewState(),
    val treatmentDateState: TreatmentDateViewState = TreatmentDateViewState(),
    val patientsState: PatientsViewState = PatientsViewState(),
    val treatmentTypes: List<TreatmentTypeModel> = emptyList(),
    val treatmentTypesUnfiltered: List<TreatmentTypeModel> = emptyList(),
    val receiptAmountState: ReceiptAmountViewState = ReceiptAmountViewState(),
    val insuranceState: InsuranceViewState = InsuranceViewState(),
    val parentOrLegalGuardian: Boolean? = null,
    val parentOrLegalGuardianDialogVisible: Boolean = false,
    val showReceiptAlreadyExistAlert: Boolean = false,
    val selectedFrequentTreatment: TreatmentTypeModel? = null,
    val selectedOtherTreatment: TreatmentTypeModel? = null,
    val hasTreatmentError: Boolean = false,
    val isNotListedTreatmentSelected: Boolean = false,
    val searchingTreatmentName: String = "",
) {

    // Treatment id 1 marks the "other" entry appended to the frequent treatments
    val isFrequentTreatmentSelected =
        selectedFrequentTreatment?.treatmentId == 1

    /**
     * True when the error flag is set and the id-1 entry is not the frequent pick, which includes
     * the case where nothing is picked.
     */
    val showOtherTreatmentError =
        hasTreatmentError && !isFrequentTreatmentSelected

    /**
     * True if any of the five checks holds; when isMultiple is null, requiresTreatmentChoice alone
     * already makes it true.
     */
    val showSubmitError =
        listOf(
            !patientsState.isSelectedMinor && howManyTypesState.isMultiple == false,
            parentOrLegalGuardian == true && howManyTypesState.isMultiple == false,
            sameDateState.hasSameDate(),
            requiresTreatmentChoice(),
            treatmentDateState.hasDateTime(),
        ).any { it }

    @Composable
    fun getFrequentTreatmentTypes(): List<TreatmentTypeModel> {
        // Composable only because stringResource needs a composition; this id-1 entry is built
        // fresh on each call and always placed last.
        val others = listOf(
            TreatmentTypeModel(
                frequentlyClaimed = true,
                name = stringResource(StringIds.ss_rd_step6_treatment_other_label),
                null,
                treatmentId = 1
            )
        )
        // A null frequentlyClaimed counts as not frequent.
        return treatmentTypes.filter {
            it.frequentlyClaimed ?: false
        } + others
    }

    /**
     * Returns true when isMultiple is true or null; when it is false, returns true only if
     * selectedTreatment() finds a choice.
     */
    fun requiresTreatmentChoice(): Boolean =
        !isSingleType() || selectedTreatment() != null

    fun isSingleType() =
        howManyTypesState.isMultiple == false

    fun isMultipleType() =
        howManyTypesState.isMultiple == true

    /**
     * The frequent pick wins unless it is the id-1 entry: frequent id 5 returns that entry, while
     * frequent id 1 falls back to selectedOtherTreatment, which may be null.
     */
    fun selectedTreatment() =
        selectedFrequentTreatment
            ?.takeIf { it.treatmentId != 1 }
            ?: selectedOtherTreatment

    fun isInsuranceChecked(): Boolean {
        return insuranceState.checked
    }

    /**
     * Returns the non-frequent types whose name contains the query, ignoring case; an empty query
     * matches all of them.
     */
    fun searchedTreatmentTypes(): List<TreatmentTypeModel> {
        return treatmentTypes.filter {
                (!(it.frequentlyClaimed ?: false)) && it.name.contains(
                    searchingTreatmentName,
                    true
                )
            }
    }

    /**
     * && binds tighter than ||, so this means single type, or multiple with sameDate true; a null
     * isMultiple gives false.
     */
    fun isValidMultipleSameDate() =
        howManyTypesState.isMultiple == false
                || howManyTypesState.isMultiple == true
                && sameDateState.sameDate == true
}
