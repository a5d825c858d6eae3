/*
 * Assembles a DynamicModelMapper from four mapper types in the same package: DynamicSectionMapper,
 * DynamicSectionCardMapper, MessageParser and CentreHeaderMapper. Each get() call reads all four
 * providers and builds a new mapper.
 */
package app.dynamic.mapper;

import javax.inject.Provider;

public final class ScreenFactory implements dagger.internal.Factory {
   public final Provider loggerProvider;
   public final Provider sessionProvider;
   public final Provider settingsProvider;
   public final Provider tokenProvider;

   /**
    * By position, settingsProvider supplies the DynamicSectionMapper, sessionProvider the
    * DynamicSectionCardMapper, tokenProvider the MessageParser and loggerProvider the
    * CentreHeaderMapper; the field names do not name these types.
    */
   public ScreenFactory(Provider settingsProvider, Provider sessionProvider, Provider tokenProvider, Provider loggerProvider) {
      this.settingsProvider = settingsProvider;
      this.sessionProvider = sessionProvider;
      this.tokenProvider = tokenProvider;
      this.loggerProvider = loggerProvider;
   }

   public static ScreenFactory create(Provider settingsProvider, Provider sessionProvider, Provider tokenProvider, Provider loggerProvider) {
      return new ScreenFactory(settingsProvider, sessionProvider, tokenProvider, loggerProvider);
   }

   public static DynamicModelMapper newInstance(DynamicSectionMapper sectionMapper, DynamicSectionCardMapper sectionCardMapper, MessageParser messageParser, CentreHeaderMapper centreHeaderMapper) {
      return new DynamicModelMapper(sectionMapper, sectionCardMapper, messageParser, centreHeaderMapper);
   }

   @Override
   public DynamicModelMapper get() {
      // The argument order must match newInstance's parameters.
      return newInstance((DynamicSectionMapper)this.settingsProvider.get(), (DynamicSectionCardMapper)this.sessionProvider.get(), (MessageParser)this.tokenProvider.get(), (CentreHeaderMapper)this.loggerProvider.get());
   }
}
