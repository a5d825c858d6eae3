/*
 * Rebuilds the full-screen receipt arguments from a navigation Bundle, and every key must be
 * present. imageUrl and receiptId may hold null, but sourceType must be a non-null string.
 */
package app.di.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReceiptFullScreenViewArgs(
    val imageUrl: String?,
    val receiptId: String?,
    val sourceType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptFullScreenViewArgs {
            // Sets the class loader so the bundle can unparcel its values using this app's
            // classes.
            bundle.classLoader = ReceiptFullScreenViewArgs::class.java.classLoader
            val imageUrl: String?
            if (!bundle.containsKey("imageUrl")) {
                throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present with a null value is accepted here and stored as null.
                imageUrl = bundle.getString("imageUrl")
            }

            val receiptId: String?
            if (!bundle.containsKey("receiptId")) {
                throw IllegalArgumentException("Required argument \"receiptId\" is missing and does not have an android:defaultValue")
            } else {
                receiptId = bundle.getString("receiptId")
            }

            val sourceType: String
            if (!bundle.containsKey("sourceType")) {
                throw IllegalArgumentException("Required argument \"sourceType\" is missing and does not have an android:defaultValue")
            } else {
                val temp = bundle.getString("sourceType")
                // A sourceType key that is present but null also fails, because the view model
                // later turns this string into an enum name.
                sourceType = temp ?: throw IllegalArgumentException(
                    "Argument \"sourceType\" is marked as non-null but was passed a null value."
                )
            }

            return ReceiptFullScreenViewArgs(
                imageUrl = imageUrl,
                receiptId = receiptId,
                sourceType = sourceType
            )
        }
    }
}
