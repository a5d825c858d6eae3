/*
 * Builds the application-wide dependency graph around the Application passed to the constructor.
 * Most providers bind an implementation to the interface its consumers ask for by returning the
 * injected argument unchanged. The rest construct objects, fetch platform or library services, or
 * return fixed values. The Context binding is the application itself, and it feeds the content
 * resolver, location client, session tracker, feature loader and lifecycle lookups. Providers
 * marked Singleton run once per component, while unannotated ones run again on every injection.
 */
package app.di3

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.os.Build
import app.analytics.Analytics
import app.analytics.AnalyticsService
import app.common3.CoroutineDispatcherProvider
import app.common3.CoroutineDispatcherProviderImpl
import app.core.ClaimsMapper
import app.core.SuiteProvider
import app.core.SuiteProviderImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import app.config.EnvironmentConfigProvider
import app.environment.EnvironmentConfig
import app.api.mapping.CredentialMapper
import app.biometric.ActivityInjector
import app.biometric.FeatureRegistry
import app.data.Caches
import app.data.FeatureLoader
import app.data.RefreshTokenRepository
import device.DeviceInfoService
import app.devicelog.DeviceLogCollector
import app.feature.registry.FeatureDataSource
import app.form.field.ModuleInstaller
import app.form.field.NameValidator
import app.form.field.NameValidatorImpl
import app.logging.LogCollector
import app.logger.LoggerFactory
import app.logger.LoggerImpl
import app.navigation.NavigatorProvider
import app.network.NetworkObserver
import app.repository.PreferencesSettingsStore
import app.scheduling.factory.LogFilterTree
import app.scheduling.factory.ReschedulableTimer
import app.scheduling.factory.SessionTrackerImpl
import app.scheduling.factory.TaskScheduler
import app.scheduling.factory.TwoFactorDeregistrationAction
import app.session.AuthStateHolder
import text.IdGenerator
import app.util.UuidGenerator
import app.storage.SessionCache
import web.customtabs.CustomTabsNavigator
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import com.mivania.app.AndroidApp
import dagger.Module
import dagger.Provides
import splitinstall.SplitInstallModuleLoader
import java.io.File
import java.security.SecureRandom
import javax.inject.Singleton

