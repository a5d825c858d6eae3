/*
 * Builds a new DynamicSectionMapper on each get() call from the same two input types that
 * ConfigLoaderFactory uses for the card mapper.
 */
package app.dynamic.mapper;

import javax.inject.Provider;

public final class RequestFactory implements dagger.internal.Factory {
   public final Provider clientProvider;
   public final Provider settingsProvider;

   /**
    * By position, clientProvider supplies the CallToActionMapper and settingsProvider supplies the
    * IconListParser; create and get keep that order.
    */
   public RequestFactory(Provider clientProvider, Provider settingsProvider) {
      this.clientProvider = clientProvider;
      this.settingsProvider = settingsProvider;
   }

   public static RequestFactory create(Provider clientProvider, Provider settingsProvider) {
      return new RequestFactory(clientProvider, settingsProvider);
   }

   public static DynamicSectionMapper newInstance(CallToActionMapper callToActionMapper, IconListParser iconListParser) {
      return new DynamicSectionMapper(callToActionMapper, iconListParser);
   }

   @Override
   public DynamicSectionMapper get() {
      return newInstance((CallToActionMapper)this.clientProvider.get(), (IconListParser)this.settingsProvider.get());
   }
}
