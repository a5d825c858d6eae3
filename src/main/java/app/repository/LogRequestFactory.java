/*
 * Wires a LogSender to a LoggingClient and a LogRequestDTO.LogRequestMapper. The factory holds
 * only the two providers and resolves them when get() is called, client first.
 */
package app.repository;

import javax.inject.Provider;

import app.person4.LoggingClient;
import ie.mivania.commonData.entities.logging.LogRequestDTO;
import dagger.internal.Factory;

/**
 * Each get() builds a new LogSender from the LoggingClient and the nested LogRequestDTO mapper.
 */
public final class LogRequestFactory implements Factory<LogSender> {
  public final Provider<LoggingClient> sourceProvider;

  /**
   * Supplies the nested mapper type from LogRequestDTO, which LogSender receives second as
   * requestBuilder.
   */
  public final Provider<LogRequestDTO.LogRequestMapper> builderProvider;

  public LogRequestFactory(Provider<LoggingClient> sourceProvider,
      Provider<LogRequestDTO.LogRequestMapper> builderProvider) {
    this.sourceProvider = sourceProvider;
    this.builderProvider = builderProvider;
  }

  public static LogRequestFactory create(Provider<LoggingClient> sourceProvider,
      Provider<LogRequestDTO.LogRequestMapper> builderProvider) {
    return new LogRequestFactory(sourceProvider, builderProvider);
  }

  /**
   * The parameter named repository receives the LoggingClient, which is passed first.
   */
  public static LogSender newInstance(LoggingClient repository,
      LogRequestDTO.LogRequestMapper requestBuilder) {
    return new LogSender(repository, requestBuilder);
  }

  @Override
  public LogSender get() {
    return newInstance(sourceProvider.get(), builderProvider.get());
  }
}
