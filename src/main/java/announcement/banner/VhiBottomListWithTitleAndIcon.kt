/*
 * Draws a titled list on a variant-coloured background with horizontal padding: a header, then
 * either shimmer placeholders while loading or one icon row per string. The two public composables
 * lay out the same Column and differ only in whether the title comes from a string resource or a
 * plain string. Both share listHeader and loadingView. Item test tags are built by appending each
 * item's index to a resolved resource string.
 */
package announcement.banner

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.cards.ShimmerRectangle
import androidx.compose.ui.draw.alpha
import app.resources3.DrawableRes2
import app.spacers.ColumnSpacer.spacer6
import app.theme.dimenSlot6
import app.ui.feedback.textH6Primary
import app.ui.theme.appColors

/**
 * Puts a spacer above the title; the test tag is set only when tagId is non-null, otherwise a bare
 * Modifier is used.
 */
@Composable
private fun ColumnScope.listHeader(title: String, tagId: Int? = null) {
    spacer6()
    textH6Primary(
        modifier = if (tagId != null) Modifier.testTag(stringResource(tagId)) else Modifier,
        text = title
    )
}

/**
 * titleRes is resolved with stringResource before it reaches listHeader; all other parameters
 * behave as in ListWithTitleAndIcon.
 */
@Composable
fun ListWithTitleAndIconRes(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    @StringRes titleRes: Int,
    @StringRes titleTestTagIdRes: Int? = null,
    items: List<String>? = emptyList(),
    @StringRes itemTestTagIdPrefixRes: Int? = null,
    @DrawableRes leadingIcon: Int? = DrawableRes2.ic_thumbs_up_circled
) {
    Column(
        modifier
            .background(MaterialTheme.appColors.backgroundColorPrimaryVariant)
            .padding(horizontal = dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        listHeader(stringResource(id = titleRes), titleTestTagIdRes)

        // While loading, items are ignored entirely, and the trailing spacer is also skipped
        // because loadingView adds its own.
        if (loading) {
            loadingView()
        } else {
            // A null items list draws no rows, just like an empty list.
            items?.forEachIndexed { index, item ->
                spacer6()
                // A null leadingIcon falls back to the thumbs-up drawable. The index is
                // zero-based, so with prefix text P the third row is tagged P2.
                rowWithTitleAndIcon(
                    icon = leadingIcon ?: DrawableRes2.ic_thumbs_up_circled,
                    title = item,
                    testTag = itemTestTagIdPrefixRes?.let { stringResource(id = it) + index }
                )
            }
            spacer6()
        }
    }
}

@Composable
fun ListWithTitleAndIcon(
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    title: String,
    titleTestTagIdRes: Int? = null,
    items: List<String>? = emptyList(),
    testTagIdRes: Int? = null,
    @DrawableRes leadingIcon: Int? = DrawableRes2.ic_thumbs_up_circled
) {
    Column(
        modifier
            .background(MaterialTheme.appColors.backgroundColorPrimaryVariant)
            .padding(horizontal = dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        listHeader(title, titleTestTagIdRes)

        if (loading) {
            loadingView()
        } else {
            // Rows get no test tag when testTagIdRes is null.
            items?.forEachIndexed { index, item ->
                spacer6()
                rowWithTitleAndIcon(
                    icon = leadingIcon ?: DrawableRes2.ic_thumbs_up_circled,
                    title = item,
                    testTag = testTagIdRes?.let { stringResource(id = it) + index }
                )
            }
            spacer6()
        }
    }
}

/**
 * Draws two shimmer bars, the second at 70% opacity, with a spacer before, between and after them.
 */
@Composable
fun ColumnScope.loadingView() {
    spacer6()
    ShimmerRectangle(color = MaterialTheme.appColors.colorShimmer)
    spacer6()
    ShimmerRectangle(Modifier.alpha(.7f), color = MaterialTheme.appColors.colorShimmer)
    spacer6()
}
