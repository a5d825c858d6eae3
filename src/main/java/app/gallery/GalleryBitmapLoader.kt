/*
 * Decodes a content URI into an RGB_565 bitmap and turns it upright using the orientation that
 * MediaStore stores for that URI. loadBitmap opens and decodes the stream through the resolver. It
 * then hands the result to rotateBitmap with the angle from readOrientation, which queries the
 * same URI a second time.
 */
package app.gallery

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import com.mivania.app.domain.exceptions.GalleryImageFoundException
import com.mivania.app.exception.GalleryFileFoundException

class GalleryBitmapLoader(private val resolver: ContentResolver) {

    /**
     * A null uri throws GalleryImageFoundException before any I/O, and a failed open throws
     * GalleryFileFoundException wrapping the cause; a stream that does not decode gives null,
     * which rotateBitmap passes through.
     */
    fun loadBitmap(uri: Uri?): Bitmap? = (uri ?: throw GalleryImageFoundException).let { filePath ->
        BitmapFactory.Options().apply {
            // RGB_565 keeps two bytes per pixel and no alpha, so a 1000x1000 image takes 2,000,000
            // bytes instead of 4,000,000 with ARGB_8888.
            inPreferredConfig = Bitmap.Config.RGB_565
        }.run {
            // Only a failure to open the stream is reported as a file error
            val inputStream = runCatching {
                resolver.openInputStream(filePath)
            }.getOrElse { throwable ->
                throw GalleryFileFoundException(throwable)
            }
            inputStream.use { stream ->
                BitmapFactory.decodeStream(
                    /* is = */ stream,
                    /* outPadding = */ null,
                    /* opts = */ this
                )
            }
        }.rotateBitmap(readOrientation(filePath))
    }

    fun readOrientation(uri: Uri): Int {
        val cursor = resolver.query(
            /* uri = */ uri,
            /* projection = */ arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
            /* selection = */ null,
            /* selectionArgs = */ null,
            /* sortOrder = */ null
        )
        // Stays 0 when the cursor is null or empty or lacks the column, so the bitmap is left
        // unrotated.
        var orientation = 0
        if (cursor?.moveToFirst() == true) {
            MediaStore.Images.ImageColumns.ORIENTATION.let { orientationColumn ->
                val columnIndex = cursor.getColumnIndex(orientationColumn)
                // getColumnIndex gives -1 for an absent column, which this check skips.
                if (columnIndex >= 0) orientation = cursor.getInt(columnIndex)
            }
        }
        cursor?.close()
        return orientation
    }

    fun Bitmap?.rotateBitmap(orientation: Int): Bitmap? = Matrix().run {
        if (this@rotateBitmap != null && orientation != 0) {
            // With orientation 90, a 400x300 source comes back as a new 300x400 bitmap, filtered
            // to smooth the resampling.
            postRotate(orientation.toFloat())
            Bitmap.createBitmap(
                /* source = */ this@rotateBitmap,
                /* x = */ 0,
                /* y = */ 0,
                /* width = */ this@rotateBitmap.width,
                /* height = */ this@rotateBitmap.height,
                /* m = */ this,
                /* filter = */ true
            )
        } else {
            // A null bitmap or an angle of 0 returns the same instance without making a copy.
            this@rotateBitmap
        }
    }

}
