/*
 * Strips characters unsuited to file names and resolves storage URLs against one Firebase Storage
 * bucket.
 */
package app.scheduling.factory

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage

/**
 * Example: "ab-c d/e" becomes "abcde"; the result is cut to 40 characters after stripping.
 */
fun String.toSafeFileName(): String = replace("-", "").replace(" ", "")
    .replace("/", "")
    .replace("&", "")
    .replace("@", "").take(40)

fun String.getStorageReference(): StorageReference = Firebase.storage("gs://storage-bucket.example")
    .getReferenceFromUrl(this)
