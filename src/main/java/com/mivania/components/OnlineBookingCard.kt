/*
 * Renders a card with a title, a body text and one action button stacked vertically, each carrying
 * a test tag so UI tests can find it. Callers supply the three strings through
 * OnlineBookingCardState, and the click callback goes to the button unchanged. The second
 * composable adapts a MidwifeResState into that state and delegates all layout to the first.
 */
package com.mivania.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.AppCard
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.Dimens
import app.ui.buttons.ContainedButtonText
import app.ui.feedback.TextH6Primary

/**
 * The default test tags call stringResource, so they are resolved in the composition of each call
 * that omits them.
 */
@Composable
fun OnlineBookingCard(
    modifier: Modifier = Modifier,
    state: OnlineBookingCardState,
    actionClick: () -> Unit,
    titleTestTag: String = stringResource(StringIds.test_tag_mid_wife_support_service),
    bodyTestTag: String = stringResource(StringIds.test_tag_mid_wife_support_description),
    buttonTestTag: String = stringResource(StringIds.test_tag_mid_wife_support_register_now),
) {
    AppCard(
        modifier = modifier.padding(horizontal = Dimens.getDimenSlot6(), vertical = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(Dimens.getDimenSlot6()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextH6Primary.textH6Primary(
                state.title,
                Modifier.testTag(tag = titleTestTag)
            )
            with(ColumnSpacer) { spacer2() }
            TextBody1Neutral80.regularString(
                state.body,
                Modifier.testTag(tag = bodyTestTag)
            )
            with(ColumnSpacer) { spacer4() }
            ContainedButtonText(
                onClick = actionClick,
                modifier = Modifier.testTag(buttonTestTag),
                text = state.buttonLabel,
            )
        }
    }
}

@Composable
fun OnlineBookingCardMidwifeRes(
    modifier: Modifier = Modifier,
    sectionBody: String,
    state: MidwifeResState,
    actionClick: () -> Unit
) {
    // Only the title and button label are looked up from resource ids, the body is used as given,
    // and the default test tags are kept.
    OnlineBookingCard(
        modifier = modifier,
        state = OnlineBookingCardState(
            title = stringResource(state.titleResId),
            body = sectionBody,
            buttonLabel = stringResource(state.buttonResId)
        ),
        actionClick = actionClick
    )
}
