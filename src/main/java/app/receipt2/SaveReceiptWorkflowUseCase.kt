/*
 * Builds a receipt model from form input and the current field requirements, then stores it either
 * as a new receipt or as a replacement for an existing one. Unless forceSave is set, the duplicate
 * check use case runs first, and a true result stops the save with
 * SameReceiptAlreadyExistException. The receiptIndex in Params chooses between the save and update
 * use cases. buildReceipt can also be called on its own and touches no storage.
 */
package app.receipt2

import interactors.ConfigModule
import app.claims.ReceiptModel
import app.claims.TreatmentTypeModel
import app.common3.DispatcherProvider
import app.person3.PersonModel
import app.usecase2.CoroutineUseCase
import ie.mivania.tordetor.domain.interactors.receipt.PersonModelEmptyException
import ie.mivania.tordetor.domain.interactors.receipt.SameReceiptAlreadyExistException

class SaveReceiptWorkflowUseCase(
    private val saveReceiptInteractor: SaveReceiptUseCase,
    private val saveEditableReceiptInteractor: SaveEditableReceiptUseCase,
    private val checkDuplicateReceiptExistInteractor: SaveReceiptIfNewUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SaveReceiptWorkflowUseCase.Params, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Params) {
        return saveReceipt(params)
    }

    private suspend fun saveReceipt(params: Params) {
        // A missing person stops the workflow before anything is built or saved.
        val person = params.person ?: throw PersonModelEmptyException.instance

        val treatment = params.treatment

        val receipt = buildReceipt(
            person,
            params.amount,
            params.receiptImagePath,
            params.requiredFields,
            params.receiptDate,
            treatment?.name,
            treatment?.treatmentId,
            params.otherInsuranceAmount
        )

        // forceSave skips the duplicate check, so the receipt is stored even when the check would
        // report a match.
        return if (params.forceSave) saveReceiptToDatabase(params, receipt)
        else {
            val receiptExists = checkDuplicateReceiptExistInteractor(receipt)
            if (receiptExists) throw SameReceiptAlreadyExistException() else saveReceiptToDatabase(
                params,
                receipt
            )
        }
    }

    private suspend fun saveReceiptToDatabase(params: Params, receipt: ReceiptModel) {
        // An index of -1 marks a new receipt, and any other value is the position to update.
        return if (params.receiptIndex == -1) saveReceiptInteractor(receipt)
        else saveEditableReceiptInteractor(
            SaveEditableReceiptUseCase.Params(
                params.receiptIndex,
                receipt
            )
        )
    }

    fun buildReceipt(
        person: PersonModel,
        amount: String,
        receiptImagePath: String,
        required: ConfigModule,
        receiptDate: String?,
        treatmentTitle: String?,
        treatmentType: Int?,
        otherInsuranceAmount: String
    ): ReceiptModel {

        // The date is kept only when it is given, required and not blank. For example, "  " with
        // the date required gives null, and any date gives null when it is not required.
        val finalReceiptDate = if (receiptDate == null || !required.receiptDateRequired || receiptDate.isBlank()) null
        else receiptDate

        // With no treatment, or when treatment is not required, the text falls back to "Multiple"
        // and the type below falls back to 0.
        val finalTreatmentTitle = if (treatmentTitle == null || !required.treatmentRequired) "Multiple"
        else treatmentTitle

        val finalTreatmentType = if (treatmentType == null || !required.treatmentRequired) 0
        else treatmentType

        // The other insurer amount becomes an empty string when it is not required, whatever was
        // entered.
        val finalOtherInsuranceAmount = if (!required.otherInsuranceRequired) "" else otherInsuranceAmount

        // treatmentTypeCode holds the type id as text, so 5 becomes "5" and the fallback gives "0".
        // receiptImage is always null here.
        return ReceiptModel(
            date = finalReceiptDate,
            amount = amount,
            otherInsurerAmount = finalOtherInsuranceAmount,
            treatmentTypeCode = finalTreatmentType.toString(),
            receiptImage = null,
            receiptImagePath = receiptImagePath,
            partnerId = person.personId,
            patientName = person.fullName,
            treatmentTypeText = finalTreatmentTitle
        )
    }

    data class Params(
        val requiredFields: ConfigModule,
        val receiptIndex: Int,
        val person: PersonModel?,
        val treatment: TreatmentTypeModel?,
        val receiptDate: String?,
        val amount: String,
        val otherInsuranceAmount: String,
        val receiptImagePath: String,
        val forceSave: Boolean
    )
}
