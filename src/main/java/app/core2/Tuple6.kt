/*
 * Bundles six independently typed, covariant values; toString labels them a through f rather than
 * by property name.
 */
package app.core2

data class Tuple6<out A, out B, out C, out D, out E, out F> (
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
) {
    override fun toString(): String = "MavericksTuple6(a=$first, b=$second, c=$third, d=$fourth, e=$fifth, f=$sixth)"
}
