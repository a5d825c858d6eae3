/*
 * Pairs a receipt with its raw bytes, filled either directly or from the two matching fields of
 * `GalreVikDetailsModel`.
 */
package app.galrevik

import app.claims.GalreVikDetailsModel
import app.claims.GalreVikReceiptModel

data class GalreVikDetailsUIModel(val receipt: GalreVikReceiptModel,
                                      val byteArray: ByteArray) {
    constructor(galreVikDetailsModel: GalreVikDetailsModel) : this(
        receipt = galreVikDetailsModel.receipt,
        byteArray = galreVikDetailsModel.byteArray
    )
}
