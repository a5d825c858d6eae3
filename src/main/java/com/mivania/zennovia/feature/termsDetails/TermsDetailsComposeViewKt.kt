/*
 * Renders the terms and conditions screen from a TermsDetailsState. A toolbar with a back action
 * sits above an inner padded column, so only that column is affected by verticalSafeScroll. The
 * column holds a header and then one body chosen by the state: an error view wired to onRetry, a
 * loading view, or markdown text drawn with the given Markwon instance. The toolbar and header are
 * outside the state switch, so they stay the same while the body changes with each new state.
 */
package com.mivania.zennovia.feature.termsDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.verticalSafeScroll
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.screenHorizontalPadding
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.theme.VhiTheme
import app.ui.theme.getVhiColors
import com.mivania.components.ErrorView
import app.components.ToolbarWithIconResource
import com.mivania.components.LoadingView
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * The default onBackClick and onRetry do nothing. The default markwon is built from LocalContext
 * on every call that leaves it out, so a caller can pass a single instance to reuse it.
 */
@Composable
fun TermsDetailsScreen(
    vmState: TermsDetailsState,
    onBackClick: () -> Unit = {},
    markwon: Markwon =
        Markwon.builder(LocalContext.current)
            .build(),
    onRetry: () -> Unit = {},
) {
    VhiTheme {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.getVhiColors().backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolbarWithIconResource(
                title = StringIds.common_terms_and_conditions,
                onBackClick = onBackClick,
            )
            // Padding comes before verticalSafeScroll in the modifier chain, so the scroll area is
            // inset horizontally.
            Column(
                modifier =
                    Modifier
                        .padding(
                            horizontal = screenHorizontalPadding,
                        ).verticalSafeScroll()
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                with(ColumnSpacer) { spacer8() }
                textH6PrimaryFromResource(StringIds.wh_ba_terms_conditions_header_text)
                // Error passes its errorMessage as the error code. Only Content adds the extra
                // small spacer before its text.
                when (vmState) {
                    is TermsDetailsState.Error -> {
                        ErrorView(onClick = onRetry, errorCode = vmState.errorMessage)
                    }

                    TermsDetailsState.Loading -> {
                        LoadingView()
                    }

                    is TermsDetailsState.Content -> {
                        with(ColumnSpacer) { spacer2() }
                        TextMarkdown(
                            textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                            text = vmState.text,
                            markwon = markwon,
                        )
                    }
                }
                // This trailing spacer follows every branch, so the bottom gap is the same for
                // every state.
                with(ColumnSpacer) { spacer8() }
            }
        }
    }
}
