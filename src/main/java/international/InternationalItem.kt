/*
 * Models one contact row for the international screen as a sealed hierarchy, so a when over it can
 * cover all three kinds without an else branch.
 */
package international

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Properties are open so each data subclass overrides them in its constructor, giving equals and
 * copy per kind; icon, title and testTag hold resource ids.
 */
internal sealed class InternationalItem(
    @DrawableRes
    open val icon: Int,
    @StringRes
    open val title: Int,
    open val itemValue: String,
    @StringRes
    open val testTag: Int
) {
    data class Email(
        @DrawableRes
        override val icon: Int,
        @StringRes
        override val title: Int,
        override val itemValue: String,
        @StringRes
        override val testTag: Int
    ) : InternationalItem(icon, title, itemValue, testTag)

    data class International(
        @DrawableRes
        override val icon: Int,
        @StringRes
        override val title: Int,
        override val itemValue: String,
        @StringRes
        override val testTag: Int
    ) : InternationalItem(icon, title, itemValue, testTag)

    data class USATollFree(
        @DrawableRes
        override val icon: Int,
        @StringRes
        override val title: Int,
        override val itemValue: String,
        @StringRes
        override val testTag: Int
    ) : InternationalItem(icon, title, itemValue, testTag)
}
