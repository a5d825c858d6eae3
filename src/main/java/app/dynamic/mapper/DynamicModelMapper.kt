/*
 * Converts a JSON array of keyed entries into a flat list of section models, in array order. Each
 * entry's data object goes to the injected mapper chosen by its key.
 */
package app.dynamic.mapper

import org.json.JSONArray

internal data class DynamicModelMapper(
    val dynamicSectionMapper: DynamicSectionMapper,
    val dynamicSectionCardMapper: DynamicSectionCardMapper,
    val announcementBannerMapper: MessageParser,
    val centreHeaderMapper: CentreHeaderMapper
) {
    fun mapSections(array: JSONArray?): List<Any> {
        if (array == null) return emptyList()
        return buildList<Any> {
            (0 until array.length()).forEach { i ->
                runCatching {
                    val jsonObject = array.getJSONObject(i)
                    val key = jsonObject.getString("key")
                    val data = jsonObject.getJSONObject("data")

                    val section: Any? = when (key) {
                        "centreHeader" -> centreHeaderMapper.map(data)
                        "announcementBanner" -> announcementBannerMapper.parseMessage(data)
                        "sectionCard" -> dynamicSectionCardMapper.map(data)
                        "section" -> dynamicSectionMapper.map(data)
                        else -> null
                    }
                    section?.let { add(it) }
                }
            }
        }
    }
}
