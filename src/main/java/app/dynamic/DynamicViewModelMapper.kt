/*
 * Turns domain models into view states by sending each kind to its own mapper, and reads a typed
 * link out of tagged text.
 */
package app.dynamic

import model.DynamicModel
import app.dynamicui.LinkResult
import app.dynamicui.LinkType

class DynamicViewModelMapper(
    private val announcementBannerViewStateMapper: AnnouncementBannerViewStateMapper,
    private val sectionViewStateMapper: DynamicSectionViewStateMapper,
    private val sectionCardViewStateMapper: SectionCardViewStateMapper,
    private val centreHeaderViewStateMapper: CentreHeaderViewStateMapper
) {
    /**
     * Models whose mapper returns null are dropped, so the result can be shorter than the input.
     */
    fun mapModels(list: List<DynamicModel>): List<ViewState> = list.mapNotNull { model ->
        mapModel(model)
    }

    fun mapModel(model: DynamicModel): ViewState? = when (model) {
        is DynamicModel.Message -> announcementBannerViewStateMapper.map(model)
        is DynamicModel.SectionModel -> sectionViewStateMapper.mapSection(model)
        is DynamicModel.SectionCardModel -> sectionCardViewStateMapper.map(model)
        is DynamicModel.CentreHeaderModel -> centreHeaderViewStateMapper.map(model)
    }

    fun parseLink(input: String): LinkResult? {
        // Joins every LinkType type string into one regex alternation, such as "a|b|c".
        val patternBuilder = LinkType.entries.joinToString(
            separator = "|"
        ) { it.type }

        val regExPattern = Regex("""\[($patternBuilder)]""" + """(https://[^\s]+)""")

        // Only the first match in the input is used; no match returns null.
        return regExPattern.find(input)?.destructured?.let { (identifier, url) ->
            val linkType = when (identifier) {
                LinkType.INTERNAL.type -> LinkType.INTERNAL
                LinkType.EXTERNAL.type -> LinkType.EXTERNAL
                LinkType.DEEPLINK.type -> LinkType.DEEPLINK
                else -> null
            }
            linkType?.let { LinkResult(url, it) }
        }
    }
}
