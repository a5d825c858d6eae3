/*
 * Wraps the list of payable-balance DTOs from a response and converts it to PayableBalances by
 * transforming each entry, keeping list order. An empty list yields an empty result.
 */
package ie.mivania.commonData.entities.onlinepayments

import androidx.annotation.Keep
import app.balances.PayableBalances
import app.balances.PayableBalancesContent
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PayableBalancesResponseDTO(
    val content: List<PayableBalancesContentDTO>
) : Transformer<PayableBalances> {
    override fun transform(): PayableBalances {
        val transformedContent = ArrayList<PayableBalancesContent>(content.size)
        for (item in content) {
            transformedContent.add(item.transform())
        }
        return PayableBalances(content = transformedContent)
    }
}
