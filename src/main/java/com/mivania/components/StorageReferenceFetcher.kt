package com.mivania.components

import com.google.firebase.storage.StorageReference
import okio.BufferedSource
import okio.buffer
import okio.source

class StorageReferenceFetcher(
    private val reference: StorageReference,
    private val options: q0.l
) : k0.i {
  // Waits for the download stream and hands it on as a network-sourced result
  override suspend fun a(): k0.m {
    val taskSnapshot = hz.b_2.a(reference.stream)
    // Wraps the snapshot's stream without reading it, so bytes are consumed only when the returned
    // source is read.
    val buffer: BufferedSource = taskSnapshot.stream.source().buffer()
    return k0.m(
        source = i0.o.a(buffer, options.g()),
        mimeType = null,
        dataSource = i0.d.NETWORK
    )
  }
}
