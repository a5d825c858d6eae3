/*
 * Holds what MeldavexHeader reads: an optional image reference and two flags that show or hide its
 * badges.
 */
package app.meldavex.compose

import com.google.firebase.storage.StorageReference

data class MeldavexHeaderViewState(
    val imageUrl: StorageReference?,
    val inStore: Boolean,
    val online: Boolean
)
