package com.mivania.components

import com.google.firebase.storage.StorageReference

class StorageReferenceFactory : k0.i.a_2<StorageReference> {
  override fun a(
      data: StorageReference,
      options: q0.l,
      imageLoader: f0.e
  ): k0.i? = createFetcher(data, options, imageLoader)

  /**
   * Ignores imageLoader; every call builds a new fetcher for the given reference and options.
   */
  fun createFetcher(data: StorageReference, options: q0.l, imageLoader: f0.e): k0.i? =
      StorageReferenceFetcher(data, options)
}
