/*
 * Dagger module that builds the device-info, remote-config, emergency-contact and Alvatia use
 * cases by passing repositories, other use cases and a shared DispatcherProvider from the graph
 * into their constructors. Every provider is annotated @Reusable, so Dagger may cache and hand out
 * one instance without promising a true singleton. Each provider has an expression body and no
 * declared return type, so the concrete class it builds becomes its binding key.
 */
package app.emergency.di

import app.common3.DispatcherProvider
import app.data.EmergencyContactRepository
import app.data.RemoteConfig
import device.DeviceInfoService
import app.config2.GetRemoteConfigInteractor
import app.emergency.usecase.EmergencyContactDetailInteractor
import app.emergency.usecase.EmergencyContactSaveInteractor
import app.emergency.usecase.EmergencyContactSyncInteractor
import app.emergency.usecase.GetAlvaTiaInfoUseCase
import app.emergency.usecase.RemoteConfigInteractor
import app.profile.GetLegacyTeamInteractor
import app.support.PhoneNumberFormatter
import app.support.SimpleDeviceInfoSummary
import app.usecase.GetAlvatiaConfig
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class InteractorModule {
    /**
     * Injection sites must request SimpleDeviceInfoSummary, because that inferred type is the key.
     */
    @Provides
    @Reusable
    fun provideDeviceInfoInteractor(
        deviceInfoService: DeviceInfoService,
        dispatcherProvider: DispatcherProvider
    ) = SimpleDeviceInfoSummary(
        deviceInfoService = deviceInfoService,
        dispatcherProvider = dispatcherProvider
    )

    /**
     * Takes the same inputs as provideFeatureFlagInteractor, but Dagger keeps the two apart
     * because each returns a different class.
     */
    @Provides
    @Reusable
    fun provideRemoteConfigInteractor(
        remoteConfigRepository: RemoteConfig,
        dispatcherProvider: DispatcherProvider
    ) = RemoteConfigInteractor(
        remoteConfigRepository = remoteConfigRepository,
        dispatcherProvider = dispatcherProvider
    )

    /**
     * Despite the method's name, this binds EmergencyContactSyncInteractor. The
     * GetLegacyTeamInteractor is handed to it as getMyTeamInteractor.
     */
    @Provides
    @Reusable
    fun provideEmergencyContactInteractor(
        emergencyContactRepository: EmergencyContactRepository,
        getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
        dispatcherProvider: DispatcherProvider
    ) = EmergencyContactSyncInteractor(
        emergencyContactRepository = emergencyContactRepository,
        getMyTeamInteractor = getMyTeamEmergencyDataInteractor,
        dispatcherProvider = dispatcherProvider
    )


    @Provides
    @Reusable
    fun provideFeatureFlagInteractor(
        remoteConfigRepository: RemoteConfig,
        dispatcherProvider: DispatcherProvider
    ) = GetRemoteConfigInteractor(
        remoteConfigRepository = remoteConfigRepository,
        dispatcherProvider = dispatcherProvider
    )

    /**
     * The arguments below are positional, so they must follow the constructor's order. That order
     * puts the repository before the dispatcher, unlike this function's parameter list.
     */
    @Provides
    @Reusable
    fun provideAlvatiaInteractor(
        getAlvatiaRemoteConfigInteractor: GetAlvatiaConfig,
        getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
        formatPhoneNumberInteractor: PhoneNumberFormatter,
        dispatcherProvider: DispatcherProvider,
        emergencyContactRepository: EmergencyContactRepository,
        ) =
        GetAlvaTiaInfoUseCase(
            getAlvatiaRemoteConfigInteractor,
            getMyTeamEmergencyDataInteractor,
            formatPhoneNumberInteractor,
            emergencyContactRepository,
            dispatcherProvider
        )


    /**
     * Built from the same three dependencies as the sync and save use cases, so all three share
     * the repository binding.
     */
    @Provides
    @Reusable
    fun provideEmergencyContactDetailInteractor(
        emergencyContactRepository: EmergencyContactRepository,
        getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
        dispatcherProvider: DispatcherProvider
    ) = EmergencyContactDetailInteractor(
        emergencyContactRepository = emergencyContactRepository,
        getMyTeamInteractor = getMyTeamEmergencyDataInteractor,
        dispatcherProvider = dispatcherProvider
    )

    /**
     * Only the constructed type differs from the detail provider above.
     */
    @Provides
    @Reusable
    fun provideEmergencyContactSaveInteractor(
        emergencyContactRepository: EmergencyContactRepository,
        getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
        dispatcherProvider: DispatcherProvider
    ) = EmergencyContactSaveInteractor(
        emergencyContactRepository = emergencyContactRepository,
        getMyTeamInteractor = getMyTeamEmergencyDataInteractor,
        dispatcherProvider = dispatcherProvider
    )

}
