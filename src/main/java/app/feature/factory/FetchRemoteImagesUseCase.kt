package app.feature.factory

import android.graphics.Bitmap
import app.form.field.ImageListSource
import app.form.field.RemoteImageProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import kotlinx.coroutines.Deferred

class FetchRemoteImagesUseCase(
    private val remoteImageLocator: ImageListSource,
    private val remoteImageProvider: RemoteImageProvider,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, List<String>>(dispatcherProvider.dispatcher()) {

    /**
     * Builds one storage location per image id, in id order.
     * No ids gives an empty list.
     */
    override suspend fun execute(params: UseCaseParams) = remoteImageLocator.imageIds
        .map { id ->
            remoteImageProvider.fetchImage(id = id)
        }
}
