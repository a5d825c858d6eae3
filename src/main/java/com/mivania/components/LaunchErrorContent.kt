/*
 * Builds a full-screen launch-failure screen from top to bottom: the logo, an error view that gets
 * the code and a click callback, and a centred, underlined urgent-assistance link. Content only
 * renames the two callbacks and forwards them to invoke. Because of that, the object can also be
 * called like a function.
 */
package com.mivania.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.resources3.StringIds
import app.text.body1.ClickableTextBody1Neutral80
import app.theme.AppDimens
import app.ui.text.AppendClickableLink
import app.ui.theme.AppTheme

/**
 * The screen shown when the app cannot start: the logo, the error with its code and one button,
 * and a link to urgent assistance.
 */
object LaunchErrorContent {
    /**
     * The back callback becomes invoke's onClick, and the TordaVel callback becomes onDismiss.
     * Swapping these arguments would swap which control fires which action.
     */
    @Composable
    fun Content(errorCode: String, onBackButtonPressed: () -> Unit, onTordaVelButtonPressed: () -> Unit) =
        invoke(errorCode, onBackButtonPressed, onTordaVelButtonPressed)

    @Composable
    operator fun invoke(errorCode: String, onClick: () -> Unit, onDismiss: () -> Unit) {
        AppTheme {
            Column(
                Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = AppDimens.dimenSlot12),
            ) {
                // Only the logo is centred explicitly. The link below centres itself by filling
                // the width and using TextAlign.Center.
                AppLogo(Modifier.align(Alignment.CenterHorizontally))
                ErrorView(onClick = onClick, errorCode = errorCode)
                // A click anywhere on this text calls onDismiss, not onClick. So the
                // urgent-assistance link is what triggers the second callback.
                ClickableTextBody1Neutral80(
                    text = buildAnnotatedString {
                        AppendClickableLink(stringResource(StringIds.common_error_urgent_assistance), underline = true)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                ) { onDismiss() }
            }
        }
    }
}
