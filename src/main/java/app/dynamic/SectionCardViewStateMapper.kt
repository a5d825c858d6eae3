/*
 * Builds a SectionCardViewState from a SectionCardModel. Texts are copied as they are, the call to
 * action is mapped only when it is present, and the items are always handed to
 * DynamicItemViewStateMapper.
 */
package app.dynamic

import model.DynamicModel

class SectionCardViewStateMapper(
    private val callToActionMapper: CallToActionMapper,
    private val dynamicItemViewStateMapper: DynamicItemViewStateMapper,
) {

    fun map(model: DynamicModel.SectionCardModel): SectionCardViewState {
        return SectionCardViewState(
            title = model.title,
            info = model.info,
            callToAction = model.callToAction?.let(callToActionMapper::map),
            footerInfo = model.footerInfo,
            items = model.items.let(dynamicItemViewStateMapper::map)
        )
    }
}
