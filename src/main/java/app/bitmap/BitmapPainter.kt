package app.bitmap

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

/** Paints this bitmap whole, as Image expects a Painter. */
fun Bitmap.bitmapPainter(): Painter = BitmapPainter(asImageBitmap())
