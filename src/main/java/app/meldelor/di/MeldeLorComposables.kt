/*
 * Holds a loading screen as a composable lambda: a blank toolbar stacked above a loading view
 * titled with the loading string, both pinned to the top start.
 */
package app.meldelor.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.mivania.components.BlankToolbar
import com.mivania.components.LoadingView
import app.resources2.StringRes2

internal object MeldeLorComposables {
    internal val loadingComposable: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Emitted first, so the toolbar sits above the loading view in the column.
            BlankToolbar()
            LoadingView(titleResId = StringRes2.loading)
        }
    }
}
