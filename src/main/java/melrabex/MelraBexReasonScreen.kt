/*
 * Keeps the reason being typed in saveable state and lays out a toolbar, a subtitle, a text field
 * that takes the free height, the consent text and a continue button.
 */
package melrabex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.components.DecoratedTextField
import app.components.ToolbarWithIconResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1Neutral80Regular
import app.theme.dimenSlot6
import app.ui.buttons.ContainedButton
import app.ui.theme.AppTheme
import app.ui.theme.appColors

/**
 * The reason for a hero nomination: a field pre-filled with [initialReason] (the hint shows while
 * it is empty) and a button that hands the typed reason to [navigateForward].
 */
@Composable
fun MelraBexReasonScreen(
    initialReason: String,
    navigateBack: () -> Unit,
    navigateForward: (String) -> Unit,
) {
    // Seeded from initialReason only when first remembered, so a later initialReason does not
    // replace what the member typed, and the typed value survives recreation.
    var reason by rememberSaveable { mutableStateOf(initialReason) }
    AppTheme {
        Column(Modifier.fillMaxSize().background(MaterialTheme.appColors.background)) {
            ToolbarWithIconResource(title = StringIds.meldavex_nh_reason_title_reason, onBackClick = navigateBack)
            // Weight 1 gives this column all the height below the toolbar, so the field's own
            // weight can push the consent text and button to the bottom.
            Column(Modifier.weight(1f).padding(horizontal = dimenSlot6)) {
                TextBody1Neutral80Regular(StringIds.meldavex_nh_reason_title_reason_subtitle)
                with(ColumnSpacer) { spacer6() }
                DecoratedTextField(
                    value = reason,
                    onValueChange = { reason = it },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    decorationBox = { innerTextField ->
                        Box(Modifier.fillMaxSize()) {
                            // The hint sits in the same Box beneath the input and disappears as
                            // soon as one character is typed.
                            if (reason.isEmpty()) MelraBexReasonSingletons.lambda()
                            // The decoration box has to call innerTextField, or the typed text is
                            // never drawn.
                            innerTextField()
                        }
                    },
                )
                TextBody1Neutral80Regular(StringIds.meldavex_nh_reason_content_consent_terms_condition)
                with(ColumnSpacer) { spacer6() }
                // Hands on whatever is typed, including an empty reason; nothing here checks it.
                ContainedButton(
                    onClick = { navigateForward(reason) },
                    modifier = Modifier.fillMaxWidth(),
                    textId = StringIds.common_button_continue,
                )
                with(ColumnSpacer) { spacer6() }
            }
        }
    }
}
