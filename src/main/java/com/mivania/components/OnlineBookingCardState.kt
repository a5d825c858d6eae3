package com.mivania.components

import androidx.annotation.StringRes

/** What OnlineBookingCard shows: its title, body and button label. */
data class OnlineBookingCardState(val title: String, val body: String, val buttonLabel: String)

/** The midwife card's title and button label as string resources. */
data class MidwifeResState(@StringRes val titleResId: Int, @StringRes val buttonResId: Int)
