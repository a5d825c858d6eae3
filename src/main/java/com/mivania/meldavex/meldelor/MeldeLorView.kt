/*
 * Loading screen that tries to load a native library, then asks its view model to observe the
 * loading state and navigates on the result. loadInitialData starts that observation whether or
 * not linking succeeds. observeLiveData sends LoadedState to the NewToMeldavex route and
 * FailedState to home. The injected router is lateinit, so it must be set before any event is
 * delivered.
 */
package com.mivania.meldavex.meldelor

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import com.google.android.play.core.splitinstall.SplitInstallHelper
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import app.meldelor.di.MeldeLorComposeView
import app.meldelor.di.MeldeLorNavigator
import app.resources2.ResourceIds
import javax.inject.Inject

class MeldeLorView : BaseFeatureScreen("MeldeLor") {

	@Inject
	internal lateinit var router: MeldeLorNavigator

	/**
	 * The view model is created lazily on first access, using the factory the base screen
	 * supplies.
	 */
	private val viewModel: MeldeLorViewModel by viewModels { factory }

	@Composable
	override fun RootView() {
		MeldeLorComposeView()
	}

	/**
	 * Loads the barhopper_v2 native library, then starts loading.
	 */
	override fun loadInitialData() {
		try {
			// The context for the app's own package is what the library is loaded from; if context
			// is null, the load is skipped without an error and observation still starts.
			context?.createPackageContext(context?.packageName, 0)?.let {
				SplitInstallHelper.loadLibrary(it, "barhopper_v2")
			}

			viewModel.observeLoadingState()
		} catch (err: UnsatisfiedLinkError) {
			// Continue loading even if the native library could not be loaded
			err.printStackTrace()

			viewModel.observeLoadingState()
		}
	}

	/**
	 * Method where a view model's LiveData's are observed (if required).
	 */
	override fun observeLiveData() {
		super.observeLiveData()

		// Events are delivered only while this fragment's lifecycle is active; values other than
		// the two states match no branch and are ignored.
		viewModel.navEventsLiveData.observe(this) {
			when (it) {
				LoadingState.LoadedState -> router.navigateToNewToMeldavex() // On Success
				LoadingState.FailedState -> router.navigateToHome()         // On Failure
			}
		}
	}

	/* **********************************************************************
	 *
	 * Lifecycle
	 *
	 * **********************************************************************
	 */

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// This cast requires the host to be AuthenticatedNavigationContainerActivity; any other
		// host throws ClassCastException.
		super.onViewCreated(view, savedInstanceState)

		(requireActivity() as AuthenticatedNavigationContainerActivity).selectBottomTab(ResourceIds.meldavex_loading)
	}
}
