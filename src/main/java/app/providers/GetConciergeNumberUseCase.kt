/*
 * Returns true when the GroupSchemeMobileLoader, run through InteractorExecutor on the provided
 * dispatcher, yields a non-null result, and false otherwise.
 */
package app.providers

import app.common3.DispatcherProvider
import app.team.GroupSchemeMobileLoader
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class GetConciergeNumberUseCase(
  val getConciergeNumber: GroupSchemeMobileLoader,
  dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Boolean>(
    dispatcherProvider.dispatcher(),
) {

  override suspend fun execute(params: UseCaseParams): Boolean {
    return loadConciergeNumber(params)
  }

  suspend fun loadConciergeNumber(
    useCaseParams: UseCaseParams,
  ): Boolean {
    // Only nullness matters: any non-null result maps to true, and the value itself is discarded.
    return InteractorExecutor.execute(getConciergeNumber, false) != null
  }
}
