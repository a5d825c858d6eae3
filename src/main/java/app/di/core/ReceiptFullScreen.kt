/*
 * Shows a receipt image filling the screen inside a zoomable column, taking the image bytes from
 * the state object passed in. Only a Loaded state with non-null bytes yields a bitmap; any other
 * state gives the painter a null bitmap.
 */
package app.di.core

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import app.gesture.rememberZoomState
import app.gesture.zoomable
import painter.rememberBitmapPainter

@Composable
internal fun ReceiptFullScreen(
    viewState: CallToAction
) {
    val imageState = viewState.imageState

    Column(
        modifier = Modifier
            .clip(RectangleShape)
            .fillMaxSize()
            .zoomable(zoomState = rememberZoomState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val imageBitmap = (imageState as? ReceiptImageState.Loaded)
            ?.imageData?.let {
                // BitmapFactory returns null when the bytes are not a decodable image, so bad data
                // also reaches the painter as null.
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }

        val painter = rememberBitmapPainter(
            bitmap = imageBitmap
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}
