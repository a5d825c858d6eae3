/*
 * Offers two ways to show a Firebase Storage image through Coil. StorageReferenceImage builds one
 * ImageRequest that registers StorageReferenceFactory for StorageReference data plus an SVG
 * decoder, and hands it to AsyncImage, which uses the default image loader.
 * StorageReferenceImageDeprecated instead gets a whole ImageLoader from
 * storageReferenceImageLoader with the same fetcher and decoder registered, and paints through
 * rememberAsyncImagePainter. Both routes end in StorageReferenceFetcher streaming the file.
 */
package com.mivania.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.firebase.storage.StorageReference

/**
 * The memory cache key is the reference's string form, so references with equal strings share one
 * cached entry.
 */
@Composable
fun StorageReferenceImage(
    modifier: Modifier = Modifier,
    storageReference: StorageReference,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
  // Request keyed by the reference and fetched through StorageReferenceFactory
  AsyncImage(
      ImageRequest.Builder(LocalContext.current)
          .data(storageReference)
          .memoryCachePolicy(CachePolicy.ENABLED)
          .memoryCacheKey(storageReference.toString())
          .fetcherFactory(StorageReferenceFactory(), StorageReference::class.java)
          .decoderFactory(SvgDecoder.Factory())
          .build(),
      contentDescription,
      modifier,
      contentScale = contentScale
  )
}

/**
 * Takes a string resource id rather than text, and a null id leaves the image without a
 * description. storageReferenceImageLoader builds a new ImageLoader each time this runs.
 */
@Composable
fun StorageReferenceImageDeprecated(
    storageReference: StorageReference,
    contentDescriptionRes: Int? = null,
    modifier: Modifier
) {
  Image(
      painter = rememberAsyncImagePainter(storageReference, storageReferenceImageLoader()),
      contentDescription = contentDescriptionRes?.let { stringResource(it) },
      modifier = modifier
  )
}

// Loader whose components fetch StorageReference data
@Composable
fun storageReferenceImageLoader(): ImageLoader =
    ImageLoader.Builder(LocalContext.current)
        .components(
            ComponentRegistry.Builder()
                .apply {
                  // Registered for the StorageReference class, so data of that type is fetched by
                  // StorageReferenceFetcher.
                  add(StorageReferenceFactory(), StorageReference::class.java)
                  // Adds SVG support next to Coil's standard decoders, and no memory cache key is
                  // set here, unlike StorageReferenceImage.
                  add(SvgDecoder.Factory())
                }
                .build())
        .build()
