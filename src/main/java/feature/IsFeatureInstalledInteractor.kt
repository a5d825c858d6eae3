package feature

import app.common3.DispatcherProvider
import app.form.field.ModuleInstaller
import app.usecase2.CoroutineUseCase

/** Whether the on-demand feature module of that name is already installed. */
class IsFeatureInstalledInteractor(
    private val moduleInstaller: ModuleInstaller,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: String): Boolean = moduleInstaller.isModuleInstalled(params)
}
