/*
 * Stores a chosen SelectedEnvironment through EnvironmentService, as a Unit-returning
 * CoroutineUseCase built on the provider's dispatcher.
 */
package app.environment.usecase

import app.environment.SelectedEnvironment
import app.usecase2.CoroutineUseCase
import environment.EnvironmentService
import app.common3.DispatcherProvider

class SetEnvironmentUseCase(
  private val environmentService: EnvironmentService,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<SelectedEnvironment, Unit>(dispatcherProvider.dispatcher()) {
  /**
   * The params value is passed to the service unchanged.
   */
  override suspend fun execute(params: SelectedEnvironment) {
    environmentService.setEnvironment(params)
  }
}
