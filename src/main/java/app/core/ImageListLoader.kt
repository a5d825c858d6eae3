/*
 * Parses a JSON list of remote images from remote config, sorts it by name and returns only each
 * entry's image value.
 */
package app.core

import app.data.RemoteConfig
import app.form.field.ImageListSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import data.service.RemoteImage

class ImageListLoader(
    private val remoteConfig: RemoteConfig,
    private val moshi: Moshi
) : ImageListSource {

    override fun loadImages(): List<Any> {
        // Moshi needs the full generic type List<RemoteImage> to build a list adapter, because a
        // bare List class would not carry the element type.
        val type = Types.newParameterizedType(
            List::class.java,
            RemoteImage::class.java
        )

        val adapter = moshi.adapter<List<RemoteImage>>(type)

        // A null parse result gives an empty list, never null.
        return adapter.fromJson(remoteConfig.getMeldavexJoinImages())
            ?.sortedWith(ImageNameComparator())
            ?.map { it.image }
            ?: emptyList()
    }

    private class ImageNameComparator : Comparator<RemoteImage> {
        /**
         * sortedWith is stable, so entries with equal names keep their order from the JSON.
         */
        override fun compare(o1: RemoteImage, o2: RemoteImage): Int =
            compareValues(o1.name, o2.name)
    }
}
