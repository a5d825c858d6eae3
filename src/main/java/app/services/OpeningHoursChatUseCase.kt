/*
 * Fetches the opening hours from the repository and maps each entry, in order, to a
 * GetFormattedOpeningHoursParam of its days, start and end. It returns whatever
 * GetFormattedOpeningHours produces for that list, typed only as Any?. An empty list of hours is
 * passed through as an empty list.
 */
package app.services

import app.data.OpeningHoursRepository
import app.usecase.GetFormattedOpeningHours
import app.usecase.GetFormattedOpeningHoursParam
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class OpeningHoursChatUseCase(private val chatRepository: OpeningHoursRepository, private val getFormattedOpeningHoursInteractor: GetFormattedOpeningHours, dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<UseCaseParams, Any?>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: UseCaseParams): Any? {

        val openingHours = chatRepository.getOpeningHours()

        val param = openingHours.map { @Suppress("UNCHECKED_CAST") GetFormattedOpeningHoursParam(it.days as List<Int>, it.start, it.end) }

        return getFormattedOpeningHoursInteractor.invoke(param, false)
    }
}
