/*
 * Draws a centred row of circular dots, one per page, with the dot at currentPage in the theme's
 * active colour and every other dot in the inactive colour. The second overload reads pageCount
 * and currentPage from a Compose PagerState and passes them to the first, so the row follows the
 * pager as it moves.
 */
package app.components.pager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimenSlot3
import app.theme.dimenSlot4
import app.ui.theme.getAppColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun  PagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
) {
    Row(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // For example, pageCount 3 with currentPage 1 gives inactive, active, inactive. A
        // pageCount of zero or less leaves the row empty, and a currentPage outside 0 until
        // pageCount matches no dot, so every dot is inactive.
        repeat(pageCount) {
            val color = if (currentPage == it) getAppColors(MaterialTheme).activeIndicator
            else getAppColors(MaterialTheme).inactiveIndicator
            // Padding comes before size, so each coloured dot is dimenSlot4 across with dimenSlot3
            // of blank space on each side, which puts twice dimenSlot3 between neighbouring dots.
            Box(
                modifier = Modifier
                    .padding(horizontal = dimenSlot3)
                    .size(dimenSlot4)
                    .background(color = color, shape = CircleShape)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun  PagerIndicator(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
) {
    PagerIndicator(modifier,pagerState.pageCount,pagerState.currentPage)
}
