/*
 * Renders a clickable card row with an icon, a title, and an optional description and footer
 * stacked beside it. TitleCopyIconCard turns a drawable resource and a string resource into a
 * painter and a title, then hands them to TitleCopyIconCardBody, which lays everything out inside
 * an AppCard. Every element gets a test tag formatted from the same key: the caller's tag when
 * given, otherwise the title text.
 */
package app.cards

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.ImageFromPainter
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.text2.TextCaptionNeutral60RegularText
import app.ui.textbody2.TextBody2Neutral60Regular
import app.ui.textbody2.body2Neutral80RegularStyled
import components.text.subtitle1.TextSubtitle1Neutral80Text

/**
 * Resource-based entry point that always shows the icon; its tag parameter reaches the body as
 * contentDescription, which the body uses only to build test tags.
 */
@Composable
fun TitleCopyIconCard(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    description: String? = null,
    footer: String? = null,
    styledDescription: Boolean = false,
    onClick: () -> Unit = NoOpAction,
    showBorder: Boolean = true,
    tag: String? = null,
) {
    // Both resources are resolved here during composition, so the body works with a ready Painter
    // and String rather than resource ids.
    val painter: Painter = painterResource(iconRes)
    val title = stringResource(titleRes)
    TitleCopyIconCardBody(
        showBorder = showBorder,
        painter = painter,
        showIcon = true,
        text = title,
        description = description,
        footer = footer,
        styledDescription = styledDescription,
        onClick = onClick,
        contentDescription = tag
    )
}

@Composable
fun TitleCopyIconCardBody(
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    painter: Painter,
    showIcon: Boolean = true,
    text: String,
    description: String? = null,
    footer: String? = null,
    styledDescription: Boolean = false,
    onClick: () -> Unit = NoOpClickAction.instance,
    contentDescription: String? = null
) {
    // The outer box adds 1dp of padding on every side around the full-width card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 1.dp, vertical = 1.dp)
    ) {
        AppCard(
            showBorder = showBorder,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The caller's modifier goes on this inner row, not the outer box. Because clickable
            // comes before padding, the padded area is also clickable. With a null
            // contentDescription and a text of "Fever", every tag in this card is formatted from
            // "Fever".
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(MeldavexDimens.getDimenSlot6())
                    .testTag(stringResource(StringIds.test_tag_triage_tile, contentDescription ?: text)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon fades in and out when showIcon changes, but the spacer after it stays
                // in place, so the text keeps its indent even when the icon is hidden.
                AnimatedVisibility(visible = showIcon) {
                    ImageFromPainter(
                        painter = painter,
                        modifier = Modifier
                            .testTag(stringResource(StringIds.test_tag_triage_tile_icon, contentDescription ?: text)),
                    )
                }

                with(RowSpacer.instance) { rowSpacer4() }

                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    TextSubtitle1Neutral80Text(text,
                        Modifier
                            .testTag(stringResource(StringIds.test_tag_triage_tile_text, contentDescription ?: text)),)
                    // A null description skips both its spacer and its text, so no gap is left
                    // under the title.
                    if (description != null) {
                        with(ColumnSpacer.instance) { spacer1() }

                        // Both branches render the same description string under the same test
                        // tag; only the text composable differs.
                        if (styledDescription) {
                            body2Neutral80RegularStyled(
                                description,
                                modifier = Modifier.testTag(stringResource(StringIds.test_tag_triage_tile_description, contentDescription ?: text)),
                            )

                        } else {
                            TextBody2Neutral60Regular(
                                description,
                                modifier = Modifier
                                    .testTag(stringResource(StringIds.test_tag_triage_tile_description, contentDescription ?: text)),
                            )
                        }
                    }
                    // The footer is checked separately from the description, so it can appear
                    // directly under the title with a single spacer.
                    if (footer != null) {
                        with(ColumnSpacer.instance) { spacer1() }
                        TextCaptionNeutral60RegularText(
                            footer,
                            Modifier
                                .testTag(stringResource(StringIds.test_tag_triage_footer, contentDescription ?: text)),
                        )
                    }
                }
            }
        }
    }
}
