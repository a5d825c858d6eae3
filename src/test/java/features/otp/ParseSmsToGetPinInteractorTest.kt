package features.otp

import app.common3.CoroutineDispatcherProviderImpl
import app.common3.IoDispatcherProvider
import app.usecase2.execute
import ie.mivania.commonDomain.exceptions.UnExpectedException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ParseSmsToGetPinInteractorTest {

    private val interactor = ParseSmsToGetPinInteractor(IoDispatcherProvider(CoroutineDispatcherProviderImpl()))

    @Test
    fun pinIsReadFromTheSmsOnTheDispatcher() = runBlocking {
        assertEquals("48213", interactor.withDispatcher("Your code is 48213. Do not share it."))
        // Without the dispatcher the same work runs in the caller's coroutine.
        assertEquals("12345", interactor.execute("1234567", async = false))
    }

    @Test
    fun failureComesBackAsUnExpectedException() {
        // No five-digit run: the NullPointerException inside is converted by the use-case base.
        val error = assertThrows(UnExpectedException::class.java) {
            runBlocking { interactor.withDispatcher("no code here") }
        }
        assertEquals("-1", error.errorCode)
        assertTrue(error.cause is NullPointerException)
    }

    @Test
    fun callersExecuteGoesThroughTheBaseErrorMapping() {
        // execute(p) from outside the use case is the base's entry point, not the overridden work.
        val error = assertThrows(UnExpectedException::class.java) {
            runBlocking { interactor.execute("no code here") }
        }
        assertTrue(error.cause is NullPointerException)
    }
}
