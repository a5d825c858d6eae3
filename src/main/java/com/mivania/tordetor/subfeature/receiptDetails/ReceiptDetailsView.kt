/*
 * Hosts the receipt details screen, drawing its Compose content and passing each UI callback to
 * ReceiptDetailsViewModel, with some callbacks logging analytics first. On first load it hands the
 * receiptIndex and imagePath navigation arguments to the view model, and the take-a-photo action
 * repeats that same call. Navigation events from the view model go to the router, which closes the
 * screen, opens a full-screen image or shows a date picker whose result comes back to the view
 * model.
 */
package com.mivania.tordetor.subfeature.receiptDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.feature.BaseFeature
import app.receipt.ui.ReceiptAnalyticsTracker
import app.receipt.ui.ReceiptDatePickerFragment
import app.receipt.ui.ReceiptDetailsViewArgs
import app.resources2.StringRes2

class ReceiptDetailsView : BaseFeature("ReceiptDetails") {

    /**
     * Both lateinit fields must be set before any callback or navigation event uses them, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var router: ReceiptDatePickerFragment
    lateinit var analytics: ReceiptAnalyticsTracker

    /**
     * Created lazily on first access, built through factory.
     */
    private val viewModel by viewModels<ReceiptDetailsViewModel> { factory }
    private val navArgs by navArgs<ReceiptDetailsViewArgs>()

    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()
        receiptDetailsComposeView(
            uiState = uiState,
            dismissDialog = viewModel::onToolbarBackClick,
            onImagePickedFromGallery = viewModel::onImageClick,
            setTermedAccepted = viewModel::howManyTypesClick,
            onAgreementChanged = viewModel::onSameDateChange,
            onUnder18Toggled = viewModel::onParentOrLegalGuardianClick,
            clearSelection = viewModel::onParentOrLegalGuardianDialogClick,
            onItemCountChanged = viewModel::onPatientClick,
            clearCount = viewModel::onPatientDisclaimerDismiss,
            showDatePickedWithDate = { date ->
                if (date != null) {
                    // A null date picks the no-argument overload rather than passing null on.
                    viewModel.showDatePicked(date.toDateTime())
                } else {
                    viewModel.showDatePicked()
                }
            },
            onTreatmentChanged = viewModel::onFrequentTreatmentSelected,
            onTreatmentSelected = viewModel::onOtherTreatmentSelected,
            onItemAmountChanged = {
                analytics.trackReceiptAmount(it)
                viewModel.onTotalAmountChanged(it)
            },
            onSearchQueryChanged = viewModel::treatmentValueChange,
            setSecondFlag = viewModel::onInsuranceCheckChange,
            onNextClicked = { viewModel.validateAndSave() },
            onTakeAPhotoActionClicked = { viewModel.onSubmitClicked(navArgs.receiptIndex, navArgs.imagePath) },
            onAmountChanged = {
                analytics.trackAddedAmount(it)
                viewModel.onAmountChanged(it)
            },
            handleRefresh = { isManuallyRefresh ->
                if (isManuallyRefresh) {
                    // A manual refresh is logged as a dismissal and any other refresh as a screen
                    // open, and handleRefresh runs in both cases.
                    analytics.trackDismissed()
                } else {
                    analytics.trackScreenOpened()
                }

                viewModel.handleRefresh(isManuallyRefresh)
            },
            onBackPressed = viewModel::dismissDuplicateReceiptAlert
        )
    }

    override fun loadInitialData() {
        viewModel.onSubmitClicked(navArgs.receiptIndex, navArgs.imagePath)
    }

    override fun observeLiveData() {
        // Calling super first keeps whatever observers the base feature registers.
        super.observeLiveData()
        with(viewModel) {
            // The fragment itself is the lifecycle owner here, unlike the date picker result
            // below, which uses viewLifecycleOwner.
            navEvents.observe(this@ReceiptDetailsView) { event ->
                when (event) {
                    BodyText.AbroadTileModel -> {
                        router.navigateBackOrFinish()
                    }

                    is BodyText.Next -> {
                        // The amount is logged with the currency symbol in front, so an amount of
                        // 12.50 becomes the symbol followed by 12.50.
                        analytics.trackPhotoAdded(
                            event.receiptDate,
                            "${getString(StringRes2.receipt_euro_symbol)}${event.receiptAmount}"
                        )
                        router.navigateBackOrFinish()
                    }

                    is BodyText.ShowFullScreenImage -> {
                        router.openFullScreenImage(event.imagePath)
                    }

                    is BodyText.OpenDatePicker -> {
                        // Each OpenDatePicker event adds a new observer on the LiveData that
                        // showDatePicker returns, and a null date from it throws at the !! below.
                        router.showDatePicker(dateShown = event.dateTime)
                            .observe(viewLifecycleOwner) { date ->
                                viewModel.onDateChanged(date!!)
                                // The date is logged in year-month-day form after the view model
                                // has been updated.
                                analytics.trackReceiptDate(date.toString("yyyy-MM-dd"))
                            }
                    }
                }
            }
        }
    }
}
