/*
 * Second pin entry during enrollment. The pin from the first step arrives in the arguments Bundle
 * built by newInstance, is read in configureWorkingMode and given to
 * HyprComplexPinConfirmPresenter, which compares each new entry with it.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.os.Bundle
import android.view.View
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface

private const val PIN_ARGUMENT = "pin"

open class HyprComplexPinConfirmFragment : HyprComplexPinFragment() {

    lateinit var pin: String

    override val title: CharSequence
        get() = getString(R.string.hypr_confirm_pin_title)

    override fun configureWorkingMode() {
        super.configureWorkingMode()

        with(binding) {
            ixroZaLayoutPrompt.visibility = View.GONE
            ixroZaLayoutHintFirst.visibility = View.GONE
            ixroZaLayoutHintSecond.visibility = View.GONE
            ixroZaLayoutInput.setHint(R.string.hypr_content_description_confirm_pin_input)
        }

        // With no argument the screen cancels and pin falls back to an empty string, so the
        // lateinit property is still set.
        pin = if (arguments?.getString(PIN_ARGUMENT) != null) {
            arguments?.getString(PIN_ARGUMENT)!!
        } else {
            // Uses the presenter that exists before the reassignment below; baseActivity must be
            // non-null and an IxroZaActivityInterface, or this throws.
            presenter.onCancel(baseActivity!! as IxroZaActivityInterface)
            ""
        }

        presenter = HyprComplexPinConfirmPresenter(pin, this)
    }

    companion object {
        /**
         * A fragment created without this factory has no pin argument and takes the cancel path.
         */
        fun newInstance(pin: String): HyprComplexPinConfirmFragment {
            return HyprComplexPinConfirmFragment().apply {
                val bundle = Bundle()
                bundle.putString(PIN_ARGUMENT, pin)
                arguments = bundle
            }
        }
    }
}
