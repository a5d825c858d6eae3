package text.numbers

import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Returns the default decimal separator character for the currently active
 * [java.util.Locale], resolved via [DecimalFormatSymbols].
 *
 * Example values:
 *  - `en-US` → `.`
 *  - `de-DE` → `,`
 *  - `fr-FR` → `,`
 *
 * @return The decimal separator character for the default locale
 */
fun defaultDecimalSeparator() =
    DecimalFormatSymbols.getInstance(Locale.getDefault()).decimalSeparator

/**
 * Parses a string into a [Double], returning the provided [default] value if parsing fails.
 *
 * This function attempts to interpret the given string as a numeric value using
 * [parseDoubleOrNull]. If the string cannot be parsed into a valid [Double]
 * (for example, due to formatting issues, unsupported characters, or invalid
 * numeric syntax), the specified [default] value is returned instead.
 *
 * Example:
 * ```
 * "123.45".parseDoubleOrDefault()     // 123.45
 * "ABC".parseDoubleOrDefault()        // 0.0
 * "10 ABC".parseDoubleOrDefault(-1.0) // -1.0
 * ```
 *
 * @param default The fallback [Double] value returned if parsing fails
 *                (defaults to `0.0`)
 * @param decimalSeparator The decimal separator character used during parsing,
 *                         defaults to the current locale’s decimal separator
 * @return The parsed [Double] value, or [default] if parsing is unsuccessful
 */
fun String.parseDoubleOrDefault(default: Double = 0.0, decimalSeparator: Char = defaultDecimalSeparator()): Double = parseDoubleOrNull(decimalSeparator) ?: default

/**
 * Attempts to parse the current [String] object into a [Double], supporting
 * both plain and formatted numeric strings (e.g., "1,234.56", "1_234.56", "1 234.56").
 *
 * The function uses multiple strategies:
 *  1. First tries direct parsing using [String.toDouble].
 *  2. If that fails, removes whitespace and underscores.
 *  3. Takes the last remaining character that is neither a letter nor a digit as the implied
 *     decimal separator and drops every other such character, keeping letters and digits.
 *  4. Replaces the implied separator (if any) with [decimalSeparator] and parses the result.
 *
 * ### Example conversions (with `.` as [decimalSeparator]):
 * | Input String | Result |
 * |---------------|---------|
 * | `"1234.56"` | `1234.56` |
 * | `"1,234.56"` | `1234.56` |
 * | `"1_234.56"` | `1234.56` |
 * | `"1.234,56"` | `1234.56` |
 *
 * @param decimalSeparator The character put in place of the implied decimal separator,
 *                         defaults to the current locale’s decimal separator
 * @return The parsed [Double] value, or `null` if the string cannot be interpreted as a number.
 */
fun String.parseDoubleOrNull(decimalSeparator: Char = defaultDecimalSeparator()): Double? {
    return try {
        // Attempt direct conversion first
        toDouble()
    } catch (t: Exception) {
        // If direct parsing fails, attempt to clean and interpret the string
        try {
            // Return null for blank or empty strings
            if (isBlank()) return null

            // Whitespace is stripped entirely below, so "1 234.56" becomes "1234.56". The blank
            // check above has already returned null for empty or all-space input.
            val trimmedText = trim()

            // Remove whitespace
            val noGroupingChars = trimmedText.filterNot { it.isWhitespace() }

            // Remove underscores, if present
            var noUnderscores = noGroupingChars.filterNot { it == '_' }

            // Set aside a leading minus sign so it is not taken for a separator or dropped
            val sign = if (noUnderscores.startsWith('-')) "-" else ""
            noUnderscores = noUnderscores.removePrefix(sign)

            // Identify the last remaining non-alphanumeric character, which serves as the implied decimal separator
            val impliedSeparator = noUnderscores.findLast { !it.isLetterOrDigit() }

            // Keep letters, digits and the implied separator; drop every other character
            noUnderscores = noUnderscores.filter { it.isLetterOrDigit() || it == impliedSeparator }

            // Replace the implied separator with the requested decimal separator character
            noUnderscores = noUnderscores.map {
                // Only letters, digits and the implied separator survive the filter, so at most
                // one kind of character is swapped for decimalSeparator. Example with '.':
                // "1.234,56" keeps ',' as the last non-alphanumeric character, drops '.', and
                // gives 1234.56. A lone separator is always read as decimal, so "1,234" gives
                // 1.234. Letters stay, so "1,5e3" becomes "1.5e3" and gives 1500.0.
                if (it.isLetterOrDigit()) it else decimalSeparator
            }.joinToString("")

            // Attempt final conversion after sanitization
            (sign + noUnderscores.replace(decimalSeparator, '.')).toDouble()
        } catch (ut: Exception) {
            // If still unparsable, return null to signal parsing failure
            null
        }
    }
}
