/*
 * Builds Firebase Storage location strings for remote images, laid out as image id, platform,
 * density folder and file name. The folder comes from DrawableFolderResolver using the device's
 * display density. The night variant is used only when the caller asks for it and the device is
 * also in dark mode. loadImage and fetchImage both go through the same builder, with an empty id
 * and the day variant.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import app.form.field.RemoteImageProvider
import com.google.firebase.storage.FirebaseStorage

class ImageUrlBuilder(
    private val context: Context,
    private val firebaseStorage: FirebaseStorage
) : RemoteImageProvider {

    override fun buildImageUrl(
        imageId: String,
        imageName: String,
        night: Boolean
    ): String {

        val density = density()

        // Dark mode is only checked when a night variant is requested
        val folder = DrawableFolderResolver.folderName(
            density = density,
            night = night && isDarkMode()
        )

        return firebaseStorage.reference
            .child(imageId.ifEmpty { "default" })
            .child(platform())
            .child(folder)
            .child(imageName)
            .toString()
    }

    // Single names are kept in the default folder, in their day variant.
    override fun loadImage(imageName: String): String =
        buildImageUrl(imageId = "", imageName = imageName, night = false)

    override fun fetchImage(id: String): String = loadImage(id)

    fun isDarkMode(): Boolean {
        // Missing resources or configuration count as light mode.
        val uiMode = context.resources?.configuration?.uiMode ?: return false
        // uiMode also holds other UI mode flags, so the mask isolates the night bits before they
        // are compared.
        return (uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }

    fun density(): Float = context.resources.displayMetrics.density

    fun platform(): String = "android"
}
