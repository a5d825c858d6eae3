/*
 * Tests that SaveHyprLoginTokensInteractor stores the access token, the ids from the mapped
 * session, the JWT and the encrypted refresh token, and does so only when the header carries both
 * tokens. Every collaborator is a reflection proxy: save and set calls are logged into calls,
 * encryptWithHypr marks its input with an enc: prefix, and other reads answer from a method-name
 * map.
 */
package app.di.repository

import app.api.mapping.CredentialMapper
import app.auth2.AuthorizationHeaderResponse
import app.common3.DispatcherProvider
import app.data.CryptoHelper
import app.data.RpSession
import app.data.StripeConfig
import app.data.UserDetailsStore
import app.model.HyprTokens
import ie.mivania.commonDomain.exceptions.InvalidRefreshTokenProviderException
import ie.mivania.commonDomain.exceptions.InvalidTokenDataProviderException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import refreshtoken.EncryptRefreshTokenInteractor
import java.lang.reflect.Proxy

class SaveHyprLoginTokensInteractorTest {

    private val dispatchers = object : DispatcherProvider {
        override fun dispatcher() = Dispatchers.Unconfined
    }
    /**
     * Shared by every proxy this instance creates, so it holds the writes to all stores in call
     * order.
     */
    private val calls = mutableListOf<String>()

    // Records the writes; reads answer from the map.
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            val values = args.orEmpty().filter { it is String || it is Long }
            // Only writes are logged, with their arguments filtered to Strings and Longs. For
            // example, saveAccessToken("Bearer", "a") is recorded as saveAccessToken[Bearer, a].
            if (method.name.startsWith("save") || method.name.startsWith("set")) calls += "${method.name}$values"
            // Methods missing from the map return null.
            if (method.name == "encryptWithHypr") "enc:" + args!![0] else answers.toMap()[method.name]
        } as T

    private val interactor = run {
        // One StripeConfig proxy serves both as the interactor's store and as the refresh-token
        // encryptor's, with publicKey answering key.
        val stripe = fake<StripeConfig>("publicKey" to "key")
        SaveHyprLoginTokensInteractor(
            stripe,
            EncryptRefreshTokenInteractor(stripe, fake<RpSession>("isHyprEnabled" to false), fake<CryptoHelper>(), dispatchers),
            fake<CredentialMapper>("mapSession" to HyprTokens("p1", "g1", "s1", 0, 0, 0)),
            fake<UserDetailsStore>(),
            dispatchers
        )
    }

    private fun save(access: String?, refresh: String?) = runBlocking {
        // The other header fields are fixed at jwt and Bearer; only the access and refresh tokens
        // vary between calls.
        interactor.withDispatcher(AuthorizationHeaderResponse(access, "jwt", refresh, "Bearer", null, null))
    }

    @Test
    fun tokensAndTheIdTokensIdsAreStoredOnlyWhenTheHeaderIsComplete() {
        // A missing access token throws InvalidTokenDataProviderException and a missing refresh
        // token throws InvalidRefreshTokenProviderException. The empty calls list below shows that
        // neither attempt wrote anything.
        assertThrows(InvalidTokenDataProviderException::class.java) { save(null, "r") }
        assertThrows(InvalidRefreshTokenProviderException::class.java) { save("a", null) }
        assertTrue(calls.isEmpty())

        // p1, g1 and s1 come from the HyprTokens answered by mapSession. The refresh token is
        // saved last, in its enc: form.
        save("a", "r")
        assertEquals(listOf("saveAccessToken[Bearer, a]", "setPartnerId[p1]", "setGroupId[g1]", "setGroupSchemeId[s1]",
            "saveJwtToken[jwt]", "saveRefreshToken[enc:r]"), calls)
    }
}
