package app.storage

import app.common3.DispatcherProvider
import app.data.FileStore
import app.usecase2.CoroutineUseCase

/**
 * Writes an image, as base64 text, to the claim receipts folder and returns the new file's id,
 * the name that readTordetorFile reads it back by.
 */
class SaveFileUseCase(
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): String = fileDataService.saveTordetorFile(params, false)

    /** The content is built by the block, on the caller's side, before it is written. */
    suspend operator fun invoke(content: () -> String): String = invoke(content(), true)
}
