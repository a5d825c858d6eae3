package settings.nav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

/**
 * One factory per navigation action leaving settings. None of these actions carries arguments, so
 * each wraps only its action id in an ActionOnlyNavDirections.
 */
abstract class SettingsDirections {
    /**
     * Each call builds a new directions object and keeps no state between calls.
     */
    public companion object {
        /**
         * Builds a [NavDirections] object for a navigation action with
         * id [ResourceIds.action_settings_to_notification_settings].
         *
         */
        public fun actionSettingsToNotificationSettings(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_settings_to_notification_settings)

        /**
         * Builds a [NavDirections] object for a navigation action with
         * id [ResourceIds.action_settings_to_dark_mode_preference].
         *
         */
        public fun actionSettingsToDarkModePreference(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_settings_to_dark_mode_preference)

        /**
         * Builds a [NavDirections] object for a navigation action with
         * id [ResourceIds.action_settings_to_optional_consents].
         *
         */
        public fun actionSettingsToOptionalConsents(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_settings_to_optional_consents)

        /**
         * Builds a [NavDirections] object for a navigation action with
         * id [ResourceIds.action_settings_to_measurement_preferences].
         *
         */
        public fun actionSettingsToMeasurementPreferences(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_settings_to_measurement_preferences)
    }
}
