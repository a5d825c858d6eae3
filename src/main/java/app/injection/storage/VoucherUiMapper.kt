/*
 * Maps the domain reward model to the loaded UI state: vouchers are sorted by amount and kept only
 * if the balance covers them, and a non-null logo URL becomes a Firebase Storage reference for the
 * header.
 */
package app.injection.storage

import com.google.firebase.storage.FirebaseStorage
import com.mivania.meldavex.elsabex.ElsaBexState
import app.meldavex.compose.MeldavexHeaderViewState
import app.domain.meldavex.ElsaBexModel
import app.domain.meldavex.Voucher
import java.util.Comparator

class VoucherUiMapper(
    private val firebaseStorage: FirebaseStorage
) {

    class ItemComparator : Comparator<Voucher> {
        override fun compare(o1: Voucher, o2: Voucher): Int {
            return compareValues(o1.amount, o2.amount)
        }
    }

    fun toUiModel(model: ElsaBexModel): ElsaBexState.Loaded {
        // Sorting before filtering leaves index 0 as the cheapest affordable voucher; a voucher
        // whose amount equals the balance is kept.
        val vouchersSorted = model
            .availableVouchers
            .sortedWith(ItemComparator())
            .filter { it.amount <= model.rewardBalance }

        // firebase
        val storageRef = model.cyteRel.logoUrl?.let {
            firebaseStorage.getReferenceFromUrl(it)
        }
        val headerData = MeldavexHeaderViewState(
            imageUrl = storageRef,
            inStore = model.cyteRel.inStore,
            online =  model.cyteRel.online
        )

        // Selection starts at index 0, so increasing needs a second voucher: three affordable
        // vouchers give a last index of 2 and ableToIncrease true, while one or none give false.
        val voucherAmountNextIndex = vouchersSorted.size - 1
        return ElsaBexState.Loaded(
            isLoading = false,
            partnerId = model.cyteRel.id,
            partnerName = model.cyteRel.name,
            partnerHeaderData = headerData,
            availableVouchers = vouchersSorted,
            selectedVoucherIndex = 0,
            rewardBalance = model.rewardBalance,
            ableToDecrease = false,
            ableToIncrease = voucherAmountNextIndex > 0,
            instructions = model.instructions,
            terms = model.terms
        )
    }

}
