/*
 * Shows a reminder block: a line of body text above a secondary text button, inside a rounded,
 * surface-coloured column that fills the parent's width. Both the text and the button are tagged
 * with test ids supplied by the caller, and the button's clickability depends on whether an
 * onClick action is passed.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.components.textbutton.TextButtonSecondary
import app.spacers.ColumnSpacer
import app.theme.Dimens
import app.ui.textbody2.body2Neutral80RegularStyled
import app.ui.theme.appColors

@Composable
fun ReminderCardWithButton(
    body: String,
    testTagId: Int,
    buttonText: String,
    buttonTestTagId: Int,
    onClick: (() -> Unit)? = null
) {
    // The background is drawn before the padding, so the rounded surface also covers the padded
    // area; the top padding uses dimenSlot4, while the other three sides use dimenSlot6.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.surface,
                shape = RoundedCornerShape(Dimens.dimenSlot27),
            )
            .padding(
                start = Dimens.dimenSlot6,
                top = Dimens.dimenSlot4,
                end = Dimens.dimenSlot6,
                bottom = Dimens.dimenSlot6,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The body text gets its test tag from testTagId, so tests can find it apart from the
        // button, which uses buttonTestTagId.
        body2Neutral80RegularStyled(
            text = body,
            modifier = Modifier.setTestTag(testTagId)
        )
        // Called with this ColumnScope, between the text and the button.
        ColumnSpacer.spacer4(this)

        // The button only reacts to clicks when an action was supplied
        TextButtonSecondary(
            text = buttonText,
            modifier = Modifier
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
                .setTestTag(buttonTestTagId)
        )
    }
}
