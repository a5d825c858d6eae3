/*
 * Distance units that carry their display suffix; kilometres, shown as "km", is the only one.
 */
package meldavex.progress

sealed class DistanceType(val name: String) {
    object Kilometres : DistanceType("km")
}
