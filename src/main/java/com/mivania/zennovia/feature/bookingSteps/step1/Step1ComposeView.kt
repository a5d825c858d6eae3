/*
 * Renders booking step 1 from a Step1UiState. The toolbar and the stepper, set to position 1 of 4,
 * stay on screen in every state. Only the area below them changes: a loading view, an error view
 * whose button calls onTryAgain, or the loaded copy with a single card. Tapping the card passes
 * the whole WHStep1Data back through onItemSelected, so the caller gets the same object the screen
 * was drawn from.
 */
package com.mivania.zennovia.feature.bookingSteps.step1

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cards.VhiCard
import app.common.verticalSafeScroll
import app.components.progress.PrimaryProgressStepper
import app.dratevo.WHStep1Data
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80Bold
import app.text.body1.TextBody1Neutral80Regular
import app.theme.Dimens
import app.ui.feedback.textH6Primary
import app.ui.theme.AppTheme
import com.mivania.components.BookAppointmentToolbar
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView

/**
 * Step 1 of 4: the title and copy from the women's health config and one card for the call type;
 * tapping the card hands the loaded data on. Back and close both leave the journey.
 */
@Composable
fun Step1Content(
    state: Step1UiState,
    onBack: () -> Unit,
    onTryAgain: () -> Unit,
    onItemSelected: (WHStep1Data) -> Unit,
) {
    AppTheme {
        Column(Modifier.fillMaxSize()) {
            BookAppointmentToolbar(StringIds.wh_book_appt_toolbar_title, onBack, onBack)
            // Only this inner column scrolls, so the toolbar stays fixed above it while the
            // stepper and the content move with the scroll.
            Column(Modifier.fillMaxSize().verticalSafeScroll().padding(horizontal = Dimens.dimenSlot6)) {
                ColumnSpacer.spacer8(this)
                PrimaryProgressStepper(current = 1, total = 4)
                ColumnSpacer.spacer6(this)
                // The when covers every Step1UiState case, so a new state added to the sealed
                // interface will not compile until it gets a branch here.
                when (state) {
                    Step1UiState.Initial -> LoadingView()
                    is Step1UiState.Error -> ErrorView(onClick = onTryAgain, errorCode = state.errorCode)
                    is Step1UiState.Data -> {
                        textH6Primary(state.data.step1Title)
                        ColumnSpacer.spacer2(this)
                        TextBody1Neutral80Regular(text = state.data.step1Copy)
                        ColumnSpacer.spacer6(this)
                        // The clickable modifier is handed to VhiCard itself, so a tap anywhere on
                        // the card selects it, not just a tap on its text.
                        VhiCard(Modifier.fillMaxWidth().clickable { onItemSelected(state.data) }) {
                            Column(Modifier.padding(Dimens.dimenSlot6)) {
                                TextBody1Neutral80Bold(text = state.data.step1CardTitle)
                                ColumnSpacer.spacer1(this)
                                TextBody1Neutral80Regular(text = state.data.step1CardDescription)
                            }
                        }
                    }
                }
            }
        }
    }
}
