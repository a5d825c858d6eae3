/*
 * Sets up the shared complex-pin screen to verify an existing pin: only the prompt stays visible,
 * the input gets an authorization hint, and verification goes to HyprComplexPinAuthPresenter.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.view.View
import com.mirinix.hyprandroidpinframework.R

open class HyprComplexPinAuthFragment : HyprComplexPinFragment() {

    override val title: CharSequence
        get() = getString(R.string.hypr_authorize_pin_title)

    override fun configureWorkingMode() {
        super.configureWorkingMode()

        with(binding) {
            ixroZaLayoutPrompt.visibility = View.VISIBLE
            ixroZaLayoutHintFirst.visibility = View.GONE
            ixroZaLayoutHintSecond.visibility = View.GONE
            ixroZaLayoutInput.setHint(R.string.hypr_content_description_auth_pin_input)
        }

        // Assigned after super.configureWorkingMode(), so any presenter set there is replaced.
        presenter = HyprComplexPinAuthPresenter(this)
    }
}
