/*
 * Reads a file by name through the use-case base class. execute forwards to readFile, which calls
 * the store's saveTordetorFile with the flag true and returns the resulting string.
 */
package app.files

import app.data.FileStore
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import java.io.File

class ReadFileUseCase(
    private val fileDataService: FileStore,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<String, String>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: String) = readFile(input)

    suspend fun readFile(fileName: String): String {
        return fileDataService.saveTordetorFile(fileName, true)
    }

}
