/*
 * Pairs treatment text with an order held as a String, which sorts lexically, so "10" comes before
 * "2".
 */
package app.model

data class TreatmentInfo(val text: String, val order: String)
