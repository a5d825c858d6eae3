package splitinstall

import app.form.field.FState
import app.form.field.ModuleInstallListener
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits one FState per session update and ends on INSTALLED, FAILED or CANCELED, or when the
 * install request itself fails (no session starts then, so no state update comes).
 */
suspend fun installFlow(splitInstallManager: SplitInstallManager, request: SplitInstallRequest, installListener: ModuleInstallListener?): Flow<FState> = callbackFlow {

    fun onInstallStateUpdate(state: SplitInstallSessionState){
        // Notify Subsribers
        trySend(state.toInstallState())

        when(state.status()){
            SplitInstallSessionStatus.DOWNLOADING -> {
                // Arguments go total bytes first, then bytes downloaded so far.
                installListener?.onProgress(state.totalBytesToDownload(), state.bytesDownloaded())
            }
            SplitInstallSessionStatus.INSTALLED, SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED -> {
                // Terminate Flow if Module Installed, Failed or Canceled; close keeps the states
                // sent so far for the collector
                close()
            }
            else -> Unit
        }
    }

    val listener = SplitInstallStateUpdatedListener { state ->
        onInstallStateUpdate(state)
    }

    // The listener is registered before startInstall so the first updates are not missed.
    splitInstallManager.registerListener(listener)
    splitInstallManager.startInstall(request).addOnFailureListener { close() }
    // The listener is removed when the flow is closed, cancelled or its collector stops.
    awaitClose {  splitInstallManager.unregisterListener(listener) }
}

/**
 * Statuses not listed, such as INSTALLING, map to a new FState.PhoneField.
 */
fun SplitInstallSessionState.toInstallState(): FState = when (this.status()) {
    SplitInstallSessionStatus.FAILED -> FState.TextField
    SplitInstallSessionStatus.INSTALLED -> FState.Installed
    SplitInstallSessionStatus.PENDING -> FState.DateField
    SplitInstallSessionStatus.DOWNLOADING -> FState.NumberField
    SplitInstallSessionStatus.DOWNLOADED -> FState.EmailField
    SplitInstallSessionStatus.CANCELED -> FState.BooleanField
    else -> FState.PhoneField()
}
