package app.ralvovan

import app.common3.ScreenState

/**
 * Starts as Loading with empty markdown until the view model fills it.
 */
data class TermsViewState(
    val state: ScreenState = ScreenState.Loading,
    val termsMarkdown: String = ""
)
