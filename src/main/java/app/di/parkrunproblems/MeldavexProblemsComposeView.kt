/*
 * Draws the screen shown when a user is experiencing problems: a fixed toolbar, then a padded
 * scrolling column with a centred logo, a description, a disclaimer sentence ending in a tappable
 * link, and a full-width contact button. The composable keeps no state, and back, link and contact
 * taps are only forwarded to the three callbacks the caller supplies.
 */
package app.di.parkrunproblems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.R
import app.rewards.info.MeldavexDrawables
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.text.AppendClickableLink
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * Each callback defaults to an empty lambda, so a caller can omit any of them and that tap then
 * does nothing.
 */
@Composable
fun MeldavexProblemsComposeView(
    onBackClick: () -> Unit = {},
    onContactUsClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
) {
    // AppTheme wraps the content so that MaterialTheme.appColors and MaterialTheme.typography
    // below resolve to the app's values.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.appColors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar sits in the outer column, outside the scrolling one, so it stays in
            // place while the content scrolls.
            ToolbarWithIconResource(
                title = R.string.meldavex_md_title_experiencing_problems,
                onBackClick = onBackClick,
            )

            // Only this inner column scrolls, and its horizontal padding applies to every item
            // inside it.
            Column(
                modifier = Modifier
                    .padding(horizontal = MeldavexDimens.dimenSlot6)
                    .verticalSafeScroll(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ColumnSpacer.spacer8(this)
                // The column aligns items to the start, so the logo is centred by aligning its Box
                // on its own.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart,
                ) {
                    AppImage(id = MeldavexDrawables.ic_meldavex_vhi_logo)
                }
                val link = stringResource(id = R.string.meldavex_md_content_experiencing_problems_click_here)
                // Builds the disclaimer, a space, the link text and a full stop; stringResource
                // can be called here because buildAnnotatedString is inline.
                val annotatedDisclaimerString = buildAnnotatedString {
                    append(stringResource(id = R.string.meldavex_md_content_experiencing_problems_disclaimer))
                    append(" ")
                    // The plain appends add no annotations, so only the link text appended here
                    // can carry one for onClick to find.
                    this.AppendClickableLink(text = link, stringAnnotation = "")
                    append(".")
                }

                ColumnSpacer.spacer8(this)
                TextBody1Neutral80.regularResource(
                    stringRes = R.string.meldavex_md_content_experiencing_problems,
                    modifier = Modifier
                        .setTestTag(R.string.test_tag_meldavex_experiencing_problems_description),
                )
                ColumnSpacer.spacer5(this)
                // Taps report a character offset, and getStringAnnotations(offset, offset) lists
                // the annotations covering that single position, so a tap on the disclaimer words
                // gives an empty list and nothing is called.
                ClickableText(
                    text = annotatedDisclaimerString,
                    modifier = Modifier
                        .setTestTag(R.string.test_tag_meldavex_experiencing_problems_several_day_update),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.appColors.bodyText,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        lineHeight = 24.sp,
                    ),
                    onClick = { offset: Int ->
                        // Only taps on the annotated link trigger the callback
                        val annotatedStringValue = annotatedDisclaimerString.getStringAnnotations(offset, offset)
                        annotatedStringValue.firstOrNull()?.let {
                            onLinkClick()
                        }
                    },
                )
                ColumnSpacer.spacer8(this)
                // The button fills the width and calls onContactUsClick directly.
                ContainedButton(
                    onClick = onContactUsClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .setTestTag(R.string.test_tag_meldavex_experiencing_contact_us),
                    textId = R.string.common_contact_us,
                )
            }
        }
    }
}
