/*
 * Hands out Compose focus requesters. Each of the eight numbered methods returns a new,
 * independent FocusRequester, and the factory keeps no state, so repeated calls never share an
 * instance.
 */
package ui.focus

import androidx.compose.ui.focus.FocusRequester

class FocusRequesterFactory {
    fun createFocusRequester1(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester2(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester3(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester4(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester5(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester6(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester7(): FocusRequester {
        return FocusRequester()
    }
    fun createFocusRequester8(): FocusRequester {
        return FocusRequester()
    }

    companion object {
        /**
         * Returns a new factory on each call rather than a shared one.
         */
        fun create(): FocusRequesterFactory = FocusRequesterFactory()
    }
}
