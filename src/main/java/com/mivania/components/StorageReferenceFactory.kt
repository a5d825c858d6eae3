/*
 * Coil fetcher factory for Firebase StorageReference data, where create forwards to createFetcher,
 * which wraps the reference and the request options in a StorageReferenceFetcher.
 */
package com.mivania.components

import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.Options
import com.google.firebase.storage.StorageReference

class StorageReferenceFactory : Fetcher.Factory<StorageReference> {
  override fun create(
      data: StorageReference,
      options: Options,
      imageLoader: ImageLoader
  ): Fetcher? = createFetcher(data, options, imageLoader)

  /**
   * Never returns null despite the nullable type, so every StorageReference given to this factory
   * is fetched by streaming.
   */
  fun createFetcher(data: StorageReference, options: Options, imageLoader: ImageLoader): Fetcher? =
      StorageReferenceFetcher(data, options)
}
