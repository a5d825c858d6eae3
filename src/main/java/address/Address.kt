/*
 * Holds a postal address and renders it as one string, skipping null, empty or blank parts and
 * trimming the rest. toDisplayString and toString join the chosen parts with a comma and a line
 * break. toCompactString joins all three lines, county, post code and town with a comma only. Both
 * go through appendPartWithBreak, which adds a separator only once the builder already holds text.
 */
package address

data class Address(
    val addressLine1: String,
    val addressLine2: String?,
    val addressLine3: String?,
    val town: String?,
    val county: String?,
    val postCode: String?,
    val areaCode: Int? = null,
) {
    /**
     * Appends specified part to current builder separated by a comma
     */
    fun appendPart(builder: StringBuilder, part: String?) {
        appendPartWithBreak(builder, part, false)
    }

    /**
     * Appends specified part to current builder separated by a comma
     */
    fun appendPartWithBreak(builder: StringBuilder, part: String?, withBreak: Boolean = true) {
        // A whitespace-only part such as "  " adds nothing, so it leaves no stray comma.
        if (!part.isNullOrEmpty() && part.trim().length > 0) {
            // The separator comes only before the second and later parts, so "1 Main St" then
            // "Dublin" gives "1 Main St, \nDublin".
            if (builder.isNotEmpty()) {
                builder.append(", ")
                if (withBreak){
                    builder.append("\n")
                }
            }
            builder.append(part.trim())
        }
    }

    /**
     * General purpose function for displaying this address as a single string
     */
    fun toDisplayString(
        includeAddressLine1: Boolean,
        includeTown: Boolean,
        includePostCode: Boolean = false,
    ): String {
        val builder = StringBuilder()
        if (includeAddressLine1) {
            appendPartWithBreak(builder, addressLine1)
        }
        appendPartWithBreak(builder, addressLine2)
        appendPartWithBreak(builder, addressLine3)
        if (includeTown) {
            appendPartWithBreak(builder, town)
        }
        if (includePostCode) {
            appendPartWithBreak(builder, postCode)
        }

        return "$builder"
    }

    fun toCompactString(): String {
        val builder = StringBuilder()
        appendPart(builder, addressLine1)
        appendPart(builder, addressLine2)
        appendPart(builder, addressLine3)
        // County sits before post code and town here, and toDisplayString never includes it.
        appendPart(builder, county)
        appendPart(builder, postCode)
        appendPart(builder, town)

        return "$builder"
    }

    /**
     * This leaves includePostCode at its default of false, so the post code is omitted.
     */
    override fun toString(): String = toDisplayString(
        includeAddressLine1 = true, includeTown = true
    )
}
