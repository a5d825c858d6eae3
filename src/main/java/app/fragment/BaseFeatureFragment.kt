/*
 * Base fragment whose subclasses run two-factor registration steps through TwoFactorViewModel and
 * receive the outcome through hooks. runAction passes the step, the biometric flag and the host
 * activity to the view model. Events it emits are dispatched to onError or onResponse, which do
 * nothing unless a subclass overrides them.
 */
package app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common3.BaseComposeFragment

abstract class BaseFeatureFragment(screenName: String? = null) : BaseComposeFragment(screenName) {

    val twoFactorViewModel: TwoFactorViewModel by viewModels { factory }

    /**
     * Every result from this launcher is forwarded with the fixed request code 100, so the view
     * model treats them all as the same request.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        twoFactorViewModel.handleActivityResult(100, it.resultCode, it.data)
    }

    open fun onResponse(response: RegistrationState) {
    }

    open fun onError(error: Exception?) {
    }

    fun runAction(biometricRequested: Boolean, action: RegistrationStep) {
        twoFactorViewModel.setTwoFactorAction(biometricRequested, action, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so hooks never
        // run while the view is destroyed.
        twoFactorViewModel.navEventsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is TwoFactorEvent.Error -> onError(it.exception)
                is TwoFactorEvent.Response -> onResponse(it.response)
            }
        }
    }
}
