/*
 * Calls ValidateEmailInteractor through the execute extension on an unconfined dispatcher. Plain,
 * dotted, apostrophe and plus-tagged addresses must pass. Empty text, a dotless domain, a space, a
 * doubled at sign and two addresses in one string must fail.
 */
package validation

import app.common3.DispatcherProvider
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidateEmailInteractorTest {
    private val validator = ValidateEmailInteractor(object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    })

    private fun valid(email: String) = runBlocking { validator.execute(email) }

    @Test
    fun acceptsOneAddressAndRefusesAnythingElse() {
        assertTrue(valid("member@example.com"))
        assertTrue(valid("first.o'brien+claims@mail.example.ie"))
        assertFalse(valid(""))
        assertFalse(valid("member@example"))
        assertFalse(valid("member example@example.com"))
        assertFalse(valid("member@@example.com"))
        assertFalse(valid("member@example.com, other@example.com"))
    }
}
