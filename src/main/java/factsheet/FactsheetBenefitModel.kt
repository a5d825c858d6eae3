/*
 * Benefit entry where both the subtitle and the untyped list of texts may be null.
 */
package factsheet

data class FactsheetBenefitModel(
    val subTitle:String?,
    val texts:List<Any>?,
)