@Module
class AppModule(
    @JvmField val application: Application
) {
    @Provides
    @Singleton
    fun provideContentResolver(context: Context): ContentResolver {
        return context.contentResolver
    }

    @Provides
    fun provideSuiteProvider(

    ): SuiteProvider {
        return SuiteProviderImpl()
    }

    @Provides
    fun provideContext(): Context {
        // Every injected Context is the application, so singletons that hold it do not keep an
        // activity alive, and it carries no activity theme.
        return application
    }

    @Provides
    fun provideCustomTabNavigator(customTabNavigator: CustomTabsNavigator): web.customtabs.WebNavigationHandler {
        return customTabNavigator
    }

    @Provides
    fun provideSplitInstallManager(): com.google.android.play.core.splitinstall.SplitInstallManager {
        // This provider is unscoped, so each consumer, including the module installer below, gets
        // a newly created manager bound to the application.
        return com.google.android.play.core.splitinstall.SplitInstallManagerFactory.create(application)
    }

    @Provides
    fun provideInfoRepository(
        infoRepository: PreferencesSettingsStore,
    ): app.data.SessionStore {
        // This alias is unscoped, so whether consumers share one PreferencesSettingsStore depends
        // on how that class itself is bound.
        return infoRepository
    }

    @Provides
    @Singleton
    fun provideSecureRandom(): SecureRandom {
        // One SecureRandom is created and shared by every consumer in the component.
        return SecureRandom()
    }

    @Provides
    fun provideFeatureStateProvider(
        featureLoaderImpl: FeatureRegistry
    ): NavigatorProvider {
        // FeatureRegistry is exposed here as NavigatorProvider. It is exposed again as
        // FeatureDataSource below and wrapped inside the FeatureLoader, so all three roles act on
        // whatever registry instance Dagger supplies.
        return featureLoaderImpl
    }

    @Provides
    @app.di3.ProcessScope
    fun provideFeatureNavigator(
        featureNavigatorImpl: app.biometric.EmergencyContactsLauncher,
    ): ActivityInjector {
        return featureNavigatorImpl
    }

    @Provides
    @Singleton
    fun provideMemCache(
        memCache: SessionCache
    ): Caches {
        return memCache
    }

    @Provides
    @Singleton
    fun provideSessionTracker(
        context: Context,
        applicationLifeCycle: AuthStateHolder,
        analytics: Analytics
    ): NetworkObserver {
        // Arguments go in constructor order, with analytics before the lifecycle holder, which
        // differs from this method's parameter order.
        return SessionTrackerImpl(
            context,
            analytics,
            applicationLifeCycle
        )
    }

    @Provides
    @Singleton
    fun provideNameValidator(
        nameValidatorImpl: NameValidatorImpl
    ): NameValidator {
        return nameValidatorImpl
    }

    @Provides
    @Singleton
    fun provideLogDirectory(): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so logs fall back
        // to the internal cache directory. As a singleton, the choice is made once on first
        // injection and is not revisited if storage appears later.
        return application.getExternalFilesDir("logs") ?: application.cacheDir
    }

    @Provides
    @Singleton
    fun provideLogCollector(
        logCollector: DeviceLogCollector
    ): LogCollector {
        return logCollector
    }

    @Provides
    @Singleton
    fun provideFeatureLoader(
        context: Context,
        featureLoaderImpl: FeatureRegistry
    ): FeatureLoader {
        // The loader wraps the application context and the feature registry. Being a singleton, it
        // keeps the first registry instance it receives.
        return TwoFactorDeregistrationAction(context, featureLoaderImpl)
    }

    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher {
        // Consumers that inject a bare CoroutineDispatcher get the IO pool, which is sized for
        // blocking I/O work.
        return Dispatchers.IO
    }

    @Provides
    fun provideCoroutineDispatcherProvider(
        coroutineDispatcherProviderImpl: CoroutineDispatcherProviderImpl,
    ): CoroutineDispatcherProvider {
        return coroutineDispatcherProviderImpl
    }

    @Provides
    fun provideIdGenerator(): IdGenerator {
        // This provider is unscoped, so each injection builds a new UuidGenerator.
        return UuidGenerator()
    }

    @Provides
    @Singleton
    fun provideTimerFactory(): LogFilterTree {
        return LogFilterTree()
    }

    @Provides
    fun provideTimerWrapper(
        timerWrapperImpl: ReschedulableTimer,
    ): TaskScheduler {
        return timerWrapperImpl
    }

    @Provides
    @Singleton
    fun provideEnvironmentConfig(
        suiteProvider: SuiteProvider
    ): EnvironmentConfig {
        // SuiteProvider is unscoped and yields a new SuiteProviderImpl per request. This singleton
        // captures only the first one, so all environment lookups share it.
        return EnvironmentConfigProvider(suiteProvider)
    }

    @Provides
    @Singleton
    fun provideAppLifecycle(
        context: Context
    ): AuthStateHolder {
        // The lifecycle holder is taken from the application object rather than created here, so
        // the session tracker and every other consumer observe the same instance.
        return AndroidApp.from(context).applicationLifeCycle
    }

    @Provides
    @Singleton
    fun provideAppName(): String {
        return "exampleMobileApp"
    }

    @Provides
    @Singleton
    fun provideAppVersionCode(): Int {
        return 2006010191
    }

    @Provides
    @Singleton
    fun provideAppVersionName(): String {
        return "5.2.1.2869"
    }

    @Provides
    @Singleton
    fun provideJwtParser(
        jwtParserImpl: ClaimsMapper,
    ): CredentialMapper {
        return jwtParserImpl
    }

    @Provides
    @Singleton
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        // The client is created from the application context and cached, so one fused location
        // client serves the whole component.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    fun provideFeatureRequester(featureLoaderImpl: FeatureRegistry): FeatureDataSource {
        return featureLoaderImpl
    }

    @Provides
    fun provideSplitInstallService(
        splitInstallManager: SplitInstallManager
    ): ModuleInstaller {
        // The loader wraps the manager from provideSplitInstallManager. Both are unscoped, so each
        // injection builds a new loader around a new manager.
        return SplitInstallModuleLoader(splitInstallManager)
    }

    @Provides
    @Singleton
    fun provideAnalyticsService(
        analyticsService: crashlytics.AnalyticsServiceImpl
    ): AnalyticsService {
        return analyticsService
    }

    @Provides
    @app.di3.ProcessScope
    fun provideLogger(
        logCollector: LogCollector
    ): LoggerFactory {
        return LoggerImpl()
    }

    @Provides
    @Singleton
    fun provideCrashlytics(
    ): FirebaseCrashlytics {
        // getInstance returns the library's default instance, so Singleton here only caches the
        // reference.
        return FirebaseCrashlytics.getInstance()
    }

    @Provides
    @Singleton
    fun provideFirebaseStorage(
    ): FirebaseStorage {
        return Firebase.storage("gs://YOUR_STORAGE_BUCKET")
    }

    @Provides
    fun provideDeviceInfo(
        deviceInfoDataService: app.device.info.DeviceInfo
    ): DeviceInfoService {
        return deviceInfoDataService
    }

    @Provides
    @Singleton
    fun provideRefreshTokenDataRepository(
        refreshTokenDataRepository: app.repository.RefreshTokenRepository
    ): RefreshTokenRepository {
        return refreshTokenDataRepository
    }

    @Provides
    fun isEmulator(): Boolean {
        return false
    }

    @Provides
    fun getDeviceModel(): String {
        // For example, manufacturer M and model X give "M X". The fields are read on each
        // injection but do not change while the process runs.
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        return "$manufacturer $model"
    }

    @Provides
    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    @Provides
    fun getUserAgent(): String {
        // For example, release 14 on SDK level 34 yields "Android 14 (34)".
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
    }

    @Provides
    fun isEnabled(): Boolean {
        return true
    }

    @Provides
    fun getAndroidAppComponent(): app.scheduling.factory.ActionCallback {
        // The cast throws ClassCastException if the application is not an AndroidApp, so a wrong
        // application fails when this binding is first injected, not when the module is
        // constructed.
        return (application as AndroidApp).actionCallback
    }

    @Provides
    fun getWebsiteUrl(): String {
        return "https://www.insurer.example"
    }

    @Provides
    fun getWebsiteHost(): String {
        return "www.insurer.example"
    }
}
