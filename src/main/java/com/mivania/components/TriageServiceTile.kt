/*
 * Draws an elevated card holding an icon and a bold label, with optional caller content below the
 * label, and fades it in when it becomes visible. ServiceTile only turns a string resource into
 * text and hands everything to FadingServiceTile, which does all the layout. The enabled flag has
 * two effects: it blocks the click callback, and it covers the tile with a cardColor overlay. The
 * card, icon and label each get a test tag built from a different id but the same value,
 * tagOverride when given and otherwise the label text.
 */
package com.mivania.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.AppCard
import app.theme.AppDimens
import app.factories.TestAccessibilityId
import app.image.AppImage
import app.resources3.StringIds
import app.text.body1.TextBody1Neutral80
import app.ui.theme.appColors

/**
 * Only textRes is changed, through stringResource; every other argument goes through as it is, so
 * its defaults match FadingServiceTile's.
 */
@Composable
fun ServiceTile(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    visible: Boolean = true,
    enabled: Boolean = false,
    cardColor: Color = MaterialTheme.appColors.background,
    onClick: () -> Unit = {},
    content: (@Composable ColumnScope.() -> Unit) = {},
    tagOverride: String? = null,
) {
    FadingServiceTile(
        iconRes = iconRes,
        text = stringResource(textRes),
        visible = visible,
        enabled = enabled,
        cardColor = cardColor,
        onClick = onClick,
        content = content,
        tagOverride = tagOverride,
    )
}

/**
 * The opt-in is needed because LocalUseFallbackRippleImplementation, provided below, is an
 * experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FadingServiceTile(
    @DrawableRes iconRes: Int,
    text: String,
    visible: Boolean = true,
    enabled: Boolean = false,
    cardColor: Color = MaterialTheme.appColors.background,
    onClick: () -> Unit = {},
    content: (@Composable ColumnScope.() -> Unit) = {},
    tagOverride: String? = null,
) {
    // Only the enter transition is set here; when visible turns false, AnimatedVisibility uses its
    // default exit and then drops the tile from composition.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
    ) {
        // Inside the card, Material3 components use the fallback ripple implementation instead of
        // the default one.
        CompositionLocalProvider(
            LocalUseFallbackRippleImplementation provides true,
        ) {
            // The clickable and testTag modifiers sit after the outer padding, so the touch area
            // and tagged bounds exclude that margin.
            AppCard(
                modifier = Modifier
                    .padding(
                        horizontal = AppDimens.getDimenSlot6(),
                        vertical = AppDimens.getDimenSlot4(),
                    )
                    .clickable {
                        // onClick runs only while enabled is false; when enabled is true, the tap
                        // is still taken by clickable but no callback runs.
                        if (!enabled) {
                            onClick()
                        }
                    }
                    .testTag(
                        TestAccessibilityId.toTestTag(
                            id = StringIds.test_tag_triage_tile,
                            value = tagOverride ?: text,
                        )
                    ),
                elevated = true,
            ) {
                // The Box lets the overlay Spacer below use matchParentSize, which sizes it to the
                // Row without changing the layout. Because it comes after the Row, it is drawn on
                // top.
                Box {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.getDimenSlot7()),
                    ) {
                        // The icon's tag uses its own icon id with the same value as the card tag,
                        // so tests tell the parts apart by id alone.
                        AppImage(
                            modifier = Modifier
                                .padding(
                                    top = 1.dp,
                                    end = AppDimens.getDimenSlot6(),
                                )
                                .testTag(
                                    TestAccessibilityId.toTestTag(
                                        id = StringIds.test_tag_triage_tile_icon,
                                        value = tagOverride ?: text,
                                    )
                                ),
                            id = iconRes,
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            TextBody1Neutral80.bold(
                                modifier = Modifier
                                    .wrapContentWidth(Alignment.Start)
                                    .testTag(
                                        TestAccessibilityId.toTestTag(
                                            id = StringIds.test_tag_triage_tile_text,
                                            value = tagOverride ?: text,
                                        )
                                    ),
                                text = text,
                            )
                            // The caller's content goes under the label in the same Column. It
                            // therefore shares the label's start edge to the right of the icon.
                            content()
                        }
                    }
                    // tinted overlay over the whole tile while the enabled flag is set
                    if (enabled) Spacer(
                        Modifier
                            .matchParentSize()
                            .background(
                                cardColor,
                                RoundedCornerShape(AppDimens.getDimenSlot3())
                            )
                    )
                }
            }
        }
    }
}
