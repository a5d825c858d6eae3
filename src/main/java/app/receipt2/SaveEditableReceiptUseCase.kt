/*
 * Replaces an existing receipt by passing an index and a new receipt model to the repository's
 * update call, on the dispatcher from the provider.
 */
package app.receipt2

import app.claims.ReceiptModel
import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

class SaveEditableReceiptUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SaveEditableReceiptUseCase.Params, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: Params) {
        return saveEditedReceipt(params)
    }

    fun saveEditedReceipt(params: Params) =
        syviNorRepository.updateReceipt(params.index, params.receiptModel)

    /**
     * Pairs the position of the stored receipt with the model that replaces it.
     */
    data class Params(
        val index: Int,
        val receiptModel: ReceiptModel
    )
}
