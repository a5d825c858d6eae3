/*
 * Feeds JSON to AlvatiaConfigSource by writing into the Robolectric shadow of
 * FirebaseRemoteConfig, then reads it through GetAlvatiaConfig on an Unconfined dispatcher. The
 * test checks that an escaped newline survives, that an absent field reads as empty, and that a
 * value which is not JSON fails.
 */
package app.repository

import app.common3.DispatcherProvider
import app.usecase.GetAlvatiaConfig
import app.usecase2.invoke
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.UnExpectedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AlvatiaConfigSourceTest {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val getConfig = GetAlvatiaConfig(AlvatiaConfigSource(remoteConfig, Moshi.Builder().build()),
        object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined })

    private fun remote(json: String) {
        // Puts the JSON under the alvatia_config key of the shadow's private active map, so the
        // source's next read sees it.
        ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(remoteConfig), "active")["alvatia_config"] = json
    }

    @Test
    fun absentFieldsReadEmptyAndAConfigThatIsNotJsonFails() = runBlocking {
        // The JSON escape \n decodes to a real newline, which must reach the model unchanged.
        remote("""{"phoneNumber":"1850\n000"}""")
        val config = getConfig(false)!!
        assertEquals("1850\n000", config.phoneNumber)
        assertEquals("", config.description)

        remote("")
        // The use case hands the parse failure on as an unexpected error.
        assertThrows(UnExpectedException::class.java) { runBlocking { getConfig(false) } }
        Unit
    }
}
