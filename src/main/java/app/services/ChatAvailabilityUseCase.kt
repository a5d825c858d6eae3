package app.services

import app.data.OpeningHoursRepository
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import coroutines.DispatcherProvider

/**
 * Returns exactly what isChatAvailable yields, run on the dispatcher from dispatcherProvider.
 */
class ChatAvailabilityUseCase(private val chatRepository: OpeningHoursRepository, dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<Boolean, UseCaseParams>(dispatcherProvider.getDispatcher()) {

    // Ignore the params, we're just interested in the response
    override suspend fun doExecute(parameters: UseCaseParams): Boolean = chatRepository.isChatAvailable()
}
