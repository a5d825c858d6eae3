/*
 * Holds the one-or-multiple answer, where null means not yet answered.
 */
package viewstate

 data class HowManyTypesViewState(val isMultiple: Boolean? = null) {
    fun hasValue() = isMultiple != null
}
