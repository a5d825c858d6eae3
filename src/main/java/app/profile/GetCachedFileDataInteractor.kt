package app.profile

import app.data.FileStore
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class GetCachedFileDataInteractor(val fileDataService: FileStore, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<String, String>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: String): String {
        return getCachedFileData(params)
    }

    /**
     * Unlike GetFileDataInteractor, this returns a non-null String. params is used as the file
     * name.
     */
    suspend fun getCachedFileData(fileName: String): String {
        return fileDataService.getCachedFileData(fileName)
    }
}
