/*
 * Runs LoadPartnerBankUpdateUseCase on plain JUnit, with every dependency a proxy that answers by
 * method name and arguments and every use case on Dispatchers.Unconfined. The account interactor
 * gets the access token and the partner id, then asks the policy repository for the member's
 * account. The remote config supplies bank names and message texts. The test checks both the
 * arguments that reach the repository and how the account and the config are merged into one
 * result.
 */
package app.claims.usecase

import app.claims.SSBankUpdateRemoteConfig
import app.common3.DispatcherProvider
import app.data.PolicyRepository
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.model.PartnerAccountResponseModel
import app.partneraccount.GetPartnerAccountInteractor
import app.syvinor.SSRemoteConfigRepository
import app.usecase.GetPartnerId
import app.usecase2.UseCaseParams
import app.usecase2.execute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class LoadPartnerBankUpdateUseCaseTest {

    /**
     * Unconfined starts each coroutine on the calling thread, so inside runBlocking everything
     * runs in sequence on the test thread.
     */
    private val dispatchers = object : DispatcherProvider { override fun dispatcher() = Dispatchers.Unconfined }

    /**
     * The lambda receives the method name and its arguments, which are null for a method that
     * takes none. Its return value is the call's result.
     */
    private inline fun <reified T> answering(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    @Test
    fun memberBankIsPreselectedAndAddedAfterTheRemoteBankNames() = runBlocking {
        val asked = mutableListOf<Any?>()
        val policies = answering<PolicyRepository> { name, args ->
            if (name == "getPartnerAccount") {
                asked.addAll(args!!.take(2))
                PartnerAccountResponseModel(bic = "AIBKIE2D", iban = "IE29AIBK93115212345678", bankName = "AIB", links = null)
            } else null
        }
        val partnerId = GetPartnerId(answering<UserDetailsStore> { name, _ -> if (name == "getPartnerId") "7" else null }, dispatchers)
        val tokens = answering<StripeConfig> { name, _ -> if (name == "getAccessToken") "token" else null }
        val remoteConfig = answering<SSRemoteConfigRepository> { name, _ ->
            if (name == "getBankUpdateConfig") SSBankUpdateRemoteConfig(listOf("BOI", "PTSB"), "Update", "Check your bank") else null
        }

        val details = LoadPartnerBankUpdateUseCase(
            GetPartnerAccountInteractor(tokens, policies, partnerId, dispatchers),
            GetBankUpdateRemoteConfigUseCase(remoteConfig, dispatchers),
            dispatchers,
        ).execute(UseCaseParams)

        assertEquals(listOf<Any?>("token", "7"), asked)
        assertEquals("IE29AIBK93115212345678", details.iban)
        // bic holds the account's bankName "AIB", not its bic field "AIBKIE2D".
        assertEquals("AIB", details.bic)
        // The member's bank is appended after the remote names, giving BOI, PTSB, AIB.
        assertEquals(listOf("BOI", "PTSB", "AIB"), details.bicList)
        assertEquals("Update" to "Check your bank", details.messageTitle to details.messageBody)
    }
}
