/*
 * Turns an InternationalInfoModel into the ordered contact rows the international screen shows,
 * pairing each model value with its icon, title and test tag resources.
 */
package international

import app.model.InternationalInfoModel
import app.resources3.DrawableRes2 as Drawables
import app.resources3.StringIds

internal class InternationalItemsBuilder {
    fun buildItems(model: InternationalInfoModel): List<InternationalItem> {
        return buildList {
            // Phone rows appear only when calls are enabled, international before USA toll-free,
            // both using the phone icon.
            if (model.isCallButtonEnabled) {
                add(
                    InternationalItem.International(
                        icon = Drawables.ic_phone,
                        title = StringIds.ec_international_item_title_international,
                        itemValue = model.internationalPhone,
                        testTag = StringIds.test_tag_assistance_international_phone
                    )
                )
                add(
                    InternationalItem.USATollFree(
                        icon = Drawables.ic_phone,
                        title = StringIds.ec_international_item_title_usa,
                        itemValue = model.usaTollFreePhone,
                        testTag = StringIds.test_tag_assistance_international_usa_tool_free
                    )
                )
            }
            // Email is added unconditionally and last, so the list holds three items with calls
            // enabled and one without.
            add(
                InternationalItem.Email(
                    icon = Drawables.ic_email,
                    title = StringIds.ec_international_item_title_email,
                    itemValue = model.email,
                    testTag = StringIds.test_tag_assistance_international_email
                )
            )
        }
    }
}
