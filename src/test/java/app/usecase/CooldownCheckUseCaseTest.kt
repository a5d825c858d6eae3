/*
 * Checks when CooldownCheckUseCase allows asking for a rating again, given the stored RatingState
 * and a fixed clock.
 */
package app.usecase

import app.common3.DispatcherProvider
import app.data.DateTimeRepository
import app.data.SessionStore
import app.model.RatingState
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class CooldownCheckUseCaseTest {

    private val day = 24L * 60 * 60 * 1000
    /**
     * The clock stands 1,000 days past zero, so a RatingState time of 0 lies far outside the
     * cooldown.
     */
    private val now = 1_000 * day

    /**
     * Builds a proxy for T that returns value for the method called name and null for any other
     * method.
     */
    private inline fun <reified T> answering(name: String, value: Any): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == name) value else null
        } as T

    private fun mayAsk(state: RatingState): Boolean = runBlocking {
        CooldownCheckUseCase(answering<SessionStore>("getRatingState", state),
            answering<DateTimeRepository>("currentTimeMillis", now),
            object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }).execute()
    }

    @Test
    fun askingAgainWaitsFourThirtyDayMonthsAndNeverFollowsARating() {
        assertEquals(false, mayAsk(RatingState(0, hasRated = true)))
        assertEquals(true, mayAsk(RatingState(0, hasRated = false)))
        // 119 days since the last ask is still inside the cooldown; 120 days is the first count
        // that passes.
        assertEquals(false, mayAsk(RatingState(now - 119 * day, hasRated = false)))
        assertEquals(true, mayAsk(RatingState(now - 120 * day, hasRated = false)))
    }
}
