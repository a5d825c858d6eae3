/*
 * Decides whether the dashboard should show payments. It first resolves the partner id, then loads
 * that partner's payable balances using the action's force flag, then fetches the online payments
 * eligibility state, and returns the decision together with that state.
 */
package app.payments

import app.model.EligibilityState
import app.model.ChatType as Products
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import app.usecase2.call
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId
import app.usecase.MaintenanceUtilUseCase

class ShouldShowPaymentsInteractor(
  private val getPayableBalancesInteractor: PartnerBalanceInteractor,
  private val getPersonIdInteractor: GetPartnerId,
  private val getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DashboardAction, ShouldShowPaymentsResponse>(dispatcherProvider.dispatcher()) {
  override suspend fun doWork(params: DashboardAction): ShouldShowPaymentsResponse = shouldShowPayments(params)

  suspend fun shouldShowPayments(action: DashboardAction): ShouldShowPaymentsResponse {
    val partnerId = execute(getPersonIdInteractor, false)
    val params = PartnerBalanceInteractor.Params(partnerId, action.force)
    val payableBalances = getPayableBalancesInteractor.call(params, false)

    val balances: Boolean = payableBalances.content.isNotEmpty()
    val serviceStatus = getEligibilityAndMaintenanceUtilInteractor.call(Products.OnlinePayments, false)

    // Because && binds tighter than ||, this is (balances and Eligible) or UnderMaintenance: with
    // no balances but UnderMaintenance it is true, and with balances but any other state it is
    // false.
    return ShouldShowPaymentsResponse(shouldShowPayment = (balances && serviceStatus is EligibilityState.Eligible
        || serviceStatus is EligibilityState.UnderMaintenance), serviceStatus)
  }
}
