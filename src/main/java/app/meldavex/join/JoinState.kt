/*
 * Join screen state: Idle until images load, then Loaded with their references.
 */
package app.meldavex.join

import com.google.firebase.storage.StorageReference

sealed class JoinState {
    object Idle : JoinState()
    data class Loaded(val images: List<StorageReference>) : JoinState()
}
