/*
 * Immutable screen state whose defaults describe an open clinic with no names, errors or
 * submission. The two composable getters turn the screen type into display text.
 */
package com.mivania.usermgmt.features.eldador

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import openingtimes.OpeningTimesLabel

data class EldaDorViewState(
    val screenType: EldaDorViewModel.ScreenType? = null,
    val firstName: String = "",
    val lastName: String = "",
    val partnerId: String = "",
    val isClinicOpen: Boolean = true,
    val nextClinicOpenTime: OpeningTimesLabel? = null,
    val defaultError: Boolean = false,
    val errorMessageId: Int? = null,
    val maxDigitAmountReached: Boolean = false,
    val submitLoading: Boolean = false,
    val submitted: Boolean = false,
) {
    @Composable
    fun titleText(): String {
        // This has to run inside composition because stringResource reads the current resources. A
        // null screenType returns an empty string.
        return screenType?.let { stringResource(it.titleId) }.orEmpty()
    }

    @Composable
    fun descriptionText(): String {
        return screenType?.let { stringResource(it.descriptionId) }.orEmpty()
    }
}
