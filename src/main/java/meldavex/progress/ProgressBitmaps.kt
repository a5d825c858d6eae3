package meldavex.progress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

/** Screen density of the context: the factor from dp to pixels. */
internal val Context.density: Float
    get() = resources.displayMetrics.density

/** A copy of this bitmap flipped left to right. */
internal fun Bitmap.mirror(): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { preScale(-1f, 1f) }, true)
