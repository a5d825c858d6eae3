/*
 * Builds a DeviceInfo from five String providers. Each get() call reads every provider once and
 * passes the values to newInstance in the order name, title, url, key, token, so each call yields
 * a new DeviceInfo.
 */
package app.device.info;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory {
   public final Provider keyProvider;
   public final Provider nameProvider;
   public final Provider tokenProvider;
   public final Provider titleProvider;
   public final Provider urlProvider;

   public ConfigFactory(Provider nameProvider, Provider titleProvider, Provider urlProvider, Provider keyProvider, Provider tokenProvider) {
      this.nameProvider = nameProvider;
      this.titleProvider = titleProvider;
      this.urlProvider = urlProvider;
      this.keyProvider = keyProvider;
      this.tokenProvider = tokenProvider;
   }

   public static ConfigFactory create(Provider nameProvider, Provider titleProvider, Provider urlProvider, Provider keyProvider, Provider tokenProvider) {
      return new ConfigFactory(nameProvider, titleProvider, urlProvider, keyProvider, tokenProvider);
   }

   public static DeviceInfo newInstance(String name, String title, String url, String key, String token) {
      return new DeviceInfo(name, title, url, key, token);
   }

   @Override
   public DeviceInfo get() {
      // All five arguments are Strings, so a provider wired into the wrong slot still passes the
      // casts and silently swaps fields.
      return newInstance((String)this.nameProvider.get(), (String)this.titleProvider.get(), (String)this.urlProvider.get(), (String)this.keyProvider.get(), (String)this.tokenProvider.get());
   }
}
