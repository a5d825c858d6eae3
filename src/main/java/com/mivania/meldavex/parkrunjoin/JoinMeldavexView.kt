/*
 * Join screen that reads JoinState from the images view model and renders it. It passes the
 * analytics tracker and the navigator as callback objects. loadInitialData runs the base setup
 * first and then requests the join images. New state reaches RootView through observeAsState and
 * recomposes it.
 */
package com.mivania.meldavex.parkrunjoin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import app.meldavex.join.JoinAnalyticsTracker
import app.meldavex.join.JoinImagesViewModel
import app.meldavex.join.JoinNavigator
import app.meldavex.join.JoinMeldavexComposeView
import app.meldavex.join.JoinState
import javax.inject.Inject

class JoinMeldavexView : BaseFeatureScreen("MeldavexJoin") {

	@Inject
	lateinit var router: JoinNavigator

	@Inject
	lateinit var analytics: JoinAnalyticsTracker

	private val viewModel: JoinImagesViewModel by viewModels { factory }

	@Composable
	override fun RootView() {
		val state = readState(viewModel.observeAsState())

		// analytics and router are passed as whole objects, so the compose view calls their
		// methods directly.
		JoinMeldavexComposeView(
			state = state,
			howToEarnActions = analytics,
			lifecycleCallbacks = router,
			onWhatIsMeldavexClick = { router.navigateToWhatIsMeldavex() },
			onHowIEarnRewardsClick = { router.navigateToEarnRewards() },
			onTermsClick = { router.navigateToTerms() },
		)
	}

	override fun loadInitialData() {
		super.loadInitialData()
		viewModel.loadJoinImages()
	}

	private companion object {
		/**
		 * Reads the current [JoinState] held by the given [State]
		 */
		private fun readState(state: State<*>): JoinState {
			val value = state.value
			// Because the State is untyped, a value that is not a JoinState fails at runtime with
			// ClassCastException rather than at compile time.
			return value as JoinState
		}
	}
}
