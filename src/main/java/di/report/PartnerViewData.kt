/*
 * One partner's display fields, built by RewardsViewModel from a CyteRel record.
 */
package di.report

import com.google.firebase.storage.StorageReference

data class PartnerViewData(
    val id: Int,
    val iconUrl: StorageReference?,
    val name: String,
    val inStore: Boolean,
    val online: Boolean,
    val redeemEnabled: Boolean
)
