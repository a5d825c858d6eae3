/*
 * Top-level Dagger component contract. Each no-argument method exposes one object from the
 * application graph, so code that is not itself injected can fetch it. Because it extends
 * AndroidInjector, it can also inject members into an instance passed to inject. Three types
 * appear under two getter names each: Retrofit, Moshi and Authenticator. Callers must pick among
 * these by getter name, because the type alone does not tell the pair apart.
 */
package app.di2;

import android.content.Context;

import analytics.AnalyticsManager;
import app.auth2.PinController;
import app.biometric.ActivityInjector;
import app.biometric.FeatureRegistry;
import app.common3.CoroutineDispatcherProvider;
import coroutines.CoroutineScopeProvider;
import app.data.BenefitsRepository;
import app.data.Caches;
import app.data.CryptoHelper;
import app.data.DateTimeRepository;
import app.data.DeviceSettingsRepository;
import app.data.EmailPreferences;
import app.data.FileStore;
import app.data.HealthCentresRepository;
import app.repository.MaintenanceRepository;
import app.data.LocationRepository;
import app.data.LogUploader;
import app.data.MyTeamRepository;
import app.data.NotificationRepository;
import app.data.OpeningHoursRepository;
import app.data.EvmeRelRepository;
import app.data.PaymentEventSource;
import app.data.PolicyRepository;
import app.data.RemoteConfig;
import app.data.RemoteDynamicConfigRepository;
import app.data.RpSession;
import app.data.SessionStore;
import app.data.StripeConfig;
import app.data.StripeKeyProvider;
import app.data.TeamSource;
import app.data.UserDetailsStore;
import app.data.UserKeyRepository;
import data.WebViewConfig;
import device.DeviceInfoService;
import app.environment.EnvironmentConfig;
import environment.EnvironmentService;
import app.form.field.ImageListSource;
import app.form.field.NameValidator;
import app.form.field.RemoteImageProvider;
import app.logging.LogCollector;
import app.api.mapping.CredentialMapper;
import app.network.NetworkObserver;
import app.phone.PhoneNumberService;
import app.preferences.AppPreferences;
import app.feature.registry.FeatureDataSource;
import app.scheduling.factory.TaskScheduler;
import app.analytics.Analytics;
import app.analytics.AnalyticsService;
import app.crashlytics.CrashlyticsService;
import app.user.UserInfoStore;
import web.customtabs.WebNavigationHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.moshi.Moshi;

import java.io.File;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector {

  BenefitsRepository getBenefitsRepository();

  ActivityInjector getActivityInjector();

  NotificationRepository getNotificationRepository();

  HealthCentresRepository getHealthCentresRepository();

  PinController getPinController();

  EvmeRelRepository getEvmeRelRepository();

  NetworkObserver getNetworkObserver();

  CredentialMapper getCredentialMapper();

  FirebaseStorage getFirebaseStorage();

  DeviceInfoService getDeviceInfoService();

  Analytics getAnalytics();

  AnalyticsService getAnalyticsService();

  StripeKeyProvider getStripeKeyProvider();

  SessionStore getSessionStore();

  OpeningHoursRepository getOpeningHoursRepository();

  UserKeyRepository getUserKeyRepository();

  /**
   * This getter returns the concrete logging interceptor, which is separate from the general
   * Interceptor exposed by getInterceptor.
   */
  HttpLoggingInterceptor getLoggingInterceptor();

  EnvironmentConfig getEnvironmentConfig();

  LogCollector getLogCollector();

  ImageListSource getImageListSource();

  CryptoHelper getCryptoHelper();

  FeatureDataSource getFeatureDataSource();

  MyTeamRepository getMyTeamRepository();

  PhoneNumberService getPhoneNumberService();

  LocationRepository getLocationRepository();

  LogUploader getLogUploader();

  /**
   * Despite the name, this getter returns a MaintenanceRepository.
   */
  MaintenanceRepository getHttpConfig();

  Caches getCaches();

  /**
   * Returns the OkHttp response Cache, a different type from the Caches object above.
   */
  Cache getHttpCache();

  DeviceSettingsRepository getDeviceSettingsRepository();

  FeatureRegistry getFeatureRegistry();

  CoroutineScopeProvider getCoroutineScopeProvider();

  AppPreferences getAppPreferences();

  File getCacheDirectory();

  FileStore getFileStore();

  EnvironmentService getEnvironmentService();

  TaskScheduler getTaskScheduler();

  DateTimeRepository getDateTimeRepository();

  /**
   * One of two Authenticator getters; getTokenAuthenticator returns the same type, so choose by
   * name.
   */
  Authenticator getAuthenticator();

  RemoteDynamicConfigRepository getRemoteDynamicConfigRepository();

  PaymentEventSource getPaymentEventSource();

  /**
   * One of two Retrofit getters; getSecondaryRetrofit returns the same type, so choose by name.
   */
  Retrofit getRetrofit();

  boolean isDebugBuild();

  CrashlyticsService getCrashlyticsService();

  UserInfoStore getUserInfoStore();

  UserDetailsStore getUserDetailsStore();

  WebViewConfig getWebViewConfig();

  OkHttpClient getOkHttpClient();

  RemoteConfig getRemoteConfig();

  NameValidator getNameValidator();

  RemoteImageProvider getRemoteImageProvider();

  AnalyticsManager getAnalyticsManager();

  Retrofit getSecondaryRetrofit();

  StripeConfig getStripeConfig();

  TeamSource getTeamSource();

  Context getApplicationContext();

  PolicyRepository getPolicyRepository();

  Authenticator getTokenAuthenticator();

  /**
   * One of two Moshi getters; getJsonMoshi returns the same type, so choose by name.
   */
  Moshi getMoshi();

  Moshi getJsonMoshi();

  FirebaseCrashlytics getCrashlytics();

  RpSession getRpSession();

  EmailPreferences getEmailPreferences();

  /**
   * Declared as OkHttp's general Interceptor type, so it is a separate binding from the
   * HttpLoggingInterceptor getter.
   */
  Interceptor getInterceptor();

  WebNavigationHandler getWebNavigationHandler();

  CoroutineDispatcherProvider getCoroutineDispatcherProvider();
}
