/*
 * Rebuilds the receipt details screen's arguments from a navigation Bundle, throwing
 * IllegalArgumentException as soon as either required key is absent.
 */
package app.receipt.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReceiptDetailsViewArgs(
    val receiptIndex: Int,
    val imagePath: String?
) : NavArgs {
    companion object ReceiptDetailsViewArgsParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiptDetailsViewArgs {
            bundle.classLoader = ReceiptDetailsViewArgs::class.java.classLoader
            val receiptIndex : Int
            if (bundle.containsKey("receiptIndex")) {
                receiptIndex = bundle.getInt("receiptIndex")
            } else {
                throw IllegalArgumentException("Required argument \"receiptIndex\" is missing and does not have an android:defaultValue")
            }
            // The imagePath key must be present, but its value may be null; only a missing key
            // throws.
            val imagePath : String?
            if (bundle.containsKey("imagePath")) {
                imagePath = bundle.getString("imagePath")
            } else {
                throw IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue")
            }
            return ReceiptDetailsViewArgs(receiptIndex, imagePath)
        }
    }
}
