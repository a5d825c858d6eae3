/*
 * Dialog that lets the user take a photo or pick one from the gallery, driven by
 * ImagePickerViewModel. Taps in the Compose content call view-model methods and log analytics. The
 * view model then emits ImagePickerAction events, and observeLiveData turns them into router calls
 * for camera, gallery or back navigation. Camera and gallery results come back through two
 * activity-result launchers and return to the view model tagged with a request code. Permissions
 * are re-checked on each resume, and view-model state goes through the instance-state bundle.
 */
package com.mivania.app.features.imagepicker

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common3.BaseComposeDialogFragment
import app.common3.ViewModelFactory
import com.mivania.components.ImagePickerComposeView as ImagePicker
import javax.inject.Inject
import app.imagepicker.AnalyticsLogger
import app.imagepicker.CameraGalleryLauncher
import pub.devrel.easypermissions.EasyPermissions
import app.feature.StringIds as RString
import app.common.observeAsState

class ImagePickerView : BaseComposeDialogFragment(LOGGER_TAG) {

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var router: CameraGalleryLauncher

    @Inject
    lateinit var analytics: AnalyticsLogger

    private val viewModel: ImagePickerViewModel by viewModels { factory }

    /**
     * Registered as field initializers because the activity result API throws if a fragment
     * registers after it has been created. Each launcher sends its result to its own handler.
     */
    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickResult)

    private val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCaptureResult)

    /**
     * On API 28 (P) and lower the storage write permission is checked along with CAMERA; on newer
     * versions only CAMERA counts.
     */
    private val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        arrayOf(Manifest.permission.CAMERA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Restored before the base class builds the view, so the first composition already sees
        // the restored state; the bundle is null on a first launch.
        viewModel.restoreState(savedInstanceState)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.observeAsState()
        ImagePicker(
            vmState = uiState,
            titleResId = RString.receipt_list_image_picker_message,
            onDismiss = ::dismiss,
            onTakePhoto = {
                viewModel.launchImageSelection()
                analytics.logCameraUsage()
            },
            onChooseFromGallery = {
                viewModel.launchGallery()
                analytics.logLibraryUsage()
            },
            onErrorDismiss = viewModel::clearImagePath,
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this@ImagePickerView) {
            // Events arrive untyped and are cast, so a non-ImagePickerAction value throws
            // ClassCastException. The lambdas let the router report back, and each
            // permission-denied callback puts the view model into its denied state.
            when (val event = it as ImagePickerAction) {
                is ImagePickerAction.LaunchGallery -> router.launchGallery(pickLauncher) { viewModel.showPermissionDenied() }
                is ImagePickerAction.LaunchCamera -> router.launchCamera(
                    event.fileName,
                    captureLauncher,
                    { router.navigateBack() },
                    { viewModel.showPermissionDenied() },
                )
                is ImagePickerAction.SelectImage -> router.onPickerResult(event.id.orEmpty())
                ImagePickerAction.NavigateBack -> router.navigateBack()
                ImagePickerAction.NavigateBackForPermission -> router.onPermissionDenied()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking on every resume picks up permissions granted or revoked in system settings
        // while the dialog was in the background.
        viewModel.onPermissionResult(hasPermissions())
    }

    // Request codes tell the view model which launcher delivered the result
    private fun onPickResult(activityResult: ActivityResult) {
        viewModel.onActivityResult(ImagePickerViewModel.PICK_IMAGE_GALLERY_REQUEST, activityResult.resultCode, activityResult.data)
    }

    private fun onCaptureResult(activityResult: ActivityResult) {
        viewModel.onActivityResult(ImagePickerViewModel.REQUEST_IMAGE_CAPTURE, activityResult.resultCode, activityResult.data)
    }

    /**
     * True only if every permission in the array is granted.
     */
    private fun hasPermissions(): Boolean = EasyPermissions.hasPermissions(requireContext(), *permissions)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the base class so the view model's entries go into the same bundle that
        // restoreState reads on recreation.
        viewModel.saveState(outState)
    }

    private companion object {
        const val LOGGER_TAG = "ImagePicker"
    }
}
