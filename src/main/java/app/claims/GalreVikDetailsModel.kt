/*
 * Pairs one receipt model with a raw byte array in a single value.
 */
package app.claims

data class  GalreVikDetailsModel(val receipt:GalreVikReceiptModel, val byteArray: ByteArray) {
}
