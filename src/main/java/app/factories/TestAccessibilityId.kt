/*
 * Turns string resources into Compose test tags and offers them, with a no-effect view binding,
 * through one object.
 */
package app.factories

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Formats the resource with value, removes plain spaces and lowercases, so "Save Card" becomes
 * "savecard".
 */
@Composable
fun getTestTagString(@StringRes id: Int, value: String): String =
    stringResource(id, value).replace(" ", "").lowercase()

fun View.bindTestTag(
    value: String,
) {
    // No-op.
}

/** The object form the screens call these by. */
object TestAccessibilityId {
    @Composable
    fun toTestTag(@StringRes id: Int, value: String): String = getTestTagString(id, value)

    fun bindTestTag(view: View, value: String) = view.bindTestTag(value)
}
