/*
 * Reads the pager state's current page afresh on every invocation.
 */
package activity.compose

import androidx.compose.foundation.pager.PagerState

class PagerCurrentPageLambda(private val state: PagerState) : () -> Int {
    override fun invoke(): Int = state.currentPage
}
