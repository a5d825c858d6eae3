/*
 * Registers the app's pluggable features: each constant pairs the fully qualified class name of an
 * injector with that of a feature implementation. The names are plain strings, so nothing here
 * proves those classes exist, and code loading them by name must cope with a missing class.
 * getEntries returns a read-only list of all constants, built once in declaration order. The two
 * getters expose the stored names unchanged.
 */
package app.feature.registry;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FeatureRegistry {
    /**
     * Constructor order is injector first, feature second; swapping the arguments would pair a
     * feature with its injector's name.
     */
    F_CHAT_SUPPORT("com.mivania.chatSupport.di.feature.ChatInjector", "com.mivania.chatSupport.ChatFeatureImpl"),
    F_COVER_CHECK("com.mivania.covercheck.di.feature.CCFeatureInjector", "com.mivania.covercheck.CCFeatureImpl"),
    F_EMERGENCY_CONTACTS("com.mivania.emergency.di.feature.EmergencyContactsInjector", "com.mivania.emergency.di.feature.EmergencyContactsFeatureImpl"),
    F_EMPLOYEE_EXTRAS("com.mivania.employee.dagger.feature.EmployeeFeatureInjector", "com.mivania.employee.EmployeeFeatureImpl"),
    F_LAUNCH("com.mivania.launch.di.LaunchFeatureInjector", "com.mivania.launch.di.LaunchFeatureImpl"),
    F_LOGIN("com.mivania.login.di.feature.LoginFeatureInjector", "com.mivania.login.LoginFeatureImpl"),
    F_MENTAL_HEALTH("com.mivania.mentalhealth.di.feature.MentalHealthFeatureInjector", "com.mivania.mentalhealth.MentalHealthFeatureImpl"),
    F_MY_TEAM("com.mivania.myteam.di.feature.MyTeamFeatureInjector", "com.mivania.myteam.MyTeamFeatureImpl"),
    F_MIDWIFE("com.mivania.midwife.di.feature.MidwifeFeatureInjector", "com.mivania.midwife.MidwifeFeatureImpl"),
    F_REGISTER("com.mivania.register.di.feature.RegisterFeatureInjector", "com.mivania.register.RegisterFeatureImpl"),
    F_SETTINGS("com.mivania.settings.di.feature.SettingsFeatureInjector", "com.mivania.settings.SettingsFeatureImpl"),
    F_SWIFTCARE("com.mivania.swiftcare.di.feature.SwiftcareFeatureInjector", "com.mivania.swiftcare.SwiftcareFeatureImpl"),
    F_MELDAVEX("com.mivania.meldavex.dagger.MeldavexFeatureInjector", "com.mivania.meldavex.MeldavexFeatureImpl"),
    /**
     * Names follow no single pattern: SNAP_SEND, SYMPTOM_CHECKER and USER_MGMT lack the F_ prefix,
     * and the first two point to classes ending in Feature, not FeatureImpl, so code should not
     * derive class names from the constant.
     */
    SNAP_SEND("com.mivania.tordetor.dagger.TordeTorInjector", "com.mivania.tordetor.TordeTorFeature"),
    SYMPTOM_CHECKER("com.mivania.symptom_checker.dagger.RenbeTorInjector", "com.mivania.symptom_checker.RenbeTorFeature"),
    USER_MGMT("com.mivania.usermgmt.dagger.UserMgmtInjector", "com.mivania.usermgmt.UserMgmtFeatureImpl"),
    F_GALSAREX("com.mivania.galsarex.di.feature.GalsarexFeatureInjector", "com.mivania.galsarex.GalsarexFeatureImpl"),
    F_DASHBOARD("com.mivania.dashboard.di.feature.DashboardFeatureInjector", "com.mivania.dashboard.DashboardFeatureImpl"),
    F_ELIGIBILITY_LOADING("com.mivania.app.navigation.eligibilityloading.dagger.feature.EligibilityLoadingFeatureInjector", "com.mivania.app.navigation.eligibilityloading.EligibilityLoadingFeatureImpl"),
    F_POSITIVE_MIND("com.mivania.positive_mind.di.feature.DalroDorFeatureInjector", "com.mivania.positive_mind.DalroDorFeatureImpl"),
    F_ONLINE_HEALTH_SERVICES("com.mivania.ohs.di.feature.OHSFeatureInjector", "com.mivania.ohs.OHSFeatureImpl"),
    F_WOMENS_HEALTH("com.mivania.zennovia.di.feature.ZennoViaFeatureInjector", "com.mivania.zennovia.ZennoViaFeatureImpl"),
    F_ONLINE_PAYMENTS("com.mivania.onlinepayments.di.feature.OnlinePaymentsFeatureInjector", "com.mivania.onlinepayments.OnlinePaymentsFeatureImpl"),
    F_DERMATOLOGY("com.mivania.dermatology.di.feature.DermatologyFeatureInjector", "com.mivania.dermatology.DermatologyFeatureImpl");

    /**
     * Enum constants are created before this static field initializes, so values() here already
     * holds all of them; reordering the constants changes the order of this list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String injectorClassName;
    @NotNull
    private final String featureClassName;

    /**
     * Both strings are stored as given, with no check on their format.
     */
    FeatureRegistry(String injectorClassName, String featureClassName) {
        this.injectorClassName = injectorClassName;
        this.featureClassName = featureClassName;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getFeatureClassName() {
        return this.featureClassName;
    }

    @NotNull
    public final String getInjectorClassName() {
        return this.injectorClassName;
    }
}
