/*
 * Renders strings as a vertical bulleted list, either as plain styled text or as markdown through
 * a supplied Markwon instance. Both variants lay out each item as a bullet glyph plus weighted
 * text, put a spacer between rows, and build per-item test tags from one base tag.
 */
package com.mivania.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.spacers.ColumnSpacer
import app.resources3.StyleRes
import app.theme.getDimenSlot7
import app.ui.textbody2.body2Neutral80RegularStyled
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * Plain-text variant: each item uses the same styled text call as its bullet.
 */
@Composable
fun VhiBulletList(
    items: List<String>,
    modifier: Modifier = Modifier,
    bulletPoint: String = "•",
    testTag: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // An empty list leaves the Column empty, and each item adds one Row.
        items.forEachIndexed { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The bullet keeps its natural width and is padded at the end, so the text starts
                // after it.
                body2Neutral80RegularStyled(
                    text = bulletPoint,
                    modifier = Modifier.padding(end = getDimenSlot7()),
                )
                // weight(1f) gives the text all the width left after the bullet, so long items
                // wrap beside the bullet instead of under it.
                body2Neutral80RegularStyled(
                    text = item,
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            if (testTag != null) {
                                // A single item gets the bare tag. With several items the index is
                                // appended, so tag "bullet" over three items gives "bullet0",
                                // "bullet1" and "bullet2".
                                Modifier.testTag(testTag + if (items.size > 1) index.toString() else "")
                            } else {
                                Modifier
                            }
                        )
                )
            }
            // Spacers go only between rows, so three items get two spacers.
            if (index != items.lastIndex) {
                with(ColumnSpacer) { spacer2() }
            }
        }
    }
}

/**
 * Markdown variant: same layout, but each item is rendered by the given Markwon instance.
 */
@Composable
fun VhiBulletList(
    items: List<String>,
    markwon: Markwon,
    modifier: Modifier = Modifier,
    bulletPoint: String = "•",
    testTag: String? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        items.forEachIndexed { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                body2Neutral80RegularStyled(
                    text = bulletPoint,
                    modifier = Modifier.padding(end = getDimenSlot7()),
                )
                // The tag follows the plain variant's suffix rule, and a null testTag stays null
                // through the safe call.
                TextMarkdown(
                    modifier = Modifier.weight(1f),
                    text = item,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    testTag = testTag?.plus(if (items.size > 1) index.toString() else ""),
                    markwon = markwon,
                )
            }
            if (index != items.lastIndex) {
                with(ColumnSpacer) { spacer2() }
            }
        }
    }
}

/** The plain list under the name and parameter names the voucher screen calls it by. */
@Composable
fun vhiBulletList(list: List<String>, modifier: Modifier = Modifier, bullet: String = "•") =
    VhiBulletList(items = list, modifier = modifier, bulletPoint = bullet)

/** The markdown list under the name and parameter names the voucher screen calls it by. */
@Composable
fun vhiMarkwonBulletList(list: List<String>, markwon: Markwon, modifier: Modifier = Modifier) =
    VhiBulletList(items = list, markwon = markwon, modifier = modifier)
