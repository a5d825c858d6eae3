/*
 * Converts bitmaps to and from upload forms: it decodes files and content URIs in RGB_565, scales
 * and rotates through a Matrix, and JPEG-compresses to Base64 text. encodeWithinSizeLimit chains
 * scaleBitmap and compression in a loop until the Base64 length fits. Both encoders recycle the
 * bitmap passed in, so callers must not draw or reuse it afterwards.
 */
package app.scheduling.factory

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import com.mivania.app.domain.exceptions.CompressBitmapException
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

object ImageUtils {
    fun encodeToBase64(photo: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        photo.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream)
        val bytes = byteArrayOutputStream.toByteArray()
        photo.recycle()
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix().apply {
            // Independent x and y factors, e.g. 2000x1000 to 1000x500 gives 0.5 on both axes;
            // unequal ratios stretch the image.
            postScale(
                newWidth / width.toFloat(),
                newHeight / height.toFloat()
            )
        }
        return Bitmap.createBitmap(
            bitmap,
            0,
            0, width, height, matrix, false
        )
    }

    fun decodeBitmapFile(filePath: String): Bitmap? {
        val options = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel and drops alpha; returns null when the file cannot be
        // decoded.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeFile(filePath, options)
    }

    @Throws(FileNotFoundException::class)
    fun loadBitmapFromUri(data: Uri, contentResolver: ContentResolver): Bitmap? {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // Stays null when the stream cannot be opened or decoded; the orientation lookup still
        // runs either way.
        var originalBitmap: Bitmap?
        originalBitmap = contentResolver.openInputStream(data)?.use { stream ->
            BitmapFactory.decodeStream(
                stream,
                null,
                options
            )
        }
        // Asks the content provider for an orientation column; providers without it leave
        // orientation at 0, so the bitmap is not rotated.
        val schema = arrayOf("orientation")
        val cursor = contentResolver.query(data, schema, null, null, null)
        var orientation = 0
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(schema[0])
                if (columnIndex >= 0) {
                    orientation = cursor.getInt(columnIndex)
                }
            }
            cursor.close()
        }
        if (originalBitmap != null && orientation != 0) {
            originalBitmap = originalBitmap.rotateBitmap(orientation.toFloat())
        }
        return originalBitmap
    }

    fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    fun encodeWithinSizeLimit(photo: Bitmap): String {
        val photoWidth = photo.width.toDouble()
        val photoHeight = photo.height.toDouble()
        val size = 1000.0
        // Example: 4000x3000 gives height 1000 and width about 1333; 3000x4000 keeps width 1000
        // and height about 1333.
        var width = size
        var height: Double
        // The shorter side starts at 1000 pixels
        if (photo.width > photo.height) {
            height = size
            width = photoWidth / photoHeight * size
        } else {
            height = photoHeight / photoWidth * size
        }
        var encoded: String
        // Allows at most 10 scale-and-compress passes.
        var i = 10
        do {
            val bitmap = scaleBitmap(photo, width.toInt(), height.toInt())
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                90,
                byteArrayOutputStream
            )
            val byteArray = byteArrayOutputStream.toByteArray()
            encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
            bitmap.recycle()
            --i
            // Shrink the dimensions relative to how far the encoded length is from the limit
            val relation = 734003.2 / encoded.length + 0.6
            width *= relation
            height *= relation
        } while (encoded.length > 2097152 && i > 0)

        // The source is recycled before the size check, so it is gone even when the exception is
        // thrown.
        photo.recycle()
        if (encoded.length > 2097152) {
            throw CompressBitmapException()
        }
        return encoded
    }
}
