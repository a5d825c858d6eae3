/*
 * Holds one shared composable lambda that calls showLoadingView inside a Box scope.
 */
package app.claim.inject

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object MeldavexClaimBottomSheetSingletons {
    val claimBottomSheetContent: @Composable BoxScope.() -> Unit = {
        showLoadingView()
    }
}
