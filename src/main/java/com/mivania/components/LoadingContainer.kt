/*
 * Shows either the content or a waiting view inside one full-screen box. The content fades out
 * while isLoading is true and fades back in when it turns false.
 */
package com.mivania.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingContainer(
    isLoading: Boolean = false,
    messageId: Int = app.resources3.StringIds.common_loading_message,
    isPulsing: Boolean = false,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Once the fade-out ends, AnimatedVisibility removes the content from composition. Any
        // state held only inside that content is lost while loading.
        androidx.compose.animation.AnimatedVisibility(
            visible = !isLoading,
            enter = app.theme.FadeTransitions.fadeIn,
            exit = app.theme.FadeTransitions.fadeOut
        ) {
            content()
        }
        // Declared after the content, so it draws on top of it. isPulsing only decides whether the
        // message text is shown.
        AppWaitingView(
            visible = isLoading,
            messageResId = messageId,
            showMessage = isPulsing
        )
    }
}
