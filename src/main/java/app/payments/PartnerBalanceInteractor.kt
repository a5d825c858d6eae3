/*
 * Loads a partner's policies as payable balances from the policy repository, running as a
 * coroutine use case on the dispatcher from the provider.
 */
package app.payments

import app.balances.PayableBalances
import app.data.PolicyRepository
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class PartnerBalanceInteractor(
  private val personRepository: PolicyRepository,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<PartnerBalanceInteractor.Params, PayableBalances>(dispatcherProvider.dispatcher()) {
  override suspend fun doWork(params: Params): PayableBalances = loadBalance(params!!)

  data class Params(val partnerId: String, val force: Boolean)

  suspend fun loadBalance(params: Params): PayableBalances {
    // The force flag goes straight to the repository unchanged.
    return personRepository.loadPolicies(params.partnerId, params.force)
  }
}
