/*
 * Builds a section view state from a section model. The call to action and the item list go
 * through their own mappers, and the text fields are copied unchanged.
 */
package app.dynamic

import model.DynamicModel.SectionModel

class DynamicSectionViewStateMapper(
    private val callToActionMapper: CallToActionMapper,
    private val dynamicItemViewStateMapper: DynamicItemViewStateMapper,
) {
    fun mapSection(model: SectionModel): SectionViewState {
        return SectionViewState(
            callToAction = callToActionMapper.map(model.callToAction),
            footerInfo = model.footerInfo,
            info = model.info,
            items = dynamicItemViewStateMapper.map(model.items),
            subtitle = model.subtitle,
            title = model.title,
            addTopMarginOrPadding = false,
        )
    }
}
