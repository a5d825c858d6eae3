/*
 * Loads the receipt image for the full-screen view and publishes it as state. handleArgs picks the
 * path from the source type. For an added receipt, it decodes the base64 carried in the arguments.
 * For a history receipt, it first fetches the stored receipt by id, then a second launch decodes
 * its thumbnail base64. Each load runs through the safe launcher on the view model scope. On
 * success, it replaces imageState with Loaded holding the bytes. The history and decode paths also
 * report errors to Crashlytics.
 */
package app.di.core

import androidx.lifecycle.viewModelScope
import app.usecase2.execute
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mivania.tordetor.viewdata.ReceiptType
import app.common3.BaseViewModel
import app.profile.GetCachedFileDataInteractor
import app.factories.SafeLauncher
import app.receipt2.FetchReceiptImageUseCase
import app.receipt2.LoadReceiptImage64Interactor

class ReceiptFullScreenViewModel(
    private val loadReceiptImage64Interactor: LoadReceiptImage64Interactor,
    private val getReceiptFromLocalStoreInteractor: FetchReceiptImageUseCase,
    private val decodeImage64Interactor: GetCachedFileDataInteractor,
    private val crashlytics: FirebaseCrashlytics,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<CallToAction>() {

    /**
     * The screen starts Idle, so it has no bitmap until a load succeeds.
     */
    override fun createInitialState() = CallToAction(
        imageState = ReceiptImageState.Idle
    )

    /**
     * handleArgs passes the imageUrl argument here, and it is treated as base64 image data.
     */
    fun loadAddReceiptImage(imageBase64: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                loadReceiptImage64Interactor.execute(imageBase64)
            },
            onSuccess = { imageData ->
                updateState {
                    it.copy(
                        imageState = ReceiptImageState.Loaded(
                            imageData = imageData
                        )
                    )
                }
            }
        )
    }

    fun loadHistoryReceiptImage(receiptId: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getReceiptFromLocalStoreInteractor.execute(receiptId)
            },
            onSuccess = { history ->
                decodeImage64(imageBase64 = history.thumbnailImageBase64)
            },
            onError = { throwable ->
                crashlytics.recordException(throwable)
            }
        )
    }

    fun decodeImage64(imageBase64: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                decodeImage64Interactor.execute(imageBase64)
            },
            onSuccess = { imageData ->
                updateState {
                    it.copy(
                        imageState = ReceiptImageState.Loaded(
                            imageData = imageData
                        )
                    )
                }
            },
            onError = { throwable ->
                crashlytics.recordException(throwable)
            }
        )
    }

    fun handleArgs(args: ReceiptFullScreenViewArgs) {
        // Nothing loads when both ids are null. Otherwise valueOf throws IllegalArgumentException
        // if sourceType names no ReceiptType constant.
        if (args.imageUrl != null || args.receiptId != null) {
            when (ReceiptType.valueOf(args.sourceType)) {
                ReceiptType.RECEIPT_ADD -> {
                    loadAddReceiptImage(imageBase64 = args.imageUrl!!)
                }

                ReceiptType.RECEIPT_HISTORY -> {
                    loadHistoryReceiptImage(receiptId = args.receiptId!!)
                }

                else -> {
                    // Unknown source type
                }
            }
        }
    }
}
