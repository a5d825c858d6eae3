/*
 * Immutable display state for a booking bottom section; every field defaults to empty, false or
 * null.
 */
package com.mivania.components

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class BookingBottomSectionState(
    val buttonVisible: Boolean = false,
    @StringRes
    val buttonTextResId: Int? = null,
    val title: String = "",
    val subTitle: String = "",
    val message: String = "",
    val items: List<Any> = emptyList(),
    @StringRes
    val testTagId: Int? = null
) {
    /**
     * Must run in composition; a null resource id yields an empty label.
     */
    @Composable
    fun getButtonText() = buttonTextResId?.let { stringResource(it) }.orEmpty()
}
