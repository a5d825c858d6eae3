/*
 * Renders an announcement card according to a BannerState: loaded text is shown as Markdown beside
 * an info icon, the dismissed state shows a shimmering placeholder card, and the empty state draws
 * nothing. Link taps reach the caller only when onLinkClick is supplied, through a custom Markwon
 * instance; otherwise a default renderer is used.
 */
package announcement.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.cards.VhiCard
import app.components.defaultMarkwon
import com.mivania.components.shimmer
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.blockSpacingBase
import app.theme.dimenSlot6
import app.ui.theme.appColors
import io.noties.markwon.Markwon
import ui.markdown.LinkClickNoDefaultPlugin
import ui.markdown.TextMarkdown

@Composable
fun VhiAnnouncementBanner(
    modifier: Modifier = Modifier,
    state: BannerState,
    backgroundColor: Color = MaterialTheme.appColors.cardBackground,
    onLinkClick: ((link: String) -> Unit)? = null
) {
    // The when covers every BannerState subtype, so adding a new subtype makes this branch list
    // fail to compile until it is handled.
    when (state) {
        is BannerState.Loaded -> {
            // A Loaded state with empty text emits no UI at all, so it looks the same as
            // EmptyState to the user.
            if (state.text.isEmpty()) {
                return
            } else {
                VhiCard(
                    modifier = modifier.fillMaxWidth(),
                    backgroundColor = backgroundColor,
                    false
                ) {
                    // The end padding uses dimenSlot6 while the other three sides use
                    // blockSpacingBase.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = blockSpacingBase,
                                top = blockSpacingBase,
                                end = dimenSlot6,
                                bottom = blockSpacingBase
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = rememberVectorPainter(Icons.Outlined.Info),
                            contentDescription = stringResource(StringIds.common_announcement_image_content_description),
                            tint = MaterialTheme.appColors.iconTint
                        )
                        // Gap between the icon and the text column.
                        with(RowSpacer) { rowSpacer2() }
                        // Weight 1F lets the text take all width left after the icon and spacer,
                        // so long text wraps instead of pushing the icon off. The content
                        // description is the state's id when present, else a generic string
                        // resource.
                        TextMarkdown(
                            modifier = Modifier
                                .weight(
                                    weight = 1F
                                ),
                            text = state.text,
                            textAppearance = StyleRes.Vhi_TextAppearance_Body2_Primary_Regular,
                            markwon = onLinkClick?.let {
                                // A Markwon with the link plugin is built only when a callback
                                // exists; remember(it) keeps the same click lambda across
                                // recompositions until the callback instance changes.
                                Markwon.builder(LocalContext.current)
                                    .usePlugin(LinkClickNoDefaultPlugin(onClick = remember(it) { { link: String -> it(link) } }))
                                    .build()
                            }
                                ?: defaultMarkwon(),
                            contentDescription = state.id ?: stringResource(StringIds.common_announcement_text_content_description)
                        )
                    }
                }
            }
        }

        // Uses the theme card background rather than the backgroundColor parameter, so a custom
        // colour applies only to the loaded card.
        BannerState.DismissedState -> {
            // Card holding a shimmering placeholder
            VhiCard(
                modifier = modifier.fillMaxWidth(),
                backgroundColor = MaterialTheme.appColors.cardBackground,
                false
            ) {
                // The column holds only a spacer, so the placeholder height comes from that spacer
                // plus the dimenSlot6 padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimenSlot6)
                        .shimmer(color = MaterialTheme.appColors.shimmerColor),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        with(ColumnSpacer) { spacer4() }
                    }
                )
            }
        }

        // Nothing is composed, so the banner takes no space.
        BannerState.EmptyState -> {
        }
    }
}
