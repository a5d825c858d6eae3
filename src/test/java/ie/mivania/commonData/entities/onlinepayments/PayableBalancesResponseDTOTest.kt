/*
 * Reads two balance items with plain Moshi, one without syntheticPaymentInd and one with it null.
 * It expects transform() to keep amountOwed and to give a null flag for both.
 */
package ie.mivania.commonData.entities.onlinepayments

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class PayableBalancesResponseDTOTest {
    @Test
    fun balancesWithoutOrWithANullSyntheticPaymentFlagAreRead() {
        val item = """"openIntentToPay": false, "policyUuid": "u-1", "productCode": "HPB", "product": "Health insurance",
            "amountOwed": 12.5, "policyReference": "P-1001""""
        // Both objects share the item text, so they differ only by the explicit null.
        val json = """{"content": [{$item}, {$item, "syntheticPaymentInd": null}]}"""

        val balances = Moshi.Builder().build().adapter(PayableBalancesResponseDTO::class.java).fromJson(json)!!.transform()

        assertEquals(listOf(12.5, 12.5), balances.content.map { it.amountOwed })
        assertEquals(listOf(null, null), balances.content.map { it.syntheticPaymentInd })
    }
}
