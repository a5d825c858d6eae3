package app.common3

import android.content.Context
import app.navigation.FeatureCacheProvider
import app.feature.registry.FeatureRegistry

/**
 * Represents a feature module whose feature can be loaded into the feature cache.
 */
interface FeatureModule {
    /**
     * Nullable so a module can carry no feature, in which case loadFeature does nothing. Every
     * object here overrides it with a non-null registry constant.
     */
    val featureType: FeatureRegistry?

    /**
     * Loads the feature of this module into the application's feature cache, if it has a feature type.
     */
    fun loadFeature(context: Context) {
        // Inside run, this is the feature type, not the module. The application context must
        // implement FeatureCacheProvider, or the cast throws ClassCastException. Going through
        // applicationContext lets an Activity or Service be passed while one app-wide cache is
        // used.
        featureType?.run {
            (context.applicationContext as FeatureCacheProvider).featureCache().cacheFeature(this)
        }
    }

    /**
     * [FeatureModule] representing the chat support feature.
     */
    object ChatSupportFeature : FeatureModule {
        /**
         * Each object is a singleton tied to exactly one registry constant. The interface is open,
         * because screens in other packages take it on by delegation to one of these objects.
         */
        override val featureType = FeatureRegistry.F_CHAT_SUPPORT
    }

    /**
     * [FeatureModule] representing the cover check feature.
     */
    object CoverCheckFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_COVER_CHECK
    }

    /**
     * [FeatureModule] representing the dashboard feature.
     */
    object DashboardFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_DASHBOARD
    }

    /**
     * [FeatureModule] representing the DERMATOLOGY feature.
     */
    object DermatologyFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_DERMATOLOGY
    }

    /**
     * [FeatureModule] representing the emergency contacts feature.
     */
    object EmergencyContactsFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_EMERGENCY_CONTACTS
    }

    /**
     * [FeatureModule] representing the employee extras feature.
     */
    object EmployeeExtrasFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_EMPLOYEE_EXTRAS
    }

    /**
     * [FeatureModule] representing the launch feature.
     */
    object LaunchFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_LAUNCH
    }

    /**
     * [FeatureModule] representing the login feature.
     */
    object LoginFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_LOGIN
    }

    /**
     * [FeatureModule] representing the MIDWIFE feature.
     */
    object MidwifeFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_MIDWIFE
    }

    /**
     * [FeatureModule] representing the MY TEAM feature.
     */
    object MyTeamFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_MY_TEAM
    }

    /**
     * [FeatureModule] representing the online health services feature.
     */
    object OnlineHealthServicesFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_ONLINE_HEALTH_SERVICES
    }

    /**
     * [FeatureModule] representing the online payments feature.
     */
    object OnlinePaymentsFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_ONLINE_PAYMENTS
    }

    /**
     * [FeatureModule] representing the Pediatric feature.
     */
    object GalsarexFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_GALSAREX
    }

    /**
     * [FeatureModule] representing the Meldavex feature.
     */
    object MeldavexFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_MELDAVEX
    }

    /**
     * [FeatureModule] representing the Positive Mind feature.
     */
    object DalroDorFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_POSITIVE_MIND
    }

    /**
     * [FeatureModule] representing the settings feature.
     */
    object SettingsFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_SETTINGS
    }

    /**
     * [FeatureModule] representing the Swiftcare feature.
     */
    object SwiftcareFeature : FeatureModule {
        /**
         * The explicit non-null type matches what the other objects infer. Narrowing the nullable
         * val to non-null is allowed because a val override may have a subtype.
         */
        override val featureType: FeatureRegistry = FeatureRegistry.F_SWIFTCARE
    }

    /**
     * [FeatureModule] representing the symptom checker feature.
     */
    object RenbeTorFeature : FeatureModule {
        override val featureType = FeatureRegistry.SYMPTOM_CHECKER
    }

    /**
     * [FeatureModule] representing the user management feature.
     */
    object UserManagementFeature : FeatureModule {
        override val featureType = FeatureRegistry.USER_MGMT
    }

    /**
     * [FeatureModule] representing the WOMEN'S HEALTH feature.
     */
    object ZennoViaFeature : FeatureModule {
        override val featureType = FeatureRegistry.F_WOMENS_HEALTH
    }

    /**
     * [FeatureModule] representing the snap send feature.
     */
    object TordeTorFeature : FeatureModule {
        override val featureType = FeatureRegistry.SNAP_SEND
    }
}
