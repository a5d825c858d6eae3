/*
 * Models the receipt image as either not yet loaded or holding loaded bytes.
 */
package app.di.core

sealed class ReceiptImageState {

    object Idle : ReceiptImageState()

    data class Loaded(val imageData: ByteArray?) : ReceiptImageState()
}
