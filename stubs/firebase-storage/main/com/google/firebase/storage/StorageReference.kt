// Stand-in for firebase-storage's StorageReference: a gs:// path, child() appends a segment; stream reads the
// object from a local folder (system property firebase.storage.dir, one folder per bucket) instead of Google's servers.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException

class StorageReference(private val bucket: String, private val path: String) {
    fun child(pathString: String): StorageReference =
        StorageReference(bucket, if (path.isEmpty()) pathString else "$path/$pathString")

    val stream: Task<StreamDownloadTask.TaskSnapshot>
        get() {
            val file = File(File(System.getProperty("firebase.storage.dir", "stubs/firebase-storage/objects"), bucket), path)
            return if (file.isFile) Tasks.forResult(StreamDownloadTask.TaskSnapshot(file.inputStream()))
            else Tasks.forException(FileNotFoundException("Object does not exist at location: $this"))
        }

    override fun toString(): String = "gs://$bucket/$path"
}
