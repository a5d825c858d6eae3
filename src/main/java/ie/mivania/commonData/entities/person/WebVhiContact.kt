/*
 * Holds a contact's mobile number, which may be null or absent.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebVhiContact(
    val mobile: String?
)
