/*
 * Checks that the loader from storageReferenceImageLoader accepts a FirebaseStorage reference as
 * request data and loads it. A 4x3 PNG is written under a temporary folder at a bucket/path
 * location, and the firebase.storage.dir property is pointed at that folder. The loader is
 * captured inside composition, then a request for the matching reference is enqueued and awaited.
 */
package com.mivania.components

import com.mivania.app.navigation.authenticated.idleUntil
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import coil.ImageLoader
import coil.decode.DataSource
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.storage.FirebaseStorage
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageReferenceImageTest {

    @get:Rule
    val storageDir = TemporaryFolder()

    @Test
    fun loaderFetchesTheReferencedObjectThroughTheStorageFetcher() {
        // The folder layout mirrors the reference built below: a bucket directory named
        // partners-bucket, then logos/partner.png.
        val logo = File(storageDir.root, "partners-bucket/logos/partner.png").apply { parentFile!!.mkdirs() }
        ImageIO.write(BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB), "png", logo)
        System.setProperty("firebase.storage.dir", storageDir.root.path)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var loader: ImageLoader
        // The loader is created inside composition, so the lateinit is only set once the main
        // looper is turned on the next line.
        activity.setContent { loader = storageReferenceImageLoader() }
        shadowOf(Looper.getMainLooper()).idle()

        val reference = FirebaseStorage("partners-bucket").reference.child("logos").child("partner.png")
        val job = loader.enqueue(ImageRequest.Builder(activity).data(reference).build()).job
        // Coil fetches on its IO threads and resumes on the main looper, which the test turns.
        idleUntil { job.isCompleted }
        // getCompleted is only valid once the job has completed, which is why the test waits
        // above.
        val result = job.getCompleted()

        assertTrue("$result", result is SuccessResult)
        // The result must report NETWORK as its data source.
        assertEquals(DataSource.NETWORK, (result as SuccessResult).dataSource)
    }
}
