/*
 * Models Swift Care contact entries as a sealed class with two data subclasses that have the same
 * six fields. icon, title and testTag are resource ids, and description is raw text whose
 * emptiness decides whether the entry is shown.
 */
package app.contacts

import tordavel.NavType

sealed class SwiftCareItem(
    open val icon: Int,
    open val title: Int,
    open val description: String,
    open val navigation: NavType,
    open val analyticEventName: String,
    open val testTag: Int
) {

    /**
     * Phone and Website differ only in type, so a when can tell them apart. Equality compares all
     * six fields.
     */
    data class Phone(
        override val icon: Int,
        override val title: Int,
        override val description: String,
        override val navigation: NavType,
        override val analyticEventName: String,
        override val testTag: Int
    ) : SwiftCareItem(icon, title, description, navigation, analyticEventName, testTag)

    data class Website(
        override val icon: Int,
        override val title: Int,
        override val description: String,
        override val navigation: NavType,
        override val analyticEventName: String,
        override val testTag: Int
    ) : SwiftCareItem(icon, title, description, navigation, analyticEventName, testTag)
}
