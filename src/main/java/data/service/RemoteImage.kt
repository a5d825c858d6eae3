package data.service

/**
 * One entry of a remote-config image list (e.g. "meldavex_join_images"): the list is ordered by
 * [name] and [image] names the stored image.
 */
data class RemoteImage(
    val name: String?,
    val image: String
)
