/*
 * A whole-number distance formatted with its unit suffix, so 5 gives "5km".
 */
package meldavex.progress

data class MeldavexDistance(
    val distance: Int,
    val distanceType: DistanceType = DistanceType.Kilometres
) {
    fun format(): String = "$distance${distanceType.name}"
}
