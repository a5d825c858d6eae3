/*
 * Coil fetcher that loads an image from a Firebase StorageReference by opening its download
 * stream, suspending until the stream task is ready, then wrapping the bytes in an okio buffer as
 * an image source.
 */
package com.mivania.components

import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult
import coil.request.Options
import com.google.firebase.storage.StorageReference
import kotlinx.coroutines.tasks.await
import okio.BufferedSource
import okio.buffer
import okio.source

class StorageReferenceFetcher(
    private val reference: StorageReference,
    private val options: Options
) : Fetcher {
  // Waits for the download stream and hands it on as a network-sourced result
  override suspend fun fetch(): FetchResult {
    // await() suspends until the stream task completes and throws if the task fails, so download
    // errors surface as a failed image request.
    val taskSnapshot = reference.stream.await()
    val buffer: BufferedSource = taskSnapshot.stream.source().buffer()
    // mimeType is null, so no format hint reaches the decoders.
    return SourceResult(
        source = ImageSource(buffer, options.context),
        mimeType = null,
        dataSource = DataSource.NETWORK
    )
  }
}
