/*
 * Renders the loading screen from its view state inside the app theme, showing the shared loading
 * indicator with a generic loading title only while isLoading is true.
 */
package app.injection.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources3.StringIds
import app.ui.theme.AppTheme
import com.mivania.components.LoadingView

@Composable
fun DalroDorLoadingComposeView(vmState: DalroDorLoadingViewState) {
    AppTheme {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // When isLoading is false the column stays empty.
            if (vmState.isLoading) {
                LoadingView(titleResId = StringIds.common_content_loading)
            }

        }
    }
}
