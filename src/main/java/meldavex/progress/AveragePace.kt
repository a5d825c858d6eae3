/*
 * Pairs a pace text with a unit suffix, so a time of "5:30" formats as "5:30km".
 */
package meldavex.progress

data class AveragePace(
    val time: String,
    val distanceType: DistanceType = DistanceType.Kilometres
) {
    fun format(): String = "$time${distanceType.name}"
}
