/*
 * Runs the GalreVik repository over an in-memory Room database. After one claim with its consents
 * and two receipts are stored, the test reads back by user id, claim id and receipt id, checking
 * the claim list per user, the receipt count per claim and a single receipt's date.
 */
package app.galrevik.di

import android.content.Context
import androidx.room.Room
import app.claims.GalreVikModel
import app.claims.GalreVikReceiptModel
import com.mivania.tordetor.data.persistent.room.GalreVikDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalreVikRepositoryTest {

    @Test
    fun aSentClaimIsKeptWithItsConsentsAndItsReceipts() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // In-memory, so each run starts empty. Main-thread queries are allowed because runBlocking
        // runs the repository calls on the test thread.
        val database = Room.inMemoryDatabaseBuilder(context, GalreVikDatabase::class.java)
            .allowMainThreadQueries().build()
        // The lambda hands the factory this database, and get() yields the repository.
        val repository = GalreVikDaoFactory.create { database }.get()
        val claim = GalreVikModel("claim-1", "user-1", "2 receipts", "80.00", "P-7", "POL-9",
            "member@example.ie", "IE29AIBK93115212345678", 1_700_000_000_000L,
            advisoryConsented = true, surveyConsented = false, directMarketingConsented = true)
        fun receipt(id: String, dateTime: String?) = GalreVikReceiptModel(id, "claim-1", "user-1", dateTime,
            "40.00", "0.00", "GP", "GP visit", "", "P-7", "Ann")

        repository.submit(claim)
        repository.saveAll(listOf(receipt("r-1", "2024-05-01"), receipt("r-2", null)))

        assertEquals(listOf(claim), repository.delete("user-1"))
        // A user with no claims yields an empty list, not an error.
        assertEquals(emptyList<GalreVikModel>(), repository.delete("user-2"))
        // Answers 2, the number of receipts saved under claim-1.
        assertEquals(2, repository.fetch("claim-1"))
        // A receipt saved without a date comes back with an empty one.
        assertEquals("", repository.remove("r-2").dateTime)
        // Closed here because the test itself built the database.
        database.close()
    }
}
