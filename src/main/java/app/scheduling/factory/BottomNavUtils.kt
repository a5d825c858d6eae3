/*
 * Marks a bottom navigation menu item checked by id, returning false without changes when no such
 * item exists.
 */
package app.scheduling.factory

import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.selectMenuItem(@IdRes itemId: Int): Boolean =
    this.menu.findItem(itemId)?.let { findItem ->
        findItem.isChecked = true
        true
    } ?: false
