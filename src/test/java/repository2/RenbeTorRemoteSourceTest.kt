package repository2

import app.network.NetworkObserver
import app.network.NetworkState
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.net.RenbeTorApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

class RenbeTorRemoteSourceTest {
    private val backend = BackendStandIn.start()
    private val source = RenbeTorRemoteSource(
        object : NetworkObserver {
            override fun state() = NetworkState.CONNECTED
        },
        Retrofit.Builder().baseUrl(backend.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(RenbeTorApi::class.java)
    )

    @After
    fun tearDown() = backend.close()

    @Test
    fun aTraversalStartsAtTheFirstQuestionAndAnUnknownShortCodeIsRefused() = runBlocking {
        val traversal = source.createTraversal(TraversalRequestDTO("HEADACHE"))
        assertEquals(7, traversal.algoId)
        assertEquals(listOf("Less than a day", "A day or more"), traversal.questions.single().answers.map { it.displayText })

        val error = assertThrows(FailedRequest::class.java) {
            runBlocking { source.createTraversal(TraversalRequestDTO("NOSUCH")) }
        }
        assertEquals(404, error.responseCode)
    }
}
