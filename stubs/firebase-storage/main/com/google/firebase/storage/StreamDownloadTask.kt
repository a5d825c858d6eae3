// Stand-in for firebase-storage's StreamDownloadTask: only its snapshot, which hands over the object's bytes.
package com.google.firebase.storage

import java.io.InputStream

class StreamDownloadTask {
    class TaskSnapshot(val stream: InputStream)
}
