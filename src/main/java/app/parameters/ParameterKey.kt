/*
 * Holds one parameter record: an id, code, data type, value and descrption, optional from and to
 * dates, and a list of links, with a hand-written string form.
 */
package app.parameters

data class ParameterKey(
    val parameterId: Int,
    val code: String,
    val dataType: String,
    val value: String,
    val descrption: String,
    val fromDate: String?,
    val toDate: String?,
    val links: List<Any>,
) {
    override fun toString(): String =
        "StripeKey(parameterId=$parameterId, code=$code, dataType=$dataType, value=$value, descrption=$descrption, fromDate=$fromDate, toDate=$toDate, links=$links)"
}
