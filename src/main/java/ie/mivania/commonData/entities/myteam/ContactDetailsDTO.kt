/*
 * Holds contact details as decoded from JSON and converts them into a ContactModel. The free-form
 * openHours map becomes an OpenHoursModel by matching each key against the WeekDay day strings.
 */
package ie.mivania.commonData.entities.myteam

import com.squareup.moshi.JsonClass
import app.contact2.ContactModel
import app.contact2.OpenHoursModel
import app.transform.Transformer
import app.transform.WeekDay

@JsonClass(generateAdapter = true)
data class ContactDetailsDTO(
    val name: String?,
    val openHours:  Map<String, String>,
    val contactNumber: String?,
    val description: String?,
    val emailAddress: String?,
    val emailSubject: String?

):  Transformer<ContactModel> {
    override fun transform(): ContactModel {
        val builder = OpenHoursModel.Builder()
        // Keys are compared by exact string equality. A key that equals none of the WeekDay day
        // strings falls through every branch and sets nothing, and so does one that differs only
        // in case or spacing.
        openHours.keys.forEach {
            // days without a value are skipped
            val item = openHours[it] ?: return@forEach
            when{
                (it == WeekDay.MONDAY.day) -> {
                    builder.monday = item
                }
                (it == WeekDay.TUESDAY.day) -> {
                    builder.tuesday = item
                }

                (it == WeekDay.WEDNESDAY.day) -> {
                    builder.wednesday = item
                }

                (it == WeekDay.THURSDAY.day) -> {
                    builder.thursday = item
                }

                (it == WeekDay.FRIDAY.day) -> {
                    builder.friday = item
                }

                (it == WeekDay.SATURDAY.day) -> {
                    builder.saturday = item
                }
                (it == WeekDay.SUNDAY.day) -> {
                    builder.sunday = item
                }
            }
        }

        // The nullable text fields pass through unchanged, in constructor order, around the built
        // opening hours.
        return ContactModel(name,
            builder.build(),
            contactNumber,
            description,
            emailAddress,
            emailSubject)
    }
}
