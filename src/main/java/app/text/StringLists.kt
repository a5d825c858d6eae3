/*
 * Extension helpers for joining lists and splitting comma text; splitTrimmedNonBlank turns " a, ,b
 * " into [a, b].
 */
package app.text

import text.isNotNullOrBlank

object StringLists {


    fun List<String>.joinWithComma() = joinToString(",")

    fun List<String>.joinNonBlank(separator: CharSequence) = filter(String::isNotNullOrBlank).joinToString(separator)

    fun String.splitTrimmedNonBlank() = split(',').map { it.trim() }.filter { !it.isBlank() }



}
