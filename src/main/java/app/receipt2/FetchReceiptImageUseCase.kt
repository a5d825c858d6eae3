package app.receipt2

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

/**
 * Passes the image path straight to the repository and returns the stored receipt record.
 */
class FetchReceiptImageUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, app.claims.GalreVikReceiptModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): app.claims.GalreVikReceiptModel {
        return fetchReceiptImage(params)
    }

    private suspend fun fetchReceiptImage(imagePath: String) = syviNorRepository.fetchReceiptImage(imagePath)
}
