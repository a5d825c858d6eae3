// Stand-in for firebase-storage's StorageReference: a gs:// path, child() appends a segment.
package com.google.firebase.storage

class StorageReference(private val bucket: String, private val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(bucket, if (path.isEmpty()) pathString else "$path/$pathString")

    override fun toString(): String = "gs://$bucket/$path"
}
