package feature

import app.common3.DispatcherProvider
import app.form.field.ModuleInstaller
import app.usecase2.CoroutineUseCase

/** Installs an on-demand feature module; true once it is installed, false when the install failed. */
class InstallDynamicFeatureInteractor(
    private val moduleInstaller: ModuleInstaller,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<FeatureInstallRequest, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: FeatureInstallRequest): Boolean =
        moduleInstaller.installModule(params.featureName, params.progressListener)
}
