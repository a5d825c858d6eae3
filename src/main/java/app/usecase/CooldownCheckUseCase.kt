package app.usecase

import app.data.DateTimeRepository
import app.data.SessionStore
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class CooldownCheckUseCase(
    private val userRepository: SessionStore,
    private val dateTimeRepository: DateTimeRepository,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): Boolean = isEligible(params)

    suspend fun isEligible(useCaseParams: UseCaseParams): Boolean {
        val session = userRepository.getRatingState()
        return when {
            session.hasRated -> false
            // Having rated is checked first, so it refuses even when no rating time is stored. A
            // zero timestamp counts as never asked and passes without measuring elapsed time.
            session.lastTime == 0L -> true
            else -> isOlderThanMonths(4, session.lastTime)
        }
    }

    fun isOlderThanMonths(months: Int, timestamp: Long): Boolean {
        val dateTimeNow = dateTimeRepository.currentTimeMillis()
        // Integer division floors each step. For example, 119 days gives 3 months, so 4 months
        // needs at least 120 full days.
        val old = (dateTimeNow - timestamp)/1000/60/60/24/30 // elapsed time in 30-day months
        return old >= months
    }
}
