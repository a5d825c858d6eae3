/*
 * Runs OneTimePasswordResetUseCase with every dependency a proxy that appends its method name to
 * one shared call list before answering. The list therefore shows the order in which steps ran
 * across all collaborators. useCase sets the access token and the one accepted PIN: validation
 * throws for any other PIN. The tests check that a refused PIN or a missing token stops the chain
 * early, and that an accepted PIN runs every step in order.
 */
package app.dashboard.di

import app.common3.DispatcherProvider
import app.data.EmailPreferences
import app.data.OneTimePasswordRepository
import app.data.RpSession
import app.data.StripeConfig
import app.di.repository.HasIxroZaInteractor
import app.usecase2.execute
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordValidateException
import ie.mivania.commonDomain.exceptions.NoAccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class OneTimePasswordResetUseCaseTest {

    /**
     * All proxies of a use case append to this list, so the first test clears it before its second
     * run.
     */
    private val calls = mutableListOf<String>()

    /**
     * The name is recorded before answer runs, so a call that throws is still listed.
     */
    private inline fun <reified T> recording(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), InvocationHandler { _, method, args ->
            calls += method.name
            answer(method.name, args)
        }) as T

    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    private fun useCase(token: String?, acceptedPin: String) = OneTimePasswordResetUseCase(
        recording<OneTimePasswordRepository> { name, args ->
            if (name == "validateOneTimePassword" && args!![2] != acceptedPin) throw IllegalStateException("refused")
            Unit
        },
        recording<StripeConfig> { name, _ -> if (name == "getAccessToken") token else null },
        ClearUserMgmtAuthUseCase(recording<EmailPreferences> { _, _ -> Unit }, dispatchers),
        OneTimePasswordCleanupUseCase(recording<OneTimePasswordRepository> { _, _ -> Unit }, dispatchers),
        HasIxroZaInteractor(recording<RpSession> { name, _ -> if (name == "hasIxroZa") true else null }, dispatchers),
        dispatchers
    )

    /**
     * Returns the exception the block throws, and fails the test with an AssertionError if the
     * block completes.
     */
    private fun failure(block: suspend () -> Unit): Throwable =
        runCatching { runBlocking { block() } }.exceptionOrNull() ?: throw AssertionError("no failure")

    @Test
    fun aRefusedPasswordOrMissingTokenStopsBeforeAnyLaterStep() {
        val refused = failure { useCase("token", acceptedPin = "1234").execute(OneTimePasswordResetUseCase.Params("7", "9999")) }
        assertTrue(refused is OneTimePasswordValidateException)
        // A refused PIN stops the chain after validation, so the later steps never run.
        assertEquals(listOf("getAccessToken", "validateOneTimePassword"), calls)

        calls.clear()
        val noToken = failure { useCase(null, acceptedPin = "1234").execute(OneTimePasswordResetUseCase.Params("7", "1234")) }
        // A missing token is reported as a validation failure whose cause is NoAccessToken, and
        // validation is never called.
        assertTrue(noToken is OneTimePasswordValidateException && noToken.cause is NoAccessToken)
        assertEquals(listOf("getAccessToken"), calls)
    }

    @Test
    fun anAcceptedPasswordRunsEveryStepAndReportsTheDeregistration() {
        val result = runBlocking { useCase("token", acceptedPin = "1234").execute(OneTimePasswordResetUseCase.Params("7", "1234")) }
        assertEquals(Result.success(true), result)
        // The order is token, validation, marking user management as authenticated, cleanup, then
        // the hasIxroZa check.
        assertEquals(listOf("getAccessToken", "validateOneTimePassword", "setUserMgmtAuthenticated", "cleanup", "hasIxroZa"), calls)
    }
}
