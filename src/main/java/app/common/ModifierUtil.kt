/*
 * Provides scroll modifiers that can be switched off, and a test-tag modifier built from string
 * resources. The scroll helpers read ScreenLocals.localScreenFlag. When the flag is true, they
 * return the chain without scrolling; otherwise they add horizontal or vertical scrolling with the
 * given or remembered state.
 */
package app.common

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.common3.ScreenLocals

@Composable
fun Modifier.horizontalSafeScroll(state: ScrollState = rememberScrollState()): Modifier {
    val isUiAutomatorTest = ScreenLocals.localScreenFlag.current
    return if (isUiAutomatorTest) {
        this.then(Modifier)
    } else {
        this.then(Modifier.horizontalScroll(state))
    }
}

@Composable
fun Modifier.setTestTag(@StringRes resId: Int, vararg formatArgs: Any): Modifier {
    // stringResource applies the format arguments; for example, a resource "row_%d" with argument
    // 3 yields "row_3".
    val text = stringResource(id = resId, *formatArgs)
    // The semantics lambda is remembered with the resolved text as its key, so a new lambda is
    // built only when the text changes.
    return semantics(mergeDescendants = false, properties = remember<SemanticsPropertyReceiver.() -> Unit>(text) {
        {
            testTag = text
        }
    })
}

/** The static form some screens call: setTestTag(Modifier, resId). */
@Composable
@JvmName("setTestTagOn")
fun setTestTag(modifier: Modifier, @StringRes resId: Int, vararg formatArgs: Any): Modifier =
    modifier.setTestTag(resId, *formatArgs)

@Composable
fun Modifier.verticalSafeScroll(state: ScrollState = rememberScrollState()): Modifier {
    val isUiAutomatorTest = ScreenLocals.localScreenFlag.current
    return if (isUiAutomatorTest) {
        this.then(Modifier)
    } else {
        this.then(Modifier.verticalScroll(state))
    }
}
