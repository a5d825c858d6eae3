/*
 * Wraps a string in a SpannableString that carries one span over a range; bold covers the whole
 * string by default.
 */
package app.ui.util

import android.graphics.Typeface
import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

fun String.bold(start: Int = 0, end: Int = this.length): SpannableString {
    return applySpan(start, end, StyleSpan(Typeface.BOLD))
}

fun String.applySpan(
    start: Int,
    end: Int,
    span: ParcelableSpan
): SpannableString {
    val spannable = SpannableString(this)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span, and
    // out-of-range indices throw.
    spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
