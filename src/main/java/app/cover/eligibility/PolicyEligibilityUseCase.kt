/*
 * Decides whether the signed-in person is eligible for cover. checkEligibility ignores its params,
 * runs the token, person and policy interactors one after another, and then asks the repository
 * which ids are eligible.
 */
package app.cover.eligibility

import auth3.AccessTokenFetcher
import app.data.PolicyRepository
import app.common3.DispatcherProvider
import app.interactor.PersonIdLoader
import app.model2.PolicyIdentifier
import app.person2.GetPersonInteractor
import app.person3.PersonResponseModel
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.execute

class PolicyEligibilityUseCase(
  private val getAccessTokenInteractor: AccessTokenFetcher,
  private val personRepository: PolicyRepository,
  private val getPersonInteractor: GetPersonInteractor,
  private val getPoliciesInteractor: PersonIdLoader,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

  override suspend fun doWork(params: UseCaseParams): Boolean {
    return checkEligibility(params)
  }

  @Suppress("RedundantSuspendModifier")
  suspend fun checkEligibility(params: UseCaseParams): Boolean {
    // The as String cast throws if the call returns null or a non-string value.
    val token = execute(getAccessTokenInteractor, false) as String
    val personId = (execute(getPersonInteractor, false) as PersonResponseModel).personId
    val policies = execute(getPoliciesInteractor, false) as List<PolicyIdentifier>
    // Eligible only when the returned ids include the person's own id; an empty result gives
    // false.
    return personRepository.getEligiblePolicyIds(token, personId, policies).contains(personId)
  }
}
