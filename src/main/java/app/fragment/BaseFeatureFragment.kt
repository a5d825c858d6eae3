package app.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common3.BaseComposeFragment

abstract class BaseFeatureFragment(screenName: String? = null) : BaseComposeFragment(screenName) {

    val viewModel: TwoFactorViewModel by viewModels { getFactory() }

    /**
     * Registered at construction, as the API requires before the fragment starts. Results always
     * report request code 100.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.handleActivityResult(100, it.resultCode, it.data)
    }

    open fun onResponse(response: RegistrationState) {
    }

    open fun onError(error: Exception?) {
    }

    fun runAction(biometricRequested: Boolean, action: RegistrationStep) {
        viewModel.performAction(biometricRequested, action, requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so a recreated view does not add a second observer.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is TwoFactorEvent.ErrorEvent -> onError(it.exception)
                is TwoFactorEvent.ResponseEvent -> onResponse(it.response)
            }
        }
    }
}
