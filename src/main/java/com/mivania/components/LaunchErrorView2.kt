package com.mivania.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.text.appendClickableLink
import app.text.body1.TextBody1Neutral80
import app.ui.theme.AppTheme

@Composable
fun LaunchErrorComposeView(
    errorCode: String,
    onRetry: () -> Unit = {},
    onClick: () -> Unit = {},
) {

    // Wrapping the column in AppTheme makes MaterialTheme.colorScheme.background below resolve to
    // the app theme's colours, not the caller's.
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(AppDimens.dimenScreenPadding)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The screen padding does not include system bar insets, so this spacer keeps the logo
            // clear of the status bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.systemBars)
            )
            with(ColumnSpacer) { spacer6() }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                // Centres only the logo; the parent column still aligns its other children to the
                // start.
                BrandLogo(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
            with(ColumnSpacer) { spacer12() }

            ErrorView(errorCode = errorCode, onRetry = onRetry
            )

            with(ColumnSpacer) { spacer4() }

            // This is rebuilt on every recomposition because stringResource must be read inside
            // composition.
            val errorAssistantAnnotatedString = buildAnnotatedString {
                appendClickableLink(
                    text = stringResource(StringIds.common_error_urgent_assistance),
                    tagClickable = true,
                )
            }

            // The trailing lambda handles taps on the clickable link text; with the default
            // onClick, a tap does nothing.
            TextBody1Neutral80(
                annotatedString = errorAssistantAnnotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppDimens.dimenSlot4),
                textAlign = TextAlign.Center
            ) {
                onClick.invoke()
            }

            // Matches the top spacer so the last text stays clear of the navigation bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsBottomHeight(WindowInsets.systemBars)
            )
        }
    }
}
