/*
 * Bottom sheet that renders the dialer view from navigation arguments and sends the number of a
 * tapped entry to the injected router.
 */
package com.mivania.app.features.multidialer

import androidx.compose.runtime.Composable
import androidx.navigation.NavArgsLazy
import app.common3.BaseComposeBottomSheetFragment
import app.inject.multidialer.DialerFragmentPresenter
import dialer.MultiDialerArgs
import app.inject.multidialer.MultiDialerComposeView
import javax.inject.Inject

internal class MultiDialerView : BaseComposeBottomSheetFragment() {

    @Inject
    lateinit var router: DialerFragmentPresenter

    /**
     * Parsed on first access, so a fragment without arguments fails only when RootView first reads
     * it.
     */
    private val navArgs: MultiDialerArgs by NavArgsLazy(MultiDialerArgs::class, MultiDialerArgsProvider(this))

    @Composable
    override fun RootView() {
        MultiDialerComposeView(state = navArgs.data) {
            router.dialNumber(it.number)
        }
    }
}
