/*
 * Hosts the Compose receipt list and forwards its callbacks to ReceiptListViewModel. It turns the
 * view model's navigation events into router calls, a permission request or a settings launch.
 * Permission and settings results return to the view model as an edit-mode flag. Picker dialog
 * results arrive through the back stack entry's saved state handle and are consumed once. Receipts
 * reload on every resume.
 */
package com.mivania.tordetor.subfeature.receiptlist

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import app.common.observeAsState
import app.feature.BaseFeature
import javax.inject.Inject
import app.nav.ReceiptNavigator
import app.nav.ScreenAnalytics
import app.resources2.ResourceIds
import com.mivania.tordetor.subfeature.receiptlist.ReceiptListAction as ReceiptListNavEvent
import pub.devrel.easypermissions.EasyPermissions
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity

/**
 * Screen listing the receipts.
 * */
class ReceiptListView : BaseFeature("SyviNorReceiptListing") {

    /**
     * On API 28 and below, storage write access is requested together with the camera; newer
     * versions ask for the camera only.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    } else {
        arrayOf(android.Manifest.permission.CAMERA)
    }

    /**
     * Both launchers are registered in field initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        onActivityResult(result)
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(result)
        }

    @Inject
    lateinit var router: ReceiptNavigator

    @Inject
    lateinit var analytics: ScreenAnalytics

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    private val viewModel: ReceiptListViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        ReceiptListComposeView(
            viewState = viewModel.observeAsState().value,
            onBackClick = { viewModel.onCancel() },
            onCloseClick = { viewModel.onSelectionCleared() },
            onAddReceipt = {
                viewModel.setEditMode(hasRequiredPermissions())
                analytics.trackScreenView()
            },
            onSubmit = {
                viewModel.onClearAll()
                analytics.trackSettingsOpened()
            },
            onItemClick = { index ->
                viewModel.onReceiptClicked(index)
            },
            onItemDelete = { index ->
                viewModel.onReceiptRemoved(index)
            },
            onCancelClaimResult = { clearAll ->
                viewModel.submitReceipt(clearAll)
            },
            onDialogDismiss = {
                viewModel.onReceiptAdded()
            },
            onDeleteResult = { isConfirm ->
                viewModel.updateReceiptState(isConfirm)
                if (isConfirm)
                    analytics.trackDismiss()
            },
            onPermissionResult = viewModel::onDismiss,
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // Every emitted value is cast to ReceiptListAction, so any other type throws
            // ClassCastException here.
            when (val action = it as ReceiptListNavEvent) {
                ReceiptListNavEvent.Refresh -> router.popToHome()
                // The settings screen's outcome is handled in onActivityResult.
                ReceiptListNavEvent.Submit -> router.openAppSettings(activityResultLauncher)
                ReceiptListNavEvent.Back -> router.navigateToBankDetails()
                // The grant map for this request comes back through onPermissionsResult.
                ReceiptListNavEvent.Close -> permissionLauncher.launch(requiredPermissions)
                is ReceiptListNavEvent.StartReceiptFormNav -> router.navigateToReceiptFormWithImage(action.uniqueImageId)
                is ReceiptListNavEvent.NavigateToReceiptDetail -> router.navigateToReceiptForm(action.receiptIndex)
                is ReceiptListNavEvent.Cancel -> router.navigateToImagePicker()
                is ReceiptListNavEvent.NavigateToBottomNavItem -> router.popToHomeAndNavigateTo(action.menuItemId)
                ReceiptListNavEvent.Dismiss -> router.navigateBack()
            }
        }
    }

    /**
     * True only when every entry of requiredPermissions is currently granted.
     */
    private fun hasRequiredPermissions() = EasyPermissions.hasPermissions(
        requireContext(),
        *requiredPermissions
    )

    /**
     * The result itself is ignored; the flag is recomputed from the current grant state, because
     * returning from settings reports nothing about permissions.
     */
    private fun onActivityResult(result: ActivityResult?) {
        viewModel.setEditModeFlag(hasRequiredPermissions())
    }

    /**
     * An empty map is treated as granted. For example, {CAMERA=true, WRITE_EXTERNAL_STORAGE=false}
     * gives allowed = false, which leads to the rationale check below.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        var allowed = true
        if (result.isNotEmpty()) {
            result.values.forEach {
                if (!it) {
                    allowed = false
                    return@forEach
                }
            }
            if (allowed) {
                viewModel.setEditModeFlag(true)
            } else {
                if (result.isNotEmpty()) {
                    // onDismissError runs only if some requested permission still qualifies for a
                    // rationale. After a permanent denial this returns false, so a denial of that
                    // kind leaves the view model untouched.
                    if (result.keys.any { shouldShowRequestPermissionRationale(it) }) {
                        viewModel.onDismissError()
                    }
                }
            }
        } else {
            viewModel.setEditModeFlag(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also covers returning from the receipt form, the picker or settings.
        viewModel.loadReceipts()
    }

    private fun <T> observeResult(key: String, function: (T) -> Unit) {
        // getBackStackEntry throws IllegalArgumentException if that destination is not on the back
        // stack.
        val navBackStackEntry = findNavController().getBackStackEntry(ResourceIds.snap_send_receipt_list)

        // Delivers and consumes a result left in the saved state handle once the entry resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
                // Removing the key makes each result reach the callback once. The contains check
                // keeps a missing key from being passed on as null.
                val result = navBackStackEntry.savedStateHandle.remove<T>(key)
                function(result as T)
            }
        }
        // Adding an observer to an already resumed lifecycle replays ON_RESUME, so a result stored
        // before registration is delivered at once.
        navBackStackEntry.lifecycle.addObserver(observer)
        // The observer is detached when this view is destroyed. Otherwise a recreated view would
        // register a second observer on the same entry and receive each result twice.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This setup waits for onViewCreated because observeResult needs viewLifecycleOwner. The
        // cast that follows throws if the host activity is not an
        // AuthenticatedNavigationContainerActivity.
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones the image picker dialog writes into this entry's saved
        // state handle.
        observeResult<String>("IMAGE_PICKER_DIALOG_RESULT_KEY", viewModel::onSearchQuery)
        observeResult<Boolean>("IMAGE_PICKER_DIALOG_PERMISSION_DENIED", viewModel::onItemSelectionChanged)
        (requireActivity() as AuthenticatedNavigationContainerActivity).menuItemInterceptor = { menuItem ->
            viewModel.onReceiptChecked(menuItem.itemId)
            true
        }
    }
}
