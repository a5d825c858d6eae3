// Stand-in for firebase-storage (no registry serves it): a bucket handle that only builds references.
package com.google.firebase.storage

class FirebaseStorage(private val bucket: String) {
    val reference: StorageReference get() = StorageReference(bucket, "")

    fun getReferenceFromUrl(url: String): StorageReference =
        StorageReference(url.removePrefix("gs://").substringBefore('/'), url.removePrefix("gs://").substringAfter('/', ""))
}
