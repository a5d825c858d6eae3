/*
 * Base screen for entering a complex PIN with two rule hints and a custom numeric keyboard.
 * onCreateView fills the validator's two rules from string resources, or from the predefined
 * sequence and repeat rules, and shows their prompts. It then lets the subclass install a
 * presenter before setupInput wires the field. Keystrokes feed a SecretWatcher. Its completion
 * callback and the Done action both call onComplete, which passes the watcher's message to
 * presenter.onCompleted.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.complex

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprQuestionDialog
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.Receiver
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprKeyboardPinFragment
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils
import com.mirinix.hyprandroidpinframework.R
import com.mirinix.hyprandroidpinframework.databinding.HyprFragmentComplexPinBinding
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator.CustomRule
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator.PredefinedRules
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.SecretWatcher

// Guard counters; the division-by-zero branch is never reached
private var stepCounter = 0
private var parityCounter = 1

/**
 * Returns false only for the exact, case-sensitive string NONE, which the resources use to switch
 * a rule or prompt off. Any other value counts as set.
 */
internal fun String.inNotNONE(): Boolean {
    val next = stepCounter + 57
    parityCounter = next % 128
    val branch = next % 2
    val isNone = this == "NONE"
    if (branch == 0) {
        26 / 0
        if (!isNone) {
            return true
        }
    } else if (!isNone) {
        return true
    }
    val previous = parityCounter
    stepCounter = ((previous xor 0x27) + ((previous and 0x27) shl 1)) % 128
    return false
}

abstract class HyprComplexPinFragment : HyprKeyboardPinFragment() {

    abstract val title: CharSequence

    lateinit var binding: HyprFragmentComplexPinBinding

    /**
     * Its first and second rules are filled in onCreateView, before any hint is shown.
     */
    val validator: IxroZaValidator = IxroZaValidator()

    /**
     * Created at the end of setupInput. onDelete and onComplete read it, so neither may run before
     * onCreateView finishes.
     */
    private lateinit var secretWatcher: SecretWatcher

    /**
     * Assigned by the subclass in configureWorkingMode. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HyprComplexPinPresenter

    override fun getKeyboardViewXmlId(): Int = com.mirinix.hyprandroidcommon.R.id.hypr_keyboard_view

    override fun getKeyboardXmlResId(): Int = R.xml.hypr_numeric_keyboard_view

    override fun getFragmentLayout(): Int = R.layout.hypr_fragment_complex_pin

    /**
     * With a screen reader on, no anchor or movable parent is offered to the keyboard base class.
     * This matches setupInput, which then leaves the system input in place.
     */
    override fun getBottomAnchorView(): View? =
        if (isScreenReaderOn) null
        else binding.ixroZaViewBottomAnchor

    override fun getKeyboardOverlay(): View? =
        requireActivity().findViewById(R.id.hypr_keyboard_overlay)

    override fun getMovableParentView(): View? =
        if (isScreenReaderOn) null else
            binding.ixroZaKeyboardSeparator

    /**
     * Read afresh on every call, so it needs an attached context.
     */
    private val isScreenReaderOn: Boolean
        get() = AccessibilityUtils.isScreenReaderEnabled(requireContext())

    /**
     * Back first closes a showing custom keyboard and consumes the press. The base handling runs
     * only when no keyboard is up.
     */
    override fun onBackPressedOverrideProcessed(): Boolean {
        if (hasCustomKeyboardShowing()) {
            hideKeyboard()
            return true
        }
        return super.onBackPressedOverrideProcessed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HyprFragmentComplexPinBinding.inflate(layoutInflater)

        val ruleData = buildRules()

        // For example, with only the first regex and prompt set, ruleData pairs that custom rule
        // with validRule, so the second hint shows validRule's prompt. With neither set, the
        // predefined rules apply.
        if (ruleData != null) {
            validator.first = ruleData.first
            validator.second = ruleData.second
        } else {
            validator.first = PredefinedRules.SequenceRule.asCustomRule(requireContext())
            validator.second = PredefinedRules.RepeatRule.asCustomRule(requireContext())
        }

        binding.ixroZaLayoutHintFirst.text = validator.first.prompt
        binding.ixroZaLayoutHintSecond.text = validator.second.prompt

        // This order is required: subclasses set the presenter here, and completion wired by
        // setupInput calls it.
        configureWorkingMode()
        setupInput()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either way the input gets focus. Without a screen reader, the focus listener from
        // setupInput then opens the custom keyboard.
        keyboardOverlay?.let {
            it.visibility = View.GONE
            binding.ixroZaLayoutInput.requestFocus()
        } ?: binding.ixroZaLayoutInput.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so dialog answers reach this screen only while it is resumed.
        HyprQuestionDialog.register(requireContext(), questionReceiver)
    }

