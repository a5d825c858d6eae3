package app.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable

/** Wraps [content] so a pull from the top calls [onRefresh]; the indicator retracts at once. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshLayout(onRefresh: () -> Unit, content: @Composable () -> Unit) {
    PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh) { content() }
}
