package app.cards

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.setTestTag
import app.components.TextButtons
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButtonText
import app.ui.buttons.OutlinedButtonWithText
import app.ui.feedback.TextH6Primary
import app.ui.textbody2.TextBody2PrimaryRegular
import app.ui.theme.themeColors

/**
 * Card contains a title, copy and a CTA
 * There is optional ability to add a composable above the CTA and one that appears within the card itself
 **/
@Composable
fun cardWithTitleCopyAndButton(
    @StringRes titleRes: Int,
    @StringRes bodyRes: Int,
    @StringRes CTA: Int,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit)? = null,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
    actionClick: () -> Unit,
    showButton: Boolean = true,
) {
    // Resolves the three string resources in composition and delegates to the String overload, so
    // both overloads render the same layout.
    cardWithTitleCopyAndButton(
        title = stringResource(titleRes),
        body = stringResource(bodyRes),
        buttonText = stringResource(CTA),
        modifier = modifier,
        content = content,
        footer = footer,
        actionClick = actionClick,
        showButton = showButton,
    )
}

@Composable
fun cardWithTitleCopyAndButton(
    title: String,
    body: String,
    buttonText: String,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope.() -> Unit)? = null,
    footer: @Composable (ColumnScope.() -> Unit)? = null,
    actionClick: () -> Unit,
    showButton: Boolean = true,
) {

    // The horizontal padding sits outside the card, so it acts as a margin around the card; the
    // Column's own padding insets the text inside the card.
    contentCard(modifier = modifier.padding(horizontal = AppDimens.getDimenSlot6())) {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.themeColors().surface)
                .padding(AppDimens.getDimenSlot6()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextH6Primary(
                text = title,
                modifier = Modifier.setTestTag(StringIds.test_tag_card_title, title),
            )
            ColumnSpacer.spacer2()
            TextBody1Neutral80.regularString(
                stringVal = body,
                modifier = Modifier.setTestTag(StringIds.test_tag_card_desc, title),
            )

            // The spacer is inside the let, so a null content leaves no gap between the body and
            // the button.
            content?.let {
                ColumnSpacer.spacer4()
                content(this)
            }

            // When false, both the spacer and the button are dropped and actionClick is never
            // invoked.
            if (showButton) {
                ColumnSpacer.spacer4()
                ContainedButtonText(
                    onClick = actionClick,
                    modifier = Modifier.setTestTag(StringIds.test_tag_card_cta, title),
                    text = buttonText,
                )
            }
            // No spacer comes before the footer, so it sits directly under the button, or under
            // the body or content when the button is hidden.
            footer?.invoke(this)
        }
    }
}

/**
 * calculate for the content the correct neutral background color
 * in the theme
 */
@Composable
fun roundedNeutralBackground(content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.themeColors().container,
                shape = MaterialTheme.shapes.small
            )
            .padding(
                horizontal = AppDimens.getDimenSlot6(),
                vertical = AppDimens.getDimenSlot4()
            ),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}

/**
 * A card displaying Service status. Takes in a pair of lambdas, one for the Terms And opt out
 * Also takes an optional parameter that can be passed by tests
 */
@Composable
fun serviceCardWithOptOut(
    modifier: Modifier = Modifier,
    state: ServiceCardState,
    actionPrimaryClick: () -> Unit,
    actionSecondaryClick: () -> Unit,
    tagArg: String? = null
) {
    contentCard(modifier = modifier.padding(horizontal = AppDimens.getDimenSlot6())) {
        Column(
            modifier = Modifier
                .padding(AppDimens.getDimenSlot6())
        ) {
            // When tagArg is set, all five elements receive that same value and differ only by
            // their tag id. When it is null, each element is tagged with its own text.
            TextH6Primary(
                text = state.title(),
                // Takes either the tag from the argument or the string result if the passed tag is null
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_claims_service_title,
                    tagArg ?: state.title()
                )
            )
            ColumnSpacer.spacer4()
            TextBody1Neutral80.regularString(
                stringVal = state.subtitle(),
                // Takes either the tag from the argument or the string result if the passed tag is null
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_claims_service_subtitle,
                    tagArg ?: state.subtitle()
                )
            )
            ColumnSpacer.spacer4()
            roundedNeutralBackground {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppDimens.getDimenSlot4()),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(AppDimens.getDimenSlot6()),
                        tint = MaterialTheme.themeColors().primary
                    )
                    RowSpacer.instance.rowSpacer1()
                    TextBody2PrimaryRegular(
                        text = state.register(),
                        // Takes either the tag from the argument or the string result if the passed tag is null
                        modifier = Modifier.setTestTag(
                            StringIds.test_tag_claims_service_register,
                            tagArg ?: state.register()
                        )
                    )
                }
            }
            ColumnSpacer.spacer4()

            // actionPrimaryClick is bound to the terms button and actionSecondaryClick to the
            // opt-out button below it.
            OutlinedButtonWithText(
                onClick = actionPrimaryClick,
                text = state.terms(),
                // Takes either the tag from the argument or the string result if the passed tag is null
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_claims_service_terms,
                    tagArg ?: state.terms()
                ),
            )

            ColumnSpacer.spacer4()

            TextButtons.TextButtonSecondary(
                text = state.optOut(),
                // Takes either the tag from the argument or the string result if the passed tag is null
                modifier = Modifier
                    .fillMaxWidth()
                    .setTestTag(
                        StringIds.test_tag_claims_service_opt_out,
                        tagArg ?: state.optOut()
                    ),
                onClick = actionSecondaryClick,
            )
        }
    }
}
