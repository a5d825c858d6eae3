/*
 * Pairs a drawable resource id with a text label for one row.
 */
package com.mivania.components

import androidx.annotation.DrawableRes

data class BookingBottomRowItem(
    @DrawableRes val icon: Int,
    val label: String,
)
