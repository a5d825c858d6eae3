/*
 * Contact details for a product team, with a policy reference and a mutable contact number.
 */
package booking

import app.contact2.OpenHoursModel
import app.contact2.TeamContactModel

data class CCTeamContactModel(val productType: String,
                              val openHours: OpenHoursModel,
                              var contactNumber: String,
                              val description: String,
                              val policyReference: String
) {
    /**
     * Copies every field from a TeamContactModel; that model supplies no policy reference, so it
     * is set to an empty string.
     */
    constructor(contactModel: TeamContactModel) : this(
        productType = contactModel.productType,
        openHours = contactModel.openHours,
        contactNumber = contactModel.contactNumber,
        description = contactModel.description,
        policyReference = ""
    )
}
