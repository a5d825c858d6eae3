/*
 * Renders a partner reward details screen in Compose from a `CyteRelDetailsViewState`, holding no
 * state of its own and reporting back-navigation and redeem taps through caller lambdas.
 * `CyteRelDetailsComposeView` themes the screen, always shows the toolbar, and passes the state to
 * `Content` only once it is `Loaded`. `Content` builds a scrollable card with the partner image,
 * availability labels, description and redeem button. `PartnerTermsInstructions` then lists
 * numbered instructions and bulleted terms, and each item goes through `BulletItem`. Every item is
 * rendered as markdown with the single `Markwon` instance passed down from the entry composable.
 */
package app.cyterel.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import activity.compose.TextOldCaption
import app.cards.AppCard
import app.common.verticalSafeScroll
import app.components.GradientViewWithHeight
import app.components.ToolbarWithIconResource
import com.mivania.components.storageReferenceImageLoader
import coil.compose.rememberAsyncImagePainter
import app.image.ImageFromPainter
import app.resources3.ColorRes
import app.resources3.StringIds
import app.resources3.StyleRes
import app.scheduling.factory.getStorageReference
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.dimenSlot16
import app.theme.dimenSlot4
import app.theme.dimenSlot6
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import components.text.subtitle1.TextSubtitle1Neutral80Res
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * When the caller omits `markwon`, the default builds a new instance from `LocalContext` each time
 * this composable runs, because a default argument is not remembered across recompositions; that
 * one instance then serves every markdown item on the screen.
 */
@Composable
fun CyteRelDetailsComposeView(
    viewState: CyteRelDetailsViewState,
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
    redeemEnabled: Boolean = true,
    onBack: () -> Unit = {},
    onRedeem: () -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(getAppColors(MaterialTheme).background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ToolbarWithIconResource(
                title = StringIds.meldavex_rpd_title_reward_details,
                onBackClick = onBack
            )

            // Only the `Loaded` state draws a body; `Initial` and any other state leave the
            // toolbar alone on an empty background.
            when (val partnerState = viewState.uiState) {
                PartnerUiState.Initial -> {
                }
                is PartnerUiState.Loaded -> {
                    Content(onRedeem, partnerState, markwon, redeemEnabled)
                }
                else -> {
                }
            }
        }
    }
}

@Composable
private fun Content(
    onRedeemClick: () -> Unit = {},
    partnerState: PartnerUiState.Loaded,
    markwon: Markwon,
    redeemEnabled: Boolean,
) {
    // The scroll modifier sits on the outer `Box`, so the gradient and the card column scroll
    // together as one piece.
    val scrollModifier = Modifier.verticalSafeScroll()
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = scrollModifier
    ) {

        // A `Box` stacks its children in order, so this 100dp gradient is drawn first and the
        // `Column` below is laid over it, letting the card's top overlap the gradient.
        Box(
            modifier = Modifier.align(Alignment.TopCenter)
        ) {
            GradientViewWithHeight(height = 100.dp)
        }

        Column {

            AppCard(
              modifier = Modifier
                  .padding(
                      horizontal = dimenSlot6
                  )
            ) {
                Column(
                    modifier = Modifier
                        .padding(dimenSlot6)
                        .fillMaxWidth()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null `imageUrl` gives the painter a null model; otherwise the URL is
                        // turned into a storage reference, which `storageReferenceImageLoader` is
                        // given to load.
                        ImageFromPainter(
                            painter = rememberAsyncImagePainter(
                                model = partnerState.partnerHeaderData.imageUrl?.let {
                                    it.getStorageReference()
                                },
                                imageLoader = storageReferenceImageLoader()
                            ),
                            modifier = Modifier.size(dimenSlot16),
                        )

                        PartnerLabels(
                            inStore = partnerState.partnerHeaderData.inStore,
                            online = partnerState.partnerHeaderData.online
                        )
                    }

                    TextH6Primary(
                        text = stringResource(id = StringIds.meldavex_rpd_title_about_the_brand),
                        modifier = Modifier.padding(vertical = dimenSlot6)
                    )

                    // The description is optional; when it is null the "about the brand" heading
                    // still shows, with the spacer and button directly under it.
                    partnerState.partnerDescription?.let {
                        TextBody1Neutral80(
                            text = it,
                        )
                    }
                    ColumnSpacer.spacer9(this)
                    // The button is disabled when `redeemEnabled` is false, and with the default
                    // `onRedeem` a tap does nothing.
                    ContainedButton(
                        onClick = onRedeemClick,
                        textId = StringIds.meldavex_rpd_button_redeem,
                        enabled = redeemEnabled
                    )
                }
            }

            ColumnSpacer.spacer4(this)

            PartnerTermsInstructions(
                partnerState,
                markwon
            )
        }
    }
}

@Composable
private fun PartnerLabels(inStore: Boolean?, online: Boolean?) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(dimenSlot4)
    ) {
        // The labels are nullable, and null counts the same as false, so a label appears only for
        // an explicit true; both can show side by side, spaced by `dimenSlot4`.
        if (inStore == true) {
            TextOldCaption(
                text = stringResource(id = StringIds.meldavex_mr_label_in_store)
            )
        }
        // The online label is the only one given an explicit color, `ColorRes.secondary`.
        if (online == true) {
            TextOldCaption(
                text = stringResource(id = StringIds.meldavex_mr_label_online),
                color = colorResource(id = ColorRes.secondary)
            )
        }
    }
}

@Composable
private fun PartnerTermsInstructions(
    partnerState: PartnerUiState.Loaded,
    markwon: Markwon
) {
    Column(
        modifier = Modifier.padding(dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextSubtitle1Neutral80Res(
            res = StringIds.meldavex_cyr_title_instructions,
            modifier = Modifier.padding(vertical = dimenSlot4)
        )

        // Numbering starts from `index + 1`, so three instructions get the markers "1.", "2." and
        // "3."; a null list leaves the heading with nothing under it.
        partnerState.instructionsList?.forEachIndexed { index, instruction ->
            BulletItem("${index + 1}.", instruction, markwon)
        }

        TextSubtitle1Neutral80Res(
            res = StringIds.common_terms_and_conditions,
            modifier = Modifier.padding(vertical = dimenSlot4)
        )

        // Terms use a bullet character instead of numbers; a null `termsList` shows only the terms
        // heading.
        partnerState.termsList?.forEach {
            BulletItem("\u2022", it, markwon)
        }
    }
}

@Composable
private fun BulletItem(marker: String, text: String, markwon: Markwon) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The marker is a separate `Text` at the top of the row, set in `bodySmall` with a fixed
        // 28sp line height; `rowSpacer4` keeps it apart from the item text.
        Text(
            text = marker,
            color = getAppColors(MaterialTheme).listMarker,
            style = MaterialTheme.typography.bodySmall.copy(lineHeight = 28.sp)
        )
        RowSpacer.rowSpacer4(this)
        // The item text is parsed by the shared `Markwon`, so instructions and terms can carry
        // markdown formatting instead of being shown as plain strings.
        TextMarkdown(
            text = text,
            textAppearance = StyleRes.Vhi_TextAppearance_Subtext,
            markwon = markwon
        )
    }
}
