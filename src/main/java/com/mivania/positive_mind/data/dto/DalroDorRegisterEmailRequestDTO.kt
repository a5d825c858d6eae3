/*
 * Builds the JSON request body for a registration email from DalroDorRegisterEmailContent. The
 * secondary constructor fixes the subject, picks the sender address and flattens the person's
 * details and consent text into one plain-text content string.
 * DalroDorRegisterEmailRequestDTOJsonAdapter then writes the four fields.
 */
package com.mivania.positive_mind.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mimerio.DalroDorRegisterEmailContent

@Keep
@JsonClass(generateAdapter = true)
data class DalroDorRegisterEmailRequestDTO(
    @Json(name = "partnerId")
    val partnerId: Int,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "fromAddress")
    val fromAddress: String,
    @Json(name = "content")
    val content: String,
) {

    constructor(emailContent: DalroDorRegisterEmailContent) : this (
        emailContent.partnerId,
        subject = SUBJECT,
        fromAddress = emailContent.updatedEmail.takeIf { it.isEmpty().not() } ?: emailContent.personsEmail,
        content = emailContent.run {
            """
            
First Name: $firstName Last Name: $surname
Date of Birth: $dateOfBirth
Address: $addressLine1, $addressLine2, $addressLine3, $county, $country
Email: $updatedEmail
Phone number: $updatedMobile
Company Name: $companyName
Policy Number: $policyNumber
Partner Id: $partnerId
Employee Extras: ${if(hasEmployeeExtras) "Yes" else "No"}
App registered email: $personsEmail
App registered mobile: $personsMobile

Consent content: $consentTermsAndConditions
""".trimIndent()
        }
    )
}

/**
 * File-private subject applied by the secondary constructor; the primary constructor accepts any
 * subject.
 */
private const val SUBJECT = "Positive Mind Programme App Registration"
