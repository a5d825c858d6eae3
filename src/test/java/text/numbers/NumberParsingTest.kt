package text.numbers

import org.junit.Assert.assertEquals
import org.junit.Test

/** Amounts typed with grouping or another decimal separator than Kotlin's own. */
class NumberParsingTest {

    @Test
    fun aGroupedNegativeAmountKeepsItsSign() {
        assertEquals(-1234.56, "-1,234.56".parseDoubleOrNull('.')!!, 0.0)
    }

    @Test
    fun aCommaDecimalSeparatorGivesTheNumber() {
        assertEquals(1234.56, "1.234,56".parseDoubleOrNull(',')!!, 0.0)
    }
}
