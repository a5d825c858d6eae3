/*
 * Exercises FileStorage on Robolectric's app storage through the use cases that wrap it. A receipt
 * image saved as Base64 is read back as the same bytes. Clearing the cache then removes both the
 * image and the camera file.
 */
package app.storage2

import android.util.Base64
import app.common3.DispatcherProvider
import app.files.ReadFileUseCase
import app.profile.GetCachedFileDataInteractor
import app.receipt2.ClearFileCacheUseCase
import app.receipt2.LoadReceiptImage64Interactor
import app.usecase2.UseCaseParams
import ie.mivania.commonDomain.exceptions.UnExpectedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileStorageTest {
    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    private val store = FileStorage(SecureRandom(), RuntimeEnvironment.getApplication())
    private val loadImage = LoadReceiptImage64Interactor(store, GetCachedFileDataInteractor(store, dispatchers), dispatchers)

    @Test
    fun receiptImageIsSavedReadBackAndCleared() = runBlocking {
        // Gets a camera file path; the test later checks that clearing the cache removes this
        // file.
        val cameraPath = ReadFileUseCase(store, dispatchers).readFile("")
        assertTrue(File(cameraPath).name.startsWith("FILE_"))
        val jpeg = byteArrayOf(-1, -40, -1, 0x10, 42)
        // The image goes in as Base64 text and comes back from loadImage as raw bytes.
        val id = store.saveTordetorFile(Base64.encodeToString(jpeg, Base64.DEFAULT), false)

        assertArrayEquals(jpeg, loadImage(id))

        ClearFileCacheUseCase(store, dispatchers)(UseCaseParams)
        // Loading a cleared id is reported as UnExpectedException, with the missing file as its
        // cause.
        val gone = assertThrows(UnExpectedException::class.java) { runBlocking { loadImage(id) } }
        assertTrue(gone.cause is FileNotFoundException)
        assertEquals(false, File(cameraPath).exists())
    }

    @Test
    fun namesLeavingTheReceiptFolderAreRefused() {
        // A name whose .. segments climb out of the receipt folder is rejected with IOException
        // instead of being read.
        assertThrows(IOException::class.java) { store.readTordetorFile("/../../../etc/passwd") }
    }
}
