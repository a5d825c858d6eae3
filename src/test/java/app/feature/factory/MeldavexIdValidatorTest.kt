/*
 * Checks that MeldavexIdValidator, called as a function through the use-case base's invoke
 * operator, accepts A123 and rejects a123, which differ only in the case of the first letter.
 */
package app.feature.factory

import app.common3.DispatcherProvider
import app.usecase2.invoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MeldavexIdValidatorTest {

    @Test
    fun useCaseWrittenWithDoWorkAnswersThroughTheBase() = runBlocking {
        val validator = MeldavexIdValidator(object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.Default
        })
        assertTrue(validator("A123"))
        assertFalse(validator("a123"))
    }
}
