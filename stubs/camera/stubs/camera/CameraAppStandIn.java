// Stand-in for the device's camera app: answers a photo request (MediaStore.ACTION_IMAGE_CAPTURE) by writing a picture to the address the request names (MediaStore.EXTRA_OUTPUT), as the camera app does before it hands back RESULT_OK.
package stubs.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import java.io.OutputStream;

public final class CameraAppStandIn {
    private CameraAppStandIn() {
    }

    /** Takes a width x height photo for the request and writes it, as a JPEG, where the request says. */
    public static void takePhoto(Context context, Intent request, int width, int height) throws IOException {
        if (!MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            throw new IllegalArgumentException("not a photo request: " + request);
        }
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
