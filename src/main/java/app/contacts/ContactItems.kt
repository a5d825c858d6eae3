/*
 * Builds the ordered list of SwiftCareItem rows for the contacts screen from a
 * SwiftcareInfoScreenData model: an optional phone row, then a website row that is always added.
 */
package app.contacts

import app.model.SwiftcareInfoScreenData
import app.resources.contacts.ContactsResourceIds
import app.resources3.DrawableRes2 as DrawableIds
import app.resources3.StringIds
import tordavel.NavType

class ContactItems {
    fun map(model: SwiftcareInfoScreenData): List<SwiftCareItem> =
        buildList {
            // The phone number is both the shown description and the navigation payload, so when
            // the flag is false no phone row exists at all.
            if (model.callButtonEnabled)
                add(
                    SwiftCareItem.Phone(
                        icon = DrawableIds.ic_phone,
                        title = ContactsResourceIds.em_contacts_item_title_phone,
                        description = model.phoneNumber,
                        navigation = NavType.NavTypeData(model.phoneNumber),
                        analyticEventName = "UA_isLoggedOut_Swiftcare_Phone",
                        testTag = StringIds.test_tag_urgent_care_phone,
                    ),
                )
            // The website address is held without a scheme.
            add(
                SwiftCareItem.Website(
                    icon = DrawableIds.ic_web_link,
                    title = ContactsResourceIds.em_contacts_title_website,
                    description = model.url,
                    navigation = NavType.Url("https://" + model.url),
                    analyticEventName = "UA_isLoggedOut_Swiftcare_Website",
                    testTag = StringIds.test_tag_urgent_care_website,
                ),
            )
        }

    companion object
}
