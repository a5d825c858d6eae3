/*
 * Draws the add-your-id scan screen inside AppTheme: a toolbar, a hint box, a camera barcode
 * preview, a manual-entry button and a can't-find-id button, stacked from the top. It holds no
 * state of its own and reads only isValidMeldavexId from vmState. Every user event goes out
 * through a callback parameter, and each one defaults to a matching no-op object. A detected
 * barcode goes out through onMeldavexIdChange, and validity comes back only in a new vmState from
 * the caller. The preview receives that validity together with onScanClick and onCantFindIdClick
 * as its valid and invalid handlers.
 */
package app.melrabex.analytics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimenSlot4
import app.theme.dimenSlot6
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.barcode.camera.BarcodeCameraPreview
import app.components.ToolbarWithIconResource
import com.mivania.components.TextButtonSecondaryRes

@Composable
fun ScanYourIdBarcodeComposeView(
    vmState: ScanYourIdBarcodeViewState,
    onBackClick: () -> Unit = NoOpBackClick,
    onEnterIdClick: () -> Unit = NoOpEnterIdClick,
    onRenviZaClick: () -> Unit = NoOpRenviZaClick,
    onMeldavexIdChange: (String) -> Unit = NoOpMeldavexIdChange,
    onScanClick: () -> Unit = NoOpScanClick,
    onCantFindIdClick: () -> Unit = NoOpCantFindIdClick
) {
    AppTheme {
        // The outer column fills the whole screen and paints the theme background colour behind
        // every section.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar's back arrow fires onBackClick, so the caller decides what leaving the
            // screen does.
            ToolbarWithIconResource(
                title = StringIds.meldavex_ayid_title_add_your_id,
                onBackClick = onBackClick,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An eight-unit spacer separates each section: toolbar, hint, camera and buttons.
                with(ColumnSpacer) { spacer8() }
                // Modifier order matters here. The first padding insets the rounded surface box by
                // dimenSlot6 from the screen edges. The second padding, applied after the
                // background, insets the text inside that box by dimenSlot6 horizontally and
                // dimenSlot4 vertically. Swapping them would stretch the box to the edges.
                TextBody1Neutral80.regularResource(
                    stringRes = StringIds.meldavex_ayid_content_hint_text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimenSlot6)
                        .background(MaterialTheme.getAppColors().surface, RoundedCornerShape(dimenSlot4))
                        .padding(horizontal = dimenSlot6, vertical = dimenSlot4)
                )
                with(ColumnSpacer) { spacer8() }
                // isValidMeldavexId is handed over as is, including null, the state's default
                // before any validity is set.
                BarcodeCameraPreview(
                    isValid = vmState.isValidMeldavexId,
                    onBarcodeDetected = onMeldavexIdChange,
                    animatedOnValid = onScanClick,
                    animatedOnInValid = onCantFindIdClick
                )
                with(ColumnSpacer) { spacer8() }
                // The same horizontal dimenSlot6 padding lines this button up with the hint box
                // above it.
                ContainedButton(
                    onClick = onEnterIdClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimenSlot6),
                    textId = StringIds.meldavex_ayid_button_manual_entry
                )
                // This button fires onRenviZaClick, which is a separate callback from the
                // onCantFindIdClick given to the camera preview.
                TextButtonSecondaryRes(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimenSlot6),
                    onClick = onRenviZaClick,
                    textRes = StringIds.meldavex_ayid_button_cant_find_id,
                )
            }
        }
    }
}
