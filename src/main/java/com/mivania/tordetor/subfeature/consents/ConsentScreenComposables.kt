/*
 * Renders consent screens from a ConsentState: the three consent states share one title, body and
 * OK layout, and the withdrawal state gets a screen that lists contact channels.
 * SyviNorConsentsComposeView picks the screen inside AppTheme and a Column, so each screen's
 * toolbar and content column stack vertically. On each screen shown, the close icon and the OK
 * button call the same callback, so dismissing and acknowledging are not told apart. On the
 * withdrawal screen, the email and phone entries can be tapped and pass their displayed value
 * string to the caller, which handles any further action.
 */
package com.mivania.tordetor.subfeature.consents

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.common.verticalSafeScroll
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens as MeldavexDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6PrimaryFromResource
import app.ui.textbody2.TextBody2Neutral80Regular
import app.ui.textbody2.TextBody2Neutral80RegularAnnotated
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.components.ToolbarWithIconResource

/**
 * Composables for the Snap & Send consent screens.
 */

@Composable
fun ConsentScreen(@StringRes titleResId: Int, @StringRes contentResId: Int, onClick: () -> Unit) {
    ToolbarWithIconResource(
        titleResId,
        Icons.Filled.Close,
        onBackClick = onClick
    )

    // The toolbar and this Column are siblings. They stack only because the caller puts this
    // inside a Column, as SyviNorConsentsComposeView does.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                start = MeldavexDimens.dimenSlot6,
                top = MeldavexDimens.dimenSlot7,
                end = MeldavexDimens.dimenSlot6,
                bottom = MeldavexDimens.dimenSlot7
            )
            .verticalSafeScroll(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title resource appears twice, once in the toolbar and once as this heading.
        TextH6PrimaryFromResource(
            resId = titleResId, modifier = Modifier
                .padding(
                    top = MeldavexDimens.dimenSlot6,
                    bottom = MeldavexDimens.dimenSlot5
                )
        )
        TextBody2Neutral80Regular(
            contentResId,
            Modifier.padding(bottom = MeldavexDimens.dimenSlot10)
        )
        ContainedButton(onClick = onClick, textId = StringIds.ok)
    }
}

/**
 * Shows a bold label followed by a link-coloured value as one Text. A tap anywhere on it, label
 * included, calls onClick with the value string, not the label.
 */
@Composable
fun HyperlinkIntentAction(text: String, action: String, onClick: (String) -> Unit) {
    Text(
        buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                // The two trailing spaces separate the bold label from the value, because both sit
                // in one annotated string.
                append("$text  ")
            }
            withStyle(style = SpanStyle(color = getAppColors(MaterialTheme).link)) {
                append(action)
            }
        },
        modifier = Modifier.clickable { onClick(action) },
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * The empty-lambda defaults mean that an omitted callback makes the matching tap or
 * acknowledgement do nothing.
 */
@Composable
fun SyviNorConsentsComposeView(
    vmState: ConsentState,
    onAcknowledge: () -> Unit = {},
    onEmailClick: (String) -> Unit = {},
    onPhoneClick: (String) -> Unit = {}
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // AdvisoryConsented, MarketingConsented and SurveysConsented render the same way and
            // differ only in the resources they carry. The withdrawal branch casts channelTexts to
            // HashMap without a check, because WithdrawConsentScreen takes that type.
            when (vmState) {
                is ConsentState.AdvisoryConsented -> ConsentScreen(
                    vmState.titleRes,
                    vmState.contentRes,
                    onAcknowledge
                )

                is ConsentState.MarketingConsented -> ConsentScreen(
                    vmState.titleRes,
                    vmState.contentRes,
                    onAcknowledge
                )

                is ConsentState.SurveysConsented -> ConsentScreen(
                    vmState.titleRes,
                    vmState.contentRes,
                    onAcknowledge
                )


                is ConsentState.WithdrawalOfConsent -> WithdrawConsentScreen(
                    vmState.titleRes,
                    vmState.introRes,
                    @Suppress("UNCHECKED_CAST") (vmState.channelTexts as HashMap<String, Pair<Int, Int>>),
                    onAcknowledge,
                    onEmailClick,
                    onPhoneClick
                )

                // Nothing is shown for the default state.
                is ConsentState.DefaultState -> {}

            }
        }
    }
}

