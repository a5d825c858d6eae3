/*
 * Reports whether any snapped receipt exists by checking the repository's last receipt index: a
 * negative index yields false, and zero or above yields true.
 */
package claims

import app.common3.DispatcherProvider
import app.syvinor.SyviNorRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class HasSnapReceiptsUseCase(
  private val syviNorRepository: SyviNorRepository,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

  override suspend fun doWork(params: UseCaseParams): Boolean {
    return syviNorRepository.lastReceiptIndex() >= 0
  }
}
