/*
 * Holds the same-date answer, where null means the user hasn't chosen yet.
 */
package viewstate

data class SameDateViewState(
    val sameDate: Boolean? = null
) {
    fun hasSameDate() = sameDate != null
}
