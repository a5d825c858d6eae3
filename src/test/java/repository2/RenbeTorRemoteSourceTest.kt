/*
 * Starts symptom-checker traversals against the local backend. RenbeTorRemoteSource runs on a
 * Retrofit RenbeTorApi, with a network observer that always reports CONNECTED. The first test
 * reads the seeded algorithm's id and first question straight from the source, and the 404 for an
 * unknown short code. The second puts the source under RenbeTorRepository with a mapper and
 * preferences, starts through GetTraversalInteractor, and expects the repository to turn that 404
 * into its own exception.
 */
package repository2

import android.content.Context
import app.common3.DispatcherProvider
import app.di.singleton.PreferredDistanceUnitMapper
import app.network.NetworkObserver
import app.network.NetworkState
import app.preferences.AppPreferences
import app.renbetor.mapper.RenbeTorMapper
import app.traversal.model.RadioButtonModel
import app.traversal.model.TraversalRequestModel
import com.squareup.moshi.Moshi
import ie.mivania.commonDomain.exceptions.FailedRequest
import ie.mivania.renbetor.data.dto.TraversalRequestDTO
import ie.mivania.renbetor.data.net.RenbeTorApi
import ie.mivania.renbetor.domain.exceptions.CreateTraversalException
import interactors.GetTraversalInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RenbeTorRemoteSourceTest {
    /**
     * One backend per test instance; tearDown stops it.
     */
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
        // The backend answers with a new traversal id, the algorithm's algoId and a copy of its
        // first question only.
        val traversal = source.createTraversal(TraversalRequestDTO("HEADACHE"))
        // The algoId seeded for this short code, which the backend copies into its answer.
        assertEquals(7, traversal.algoId)
        // single() also proves that only the first question is sent.
        assertEquals(listOf("Less than a day", "A day or more"), traversal.questions.single().answers.map { it.displayText })

        // No seeded algorithm has this short code, so the backend answers 404, which the source
        // raises as FailedRequest.
        val error = assertThrows(FailedRequest::class.java) {
            runBlocking { source.createTraversal(TraversalRequestDTO("NOSUCH")) }
        }
        assertEquals(404, error.responseCode)
    }

    @Test
    fun aStartedTraversalShowsItsFirstQuestionThroughTheRepository() = runBlocking<Unit> {
        val context: Context = RuntimeEnvironment.getApplication()
        fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        val repository = RenbeTorRepository(RenbeTorMapper(),
            AppPreferences(prefs("main"), PreferredDistanceUnitMapper(), prefs("persistent"), prefs("syvinor"),
                prefs("medid"), prefs("crypto"), prefs("renbetor")),
            source)
        // The interactor takes the short code at construction and is invoked with no arguments;
        // its dispatcher here is Dispatchers.IO, a real thread pool.
        val start = GetTraversalInteractor(repository, "HEADACHE", object : DispatcherProvider {
            override fun dispatcher() = Dispatchers.IO
        })

        val traversal = start()

        // !! fails the test if the mapped start has no current question.
        val question = traversal.question!!
        assertEquals("How long have you had the headache?", question.displayText)
        // The cast fails the test unless every answer maps to a RadioButtonModel.
        assertEquals(listOf("Less than a day", "A day or more"),
            question.answers.map { (it as RadioButtonModel).displayText })
        assertEquals(emptyList<Any>(), traversal.answeredQuestions)

        // The repository reports a refused start as its own exception.
        assertThrows(CreateTraversalException::class.java) {
            runBlocking { repository.createTraversal(TraversalRequestModel("NOSUCH")) }
        }
    }
}
