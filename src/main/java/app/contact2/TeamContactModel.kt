/*
 * Holds one team's contact details for a product type.
 */
package app.contact2

data class TeamContactModel(
        val productType: String,
        val openHours: OpenHoursModel,
        var contactNumber: String,
        val description: String
) {
    /**
     * The !! makes this throw if productType, contactNumber or description is null.
     */
    constructor(contactModel: ContactModel) : this(
            contactModel.productType!!,
            contactModel.openHours,
            contactModel.contactNumber!!,
            contactModel.description!!
    )

}
