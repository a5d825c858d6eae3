/*
 * Builds use cases by handing each one its data sources together with a DispatcherProvider. None
 * of the providers are scoped, so every injection gets fresh use case instances. Two use cases are
 * composed from others bound in this module. ClearAllUserDataUseCase takes the feature and
 * user-cache clearers built here, and EmailFormInteractor takes the email validator built here.
 * Dagger resolves that construction order from the parameter types.
 */
package app.di3

import app.analytics.Analytics
import auth3.AccessTokenFetcher
import app.cleanup.ClearAllUserDataUseCase
import app.cleanup.ClearFeatureDataUseCase
import app.cleanup.ClearSharedPrefsUseCase
import app.cleanup.ClearUserCachesUseCase
import app.cover.eligibility.PersonDataLoader
import app.data.BenefitsRepository
import app.data.Caches
import app.data.FileStore
import app.data.RpSession
import app.common3.DispatcherProvider
import app.di.repository.ClearSessionInteractor
import app.email.EmailFormInteractor
import validation.ValidateEmailInteractor
import app.feature.registry.FeatureDataSource
import app.files.ReadFileUseCase
import app.usecase.GetPartnerId
import app.usecase.SaveUserMgmtTokenUseCase
import app.user.UserInfoStore
import dagger.Module
import dagger.Provides

@Module
class InteractorModule {

    @Provides
    fun provideFeatureDataInteractor(
        featureLoader: FeatureDataSource,
        dispatcherProvider: DispatcherProvider
    ): ClearFeatureDataUseCase {
        // The feature data source received here is the FeatureRegistry that the application module
        // exposes as FeatureDataSource.
        return ClearFeatureDataUseCase(
            featureLoader,
            dispatcherProvider
        )
    }

    @Provides
    fun provideUserCachesInteractor(
        caches: Caches,
        userInfoStore: UserInfoStore,
        dispatcherProvider: DispatcherProvider
    ): ClearUserCachesUseCase {
        // One use case receives both the Caches binding and the user info store, so both are
        // handled together.
        return ClearUserCachesUseCase(
            caches,
            userInfoStore,
            dispatcherProvider
        )
    }

    @Provides
    fun provideClearDataInteractor(
        clearFeatureDataInteractor: ClearFeatureDataUseCase,
        clearUserCachesInteractor: ClearUserCachesUseCase,
        clearAllSharedPrefsInteractor: ClearSharedPrefsUseCase,

        analytics: Analytics,
        dispatcherProvider: DispatcherProvider
    ): ClearAllUserDataUseCase {
        // Three narrower clear use cases are composed here. The feature and user-cache ones come
        // from the providers above, and the shared-preferences one comes from another binding in
        // the component. Because nothing is scoped, each call builds a new set of sub-use cases.
        return ClearAllUserDataUseCase(
            clearFeatureDataInteractor,
            clearUserCachesInteractor,
            clearAllSharedPrefsInteractor,
            analytics,
            dispatcherProvider
        )
    }

    @Provides
    fun provideAccessTokenInteractor(
        getAccessTokenInteractor: AccessTokenFetcher,
        personRepositoryOld: BenefitsRepository,
        getPersonIdInteractor: GetPartnerId,
        dispatcherProvider: DispatcherProvider
    ): PersonDataLoader {
        // Dagger matches these arguments by type, not by parameter name, so a renamed parameter
        // changes nothing while a changed type changes the binding used.
        return PersonDataLoader(
            getAccessTokenInteractor,
            personRepositoryOld,
            getPersonIdInteractor,
            dispatcherProvider
        )
    }

    @Provides
    fun provideHyprInteractor(
        hyprRepository: RpSession,
        dispatcherProvider: DispatcherProvider
    ): ClearSessionInteractor {
        return ClearSessionInteractor(hyprRepository, dispatcherProvider)
    }

    @Provides
    fun provideFileDataInteractor(
        fileDataService: FileStore,
        dispatcherProvider: DispatcherProvider
    ): ReadFileUseCase {
        return ReadFileUseCase(fileDataService, dispatcherProvider)
    }

    @Provides
    fun provideEmailValidator(
        dispatcherProvider: DispatcherProvider
    ): ValidateEmailInteractor {
        // The validator needs only the dispatcher provider and no data source.
        return ValidateEmailInteractor(dispatcherProvider)
    }

    @Provides
    fun provideEmailSaver(
        validateEmailInteractor: ValidateEmailInteractor,
        saveEmailInteractor: SaveUserMgmtTokenUseCase,
        dispatcherProvider: DispatcherProvider
    ): EmailFormInteractor {
        // The validator injected here comes from provideEmailValidator above. Neither provider is
        // scoped, so each EmailFormInteractor gets its own validator instance.
        return EmailFormInteractor(
            validateEmailInteractor,
            saveEmailInteractor,
            dispatcherProvider
        )
    }
}
