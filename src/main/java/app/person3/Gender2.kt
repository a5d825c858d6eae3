/*
 * Maps gender labels to the fixed numeric codes 1, 2 and 3.
 */
package app.person3

sealed class Gender2(val code: Int) {
    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "male" or any other text yields Other.
         */
        fun fromLabel(label: String?): Gender2 {
            if (label == "Male") return Male
            if (label == "Female") return Female
            return Other
        }
    }

    object Male : Gender2(1)
    object Female : Gender2(2)
    object Other : Gender2(3)
}
