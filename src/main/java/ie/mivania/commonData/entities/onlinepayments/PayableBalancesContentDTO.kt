/*
 * Maps one payable-balance entry between its JSON shape, read by Moshi, and the app's
 * PayableBalancesContent. transform passes all seven fields positionally in declaration order, so
 * a new field must be added both here and to that constructor.
 */
package ie.mivania.commonData.entities.onlinepayments

import androidx.annotation.Keep
import app.balances.PayableBalancesContent
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PayableBalancesContentDTO(
    val openIntentToPay: Boolean,
    val policyUuid: String,
    val productCode: String,
    val product: String,
    val amountOwed: Double,
    val policyReference: String,
    val syntheticPaymentInd: Boolean? = null
) : Transformer<PayableBalancesContent> {
    override fun transform(): PayableBalancesContent {
        return PayableBalancesContent(
            openIntentToPay,
            policyUuid,
            productCode,
            product,
            amountOwed,
            policyReference,
            syntheticPaymentInd
        )
    }
}
