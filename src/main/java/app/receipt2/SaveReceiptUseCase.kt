/*
 * Stores a new receipt by handing the model straight to the repository's save call, on the
 * dispatcher from the provider, and returns nothing.
 */
package app.receipt2

import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class SaveReceiptUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<ReceiptModel, Unit>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(params: ReceiptModel) {
        return saveReceipt(params)
    }

    private fun saveReceipt(receipt: ReceiptModel) = syviNorRepository.saveReceipt(receipt)
}
