// Stand-in for the device camera: hands a scanned QR code to the scanner's detection callback.
package com.mirinix.hyprandroidcommon.barcode.barcode;

import com.google.android.gms.vision.barcode.Barcode;

public final class CameraStandIn {
    private CameraStandIn() {
    }

    /** Reports the code as a QR code seen by the camera, as BarcodeTracker does on a detection. */
    public static void scan(BarcodeTracker.Listener scanner, String code) {
        Barcode barcode = new Barcode();
        barcode.format = Barcode.QR_CODE;
        barcode.rawValue = code;
        barcode.displayValue = code;
        scanner.onObjectDetected(barcode);
    }
}
