/*
 * Collects an optional receipt, its image bytes and path, a person result and treatment types.
 */
package app.receipt3

import app.claims.ReceiptModel
import app.claims.TreatmentTypeModel

data class ReceiptDetailsModel(
    val receipt: ReceiptModel? = null,
    val imageByteArray: ByteArray,
    val imagePath: String,
    val personResult: PersonResult,
    val treatments: List<TreatmentTypeModel>
)
