// Stand-in for firebase-storage-ktx: Firebase.storage(url) gives the handle for that bucket.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

fun Firebase.storage(url: String): FirebaseStorage = FirebaseStorage(url.removePrefix("gs://").trimEnd('/'))
