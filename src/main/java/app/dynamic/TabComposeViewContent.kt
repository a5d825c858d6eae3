package app.dynamic

import androidx.compose.runtime.Composable

// Empty composable content for a tab
val emptyTabContent: @Composable () -> Unit = {}
