package app.dynamic

import app.model.ItemModel

class DynamicItemViewStateMapper(
    private val iconMapper: IconMapper,
) {
    /**
     * A null list maps to null rather than an empty list, and item order is kept.
     */
    fun map(itemModels: List<ItemModel>?) = itemModels?.map { itemModel ->
        mapItem(itemModel)
    }

    fun mapItem(model: ItemModel): ItemViewState {
        val cc = model.content
        val iconR = iconMapper.map(model.icon)
        return ItemViewState(
            icon = iconR,
            content = cc,
        )
    }
}
