package app.receipt2

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase

/**
 * Passes the image path straight to the repository. The result is nullable, so callers must handle
 * a missing image.
 */
class FetchReceiptImageUseCase(
    private val syviNorRepository: SyviNorRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, String?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): String? {
        return fetchReceiptImage(params)
    }

    private suspend fun fetchReceiptImage(imagePath: String) = syviNorRepository.fetchReceiptImage(imagePath)
}
