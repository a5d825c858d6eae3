/*
 * Deletes one receipt by id: it looks the receipt up in the repository, removes its image file
 * from the file store, and then removes the repository record.
 */
package app.receipt2

import app.data.FileStore
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class DeleteReceiptUseCase(
    private val syviNorRepository: SyviNorRepository,
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Int, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: Int) {
        deleteReceipt(params)
    }

    private suspend fun deleteReceipt(id: Int) {
        val receipt = syviNorRepository.getReceipt(id)
        val receiptImagePath = receipt?.receiptImagePath
        // A missing receipt and a receipt without an image path both throw IllegalStateException
        // here, before anything is deleted.
        checkNotNull(receiptImagePath) { "Receipt image path must not be null" }
        // The file is deleted first, so if this call throws, the repository record stays.
        fileDataService.deleteTordetorFile(receiptImagePath)
        syviNorRepository.deleteReceipt(id)
    }
}
