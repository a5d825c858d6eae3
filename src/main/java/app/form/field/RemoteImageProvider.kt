package app.form.field

/** Builds the storage location of a remote image for this device. */
interface RemoteImageProvider {
    fun buildImageUrl(imageId: String, imageName: String, night: Boolean): String
}
