/*
 * Stores one opening-hours string per weekday, and any day may be null.
 */
package app.contact2

data class OpenHoursModel(
    val monday: String?,
    val tuesday: String?,
    val wednesday: String?,
    val thursday: String?,
    val friday: String?,
    val saturday: String?,
    val sunday: String?
) {
    /**
     * Mutable builder whose fields all start null, so any day never set comes out null in the
     * built model.
     */
    data class Builder(
        var monday: String? = null,
        var tuesday: String? = null,
        var wednesday: String? = null,
        var thursday: String? = null,
        var friday: String? = null,
        var saturday: String? = null,
        var sunday: String? = null,
    ) {
        /**
         * Copies each day into a new OpenHoursModel, so changing the builder afterwards does not
         * alter models already built.
         */
        fun build() = OpenHoursModel(
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday,
            sunday = sunday
        )
    }
}
