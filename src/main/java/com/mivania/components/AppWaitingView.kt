/*
 * Shows a full-screen loading overlay that fades in and out with the visible flag. AppWaitingView
 * stacks a top inset spacer, the app logo and a centred area holding a pulsing element and an
 * optional message, all on the theme background. Pulsating supplies the endless grow-and-shrink
 * effect that this area reuses.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.text.body1.TextBody1PrimaryRegular
import app.theme.AppDimens
import app.theme.FadeTransitions
import app.ui.theme.AppTheme

/**
 * The message appears only when showMessage is true, and it defaults to false, so by default the
 * overlay shows no text even though messageResId has a default.
 */
@Composable
fun AppWaitingView(
    visible: Boolean = true,
    @StringRes messageResId: Int = StringIds.common_loading_message,
    showMessage: Boolean = false
) {
    // Setting visible to false plays the fade-out before the content leaves the composition, so
    // callers can keep this composable in place and toggle the flag.
    AnimatedVisibility(
        visible = visible,
        enter = FadeTransitions.fadeIn,
        exit = FadeTransitions.fadeOut
    ) {
        // This runs on every composition of the visible content and is passed the current system
        // dark-mode setting.
        applyStatusBarIcons(isSystemInDarkTheme())
        AppTheme {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keep content clear of the status bar
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                ColumnSpacer.spacer10()
                AppLogo()
                // Fills the height left below the logo and centres its children there. The bottom
                // padding of BottomBarHeight moves that centre up by half the bar height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = AppDimens.BottomBarHeight),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Pulsating {}
                    // The small spacer sits only between the pulse and the text, so the pulse
                    // stays exactly centred when there is no message.
                    if (showMessage) {
                        ColumnSpacer.spacer4()
                        TextBody1PrimaryRegular(stringResource(messageResId))
                    }
                }
                // Keep content clear of the navigation bar
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }

        }
    }
}

/**
 * With the default targetScale of 1.2, the content grows to 120% over 400 ms, then shrinks back
 * over the next 400 ms, and repeats.
 */
@Composable
fun Pulsating(targetScale: Float = 1.2f, content: @Composable ColumnScope.() -> Unit) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // With RepeatMode.Reverse the value runs 1 to targetScale and then back, so one full cycle
    // lasts 800 ms.
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = targetScale,
        animationSpec = infiniteRepeatable(
            animation = tween(400),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // Modifier.scale changes only how the content is drawn and not its measured size, so the pulse
    // never shifts nearby layout.
    Column(
        modifier = Modifier.scale(scale),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
