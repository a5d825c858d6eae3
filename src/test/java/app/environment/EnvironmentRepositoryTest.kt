/*
 * Checks that EnvironmentRepository serves the first configured environment until one is saved,
 * and that a saved environment persists through EnvironmentConfigStore in the qa
 * SharedPreferences. The single PRODUCTION entry supplies host api.example and a DEFAULT suite.
 */
package app.environment

import android.content.Context
import app.core.EnvironmentRepository
import app.di.preferences.EnvironmentConfigStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnvironmentRepositoryTest {
    private val config = object : EnvironmentConfig {
        override val environments = listOf(
            EnvironmentInstance("PRODUCTION", "api.example", "", "", listOf(EnvironmentSuite("DEFAULT", "key", "secret")))
        )
    }

    /**
     * Each call builds a new repository over the same preferences file, standing in for an app
     * restart.
     */
    private fun repository() = EnvironmentRepository(
        EnvironmentConfigStore(RuntimeEnvironment.getApplication().getSharedPreferences("qa", Context.MODE_PRIVATE)),
        config
    )

    /** The first environment is used until one is saved; a saved base URL outlives the repository. */
    @Test
    fun savedEnvironmentIsReadBackAfterRestart() {
        val first = repository()
        assertEquals("https://api.example", first.getEnvironment().baseUrl)
        first.setEnvironment(first.getEnvironment().copy(environmentName = "LOCAL", baseUrl = "http://127.0.0.1:8080/"))

        // A fresh repository reads the saved name and base URL from preferences, not from the
        // configuration.
        val restarted = repository().getEnvironment()
        assertEquals("LOCAL", restarted.environmentName)
        assertEquals("http://127.0.0.1:8080/", restarted.baseUrl)
    }
}
