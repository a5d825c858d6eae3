package com.mirinix.hyprandroidpinframework.ui.screens.pinentry

import android.content.Context
import com.mirinix.hyprandroidpinframework.R

/**
 * Checks a complex PIN against two rules. A rule is kept when the whole PIN matches its regex.
 */
class IxroZaValidator {

    var first: CustomRule = validRule
    var second: CustomRule = validRule

    /** True when the PIN breaks the first or the second rule. */
    fun checkAny(pin: String): Boolean = !first.isKeptBy(pin) || !second.isKeptBy(pin)

    data class CustomRule(val regex: String, val prompt: String) {
        fun isKeptBy(pin: String): Boolean = Regex(regex).matches(pin)
    }

    enum class PredefinedRules(private val regex: String, private val promptResId: Int) {
        // No run of three ascending or descending digits, e.g. 123 or 987
        SequenceRule("(?!.*(012|123|234|345|456|567|678|789|987|876|765|654|543|432|321|210)).*",
            R.string.hypr_pin_rule_sequence_prompt),
        // No digit three times in a row, e.g. 555
        RepeatRule("(?!.*(\\d)\\1\\1).*", R.string.hypr_pin_rule_repeat_prompt);

        fun asCustomRule(context: Context): CustomRule = CustomRule(regex, context.getString(promptResId))
    }

    companion object {
        /** A rule every PIN keeps. */
        val validRule = CustomRule(".*", "")
    }
}
