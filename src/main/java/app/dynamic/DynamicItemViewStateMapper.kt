/*
 * Turns icon models into item view states, mapping each icon through IconMapper and copying its
 * description.
 */
package app.dynamic

import model.Icon

class DynamicItemViewStateMapper(
    private val iconMapper: IconMapper,
) {
    /**
     * A null list yields null.
     */
    fun map(itemModels: List<Icon>?) = itemModels?.map { itemModel ->
        mapItem(itemModel)
    }

    fun mapItem(model: Icon): ItemViewState {
        val cc = model.description
        val iconR = iconMapper.map(model.icon)
        return ItemViewState(
            icon = iconR,
            description = cc,
        )
    }
}
