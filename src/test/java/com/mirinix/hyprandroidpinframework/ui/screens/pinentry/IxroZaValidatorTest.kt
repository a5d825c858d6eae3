/*
 * Checks IxroZaValidator set up with the sequence rule in first and the repeat rule in second,
 * where checkAny is true when a PIN breaks a rule.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator.CustomRule
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.IxroZaValidator.PredefinedRules
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxroZaValidatorTest {

    /**
     * JUnit makes a new instance for each test, so the second test's change to first stays within
     * that test.
     */
    private val validator = IxroZaValidator().apply {
        first = PredefinedRules.SequenceRule.asCustomRule(ApplicationProvider.getApplicationContext())
        second = PredefinedRules.RepeatRule.asCustomRule(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun predefinedRulesRejectSequencesAndRepeats() {
        assertTrue(validator.checkAny("901234"))
        assertTrue(validator.checkAny("198765"))
        // 185558 has no ascending or descending run, but it has three 5s in a row.
        assertTrue(validator.checkAny("185558"))
        assertFalse(validator.checkAny("135792"))
    }

    @Test
    fun customRuleMustMatchTheWholePin() {
        validator.first = CustomRule(regex = "\\d{8,}", prompt = "At least 8 digits")
        // Seven digits fall short of \d{8,}, so the rule is broken; with eight digits the regex
        // matches and checkAny returns false.
        assertTrue(validator.checkAny("1357924"))
        assertFalse(validator.checkAny("13579246"))
    }
}
