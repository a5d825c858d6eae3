/*
 * Renders the shared loading composable inside the app theme.
 */
package app.meldelor.di

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

@Composable
internal fun MeldeLorComposeView() {
    AppTheme(content = MeldeLorComposables.loadingComposable)
}
