/*
 * Holds an image's file path and raw bytes, both empty by default.
 */
package viewstate

data class ImageViewState(
    val imagePath: String = "",
    val imageByteArray: ByteArray = ByteArray(0)
)
