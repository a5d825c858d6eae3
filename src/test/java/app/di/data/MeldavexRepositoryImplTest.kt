package app.di.data

import app.rewards.info.RewardStrings
import com.mivania.app.AndroidApp
import com.mivania.meldavex.data.net.MeldaVexApiV3
import com.mivania.meldavex.domain.exceptions.MeldavexUserNotFoundException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The meldavex account repository as DataModule joins it (remote source over the app's Retrofit,
 * in-memory SessionStore cache), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexRepositoryImplTest {
    private val backend = BackendStandIn.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun userIsFetchedOnceThenServedFromTheCacheUntilAReloadAndAnUnknownPersonIsNotFound() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as AndroidApp
        val component = app.appComponent
        val environment = component.environmentService
        // The base URL is switched before component.retrofit is read and the API is created below.
        environment.setEnvironment(environment.getEnvironment().copy(baseUrl = backend.baseUrl()))
        val remote = MeldaVexRepositoryFactory.newInstance(component.retrofit.create(MeldaVexApiV3::class.java),
            RewardStrings(app), component.networkObserver)
        val repository = RepositoryFactory.newInstance(remote, SessionStore())
        val token = backend.signIn()

        val user = repository.getUser(token, "1001", false)
        assertEquals(25, user.rewardBalance)
        assertEquals("05:30", user.formatAveragePace())
        // Without a reload the cached user answers, so the stand-in is not asked about 1002.
        assertEquals(user, repository.getUser(token, "1002", false))
        assertThrows(MeldavexUserNotFoundException::class.java) {
            runBlocking { repository.getUser(token, "1002", true) }
        }
        // Makes runBlocking, and so the test method, return Unit rather than the exception that
        // assertThrows returns, since a JUnit test must return void.
        Unit
    }
}
