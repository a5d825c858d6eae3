/*
 * Lays out a vertical list of icon-and-text rows inside the caller's column. A null list draws
 * nothing at all. Otherwise a leading spacer comes first and a smaller spacer separates
 * consecutive rows. Each row gets a test tag built from sectionCount and its own index.
 */
package app.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.image.DrawableImage
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.Dimens
import ui.markdown.TextMarkdown

@Composable
fun ColumnScope.ItemListView(
    items: List<ItemViewState>?,
    iconSize: Dp,
    sectionCount: Int,
    onLinkClick: (url: String) -> Unit
) {
    // An empty but non-null list still emits the leading spacer4, though it has no rows.
    if (items != null) {
        with(ColumnSpacer) { spacer4() }
        // mapIndexed is used only for its side effects, and the list it returns is discarded.
        // Three items give spacer4, row, spacer2, row, spacer2, row.
        items.mapIndexed { index, itemViewState ->
            if (index != 0) {
                with(ColumnSpacer) { spacer2() }
            }
            // The tag joins section and index, so the second item of section 2 gets "2-1", which
            // keeps row tags unique across sections.
            ItemView(
                item = itemViewState,
                iconSize = iconSize,
                tag = "$sectionCount-$index",
                onLinkClick = onLinkClick
            )
        }
    }
}

/**
 * The iconSize default is never used in this file, because ItemListView always passes iconSize.
 */
@Composable
private fun ItemView(item: ItemViewState, iconSize: Dp = Dimens.getDimenSlot10(), tag: String, onLinkClick: (url: String) -> Unit) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The icon is sized to a square and vertically centred against the markdown text.
        DrawableImage(modifier = Modifier.size(iconSize), drawableId = item.icon)
        with(RowSpacer) { rowSpacer4() }

        TextMarkdown(
            text = item.description,
            textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
            markwon = rememberMarkwon(onLinkClick = onLinkClick),
            testTag = stringResource(StringIds.test_tag_dynamic_item_list_text, tag)
        )
    }
}
