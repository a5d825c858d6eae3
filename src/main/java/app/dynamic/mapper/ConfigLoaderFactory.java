/*
 * Builds a new DynamicSectionCardMapper on each get() call from a CallToActionMapper and an
 * IconListParser.
 */
package app.dynamic.mapper;

import javax.inject.Provider;

public final class ConfigLoaderFactory implements dagger.internal.Factory {
   public final Provider clientProvider;
   public final Provider configProvider;

   /**
    * By position, configProvider supplies the CallToActionMapper and clientProvider supplies the
    * IconListParser; the constructor and create take them in that order.
    */
   public ConfigLoaderFactory(Provider configProvider, Provider clientProvider) {
      this.configProvider = configProvider;
      this.clientProvider = clientProvider;
   }

   public static ConfigLoaderFactory create(Provider configProvider, Provider clientProvider) {
      return new ConfigLoaderFactory(configProvider, clientProvider);
   }

   public static DynamicSectionCardMapper newInstance(CallToActionMapper callToActionMapper, IconListParser iconListParser) {
      return new DynamicSectionCardMapper(callToActionMapper, iconListParser);
   }

   @Override
   public DynamicSectionCardMapper get() {
      // The casts throw ClassCastException if the two providers are swapped.
      return newInstance((CallToActionMapper)this.configProvider.get(), (IconListParser)this.clientProvider.get());
   }
}
