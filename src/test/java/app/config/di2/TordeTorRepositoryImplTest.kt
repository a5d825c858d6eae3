/*
 * Checks TordeTorRepositoryImpl's snapped-receipt list. The list is kept by ReceiptStorage on
 * AppPreferences over Robolectric shared preferences. The claim submitter does nothing, and the
 * remote data source is a proxy that returns null for every call, so only receipt storage is
 * involved. The test saves two receipts, deletes the first and reads the shifted list, checks an
 * out-of-range delete, and ends with a clear.
 */
package app.config.di2

import android.content.Context
import app.claims.ReceiptModel
import app.di.singleton.PreferredDistanceUnitMapper
import app.factory.sessions.ReceiptStorage
import app.factory.sessions.RemoteDataSource
import app.preferences.AppPreferences
import com.mivania.tordetor.data.net.SubmitClaimRequestDTO
import di.network.ClaimSubmitter
import ie.mivania.tordetor.domain.exceptions.DeleteReceiptAtIncorrectIndexException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TordeTorRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The repository is built as a field, so each test instance starts with its own set of
     * preferences objects.
     */
    private val repository = TordeTorRepositoryImpl(
        ReceiptStorage(AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"),
            prefs("syvinor"), prefs("userId"), prefs("crypto"), prefs("renbetor"))),
        object : ClaimSubmitter {
            override suspend fun submitClaim(dto: SubmitClaimRequestDTO) = Unit
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteDataSource::class.java)) { _, _, _ -> null } as RemoteDataSource,
    )

    /**
     * Only the patient and the amount vary. The patient name also appears in the image path, so
     * each receipt is distinct.
     */
    private fun receipt(patient: String, amount: String) =
        ReceiptModel("2024-05-01", amount, "", "PHY", null, "/receipts/$patient.jpg", "1001", patient, "Physio")

    @Test
    fun snappedReceiptsAreKeptInOrderUntilDeletedOrCleared() {
        assertEquals(-1, repository.lastReceiptIndex())
        repository.saveReceipt(receipt("Ann", "40.00"))
        repository.saveReceipt(receipt("Ben", "55.50"))
        assertEquals(1, repository.lastReceiptIndex())

        // Deleting the first moves the second down into its slot.
        repository.deleteReceipt(0)
        // With one receipt left, getReceiptCount gives 0.
        assertEquals(0, repository.getReceiptCount())
        assertEquals("Ben", repository.getReceipt(0)!!.patientName)
        assertEquals("55.50", repository.getReceipt(0)!!.amount)
        // Reading an empty slot gives null, but deleting that slot throws
        // DeleteReceiptAtIncorrectIndexException.
        assertNull(repository.getReceipt(1))
        assertThrows(DeleteReceiptAtIncorrectIndexException::class.java) { repository.deleteReceipt(1) }

        repository.clearReceipts()
        // After a clear, the index is back at -1 and slot 0 reads null.
        assertEquals(-1, repository.lastReceiptIndex())
        assertNull(repository.getReceipt(0))
    }
}
