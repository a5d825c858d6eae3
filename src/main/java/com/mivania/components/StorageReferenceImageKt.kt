package com.mivania.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.google.firebase.storage.StorageReference

/**
 * The request key is storageReference.toString(), so two references to the same path produce the
 * same key.
 */
@Composable
fun StorageReferenceImage(
    modifier: Modifier = Modifier,
    storageReference: StorageReference,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit
) {
  // Request keyed by the reference and fetched through StorageReferenceFactory
  h0.i.a(
      q0.h.a_2(LocalContext.current)
          .b(storageReference)
          .h(q0.a_2.ENABLED)
          .g(storageReference.toString())
          .e(StorageReferenceFactory(), StorageReference::class.java)
          .c(i0.s.b_2())
          .a(),
      contentDescription,
      modifier,
      contentScale = contentScale
  )
}

/**
 * storageReferenceImageLoader() is called without remember, so each recomposition builds a new
 * loader; a null contentDescriptionRes leaves no description.
 */
@Composable
fun StorageReferenceImageDeprecated(
    storageReference: StorageReference,
    contentDescriptionRes: Int? = null,
    modifier: Modifier
) {
  Image(
      painter = h0.c.d(storageReference, storageReferenceImageLoader()),
      contentDescription = contentDescriptionRes?.let { stringResource(it) },
      modifier = modifier
  )
}

// Loader whose components fetch StorageReference data
@Composable
fun storageReferenceImageLoader(): f0.e =
    f0.e.a_2(LocalContext.current)
        .d(
            f0.b_2.a_2()
                .apply {
                  b(StorageReferenceFactory(), StorageReference::class.java)
                  a(i0.s.b_2())
                }
                .e())
        .b()
