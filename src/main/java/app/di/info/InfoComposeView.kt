/*
 * Renders an info sheet in Compose: a title row with a close icon, then three headed sections
 * whose bodies are InfoItemView rows that draw an icon beside Markdown text. The first two bodies
 * come from string resources, and the third section shows the two furtherInfo strings from
 * InfoViewState. One Markwon instance is shared by every row, and onClose is called only from the
 * close icon's click.
 */
package app.di.info

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.image.AppImage
import app.navigation5.DrawableIds
import app.navigation5.StringIds
import app.resources3.StringIds as CommonStrings
import app.resources3.DrawableRes2
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text2.TextH5PrimaryComposables
import app.theme.Dimens
import app.ui.feedback.TextH6Primary
import ui.markdown.TextMarkdown
import app.ui.theme.AppTheme
import io.noties.markwon.Markwon

/**
 * By default markwon is a plain builder on the composition's context with no plugins added here;
 * callers that need link handling pass their own instance.
 */
@Composable
fun InfoComposeView(
    vmState: InfoViewState,
    onClose: () -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build()
) {
    AppTheme {
        // The background shape has larger top corners (slot 3) than bottom corners (slot 1). It is
        // applied before the horizontal padding, so the padding sits inside the coloured shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(
                        topStart = Dimens.getDimenSlot3(),
                        topEnd = Dimens.getDimenSlot3(),
                        bottomStart = Dimens.getDimenSlot1(),
                        bottomEnd = Dimens.getDimenSlot1()
                    )
                )
                .padding(horizontal = Dimens.getDimenSlot6())
        ) {
            with(ColumnSpacer) { spacer4() }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title the rest of the row's width, which keeps the close
                // icon at the end.
                TextH5PrimaryComposables.primaryResource(
                    id = StringIds.sc_info_title,
                    modifier = Modifier
                        .weight(1f)
                        .setTestTag(CommonStrings.test_tag_symptom_checker_info),
                )

                // This image is the only place where onClose is wired.
                AppImage(
                    id = DrawableIds.ic_sc_close,
                    modifier = Modifier.clickable(
                        onClick = onClose,
                    )
                        .setTestTag(CommonStrings.test_tag_symptom_checker_info_cancel_button)
                )
            }

            with(ColumnSpacer) { spacer4() }

            TextH6Primary(
                resId = StringIds.sc_info_section1_title,
                modifier = Modifier
                    .setTestTag(CommonStrings.test_tag_symptom_checker_info_what_it_can_help)
            )

            with(ColumnSpacer) { spacer4() }

            // The second positional argument is the Markdown body. contentDescription is read from
            // a string resource in the test-tag set.
            InfoItemView(
                iconRes = DrawableRes2.ic_medbag_circled_neutral20,
                stringResource(StringIds.sc_info_section1_message),
                markwon,
                contentDescription = stringResource(
                    id = CommonStrings.test_tag_symptom_checker_info_what_it_can_help_clinical_assessment
                )
            )

            // Separate sections are spaced with spacer8, while each heading is spaced from its
            // body with spacer4.
            with(ColumnSpacer) { spacer8() }

            TextH6Primary(
                resId = StringIds.sc_info_section2_title,
                modifier = Modifier
                    .setTestTag(CommonStrings.test_tag_symptom_checker_info_what_it_cant_help)
            )

            with(ColumnSpacer) { spacer4() }

            InfoItemView(
                iconRes = DrawableRes2.ic_stop_circled_neutral20,
                stringResource(StringIds.sc_info_section2_message),
                markwon,
                contentDescription = stringResource(
                    id = CommonStrings.test_tag_symptom_checker_info_what_it_cant_help_service_disclaimer
                )
            )

            with(ColumnSpacer) { spacer8() }

            TextH6Primary(
                resId = StringIds.sc_info_section3_title,
                modifier = Modifier
                    .setTestTag(CommonStrings.test_tag_symptom_checker_info_further_information)
            )

            with(ColumnSpacer) { spacer4() }

            // This body and the next come from view state, not resources, and contentDescription
            // is passed by position.
            InfoItemView(
                iconRes = DrawableRes2.ic_thumb_up_circled_neutral20,
                vmState.furtherInfo1,
                markwon,
                stringResource(
                    id = CommonStrings.test_tag_symptom_checker_info_service_by_health_hero
                )
            )

            // The two rows of the third section sit closer together (spacer6) than separate
            // sections do.
            with(ColumnSpacer) { spacer6() }

            InfoItemView(
                iconRes = DrawableRes2.ic_file_circled_neutral20,
                vmState.furtherInfo2,
                markwon,
                stringResource(
                    id = CommonStrings.test_tag_symptom_checker_info_further_info_details
                )
            )

            // The trailing spacer leaves bottom space inside the rounded background.
            with(ColumnSpacer) { spacer8() }
        }
    }
}

/**
 * Lays out an icon and Markdown text side by side. Top alignment makes multi-line text start level
 * with the icon. contentDescription is forwarded to TextMarkdown and may be null.
 */
@Composable
fun InfoItemView(
    iconRes: Int,
    text: String,
    markwon: Markwon,
    contentDescription: String? = null
) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        AppImage(id = iconRes)

        with(RowSpacer) { rowSpacer4() }

        // The text is rendered with the caller's Markwon, so any plugins registered on it apply
        // here.
        TextMarkdown(
            text = text,
            markwon = markwon,
            textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
            contentDescription = contentDescription,
        )
    }
}