/**
 * [channelTexts] maps a contact channel key ("_post", "_email", "_phone", "_online")
 * to the string resources of its label and its value.
 */
@Composable
fun WithdrawConsentScreen(
    @StringRes titleResId: Int,
    @StringRes introResId: Int,
    channelTexts: HashMap<String, Pair<Int, Int>>,
    onClick: () -> Unit,
    onEmailClick: (String) -> Unit = {},
    onPhoneClick: (String) -> Unit = {}
) {
    // As in ConsentScreen, this toolbar sits beside the Column and needs the caller's Column to
    // stack it above the content.
    ToolbarWithIconResource(
        titleResId,
        Icons.Filled.Close,
        onBackClick = onClick
    )

    // Unlike ConsentScreen, only horizontal padding is set here; the vertical gaps come from the
    // spacers and the text paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getAppColors(MaterialTheme).background)
            .padding(start = MeldavexDimens.dimenSlot6, end = MeldavexDimens.dimenSlot6)
            .verticalSafeScroll(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The ColumnSpacer functions take the ColumnScope receiver, so they are called with this.
        ColumnSpacer.spacer6(this)
        TextH6PrimaryFromResource(
            resId = titleResId, modifier = Modifier
                .padding(
                    top = MeldavexDimens.dimenSlot5
                )
        )
        ColumnSpacer.spacer1(this)

        TextBody2Neutral80Regular(
            introResId, Modifier.padding(top = MeldavexDimens.dimenSlot4)
        )
        ColumnSpacer.spacer4(this)

        // Each channel entry looks up its key in channelTexts. If the key is missing or the pair
        // part is null, stringResource is skipped, and the null appears as the literal text "null"
        // through the string template or toString().
        val postText = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                // Three spaces separate the post label from its value. The online entry below uses
                // one space, and the email and phone entries get two from HyperlinkIntentAction.
                append("${(channelTexts["_post"]?.first?.let { stringResource(it) })}   ")
            }
            append((channelTexts["_post"]?.second?.let { stringResource(it) }).toString())
        }
        TextBody2Neutral80RegularAnnotated(
            postText, modifier = Modifier.padding(
                top = MeldavexDimens.dimenSlot3,
                bottom = MeldavexDimens.dimenSlot3
            )
        )

        ColumnSpacer.spacer2(this)
        // onEmailClick receives the resolved value text of the "_email" pair, such as the shown
        // address, not the key or the resource id.
        HyperlinkIntentAction(
            (channelTexts["_email"]?.first?.let { stringResource(it) }).toString(),
            (channelTexts["_email"]?.second?.let { stringResource(it) }).toString(),
            onEmailClick
        )

        ColumnSpacer.spacer2(this)

        // Follows the same pattern as email: onPhoneClick receives the resolved "_phone" value
        // text.
        HyperlinkIntentAction(
            (channelTexts["_phone"]?.first?.let { stringResource(it) }).toString(),
            (channelTexts["_phone"]?.second?.let { stringResource(it) }).toString(),
            onPhoneClick
        )
        ColumnSpacer.spacer2(this)

        // The online entry is plain text and cannot be tapped, like the post entry.
        val onlineText = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append("${(channelTexts["_online"]?.first?.let { stringResource(it) })} ")
            }
            append((channelTexts["_online"]?.second?.let { stringResource(it) }).toString())
        }
        TextBody2Neutral80RegularAnnotated(
            onlineText, modifier = Modifier.padding(
                top = MeldavexDimens.dimenSlot3,
                bottom = MeldavexDimens.dimenSlot3
            )
        )
        ColumnSpacer.spacer8(this)

        // This button and the toolbar close icon both call onClick.
        ContainedButton(onClick = onClick, textId = StringIds.ok)
    }
}
