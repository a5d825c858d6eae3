/*
 * Defines the two home tabs, each holding the string resource used as its title; @Keep stops
 * shrinking from stripping them.
 */
package com.mivania.meldavex.myactivity

import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.resources3.StringIds

@Keep
enum class MeldavexHomeTabType(@StringRes val title: Int) {
  Activity(StringIds.meldavex_ma_label_my_activity),
  Rewards(StringIds.meldavex_ma_label_my_rewards)
}
