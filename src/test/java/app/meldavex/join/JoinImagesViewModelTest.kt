/*
 * Builds JoinImagesViewModel over FetchRemoteImagesUseCase with an ImageListSource proxy that
 * answers two file names, then reads the loaded state. With Unconfined dispatchers, one idle of
 * the main looper after loadJoinImages is enough for the state to reach Loaded.
 */
package app.meldavex.join

import android.os.Looper
import app.common3.DispatcherProvider
import app.core.ImageUrlBuilder
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.feature.factory.FetchRemoteImagesUseCase
import app.form.field.ImageListSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.storage.FirebaseStorage
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** The join screen's partner logos: image ids to storage references in the default image folder. */
@RunWith(RobolectricTestRunner::class)
class JoinImagesViewModelTest {
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    @Test
    fun partnerLogosLoadAsStorageReferences() {
        val storage = FirebaseStorage("rewards-bucket")
        // Only getImageIds is answered; every other method returns null.
        val ids = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ImageListSource::class.java)) { _, method, _ ->
            if (method.name == "getImageIds") listOf("logo_a.png", "logo_b.png") else null
        } as ImageListSource
        val viewModel = JoinImagesViewModel(
            FetchRemoteImagesUseCase(ids, ImageUrlBuilder(RuntimeEnvironment.getApplication(), storage), dispatchers),
            storage, SafeLauncher(CrashReporter(Shadow.newInstanceOf(FirebaseCrashlytics::class.java))),
        )

        viewModel.loadJoinImages()
        shadowOf(Looper.getMainLooper()).idle()

        val images = (viewModel.currentState() as JoinState.Loaded).images.map { it.toString() }
        assertEquals(2, images.size)
        // Only the bucket, the default folder and the file name are checked, not the path between
        // them. The message prints every path when the check fails.
        assertTrue(images.toString(), images[0].startsWith("gs://rewards-bucket/default/") && images[0].endsWith("/logo_a.png"))
        assertTrue(images.toString(), images[1].endsWith("/logo_b.png"))
    }
}
