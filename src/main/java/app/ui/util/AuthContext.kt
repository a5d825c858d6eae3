/*
 * Reports whether the app graph's auth manager currently holds an authenticated state.
 */
package app.ui.util

import android.content.Context
import com.mivania.app.AndroidApp

fun Context.isUserAuthenticated(): Boolean =
    AndroidApp.appGraph(this).authManager().authState.isAuthenticated
