package app.factories

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Formats the resource with value, then strips spaces and lowercases: "Login Button" becomes
 * "loginbutton".
 */
@Composable
fun getTestTagString(@StringRes id: Int, value: String): String =
    stringResource(id, value).replace(" ", "").lowercase()

fun View.bindTestTag(
    value: String,
) {
    // No-op.
}
