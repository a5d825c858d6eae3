/*
 * Sign-out cleanup that runs three cleanup use cases in a fixed order through executeSync, then
 * resets the analytics user properties.
 */
package app.cleanup

import app.analytics.Analytics
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeSync

/** Sign-out cleanup: feature data, caches and preferences, then the analytics user properties. */
class ClearAllUserDataUseCase(
    private val clearFeatureDataInteractor: ClearFeatureDataUseCase,
    private val clearUserCachesInteractor: ClearUserCachesUseCase,
    private val clearAllSharedPrefsInteractor: ClearSharedPrefsUseCase,
    private val analytics: Analytics,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(dispatcherProvider.dispatcher()) {

    /**
     * The params are ignored.
     */
    override suspend fun execute(params: UseCaseParams) {
        // The steps run in this order. An exception from any step skips every step after it,
        // including the analytics reset.
        clearFeatureDataInteractor.executeSync(false)
        clearUserCachesInteractor.executeSync(false)
        clearAllSharedPrefsInteractor.executeSync(false)
        // The analytics reset comes last, after the stored data is cleared.
        analytics.logoutUserProperties()
    }
}
