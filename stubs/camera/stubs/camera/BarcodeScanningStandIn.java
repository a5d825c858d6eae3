// Stand-in for ML Kit's barcode scanning client under Robolectric (no ML Kit runtime here): a client that reads no frames; barcodes reach the app through BoundCameraStandIn.scan.
package stubs.camera;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

@Implements(BarcodeScanning.class)
public class BarcodeScanningStandIn {
    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(),
                new Class<?>[] {BarcodeScanner.class}, (proxy, method, args) -> null);
    }
}
