package myteam.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

/**
 * Class to define different manageable services in the MyTeam. Subclasses implement
 * [title] and [description].
 *
 * @property iconRes primary icon
 * @property secondaryIconRes optional secondary icon
 * @property tertiaryIconRes optional tertiary icon
 */
abstract class MyTeamServiceData(
    @DrawableRes val iconRes: Int,
    @DrawableRes val secondaryIconRes: Int? = null,
    @DrawableRes val tertiaryIconRes: Int? = null
) {
    @Composable
    abstract fun title(): String
    @Composable
    abstract fun description(): AnnotatedString

    /**
     * Wraps a string resource as an unstyled AnnotatedString, so subclasses whose description
     * needs no styling can return it from description(). It must be composable because
     * stringResource reads the current composition's resources.
     */
    @Composable
    fun annotatedString(@StringRes id: Int) = buildAnnotatedString { append(stringResource(id)) }
}
