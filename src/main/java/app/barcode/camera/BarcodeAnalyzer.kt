/*
 * Sends CameraX frames to an ML Kit scanner that only looks for Code 128 barcodes, and reports the
 * raw text of the first barcode found. analyze registers this object as the success listener and
 * then waits for the scan, so onSuccess runs before the frame is closed.
 */
package app.barcode.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val onBarcodeDetected: (text: String) -> Unit,
    private val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_CODE_128)
            .build()
    )
) : ImageAnalysis.Analyzer, OnSuccessListener<List<Barcode>> {

    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { nonNullImage ->
            val inputImage = InputImage.fromMediaImage(nonNullImage, imageProxy.imageInfo.rotationDegrees)
            val task = scanner.process(inputImage).addOnSuccessListener(this)
            try {
                // Tasks.await blocks the analyzer thread and throws if the scan fails; finally
                // still closes the frame so CameraX can deliver the next one.
                Tasks.await(task)
            } finally {
                imageProxy.close()
            }
        }
    }

    override fun onSuccess(barcodes: List<Barcode>?) {
        // A null or empty result list calls nothing, and a null rawValue is reported as an empty
        // string.
        barcodes?.firstOrNull()?.let { barcode ->
            onBarcodeDetected(barcode.rawValue ?: "")
        }
    }
}
