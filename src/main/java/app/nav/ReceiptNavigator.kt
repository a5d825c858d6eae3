/*
 * Maps receipt-screen actions onto ReceiptListDirections and opens this app's system settings
 * page.
 */
package app.nav

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.feature.FragmentNavigator

class ReceiptNavigator(
    fragment: Fragment
) : FragmentNavigator(fragment) {

    fun navigateToBankDetails() {
        navigate(ReceiptListDirections.actionToBankDetails())
    }

    fun navigateToReceiptForm(receiptIndex: Int) {
        navigate(ReceiptListDirections.actionToReceiptForm(receiptIndex, null))
    }

    fun navigateToImagePicker() {
        navigate(ReceiptListDirections.actionToImagePicker())
    }

    fun navigateToReceiptFormWithImage(uniqueImageId: String) {
        // Passes -1 as receiptIndex together with the image id, whereas navigateToReceiptForm
        // passes a real index and a null path.
        navigate(ReceiptListDirections.actionToReceiptForm(receiptIndex = -1, imagePath = uniqueImageId))
    }

    /**
     * Targets the details screen of the host activity's package through a "package:" URI, and
     * launching through the caller's launcher returns the result to that launcher's callback; the
     * fragment must be attached.
     */
    fun openAppSettings(settingLauncher: ActivityResultLauncher<Intent>) {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${fragment.requireActivity().packageName}")
            settingLauncher.launch(this)
        }
    }

}
