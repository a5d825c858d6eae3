package app.form.field

/**
 * Installs on-demand feature modules.
 */
interface ModuleInstaller {
    suspend fun isModuleInstalled(name: String): Boolean

    suspend fun installModule(name: String, installListener: ModuleInstallListener?): Boolean
}

/**
 * Told how far a module download has got: total bytes first, then bytes so far.
 */
interface ModuleInstallListener {
    fun onProgress(bytes: Long, of: Long)
}

/**
 * One state of a module install session.
 */
sealed class FState {
    object DateField : FState()
    object NumberField : FState()
    object EmailField : FState()
    object Installed : FState()
    object TextField : FState()
    object BooleanField : FState()
    class PhoneField : FState()
}
