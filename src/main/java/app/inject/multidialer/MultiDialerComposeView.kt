/*
 * Renders a themed, full-width column with a title and then one clickable row for each entry in
 * state.models, showing a phone icon, the entry's policyType and its number. Tapping a row hands
 * that row's PhoneNumber to onPhoneNumberClick, which does nothing by default. The column keeps no
 * state of its own beyond each row's interaction source.
 */
package app.inject.multidialer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource

import app.resources2.StringRes2
import app.image.AppImage
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.Neutral60Text
import app.resources3.DrawableRes2
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.appColors

import com.mivania.app.features.multidialer.ContactsModel
import com.mivania.app.features.multidialer.PhoneNumber

@Composable
fun MultiDialerComposeView(
    state: ContactsModel,
    onPhoneNumberClick: (PhoneNumber) -> Unit = {},
) {
    AppTheme {
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.background)
            .padding(
                horizontal = AppDimens.dimenSlot6
            )
        ) {
            Neutral60Text(
                text = stringResource(id = StringRes2.multidialer_title),
                modifier = Modifier.padding(
                    vertical = AppDimens.dimenSlot6
                )
            )
            // Rows appear in list order; an empty list shows only the title and the bottom spacer.
            state.models.forEach() {
                // remember is called inside the loop, so each row keeps its own source, matched to
                // its position in the list.
                val interactionSource = remember { MutableInteractionSource() }
                // With indication set to null, a tap still fires the callback but draws no
                // pressed-state effect.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // it is this row's PhoneNumber, passed to the callback unchanged.
                        onPhoneNumberClick(it)
                    }
                    .padding(
                        vertical = AppDimens.dimenSlot6
                    )
                ) {
                    AppImage(
                        id = DrawableRes2.ic_phone,
                        colorFilter = ColorFilter.tint(color = MaterialTheme.appColors.icon)
                    )
                    RowSpacer.Spacer4()
                    TextBody1Neutral80(it.policyType)
                    // Two Spacer4 calls make the gap before the number twice the gap after the
                    // icon.
                    RowSpacer.Spacer4()
                    RowSpacer.Spacer4()
                    TextBody1Neutral80(it.number)
                }
            }
            // Space below the last row, also added when the list is empty.
            ColumnSpacer.Spacer4()
        }
    }
}
