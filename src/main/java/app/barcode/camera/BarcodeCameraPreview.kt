/*
 * Shows a 280dp-tall back-camera preview with a CameraFrame view laid over it, and feeds camera
 * frames to BarcodeAnalyzer, which is handed onBarcodeDetected. The composable remembers shared
 * state, a CameraX Preview, the CameraFrame and a single-thread executor, and passes them to
 * bindCameraToLifecycle once the camera provider future completes on the main executor. That
 * function binds a Preview and an ImageAnalysis use case to the lifecycle owner. Changes to
 * isValid drive the overlay's valid, invalid or reset animation. In inspection mode, or when
 * localScreenFlag is true, a background-coloured box replaces the camera.
 */
package app.barcode.camera

import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import com.mivania.app.view.firebasemlkit.CameraFrame
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.common3.ScreenLocals.Companion.localScreenFlag
import app.ui.theme.appColors
import timber.log.Timber

/**
 * isValid selects the overlay state: true and false play their animations and pass in the matching
 * callback, and null resets the overlay.
 */
@Composable
fun BarcodeCameraPreview(
    isValid: Boolean? = null,
    onBarcodeDetected: (String) -> Unit,
    animatedOnValid: () -> Unit,
    animatedOnInValid:() -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the Preview that bindCameraToLifecycle builds. That function stores it and then reads
    // it back when binding.
    val previewState = remember { mutableStateOf<androidx.camera.core.Preview?>(null) }
    // Remembered, so the LaunchedEffect and the overlay AndroidView work on the same CameraFrame
    // instance across recompositions.
    val cameraFrameState = remember { mutableStateOf(CameraFrame(context)) }
    // Analysis runs on this one thread, so frames are analysed one at a time and off the main
    // thread.
    val cameraExecutor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    // The key never changes, so shutdown runs only when the composable leaves composition.
    DisposableEffect(cameraExecutor) {
        onDispose { cameraExecutor.shutdown() }
    }

    // Restarts on each isValid change. For example, null to true runs animateValid, and back to
    // null calls reset.
    LaunchedEffect(isValid) {
        when (isValid) {
            true -> cameraFrameState.loadCameraFrame().animateValid(animatedOnValid)
            false -> cameraFrameState.loadCameraFrame().animateInvalid(animatedOnInValid)
            else -> cameraFrameState.loadCameraFrame().reset()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(280.dp)
            .clipToBounds(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The camera path runs only outside inspection mode and when localScreenFlag is false.
        if (!LocalInspectionMode.current && !localScreenFlag.current) {
            AndroidView(
                factory = { viewContext ->
                    PreviewView(viewContext).apply {
                        scaleType = PreviewView.ScaleType.FILL_CENTER
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // COMPATIBLE mode makes PreviewView render through a TextureView.
                        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    }
                },
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center),
                update = { previewView ->
                    val cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
                    cameraProviderFuture.addListener({
                        // Runs on the main executor after the provider future completes. Each
                        // update call adds another listener, and every one rebinds from scratch.
                        bindCameraToLifecycle(
                            cameraProviderFuture = cameraProviderFuture,
                            lifecycleOwner = lifecycleOwner,
                            cameraSelector = cameraSelector,
                            previewView = previewView,
                            previewState = previewState,
                            cameraExecutor = cameraExecutor,
                            onBarcodeDetected = onBarcodeDetected
                        )
                    }, ContextCompat.getMainExecutor(context))
                }
            )
            // Added after the preview inside the Box, so the CameraFrame draws on top of it with
            // the same size.
            AndroidView(
                factory = { cameraFrameState.loadCameraFrame() },
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.Center)
            )
        } else {
            // Fills the same area so the layout keeps its 280dp height without a camera.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(MaterialTheme.appColors.background)
            )
        }
    }
}

/**
 * Builds a Preview wired to the PreviewView's surface provider and an ImageAnalysis that uses
 * BarcodeAnalyzer. It then replaces every use case bound on the provider with these two.
 */
private fun bindCameraToLifecycle(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    cameraSelector: CameraSelector,
    previewView: androidx.camera.view.PreviewView,
    previewState: MutableState<androidx.camera.core.Preview?>,
    cameraExecutor: ExecutorService,
    onBarcodeDetected: (String) -> Unit
) {
    val preview = androidx.camera.core.Preview.Builder().build().also {
        it.setSurfaceProvider(previewView.surfaceProvider)
        previewState.storePreview(it)
    }

    // Called only from the future's listener, so the future has already completed when get runs.
    val cameraProvider = cameraProviderFuture.get()
    // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so only the newest
    // frame waits.
    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
        .also {
            it.setAnalyzer(cameraExecutor, BarcodeAnalyzer(onBarcodeDetected))
        }

    // unbindAll runs first, so repeated calls leave just the newest Preview and ImageAnalysis
    // bound. A binding failure is only logged, and the camera then stays unbound.
    try {
        // Unbind any previous use cases
        cameraProvider.unbindAll()

        // Bind use cases to the camera
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            previewState.loadPreview(),
            imageAnalysis
        )
    } catch (exc: Exception) {
        Timber.d("CameraPreview: ${exc.localizedMessage}")
    }
}

/**
 * Returns the nullable stored value. storePreview runs earlier in bindCameraToLifecycle, so
 * binding receives the Preview just built.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun MutableState<androidx.camera.core.Preview?>.loadPreview(): androidx.camera.core.Preview? {
    return value
}

@Suppress("NOTHING_TO_INLINE")
private inline fun MutableState<androidx.camera.core.Preview?>.storePreview(
    preview: Preview
) {
    value = preview
}

@Suppress("NOTHING_TO_INLINE")
private inline fun MutableState<CameraFrame>.loadCameraFrame(): CameraFrame {
    return value
}
