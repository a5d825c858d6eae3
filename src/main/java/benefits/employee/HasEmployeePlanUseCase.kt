/*
 * Answers whether the current person has an employee plan by running the employee info interactor
 * and checking its plan field. Any failure other than cancellation is turned into false.
 */
package benefits.employee

import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invoke
import kotlin.coroutines.cancellation.CancellationException

class HasEmployeePlanUseCase(
    private val getPersonEmployeeInfoInteractor: PersonEmployeeInfoInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): Boolean {
        return hasEmployeePlan(params)
    }

    suspend fun hasEmployeePlan(params: UseCaseParams) : Boolean {
        return try {
            getPersonEmployeeInfoInteractor().employeePlan != null
        } catch (ex: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being reported
            // as having no plan.
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }
}
