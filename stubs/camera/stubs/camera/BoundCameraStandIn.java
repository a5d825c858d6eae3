// Stand-in for the device's back camera bound through CameraX: it keeps the image analyses bound to it and hands a scanned Code 128 barcode to their barcode listener (scan), as ML Kit does on a detection.
package stubs.camera;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(ProcessCameraProvider.class)
public class BoundCameraStandIn {
    private static final List<ImageAnalysis> analyses = new ArrayList<>();

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                analyses.add((ImageAnalysis) useCase);
            }
        }
        return null;
    }

    @Implementation
    protected void unbindAll() {
        analyses.clear();
    }

    /** The camera sees a Code 128 barcode holding [code]: each bound analysis' barcode listener is told of it. */
    @SuppressWarnings("unchecked")
    public static void scan(String code) {
        BarcodeSource source = (BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getFormat": return Barcode.FORMAT_CODE_128;
                        case "getValueType": return Barcode.TYPE_TEXT;
                        case "getRawValue":
                        case "getDisplayValue": return code;
                        case "getBoundingBox": return new Rect();
                        case "getCornerPoints": return new Point[0];
                        default: return null;
                    }
                });
        for (ImageAnalysis analysis : new ArrayList<>(analyses)) {
            Object analyzer = ReflectionHelpers.getField(analysis, "mSubscribedAnalyzer");
            if (analyzer instanceof OnSuccessListener) {
                ((OnSuccessListener<List<Barcode>>) analyzer).onSuccess(List.of(new Barcode(source)));
            }
        }
    }
}
