/*
 * Turns an AlvaTiaInfoModel into the contact rows to show.
 */
package app.zalratix

import app.model.AlvaTiaInfoModel
import app.zalratix.ContactItem.Ireland
import app.zalratix.ContactItem.World
import app.resources3.DrawableRes2 as ImageIds
import app.resources3.StringIds

class AlvatiaItemsMapper {
  /**
   * When callButtonEnabled is false the result is an empty list, so no rows appear. Otherwise the
   * list is Ireland first, then World, both with the phone icon.
   */
  fun toContactItems(model: AlvaTiaInfoModel) = if (model.callButtonEnabled) {
    listOf(
      Ireland(ImageIds.ic_phone,
        StringIds.ec_alvatia_ireland,
        model.irelandPhone,
        StringIds.test_tag_alvatia_24_7_ireland,),
      World(ImageIds.ic_phone,
        StringIds.ec_alvatia_world,
        model.worldPhone,
        StringIds.test_tag_alvatia_24_7_rest_of_world,))
  } else {
    listOf()
  }
}
