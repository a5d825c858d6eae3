/*
 * Checks VoucherUiMapper's voucher list for a model holding 20 and four vouchers, and checks the
 * partner header built from the partner's logo path and flags.
 */
package app.injection.storage

import app.domain.meldavex.CyteRel
import app.domain.meldavex.ElsaBexModel
import app.domain.meldavex.Voucher
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VoucherUiMapperTest {

    @Test
    fun offersOnlyVouchersTheBalanceCoversCheapestFirst() {
        val partner = CyteRel(7, "gs://rewards/logos/run.png", "RunShop", true, inStore = true, online = false)
        val state = VoucherUiMapper(FirebaseStorage("rewards")).toUiModel(
            ElsaBexModel(partner, 20, listOf(Voucher(1, 25), Voucher(2, 10), Voucher(3, 20), Voucher(4, 5)), null, null),
        )

        // Voucher 1, at 25, is over 20 and is dropped. Vouchers 4, 2 and 3 are worth 5, 10 and 20,
        // so they are listed in that order.
        assertEquals(listOf(4, 2, 3), state.availableVouchers.map { it.id })
        // The cheapest voucher is preselected, so the value is 5, an increase is possible and a
        // decrease is not.
        assertEquals(5, state.selectedVoucherValue)
        assertTrue(state.ableToIncrease)
        assertFalse(state.ableToDecrease)
        assertEquals("gs://rewards/logos/run.png", state.partnerHeaderData.imageUrl.toString())
        assertTrue(state.partnerHeaderData.inStore)
    }
}
