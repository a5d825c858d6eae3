/*
 * Returns the chat open status straight from OpeningHoursRepository, running on the dispatcher
 * given by DispatcherProvider.
 */
package app.services

import app.data.OpeningHoursRepository
import app.model.ChatOpenStatus
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class ChatAvailabilityUseCase(private val chatRepository: OpeningHoursRepository, dispatcherProvider: DispatcherProvider) :
    CoroutineUseCase<UseCaseParams, ChatOpenStatus>(dispatcherProvider.dispatcher()) {

    // Ignore the params, we're just interested in the response
    override suspend fun execute(parameters: UseCaseParams): ChatOpenStatus = chatRepository.getChatOpenStatus()
}
