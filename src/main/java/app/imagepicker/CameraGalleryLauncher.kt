/*
 * Starts the camera or the gallery picker from a fragment's activity and hands the outcome back to
 * the previous navigation destination. launchCamera shares a file through a FileProvider so the
 * camera app can write the photo there, while launchGallery asks for any image. Both run the
 * caller's error callback instead of launching when no app handles the intent. Results arrive in
 * the caller's ActivityResultLauncher. onPickerResult or onPermissionDenied then store a value in
 * the previous back stack entry's SavedStateHandle and pop the current entry, so a screen reading
 * these results has to use the same string keys.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.common3.BaseNavigator
import app.resources2.StringRes2
import com.mivania.app.exception.ExternalLocationNotFoundException
import java.io.File

/**
 * Launches camera and gallery and forwards result to back stack for further processing.
 */
class CameraGalleryLauncher(
    private val fragment: Fragment
) : BaseNavigator(fragment) {

    /**
     * Resolved on each access; requireActivity throws when the fragment is not attached, so the
     * launch methods must only run while it is attached.
     */
    val activity: Activity
        get() = fragment.requireActivity()

    fun launchCamera(
        filename: String,
        cameraLauncher: ActivityResultLauncher<Intent>,
        callback: () -> Unit,
        showNoApplicationError: () -> Unit,
    ) {
        try {
            val photoFile = File(filename)
            val authority = activity.getString(StringRes2.fileprovider_authority)
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority, which lands in the catch below.
            val photoURI = FileProvider.getUriForFile(
                activity,
                authority,
                photoFile,
            )

            val intent = Intent(
                MediaStore.ACTION_IMAGE_CAPTURE,
            ).apply {
                // Both grants let the camera app read and write the shared URI it was given.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1) // 1 is high quality
            }

            // Checks that some installed app handles the intent; otherwise the caller's error
            // callback runs instead of launching.
            if (intent.resolveActivity(activity.packageManager) != null) {
                cameraLauncher.launch(intent)
            } else {
                showNoApplicationError()
            }
        } catch (ex: IllegalArgumentException) {
            Toast.makeText(
                activity,
                StringRes2.external_storage_issue_choose_other_location,
                Toast.LENGTH_SHORT,
            ).show()

            // The callback runs before the rethrow, so the caller gets notified even though the
            // exception still propagates out of this method.
            callback()
            throw ExternalLocationNotFoundException(ex)
        }
    }

    fun launchGallery(
        galleryLauncher: ActivityResultLauncher<Intent>,
        showNoApplicationError: () -> Unit,
    ) {
        // Picks from the internal images collection, limited to image MIME types.
        Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
        ).apply {
            type = "image/*"
        }.also {
            if (it.resolveActivity(activity.packageManager) != null) {
                galleryLauncher.launch(it)
            } else {
                showNoApplicationError()
            }
        }
    }

    fun onPermissionDenied() {
        // Passes a reference to a function that takes a NavController.
        withNavController(
            PermissionDeniedCallback::popWithPermissionDenied,
        )
    }

    fun onPickerResult(result: String) {
        // A new callback instance captures the result so a bound method reference can be passed.
        withNavController(
            PickerResultCallback(
                result = result,
            )::popWithResult,
        )
    }

    private object PermissionDeniedCallback {
        fun popWithPermissionDenied(
            navController: NavController,
        ) {
            val value = true
            // The safe calls skip storing when there is no previous entry, but the pop below still
            // runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(
                "IMAGE_PICKER_DIALOG_PERMISSION_DENIED",
                value,
            )
            navController.popBackStack()
        }
    }

    private class PickerResultCallback(
        private val result: String,
    ) {
        fun popWithResult(
            navController: NavController,
        ) {
            // Stores the picked value under the result key on the previous entry before leaving
            // this destination.
            navController
                .previousBackStackEntry
                ?.savedStateHandle
                ?.set(
                    "IMAGE_PICKER_DIALOG_RESULT_KEY",
                    result,
                )

            navController.popBackStack()
        }
    }

    companion object
}
