/*
 * Defines the closed set of list entries, each holding a drawable id for its icon and string ids
 * for its title and test tag. The subtypes are data classes with internal constructors, so only
 * this module can create them, and callers branch on the subtype with when.
 */
package app.obmedex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class ObmeDexItem(
    @DrawableRes open val icon: Int,
    @StringRes open val title: Int,
    @StringRes open val testTag: Int
) {
    /**
     * ConsistentCopyVisibility makes the generated copy as internal as the constructor, so copy
     * cannot build instances from outside the module; every subtype below does the same.
     */
    @ConsistentCopyVisibility
    data class HealthEnquiry internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    /**
     * phoneNumber and openingHours are plain text rather than resource ids.
     */
    @ConsistentCopyVisibility
    data class GeneralQueries internal constructor(
        val phoneNumber: String,
        val openingHours: String,
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    @ConsistentCopyVisibility
    data class WelvoTo internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    @ConsistentCopyVisibility
    data class EmergencyAbroad internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    @ConsistentCopyVisibility
    data class InternationalPlan internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    @ConsistentCopyVisibility
    data class LoggingIntoApp internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)

    /**
     * description is a string resource id that TordaVelComposeView shows beneath this tile's
     * title.
     */
    @ConsistentCopyVisibility
    data class OnlineServices internal constructor(
        @DrawableRes override val icon: Int,
        @StringRes override val title: Int,
        @StringRes val description: Int,
        @StringRes override val testTag: Int
    ) : ObmeDexItem(icon, title, testTag)
}
