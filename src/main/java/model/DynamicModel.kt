package model

/**
 * The sections of a remote-config driven screen, as DynamicModelMapper reads them from the
 * "dynamic" array: a centre header, an announcement banner message, a section card or a section.
 */
sealed class DynamicModel {

    data class CentreHeaderModel(
        val title: String?,
        val info: String?
    ) : DynamicModel()

    data class Message(
        val text: String
    ) : DynamicModel()

    data class SectionCardModel(
        val title: String?,
        val info: String?,
        val items: List<Icon>?,
        val callToAction: CallToAction?,
        val footerInfo: String?
    ) : DynamicModel()

    data class SectionModel(
        val footerInfo: String?,
        val info: String?,
        val subtitle: String?,
        val title: String?,
        val callToAction: CallToAction?,
        val items: List<Icon>?
    ) : DynamicModel()
}
