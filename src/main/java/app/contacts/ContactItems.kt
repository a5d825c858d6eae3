package app.contacts

import app.model.SwiftcareInfoScreenData
import app.resources.contacts.ContactsResourceIds
import app.resources3.DrawableRes2 as DrawableIds
import app.resources3.StringIds
import tordavel.NavType

/**
 * Builds the contact rows shown on the Swiftcare info screen.
 */
class SwiftcareContactItemsMapper {
    /**
     * Phone comes first when enabled and website always last, so the list is never empty.
     */
    fun contactItems(model: SwiftcareInfoScreenData): List<SwiftCareItem> =
        buildList {
            // When calling is disabled the phone row is left out entirely, not shown greyed out.
            if (model.isCallButtonEnabled)
                add(
                    SwiftCareItem.PhoneItem(
                        iconRes = DrawableIds.ic_phone,
                        titleRes = ContactsResourceIds.em_contacts_item_title_phone,
                        data = model.phoneNumber,
                        navType = NavType.Call(model.phoneNumber),
                        analyticsLabel = "UA_isLoggedOut_Swiftcare_Phone",
                        testTag = StringIds.test_tag_urgent_care_phone,
                    ),
                )
            // The website address is held without a scheme.
            add(
                SwiftCareItem.WebsiteItem(
                    iconRes = DrawableIds.ic_web_link,
                    titleRes = ContactsResourceIds.em_contacts_title_website,
                    data = model.url,
                    navType = NavType.Url("https://" + model.url),
                    analyticsLabel = "UA_isLoggedOut_Swiftcare_Website",
                    testTag = StringIds.test_tag_urgent_care_website,
                ),
            )
        }

    companion object
}
