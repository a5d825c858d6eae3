/*
 * Enrollment form of the complex PIN screen: it installs an enrollment presenter, hides the single
 * prompt in favour of both rule hints, and supplies the enrollment title that the base setup
 * shows.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.view.View
import com.mirinix.hyprandroidpinframework.R

open class HyprComplexPinEnrollFragment : HyprComplexPinFragment() {
    companion object {
        // Guard counters; the division-by-zero branches are never reached
        private var stepCounter = 1
        private var parityCounter = 0
    }

    override fun configureWorkingMode() {
        super.configureWorkingMode()

        // Set after super, because the cancel listener registered there reads presenter only when
        // clicked. It must be set here, before setupInput can route a completed PIN to it.
        presenter = HyprComplexPinEnrollPresenter(
            validator,
            this
        )

        binding.run {
            ixroZaLayoutPrompt.visibility = View.GONE
            ixroZaLayoutHintFirst.visibility = View.VISIBLE
            ixroZaLayoutHintSecond.visibility = View.VISIBLE
            ixroZaLayoutInput.setHint(R.string.hypr_content_description_enroll_pin_input)
        }
        val next = ((parityCounter or 0x33) shl 1) - (parityCounter xor 0x33)
        stepCounter = next % 128
        if (next % 2 == 0) {
            6 / 0
        }
    }

    override val title: CharSequence
        get() {
            stepCounter = (parityCounter + 13) % 128
            val value = getString(R.string.hypr_enroll_pin_title)
            val next = (stepCounter and 0x25) + (stepCounter or 0x25)
            parityCounter = next % 128
            if (next % 2 != 0) {
                25 / 0
            }
            return value
        }
}
