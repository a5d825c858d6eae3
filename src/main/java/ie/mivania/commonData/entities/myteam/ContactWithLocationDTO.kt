/*
 * Holds a contact with its address, GPS position, opening hours and phone number, all required,
 * and turns it into a ContactAndLocationModel. The nested address and coordinates DTOs convert
 * through their own transform calls. The openingHours map is folded into an OpenHoursModel by
 * comparing each key with the WeekDay day strings.
 */
package ie.mivania.commonData.entities.myteam

import app.contact2.ContactAndLocationModel
import app.transform.Transformer
import app.transform.WeekDay
import app.contact2.OpenHoursModel
import com.squareup.moshi.JsonClass
import ie.mivania.commonData.entities.partner.AddressDTO

@JsonClass(generateAdapter = true)
data class ContactWithLocationDTO(
    val name: String,
    val address: AddressDTO,
    val gpsCoordinates: GpsCoordinatesDTO,
    val openingHours: Map<String, String>,
    val phoneNumber: String): Transformer<ContactAndLocationModel> {

    override fun transform(): ContactAndLocationModel {
        val builder = OpenHoursModel.Builder()
        // Keys are compared by exact string equality, so a key that matches no WeekDay day string,
        // such as one that differs only in case, sets nothing on the builder.
        openingHours.keys.forEach {
            // days without a value are skipped
            val item = openingHours[it] ?: return@forEach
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


        // name is passed by position as the first argument, and the remaining arguments are passed
        // by parameter name.
        return ContactAndLocationModel(name,
            address = address.transform(),
            gpsCoordinates = gpsCoordinates.transform(),
            openingHours = builder.build(),
            phoneNumber = phoneNumber)
    }
}
