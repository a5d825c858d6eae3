/*
 * Shows the camera-permission step before ID scanning and routes the user based on the result.
 * RootView gives PermissionContent the navigator's back, ID-entry and can't-find actions, plus an
 * action that opens the system camera prompt. The prompt's answer goes to
 * onCameraPermissionResult. It passes the grant to setTrackingEnabled, then either moves on to
 * manual entry or, if the prompt will not reappear, offers the app-settings dialog.
 */
package com.mivania.meldavex.scanyouridpermissions

import app.nav.sellero.ScanYourIdNavigator
import app.nav.sellero.PermissionContent
import app.nav.sellero.TrackingConsent
import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject
import pub.devrel.easypermissions.AppSettingsDialog
import app.resources3.StringIds

class ScanYourIdPermissionsView : BaseFeatureScreen("MeldavexScanBarcodePermissions") {
    private var cameraPermissionGranted = false
    /**
     * Registered as a field initializer so registration happens before the screen starts, as the
     * Activity Result API requires; the composable callback only launches it later.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onCameraPermissionResult(it)
    }

    @Inject
    internal lateinit var router: ScanYourIdNavigator

    @Inject
    internal lateinit var analytics: TrackingConsent

    @Composable
    override fun RootView() {
        PermissionContent(
            router::navigateBack,
            {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            },
            router::navigateToMeldavexId,
            router::navigateToCantFindId
        )
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        if (granted) {
            analytics.setTrackingEnabled(true)
            cameraPermissionGranted = true
            router.navigateToManualEntry()
        } else {
            analytics.setTrackingEnabled(false)
            // After a denial, a false rationale flag means the system will not show the prompt
            // again (denied for good), so the settings dialog is shown; otherwise the user falls
            // back to typing the ID.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionSettingsDialog()
            } else {
                router.navigateToMeldavexId()
            }
        }
    }

    /**
     * Builds the library's dialog that sends the user to this app's system settings page, the only
     * place a permanently denied permission can still be turned on.
     */
    private fun showPermissionSettingsDialog() {
        AppSettingsDialog.Builder(this)
            .setTitle(requireContext().getString(StringIds.meldavex_ayid_title_permission_dialog))
            .setRationale(requireContext().getString(StringIds.meldavex_ayid_content_permission_dialog))
            .setPositiveButton(requireContext().getString(StringIds.common_button_open_settings))
            .setNegativeButton(requireContext().getString(StringIds.common_button_cancel))
            .build()
            .show()
    }
}
