/*
 * Turns a camera capture or a gallery pick into a saved image file id, and reports navigation
 * events to the screen. launchImageSelection gets a file path, stores it in view state and asks
 * for the camera, while launchGallery asks for the gallery. onActivityResult then decodes the
 * bitmap from the stored path or from the returned content Uri. It saves the bitmap as Base64
 * through saveFileInteractor and emits SelectImage with the resulting id. saveState and
 * restoreState carry the camera path through a Bundle so a result can still be handled after the
 * screen is recreated.
 */
package com.mivania.app.features.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.files.DeleteFileUseCase
import app.files.ReadFileUseCase
import app.gallery.GalleryBitmapLoader
import app.scheduling.factory.ImageUtils
import app.storage.SaveFileUseCase

import com.mivania.app.domain.exceptions.CameraFilePathNotFoundException
import com.mivania.components.ImagePickerViewState

class ImagePickerViewModel(
    private val contentResolverHelper: GalleryBitmapLoader,
    private val saveFileFullPathInteractor: ReadFileUseCase,
    private val deleteFileFullPathInteractor: DeleteFileUseCase,
    private val saveFileInteractor: SaveFileUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<ImagePickerViewState>() {

    companion object {
        /**
         * onActivityResult routes results by these request codes, and the gallery code goes out in
         * LaunchGallery, so the caller must pass that same value back.
         */
        internal const val REQUEST_IMAGE_CAPTURE = 2343
        internal const val PICK_IMAGE_GALLERY_REQUEST = 25643
        private const val IMAGE_PATH_KEY = "IMAGE_PATH_KEY"
    }

    override fun createInitialState() = ImagePickerViewState()

    /**
     * Granting permission triggers nothing here; only a denial navigates back.
     */
    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted.not()) {
            sendNavEvent(ImagePickerAction.NavigateBackForPermission)
        }
    }

    fun clearImagePath() {
        // Resets the flag that showPermissionDenied sets, and leaves imagePath as it is.
        updateState { it.copy(showNoApplicationError = false) }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data
        : Intent?
    ) {
        // Reads state at call time, so launchImageSelection or restoreState must already have
        // stored the camera path. Results other than RESULT_OK are dropped without any event.
        withState { state ->
            if (resultCode == Activity.RESULT_OK) {
                interactorRunner.launchSafely(
                    scope = viewModelScope,
                    block = {
                        val bitmapImg: Bitmap? =
                            when (requestCode) {
                                // An unknown request code yields null, which saveBitmapToFile
                                // turns into a null id, so SelectImage(null) is still sent.
                                REQUEST_IMAGE_CAPTURE -> decodeBitmapFromPath(state.imagePath)
                                PICK_IMAGE_GALLERY_REQUEST -> contentResolverHelper.loadBitmap(data?.data)
                                else -> null
                            }
                        saveBitmapToFile(bitmapImg)
                    },
                    onSuccess = { fileId -> sendNavEvent(ImagePickerAction.SelectImage(id = fileId)) },
                    onStart = { updateState { it.copy(isLoading = true) } },
                    onError = { sendNavEvent(ImagePickerAction.NavigateBack) },
                )
            }
        }
    }

    // Decodes the captured photo and deletes the temporary file afterwards.
    private suspend fun decodeBitmapFromPath(imagePath: String?): Bitmap? {
        if (imagePath == null) throw CameraFilePathNotFoundException
        val bmOptions = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 4000x3000 photo decodes to 24,000,000
        // bytes rather than 48,000,000.
        bmOptions.inPreferredConfig = Bitmap.Config.RGB_565
        // The temporary file is deleted even when decodeFile returns null.
        return BitmapFactory.decodeFile(imagePath, bmOptions)
            .also { deleteFileFullPathInteractor(imagePath) }
    }

    private suspend fun saveBitmapToFile(bitMap: Bitmap?): String? {
        // A null bitmap skips saving and returns null; otherwise the Base64 encoding runs inside
        // the lambda given to saveFileInteractor.
        return bitMap?.let {
            saveFileInteractor { ImageUtils.encodeToBase64(it) }
        }
    }

    fun launchImageSelection() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                saveFileFullPathInteractor("")
            },
            onSuccess = { path ->
                updateState { it.copy(imagePath = path) }
                sendNavEvent(ImagePickerAction.LaunchCamera(path))
            },
        )
    }

    fun restoreState(savedInstanceState: Bundle?) {
        updateState { it.copy(imagePath = savedInstanceState?.getString(IMAGE_PATH_KEY)) }
    }

    fun launchGallery() {
        sendNavEvent(ImagePickerAction.LaunchGallery(PICK_IMAGE_GALLERY_REQUEST))
    }

    fun saveState(outState: Bundle) {
        // Writes null when no capture was started, and restoreState then reads back null.
        outState.putString(IMAGE_PATH_KEY, currentState().imagePath)
    }

    fun showPermissionDenied() {
        updateState { it.copy(showNoApplicationError = true) }
    }
}
