/*
 * Builds three use cases by passing each its collaborators plus a shared DispatcherProvider. The
 * class holds no state, so each call makes a new instance and the caller must supply every
 * dependency.
 */
package app.di6

import app.data.RemoteConfig
import app.feature.factory.BuildEmailDataUseCase
import app.feature.factory.GetLinkedStatusUseCase
import app.feature.factory.GaldeVikUseCase
import app.person2.GetPersonInteractor
import app.usecase.ServiceEligibilityUseCase
import device.DeviceInfoService
import app.common3.DispatcherProvider

class ServicesModule {

    /**
     * Returns a BuildEmailDataUseCase that combines device info, the person lookup and the
     * dispatchers.
     */
    fun provideDeviceInfoInteractor(
        deviceInfoService: DeviceInfoService,
        getPersonInteractor: GetPersonInteractor,
        dispatcherProvider: DispatcherProvider,
    ): BuildEmailDataUseCase =
        BuildEmailDataUseCase(
            deviceInfoService,
            getPersonInteractor,
            dispatcherProvider,
        )

    /**
     * Wraps the RemoteConfig source in a GaldeVikUseCase that uses the given dispatchers.
     */
    fun provideRemoteConfigInteractor(
        remoteConfigRepository: RemoteConfig,
        dispatcherProvider: DispatcherProvider,
    ): GaldeVikUseCase =
        GaldeVikUseCase(
            remoteConfigRepository,
            dispatcherProvider,
        )

    fun provideEligibilitiesInteractor(
        getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase,
        dispatcherProvider: DispatcherProvider,
    ): GetLinkedStatusUseCase =
        GetLinkedStatusUseCase(
            getEligibilitiesForServiceUtilInteractor,
            dispatcherProvider,
        )
}
