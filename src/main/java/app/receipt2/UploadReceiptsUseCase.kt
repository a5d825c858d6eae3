/*
 * Starts the upload of stored receipts by delegating to the repository's uploadReceipts. The
 * provider's dispatcher is handed to the CoroutineUseCase base, and no result is returned.
 */
package app.receipt2

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class UploadReceiptsUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {
    override suspend fun doWork(params: UseCaseParams) {
        uploadReceipts(params)
    }

    private suspend fun uploadReceipts(params: UseCaseParams) {
        syviNorRepository.uploadReceipts()
    }
}
