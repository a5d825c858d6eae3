package app.di.sellero

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * @param messageResId is the UI text body.
 * @param arg are the format arguments of the text body
 */
class MeldaVexBodyUiText(
    private val messageResId: Int,
    private vararg val arg: Any
) {

    /**
     * Both methods format the same resource with the same arguments; use this one outside
     * composition.
     */
    fun asString(context: Context): String {
        return context.getString(messageResId, *arg)
    }

    @Composable
    fun asStringComposable(): String = stringResource(messageResId, *arg)
}