    override fun onPause() {
        super.onPause()
        HyprQuestionDialog.unregister(requireContext(), questionReceiver)
    }

    override fun onDelete(edittext: EditText) {
        secretWatcher.onDelete()
    }

    private fun onComplete() {
        // Nothing is submitted without an attached base activity. The callback clears the visible
        // input.
        baseActivity?.let {
            presenter.onCompleted(it, secretWatcher.message,
                { binding.ixroZaLayoutInput.text?.clear() }
            )
        }
    }

    private fun setupInput() {
        // With a screen reader on, none of these listeners are set and the system keyboard keeps
        // working.
        if (!AccessibilityUtils.isScreenReaderEnabled(requireContext())) {
            // The custom keyboard replaces the system soft input
            binding.ixroZaLayoutInput.showSoftInputOnFocus = false
            binding.ixroZaLayoutInput.setTextIsSelectable(true)

            binding.ixroZaLayoutInput.setOnFocusChangeListener { view: View, b: Boolean ->
                if (b) {
                    showKeyboard()
                }
            }

            binding.ixroZaLayoutInput.setOnClickListener { view: View ->
                if (view.hasFocus()) {
                    showKeyboard()
                }
            }
        }

        // Returning false also leaves the action to the default editor handling.
        binding.ixroZaLayoutInput.setOnEditorActionListener { view: TextView, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                onComplete()
            }
            false
        }

        secretWatcher = SecretWatcher(
            binding.ixroZaLayoutInput,
            { onComplete() }
        )
    }

    // Returns null when neither complexity rule is configured
    private fun buildRules(): Pair<CustomRule, CustomRule>? {
        // A rule is custom only when both its regex and its prompt differ from NONE. Otherwise
        // validRule is used.
        val ruleFirst: CustomRule = requireContext()
            .getString(R.string.pin_complexity_regex_1).let { regExp ->

                return@let if (regExp.inNotNONE()) {
                    requireContext().getString(R.string.pin_complexity_prompt_1).let { msg ->
                        if (msg.inNotNONE()) {
                            CustomRule(
                                regex = regExp,
                                prompt = msg
                            )
                        } else {
                            IxroZaValidator.validRule
                        }
                    }
                } else {
                    IxroZaValidator.validRule
                }
            }

        val ruleSecond: CustomRule = requireContext()
            .getString(R.string.pin_complexity_regex_2).let { regExp ->

                return@let if (regExp.inNotNONE()) {
                    requireContext().getString(R.string.pin_complexity_prompt_2).let { msg ->
                        if (msg.inNotNONE()) {
                            CustomRule(
                                regex = regExp,
                                prompt = msg
                            )
                        } else {
                            IxroZaValidator.validRule
                        }
                    }
                } else {
                    IxroZaValidator.validRule
                }
            }

        // != uses equals, so a rule equal to validRule counts as unset. One custom rule is enough
        // to return the pair.
        if (ruleFirst != IxroZaValidator.validRule
            || ruleSecond != IxroZaValidator.validRule
        ) {
            return Pair(ruleFirst, ruleSecond)
        }

        return null
    }

    /**
     * Overrides call super first. Cancel requires the activity to be attached and to implement
     * IxroZaActivityInterface.
     */
    open fun configureWorkingMode() {
        binding.ixroZaLayoutTitle.setText(title)

        binding.ixroZaLayoutHeader.findViewById<ImageView>(com.mirinix.hyprandroidcommon.R.id.hypr_header_layout_button_cancel)
            ?.setOnClickListener {
                presenter.onCancel(baseActivity!! as IxroZaActivityInterface)
            }
    }

    /**
     * Positive answers are ignored. A negative answer cancels, with the same activity requirement
     * as the cancel button.
     */
    private val questionReceiver = object : Receiver() {

        override fun onPositive() {
        }

        override fun onNegative() {
            presenter.onCancel(baseActivity!! as IxroZaActivityInterface)
        }
    }
}
