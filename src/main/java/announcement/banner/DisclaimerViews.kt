/*
 * Draws a disclaimer banner as one row on a rounded, theme-colored background with padding,
 * showing markdown text rendered through rcMarkwon. Both composables wrap the row in
 * AnimatedVisibility, so toggling visible fades the banner in or out instead of dropping it at
 * once. textOnlyDismissible always shows a close icon and can make the whole banner tappable,
 * while disclaimerView adds an optional leading icon and a dismiss icon shown only when a painter
 * for it is given. No state is kept here: the dismiss callbacks only report the tap, and the
 * banner stays until the caller passes visible = false.
 */
package announcement.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import app.components.rcMarkwon
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.RowSpacer as RowSpacers
import app.theme.AppDimens
import app.theme.FadeTransitions
import app.ui.theme.appColors
import ui.markdown.TextMarkdown

/**
 * When onClick is null, neither the row nor the text gets a click handler; otherwise the same
 * handler is passed to both the row modifier and TextMarkdown.
 */
@Composable
fun textOnlyDismissible(
    modifier: Modifier = Modifier,
    text: String,
    visible: Boolean = true,
    onDismissClick: () -> Unit,
    onClick: (() -> Unit)? = null
) {
    AnimatedVisibility(
        visible = visible,
        enter = FadeTransitions.fadeIn,
        exit = FadeTransitions.fadeOut
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = modifier
                    .background(
                        color = MaterialTheme.appColors.disclaimerBackground,
                        shape = MaterialTheme.shapes.small
                    )
                    // The whole banner is clickable without a ripple only when a click handler is given
                    .then(
                        onClick?.let {
                            // The interaction source is remembered so it survives recomposition,
                            // and it is created only while onClick is non-null; with indication =
                            // null, taps on the banner show no ripple.
                            val source = remember { MutableInteractionSource() }
                            Modifier.clickable(
                                interactionSource = source, indication = null, onClick = it
                            )
                        } ?: Modifier)
                    .padding(AppDimens.dimenSlot21),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // weight(1F) gives the text all the width left after the spacer and icon, so long
                // text wraps instead of pushing the close icon out of the row.
                TextMarkdown(
                    modifier =
                    Modifier.weight(1F),
                    text =
                    text,
                    textAppearance =
                    StyleRes.Vhi_TextAppearance_Body2_Primary_Regular,
                    markwon =
                    rcMarkwon(),
                    onClick =
                    onClick
                )

                with(RowSpacers) { rowSpacer2() }

                // Unlike the row, this icon keeps the default click indication, and it is
                // clickable in every case because onDismissClick is a required parameter.
                Icon(
                    painter = rememberVectorPainter(Icons.Filled.Close),
                    contentDescription = stringResource(StringIds.common_dismiss_icon_content_description),
                    modifier = Modifier.clickable(onClick = onDismissClick),
                    tint = MaterialTheme.appColors.iconTint
                )
            }
        }
    }
}

/**
 * tint is shared by the leading icon and the dismiss icon, and the default painter is the outlined
 * Info vector remembered through rememberVectorPainter.
 */
@Composable
fun disclaimerView(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    visible: Boolean,
    showImage: Boolean = true,
    painter: Painter = rememberVectorPainter(image = Icons.Outlined.Info),
    tint: Color = MaterialTheme.appColors.iconTint,
    dismissPainter: Painter? = null,
    onDismissClick: (() -> Unit)? = null
) {
    AnimatedVisibility(
        visible = visible,
        enter = FadeTransitions.fadeIn,
        exit = FadeTransitions.fadeOut
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = modifier
                    .background(
                        color = MaterialTheme.appColors.disclaimerBackground,
                        shape = MaterialTheme.shapes.small
                    )
                    .padding(AppDimens.dimenSlot21),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With showImage false, both the icon and its spacer are skipped, so the text
                // starts right at the padded edge.
                if (showImage) {
                    Icon(
                        painter = painter,
                        contentDescription = stringResource(
                            StringIds.common_announcement_image_content_description
                        ),
                        tint = tint
                    )
                    with(RowSpacers) { rowSpacer2() }
                }

                // textModifier is chained after weight(1F), so callers can add to the text's
                // modifier while the text still fills the row's remaining width.
                TextMarkdown(
                    modifier =
                    Modifier.weight(1F).then(textModifier),
                    text =
                    text,
                    textAppearance =
                    StyleRes.Vhi_TextAppearance_Body2_Primary_Regular,
                    markwon =
                    rcMarkwon()
                )

                // This spacer is added even when no dismiss icon follows, which leaves a trailing
                // gap after the text.
                with(RowSpacers) { rowSpacer2() }

                // The dismiss icon appears only when dismissPainter is non-null; for example, a
                // painter with a null onDismissClick gives an icon that is drawn but does not
                // react to taps.
                dismissPainter?.let {
                    Icon(
                        painter = it,
                        contentDescription = stringResource(StringIds.common_dismiss_icon_content_description),
                        modifier = Modifier.then(
                            if (onDismissClick != null) {
                                Modifier.clickable(
                                    onClick = onDismissClick
                                )
                            } else {
                                Modifier
                            }
                        ),
                        tint = tint
                    )
                }

            }

        }
    }
}
