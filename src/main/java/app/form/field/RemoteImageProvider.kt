package app.form.field

/** Builds the storage location of a remote image for this device. */
interface RemoteImageProvider {
    fun buildImageUrl(imageId: String, imageName: String, night: Boolean): String

    /** The storage location of an image kept in the default folder. */
    fun loadImage(imageName: String): String

    /** The storage location of one image of a remote-config image list. */
    fun fetchImage(id: String): String
}
