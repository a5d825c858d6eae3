/*
 * Saves a receipt unless a matching one is already stored. It checks against the full list
 * returned by GetAllReceiptsUseCase.
 */
package app.receipt2

import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor

class SaveReceiptIfNewUseCase(
    private val getAllReceiptsInteractor: GetAllReceiptsUseCase,
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ReceiptModel, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: ReceiptModel): Boolean {
        return saveReceiptIfNew(params)
    }

    private suspend fun saveReceiptIfNew(
        receipt: ReceiptModel
    ): Boolean {

        val receiptList = InteractorExecutor.execute(getAllReceiptsInteractor, false)

        // A receipt counts as a duplicate when its patient name, treatment type text, date and
        // amount all equal those of a stored receipt. Two nulls in the same field count as equal.
        val isDuplicate = receiptList.any { result ->
            result.patientName == receipt.patientName &&
                    result.treatmentTypeText == receipt.treatmentTypeText &&
                    result.date == receipt.date &&
                    result.amount == receipt.amount
        }

        // A duplicate skips the save and still returns true. Otherwise the repository's own
        // Boolean is returned.
        return if (!isDuplicate) {
            // A null patient name or a null date is passed to the repository as an empty string.
            syviNorRepository.saveReceipt(
                receipt.patientName ?: "",
                receipt.treatmentTypeText,
                receipt.date ?: "",
                receipt.amount
            )
        } else {
            true
        }
    }
}
