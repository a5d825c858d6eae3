/*
 * Creates a RemoteDynamicConfigSource from a FirebaseRemoteConfig, a DynamicModelMapper and a
 * PlaceholderResolver. Each get() asks all three providers again and hands the results to
 * newInstance, which calls the constructor directly. The factory keeps no built instance between
 * calls.
 */
package app.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

import app.dynamic.mapper.DynamicModelMapper;
import app.dynamic.mapper.PlaceholderResolver;
import dagger.internal.Factory;

public final class ConfigServiceFactory implements Factory<RemoteDynamicConfigSource> {
  public final Provider<FirebaseRemoteConfig> configProvider;

  /**
   * Supplies the DynamicModelMapper, which becomes the second constructor argument.
   */
  public final Provider<DynamicModelMapper> repositoryProvider;

  /**
   * Supplies the PlaceholderResolver, which becomes the third constructor argument.
   */
  public final Provider<PlaceholderResolver> settingsProvider;

  public ConfigServiceFactory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<DynamicModelMapper> repositoryProvider,
      Provider<PlaceholderResolver> settingsProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static ConfigServiceFactory create(Provider<FirebaseRemoteConfig> configProvider,
      Provider<DynamicModelMapper> repositoryProvider,
      Provider<PlaceholderResolver> settingsProvider) {
    return new ConfigServiceFactory(configProvider, repositoryProvider, settingsProvider);
  }

  public static RemoteDynamicConfigSource newInstance(FirebaseRemoteConfig config,
      DynamicModelMapper mapper, PlaceholderResolver placeholderResolver) {
    return new RemoteDynamicConfigSource(config, mapper, placeholderResolver);
  }

  @Override
  public RemoteDynamicConfigSource get() {
    // Providers are called in constructor order: config, then mapper, then resolver.
    return newInstance(configProvider.get(), repositoryProvider.get(), settingsProvider.get());
  }
}
