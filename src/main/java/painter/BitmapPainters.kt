package painter

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * Paints a decoded bitmap, kept while the same bitmap is passed. A null bitmap (not loaded yet,
 * or bytes that did not decode) paints nothing.
 */
@Composable
fun rememberBitmapPainter(bitmap: Bitmap?): Painter =
    remember(bitmap) { bitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: ColorPainter(Color.Transparent) }
