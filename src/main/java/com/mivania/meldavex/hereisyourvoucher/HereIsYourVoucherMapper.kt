/*
 * Builds the loaded voucher screen state from the partner details plus the caller's partner id,
 * voucher code and expiry timestamp. A present logo URL becomes a Firebase Storage reference for
 * the header, and terms and instructions pass through unchanged.
 */
package com.mivania.meldavex.hereisyourvoucher

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import app.meldavex.compose.MeldavexHeaderViewState
import org.joda.time.format.DateTimeFormat
import app.meldavex.model.CyteRelDetails as RewardPartnerDetails

class HereIsYourVoucherMapper(
    private val storage: FirebaseStorage
) {

    /**
     * getReferenceFromUrl throws if the logo URL is not a Storage URL. Joda prints the expiry
     * instant, given in epoch milliseconds, as day/month/year in the device's default time zone.
     */
    fun map(result: RewardPartnerDetails, partnerId: Int, voucherCode: String, validUntilDate: Long): HereIsYourVoucherState.Loaded {
        //Partner Header Details
        val logo: StorageReference? = result.cyteRel.logoUrl?.let { url ->
            storage.getReferenceFromUrl(url)
        }

        val partnerHeaderData = MeldavexHeaderViewState(
            imageUrl = logo,
            inStore = result.cyteRel.inStore,
            online = result.cyteRel.online,
        )

        //Format the expiry date
        val validUntil = DateTimeFormat.forPattern("dd/MM/yyyy").print(validUntilDate)

        return HereIsYourVoucherState.Loaded(
            partnerHeaderData = partnerHeaderData,
            partnerId = partnerId,
            voucherCode = voucherCode,
            validUntil = validUntil,
            termsList = result.terms,
            instructionsList = result.instructions
        )
    }

    companion object {
        const val VOUCHER_CODE_LENGTH = 8
    }
}
