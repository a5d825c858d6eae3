/*
 * Maps the mental health EAP interactor's ViewState onto a MentalHealthModel, with no other
 * inputs.
 */
package app.factories.core

import app.model.ViewState
import app.usecase.MentalHealthEapUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import domain.model.myteam.MentalHealthModel

class MentalHealthUseCase(
    private val getEligibilityForMentalHealthInteractor: MentalHealthEapUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, MentalHealthModel>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(parameters: UseCaseParams): MentalHealthModel {
        val viewState = InteractorExecutor.call(getEligibilityForMentalHealthInteractor, false)
        // A Loading view state maps to not eligible and Idle maps to showing the EAP model. With
        // no else branch, this compiles only while these two cover every ViewState.
        return when (viewState) {
            is ViewState.Loading -> MentalHealthModel.MentalHealthNotEligible
            is ViewState.Idle -> MentalHealthModel.ShowEapMentalHealthModel
        }
    }
}
