/*
 * Reads the selected environment from EnvironmentService as a CoroutineUseCase built on the
 * provider's dispatcher.
 */
package app.environment.usecase

import app.environment.SelectedEnvironment
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import environment.EnvironmentService
import app.common3.DispatcherProvider

class GetEnvironmentUseCase(
  private val environmentService: EnvironmentService,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, SelectedEnvironment>(dispatcherProvider.dispatcher()) {
  /**
   * Params are nullable and unused; the result is whatever the service returns.
   */
  override suspend fun execute(params: UseCaseParams?): SelectedEnvironment {
    return environmentService.getEnvironment()
  }
}
