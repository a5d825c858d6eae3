/*
 * Turns a receipt file name into bytes in two steps: the file store reads the name, and its result
 * goes to the cached file data interactor, whose nullable bytes are returned unchanged.
 */
package app.receipt2

import app.data.FileStore
import app.common3.DispatcherProvider
import app.profile.GetCachedFileDataInteractor
import app.usecase2.CoroutineUseCase

class LoadReceiptImage64Interactor(
    private val fileDataService: FileStore,
    private val decodeImage64Interactor: GetCachedFileDataInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, ByteArray?>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(file: String): ByteArray? {
        return loadReceiptImage64(file)
    }

    suspend fun loadReceiptImage64(file: String): ByteArray? {
        val fullPath = fileDataService.readTordetorFile(file)
        return decodeImage64Interactor(fullPath)
    }
}
