/*
 * Describes a chip's look and behaviour as a plain holder of flags, colours and padding, built
 * through two composable factories. Choice and Input differ only in the default isChecked value
 * and padding. Both read their colour defaults from the theme's getVhiColors palette. Every
 * argument can be overridden, and each factory forwards its values unchanged to the constructor.
 */
package com.mivania.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import app.ui.theme.getVhiColors

/**
 * This is not a data class, so two instances with equal values still compare unequal and have no
 * copy(); a direct construction gets isChecked = false, as Choice() does.
 */
class ChipState(
    val isEnabled: Boolean,
    val isClickable: Boolean,
    val isChecked: Boolean = false,
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val checkedColor: Color,
    val labelColor: Color,
    val contentPadding: PaddingValues
) {

    companion object {
        /**
         * isChecked defaults to false, so a choice chip starts unchecked. Its
         * padding uses dimenSlot7 horizontally and dimenSlot5 vertically.
         */
        @Composable
        fun Choice(
            isEnabled: Boolean = false,
            isClickable: Boolean = true,
            isChecked: Boolean = false,
            containerColor: Color = MaterialTheme.getVhiColors().selectedContainer(),
            contentColor: Color = MaterialTheme.getVhiColors().unselectedContent(),
            borderColor: Color = MaterialTheme.getVhiColors().outline(),
            checkedColor: Color = MaterialTheme.getVhiColors().selectedOutline(),
            labelColor: Color = MaterialTheme.getVhiColors().label(),
            contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.dimenSlot7, vertical = Dimens.dimenSlot5),
        ): ChipState {
            // Every argument is passed by name, so reordering the constructor parameters cannot
            // silently swap the many same-typed Color values.
            return ChipState(
                isEnabled = isEnabled,
                isClickable = isClickable,
                isChecked = isChecked,
                containerColor = containerColor,
                contentColor = contentColor,
                borderColor = borderColor,
                checkedColor = checkedColor,
                labelColor = labelColor,
                contentPadding = contentPadding
            )
        }

        /**
         * Unlike Choice(), isChecked defaults to true. Padding is the smaller dimenSlot4 /
         * dimenSlot3 pair.
         */
        @Composable
        fun Input(
            isEnabled: Boolean = false,
            isClickable: Boolean = true,
            isChecked: Boolean = true,
            containerColor: Color = MaterialTheme.getVhiColors().selectedContainer(),
            contentColor: Color = MaterialTheme.getVhiColors().unselectedContent(),
            borderColor: Color = MaterialTheme.getVhiColors().outline(),
            checkedColor: Color = MaterialTheme.getVhiColors().selectedOutline(),
            labelColor: Color = MaterialTheme.getVhiColors().label(),
            contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.dimenSlot4, vertical = Dimens.dimenSlot3),
        ): ChipState {
            // This forwards the values the same way Choice() does, and only the defaults differ:
            // Input() with no arguments yields isChecked = true and the smaller padding, while
            // Choice() yields false.
            return ChipState(
                isEnabled = isEnabled,
                isClickable = isClickable,
                isChecked = isChecked,
                containerColor = containerColor,
                contentColor = contentColor,
                borderColor = borderColor,
                checkedColor = checkedColor,
                labelColor = labelColor,
                contentPadding = contentPadding
            )
        }
    }
}
