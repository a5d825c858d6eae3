/*
 * Checks that ImageListLoader reads the join images from remote config JSON and lists them by
 * name, not in array order. The config proxy throws for any method except getMeldavexJoinImages,
 * so a call to any other config value fails the test.
 */
package app.core

import app.data.RemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class ImageListLoaderTest {
    @Test
    fun joinImagesAreListedInNameOrder() {
        val json = """[{"name":"b","image":"join_2.png"},{"name":"a","image":"join_1.png"},{"image":"join_0.png"}]"""
        val remoteConfig = Proxy.newProxyInstance(RemoteConfig::class.java.classLoader, arrayOf(RemoteConfig::class.java)) { _, m, _ ->
            if (m.name == "getMeldavexJoinImages") json else throw UnsupportedOperationException(m.name)
        } as RemoteConfig
        val loader = ImageListLoader(remoteConfig, Moshi.Builder().add(KotlinJsonAdapterFactory()).build())

        // The entry with no name comes first, then "a" and "b", which gives join_0, join_1,
        // join_2.
        assertEquals(listOf("join_0.png", "join_1.png", "join_2.png"), loader.imageIds)
    }
}
