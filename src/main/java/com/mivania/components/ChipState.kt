package com.mivania.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import app.ui.theme.getVhiColors

class ChipState(
    val containerColor: Boolean,
    val clickable: Boolean,
    val checked: Boolean = false,
    val containerColor2: Color,
    val contentColor: Color,
    val borderColor: Color,
    val checkedColor: Color,
    val labelColor: Color,
    val contentPadding: PaddingValues
) {

    companion object {
        /**
         * checked is never passed here, so a choice chip always starts with checked = false. Its
         * padding uses dimenSlot7 horizontally and dimenSlot5 vertically.
         */
        @Composable
        fun choice(
            containerColor: Boolean = false,
            clickable: Boolean = true,
            containerColor2: Color = MaterialTheme.getVhiColors().selectedContainer(),
            contentColor: Color = MaterialTheme.getVhiColors().unselectedContent(),
            borderColor: Color = MaterialTheme.getVhiColors().outline(),
            checkedColor: Color = MaterialTheme.getVhiColors().selectedOutline(),
            labelColor: Color = MaterialTheme.getVhiColors().label(),
            contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.dimenSlot7, vertical = Dimens.dimenSlot5),
        ): ChipState {
            return ChipState(
                containerColor = containerColor,
                clickable = clickable,
                containerColor2 = containerColor2,
                contentColor = contentColor,
                borderColor = borderColor,
                checkedColor = checkedColor,
                labelColor = labelColor,
                contentPadding = contentPadding
            )
        }

        /**
         * Unlike choice(), checked defaults to true. Padding is the smaller dimenSlot4 /
         * dimenSlot3 pair.
         */
        @Composable
        fun input(
            containerColor: Boolean = false,
            clickable: Boolean = true,
            checked: Boolean = true,
            containerColor2: Color = MaterialTheme.getVhiColors().selectedContainer(),
            contentColor: Color = MaterialTheme.getVhiColors().unselectedContent(),
            borderColor: Color = MaterialTheme.getVhiColors().outline(),
            checkedColor: Color = MaterialTheme.getVhiColors().selectedOutline(),
            labelColor: Color = MaterialTheme.getVhiColors().label(),
            contentPadding: PaddingValues = PaddingValues(horizontal = Dimens.dimenSlot4, vertical = Dimens.dimenSlot3),
        ): ChipState {
            return ChipState(
                containerColor = containerColor,
                clickable = clickable,
                checked = checked,
                containerColor2 = containerColor2,
                contentColor = contentColor,
                borderColor = borderColor,
                checkedColor = checkedColor,
                labelColor = labelColor,
                contentPadding = contentPadding
            )
        }
    }
}
