/*
 * Checks for and installs dynamic feature modules through Play's SplitInstallManager.
 * installModule builds a request for one module and collects the state flow from installFlow until
 * Installed appears. Any failure becomes false.
 */
package splitinstall

import app.form.field.FState
import app.form.field.ModuleInstallListener
import app.form.field.ModuleInstaller
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class SplitInstallModuleLoader(
    private val splitInstallManager: SplitInstallManager
) : ModuleInstaller {

    /**
     * Checks only the manager's current set of installed modules and starts no download.
     */
    override suspend fun isModuleInstalled(name: String): Boolean = name in splitInstallManager.installedModules

    override suspend fun installModule(name: String, installListener: ModuleInstallListener?): Boolean = coroutineScope {
        val installStates = requestInstall(name, installListener)
        try {
            // first throws NoSuchElementException if the flow closes before Installed arrives, as
            // it does on FAILED, on CANCELED or on a rejected request, and the catch turns that
            // into false.
            installStates.first { it == FState.Installed } as FState.Installed
            true
        } catch (ex: Exception) {
            // Unable to install Module
            ex.printStackTrace()
            false
        }
    }

    suspend fun requestInstall(name: String, installListener: ModuleInstallListener?): Flow<FState> {
        val request = SplitInstallRequest.newBuilder()
            .addModule(name)
            .build()

        return installFlow(splitInstallManager, request, installListener)
    }
}
