/*
 * Turns a person API response into the registration user info model, joining first and last name
 * with a space and formatting the birth date and address into strings.
 */
package di.singleton

import address.Address
import app.person3.PersonResponseModel
import data.net.adapter.JodaDateTimeAdapter
import features.registration.DalroDorUserInfo

/**
 * Single Responsibility: Maps API response to domain model
 */
class PersonMapper {
    
    /**
     * Maps PersonResponseModel to DalroDorUserInfo
     */
    fun mapPerson(personResponseModel: PersonResponseModel): DalroDorUserInfo {
        return DalroDorUserInfo(
            personId = personResponseModel.personId,
            userName = personResponseModel.firstName + " " + personResponseModel.lastName,
            dateOfBirth = personResponseModel.dateOfBirth?.let { 
                // The JSON date is parsed to a local date and printed in a form like 05 Mar 1990;
                // a missing date maps to an empty string.
                JodaDateTimeAdapter.jsonToLocalDate(it).toString("dd MMM yyyy")
            } ?: "",
            address = personResponseModel.address?.toCompactString().orEmpty(),
            mobileNumber = personResponseModel.mobile.orEmpty(),
            email = personResponseModel.email
        )
    }
}
