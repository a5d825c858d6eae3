/*
 * Builds the app's interactors by hand from dependencies that the caller supplies. Each provide
 * function calls exactly one constructor, passes its parameters by position in declaration order
 * and ends with the DispatcherProvider. Nothing is looked up or cached, so the caller has to
 * construct the lower layers first, such as GetPersonIdInteractor from PartnerRepository, and hand
 * those objects to the providers above them. Repositories and services form the bottom layer,
 * single-purpose interactors sit on them, and composites such as ResetUserRegistrationInteractor
 * or the EvneVik interactors stack several levels. Whether one instance is shared between
 * consumers depends entirely on what the caller passes in.
 */
package di

import account.GetPersonDetailsInteractor
import analytics.AnalyticsManager
import app.di.repository.ClearCombinedBiometricEnabledInteractor
import app.di.repository.ClearFailedPinAttemptsInteractor
import app.di.repository.ClearForgottenPinDeregistrationInteractor
import app.di.repository.ClearHyprSessionInteractor
import app.di.repository.ClearStoredCryptographicElementsInteractor
import app.di.repository.ClearTwoFactorEnabledInteractor
import auth.ClearUserRegistrationInteractor
import app.di.repository.GetClientIdInteractor
import app.di.repository.GetClientSecretInteractor
import auth.GetForgottenPinDeregistrationInteractor
import auth.GetHyprAuthDataInteractor
import auth.GetHyprStatusInteractor
import auth.IsBiometricEnabledInteractor
import auth.IsPinSetInteractor
import auth.IsTwoFactorRegisteredInteractor
import auth.ResetUserRegistrationInteractor
import app.di.repository.SaveHyprLoginTokensInteractor
import auth.SetFailedPinAttemptsInteractor
import auth.SetHyprAuthenticatedInteractor
import auth.SetTwoFactorEnabledInteractor
import app.di.repository.SetTwoFactorRegisteredInteractor
import app.di.repository.SetUserAuthorizedInteractor
import chat.GetChatConfigInteractor
import chat.GetChatOpeningHoursInteractor
import chat.IsChatAvailableInteractor
import chat.IsUserEligibleForServiceUtilInteractor
import common.CheckInternetAvailabilityInteractor
import app.profile.FormatPhoneNumberInteractor
import common.GetAuthHeadersInteractor
import common.GetClaimsContactInteractor
import common.GetDeviceTokenInteractor
import common.GetMyTeamContactsInteractor
import common.GetPoliciesUtilInteractor
import common.ValidateNameInteractor
import app.common3.DispatcherProvider
import crashreporting.SetCrashlyticsUserInteractor
import details.GetPersonProfileInteractor
import device.DeviceInfoService
import eap.GetEapRemoteConfigInteractor
import eligibility2.ConvertEligibilitiesToAnalyticsWordUtilInteractor
import eligibilityanalytics.TrackEligibilitiesInteractor
import eligibilitycheck.CheckEligibilityAndMaintenanceInteractor
import employee.GetPersonEmployeeInfoInteractor
import employee.HasEmployeeInfoInteractor
import feedback.GetDeviceInfoForFeedbackInteractor
import feedback.GetSupportPhoneNumberInteractor
import interactor.CheckServiceAccessInteractor
import interactor.DispatcherOnlyInteractor
import interactor.ForceEligibilitiesUpdateUtilInteractor
import interactor.GetActivePoliciesInteractor
import interactor.GetAuthStatusInteractor
import interactor.GetDynamicUiInteractor
import interactor.GetEligibilitiesForServiceUtilInteractor
import interactor.GetEligibilitiesInteractor
import interactor.GetEligibilityAndMaintenanceUtilInteractor
import interactor.GetFormattedOpeningHoursInteractor
import interactor.GetGroupSchemeInteractor
import interactor.GetHealthCentresInteractor
import interactor.GetMaintenanceStatusInteractor
import interactor.GetMyTeamInteractor
import interactor.GetNurselineConfigInteractor
import interactor.GetPersonIdInteractor
import interactor.GetPoliciesInteractorV2
import interactor.GetScreeningConfigInteractor
import interactor.GetServerTimeInteractor
import interactor.GetServiceAvailabilityInteractor
import interactor.GetServiceEligibilityInteractor
import interactor.GetTokenTimeLeftInteractor
import interactor.GetUserLocationInteractor
import interactor.GetUserMgmtTokenInteractor
import interactor.RefreshPersonInteractor
import interactor.SaveRefreshTokenInteractor
import interactor.UpdatePersonInteractor
import jwt.JwtParser
import location.LocationInteractor
import logging.SendLogInteractor
import app.maintenance.GetMaintenanceModelForScopeInteractor
import myteam.GetConciergeNumberInteractor
import app.team.GetGroupIdInteractor
import myteam.GetMyTeamClaimsDataInteractor
import myteam.GetMyTeamPolicyTeamDataInteractor
import myteam.GetMyTeamResponseDataInteractor
import myteam.IsPartOfAGroupInteractor
import app.person2.GetPersonInteractor
import person.SavePersonInteractor
import phone.PhoneNumberService
import policies.GetFilteredPolicyTypesInteractor
import policies.GetPolicyDataInteractor
import policy.GetPoliciesInteractor
import evnevik.GetEvneVikDataInteractor
import evnevik.GetEvneVikInteractor
import evnevik.GetEvneVikPolicyTypesInteractor
import refreshtoken.EncryptRefreshTokenInteractor
import refreshtoken.UpdateRefreshTokenInteractor
import remoteconfig.EvneVikRemoteConfig
import repository.AllSharedPrefs
import repository.AuthRepository
import repository.ChatRepository
import app.data.DateTimeRepository
import app.data.DeviceSettingsRepository
import repository.DynamicUiRepository
import app.data.EapRemoteConfigRepository
import repository.EncryptionRepository
import repository.FileDataService
import app.data.HealthCentresRepository
import repository.HyprRepository
import app.data.InternetAvailabilityProvider
import app.data.LocationRepository
import repository.LoggingRepository
import repository.MaintenanceRepository
import app.data.MyTeamRepository
import repository.MyTeamRepositoryOld
import app.data.NotificationRepository
import repository.NurselineRemoteConfigRepository
import repository.PartnerRepository
import repository.PersonRepository
import repository.PersonRepositoryOld
import app.data.RefreshTokenRepository
import app.data.ScreeningRemoteConfigRepository
import repository.UserMgmtAuthRepository
import repository.UserRepository
import services.CheckServiceEligibilityInteractor
import app.settings.GetDeviceSettingsInteractor
import app.settings.SaveDeviceSettingsInteractor
import app.settings.SetAuthStateInteractor
import team.GetMyTeamOldInteractor
import token.GetAccessTokenInteractor
import token.IsLoggedInInteractor
import tools.FileDataInteractor
import tools.SendAnalyticsEventInteractor
import tracking.Analytics
import app.crashlytics.CrashlyticsService
import userdata.ClearSharedPrefsInteractor
import userdata.ClearUserDataInteractor
import userdata.GetFeedbackDataInteractor
import app.form.field.NameValidator

// Factory methods that build the app's interactors from their dependencies.
abstract class ProvidesModule {

    /**
     * Every provider sits in the companion object, so it is called on ProvidesModule directly with
     * no instance. The companion declares no properties, so no state survives between calls, and
     * each call constructs a new object through the constructor it names.
     */
    companion object {

        /**
         * Needs a GetPersonIdInteractor, which provideGetPersonIdInteractor builds from
         * PartnerRepository. The interactor returned here is in turn the first argument of
         * provideGetFeedbackDataInteractor, so feedback data rests on PartnerRepository two levels
         * down.
         */
        fun provideGetDeviceInfoForFeedbackInteractor(
            deviceInfoService: DeviceInfoService,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetDeviceInfoForFeedbackInteractor {
            return GetDeviceInfoForFeedbackInteractor(deviceInfoService, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Top of the registration-reset chain. Building its inputs takes eleven distinct providers
         * from this object: the six that feed ClearUserRegistrationInteractor,
         * ClearUserRegistrationInteractor itself, SetTwoFactorRegisteredInteractor,
         * EncryptRefreshTokenInteractor, SaveHyprLoginTokensInteractor and
         * SetUserAuthorizedInteractor. ClearCombinedBiometricEnabledInteractor is passed here
         * directly and is also an input of ClearUserRegistrationInteractor.
         * ClearFailedPinAttemptsInteractor feeds both ClearUserRegistration and SetUserAuthorized.
         * Whether those are the same instances is up to the caller.
         */
        fun provideResetUserRegistrationInteractor(
            clearUserRegistrationInteractor: ClearUserRegistrationInteractor,
            setTwoFactorRegisteredInteractor: SetTwoFactorRegisteredInteractor,
            setUserAuthorizedInteractor: SetUserAuthorizedInteractor,
            clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): ResetUserRegistrationInteractor {
            // HyprRepository is the only non-interactor among the five collaborators besides the
            // dispatcher, although several of the interactors passed alongside it are built from
            // HyprRepository as well.
            return ResetUserRegistrationInteractor(
                clearUserRegistrationInteractor,
                setTwoFactorRegisteredInteractor,
                setUserAuthorizedInteractor,
                clearCombinedBiometricEnabledInteractor,
                hyprRepository,
                dispatcherProvider,
            )
        }

        /**
         * Built from NotificationRepository alone. provideGetHyprAuthDataInteractor is the one
         * provider here that takes the result, as its third argument.
         */
        fun provideGetDeviceTokenInteractor(
            notificationRepository: NotificationRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetDeviceTokenInteractor {
            return GetDeviceTokenInteractor(notificationRepository, dispatcherProvider)
        }

        /**
         * Needs nothing but the DispatcherProvider, so it can be built at any point without first
         * building another interactor. provideConvertEligibilitiesToAnalyticsWordUtilInteractor is
         * the only other provider with that shape.
         */
        fun provideDispatcherOnlyInteractor(
            dispatcherProvider: DispatcherProvider,
        ): DispatcherOnlyInteractor {
            return DispatcherOnlyInteractor(dispatcherProvider)
        }

        /**
         * Wraps DynamicUiRepository. No other provider in this object takes GetDynamicUiInteractor
         * as input, so nothing built here depends on it.
         */
        fun provideGetDynamicUiInteractor(
            dynamicUiRepository: DynamicUiRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetDynamicUiInteractor {
            return GetDynamicUiInteractor(dynamicUiRepository, dispatcherProvider)
        }

        /**
         * AuthRepository reaches the result along two paths: EncryptRefreshTokenInteractor is
         * built from AuthRepository, HyprRepository and EncryptionRepository, and
         * SaveRefreshTokenInteractor from AuthRepository alone. RefreshTokenRepository is taken by
         * no other provider here.
         */
        fun provideUpdateRefreshTokenInteractor(
            refreshTokenRepository: RefreshTokenRepository,
            encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
            saveRefreshTokenInteractor: SaveRefreshTokenInteractor,
            dispatcherProvider: DispatcherProvider,
        ): UpdateRefreshTokenInteractor {
            return UpdateRefreshTokenInteractor(
                refreshTokenRepository,
                encryptRefreshTokenInteractor,
                saveRefreshTokenInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Leaf provider over EapRemoteConfigRepository. No interactor built here consumes the
         * result.
         */
        fun provideGetEapRemoteConfigInteractor(
            eapRemoteConfigRepository: EapRemoteConfigRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetEapRemoteConfigInteractor {
            return GetEapRemoteConfigInteractor(eapRemoteConfigRepository, dispatcherProvider)
        }

        /**
         * Uses PersonRepository rather than PersonRepositoryOld. It also takes
         * ForceEligibilitiesUpdateUtilInteractor, which is built from the same two input types,
         * PersonRepository and GetPersonIdInteractor. Both types therefore reach this interactor
         * directly and once more through the eligibility interactor.
         */
        fun provideRefreshPersonInteractor(
            getPersonIdInteractor: GetPersonIdInteractor,
            personRepository: PersonRepository,
            forceEligibilitiesUpdateUtilInteractor: ForceEligibilitiesUpdateUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): RefreshPersonInteractor {
            return RefreshPersonInteractor(
                getPersonIdInteractor,
                personRepository,
                forceEligibilitiesUpdateUtilInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Its only dependency besides the dispatcher is ForceEligibilitiesUpdateUtilInteractor.
         * The result is the single input of provideGetEligibilitiesForServiceUtilInteractor, which
         * is where the eligibility chain branches out to the service checks.
         */
        fun provideGetEligibilitiesInteractor(
            forceEligibilitiesUpdateUtilInteractor: ForceEligibilitiesUpdateUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEligibilitiesInteractor {
            return GetEligibilitiesInteractor(forceEligibilitiesUpdateUtilInteractor, dispatcherProvider)
        }

        /**
         * Leaf provider over UserMgmtAuthRepository, a repository that no other provider here
         * takes.
         */
        fun provideGetUserMgmtTokenInteractor(
            userMgmtAuthRepository: UserMgmtAuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetUserMgmtTokenInteractor {
            return GetUserMgmtTokenInteractor(userMgmtAuthRepository, dispatcherProvider)
        }

        /**
         * Joins a person id, a maintenance model and eligibilities. Traced down the eligibility
         * branch: GetEligibilitiesForServiceUtil needs GetEligibilities, which needs
         * ForceEligibilitiesUpdateUtil, which needs GetPersonId, which needs PartnerRepository.
         * That puts four levels of interactors below this one on that side. GetPersonIdInteractor
         * therefore appears both at the bottom of that branch and as the first argument here.
         * Three providers take the result: GetServiceAvailability, CheckServiceAccess and
         * CheckEligibilityAndMaintenance.
         */
        fun provideGetEligibilityAndMaintenanceUtilInteractor(
            getPersonIdInteractor: GetPersonIdInteractor,
            getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
            getEligibilitiesForServiceUtilInteractor: GetEligibilitiesForServiceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEligibilityAndMaintenanceUtilInteractor {
            return GetEligibilityAndMaintenanceUtilInteractor(
                getPersonIdInteractor,
                getMaintenanceModelForScopeInteractor,
                getEligibilitiesForServiceUtilInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Wraps FileDataService, which no other provider takes. Nothing built here consumes the
         * result.
         */
        fun provideFileDataInteractor(
            fileDataService: FileDataService,
            dispatcherProvider: DispatcherProvider,
        ): FileDataInteractor {
            return FileDataInteractor(fileDataService, dispatcherProvider)
        }

        /**
         * The parameter getEligibilitieMaintenanceUtilInteractor has type
         * GetEligibilityAndMaintenanceUtilInteractor. CheckServiceAccessInteractor and
         * CheckEligibilityAndMaintenanceInteractor wrap the same type, so all three sit on the
         * same layer.
         */
        fun provideGetServiceAvailabilityInteractor(
            getEligibilitieMaintenanceUtilInteractor: GetEligibilityAndMaintenanceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetServiceAvailabilityInteractor {
            return GetServiceAvailabilityInteractor(getEligibilitieMaintenanceUtilInteractor, dispatcherProvider)
        }

        /**
         * Combines AuthRepository, EncryptRefreshTokenInteractor, JwtParser and PartnerRepository.
         * JwtParser is otherwise taken only by provideGetTokenTimeLeftInteractor.
         * SetUserAuthorizedInteractor is the only provider that takes the result, so this one has
         * to be built before it.
         */
        fun provideSaveHyprLoginTokensInteractor(
            authRepository: AuthRepository,
            encryptRefreshTokenInteractor: EncryptRefreshTokenInteractor,
            jwtParser: JwtParser,
            partnerRepository: PartnerRepository,
            dispatcherProvider: DispatcherProvider,
        ): SaveHyprLoginTokensInteractor {
            return SaveHyprLoginTokensInteractor(
                authRepository,
                encryptRefreshTokenInteractor,
                jwtParser,
                partnerRepository,
                dispatcherProvider,
            )
        }

        /**
         * Four providers take this as input: GetEligibilityAndMaintenanceUtil,
         * CheckServiceEligibility, GetServiceEligibility (under the name
         * getEligibilitiesInteractor) and IsUserEligibleForServiceUtil. One instance built here
         * can back all four if the caller reuses it.
         */
        fun provideGetEligibilitiesForServiceUtilInteractor(
            getEligibilitiesInteractor: GetEligibilitiesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEligibilitiesForServiceUtilInteractor {
            return GetEligibilitiesForServiceUtilInteractor(getEligibilitiesInteractor, dispatcherProvider)
        }

        /**
         * Built from AuthRepository alone. Its one consumer among these providers is
         * provideUpdateRefreshTokenInteractor, which takes it as the third argument.
         */
        fun provideSaveRefreshTokenInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): SaveRefreshTokenInteractor {
            return SaveRefreshTokenInteractor(authRepository, dispatcherProvider)
        }

        /**
         * One of thirteen providers in this object that take AuthRepository directly. It needs
         * nothing else beyond the dispatcher.
         */
        fun provideGetAuthStatusInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetAuthStatusInteractor {
            return GetAuthStatusInteractor(authRepository, dispatcherProvider)
        }

        /**
         * Wraps AnalyticsManager. provideTrackEligibilitiesInteractor takes a different type,
         * Analytics, so the two analytics paths are built from separate types.
         */
        fun provideSendAnalyticsEventInteractor(
            analyticsManager: AnalyticsManager,
            dispatcherProvider: DispatcherProvider,
        ): SendAnalyticsEventInteractor {
            return SendAnalyticsEventInteractor(analyticsManager, dispatcherProvider)
        }

        /**
         * Uses MyTeamRepository, the same type that provideGetMyTeamContactsInteractor uses. The
         * response-data and old my-team providers take MyTeamRepositoryOld instead.
         */
        fun provideGetMyTeamInteractor(
            myTeamRepository: MyTeamRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamInteractor {
            return GetMyTeamInteractor(myTeamRepository, dispatcherProvider)
        }

        /**
         * Needs four collaborators besides the dispatcher. The GetPoliciesInteractor here is the
         * plain one, built from PersonRepository and GetPersonIdInteractor. GetPersonIdInteractor
         * therefore reaches this interactor both directly and through the policies interactor.
         */
        fun provideSendLogInteractor(
            loggingRepository: LoggingRepository,
            getPersonIdInteractor: GetPersonIdInteractor,
            getPoliciesInteractor: GetPoliciesInteractor,
            dateTimeRepository: DateTimeRepository,
            dispatcherProvider: DispatcherProvider,
        ): SendLogInteractor {
            return SendLogInteractor(
                loggingRepository,
                getPersonIdInteractor,
                getPoliciesInteractor,
                dateTimeRepository,
                dispatcherProvider,
            )
        }

        /**
         * The parameter named getPoliciesInteractor is actually a GetPoliciesUtilInteractor, one
         * layer above GetPoliciesInteractor. The result is the fifth argument of
         * provideGetEvneVikDataInteractor.
         */
        fun provideGetFilteredPolicyTypesInteractor(
            getPoliciesInteractor: GetPoliciesUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetFilteredPolicyTypesInteractor {
            return GetFilteredPolicyTypesInteractor(getPoliciesInteractor, dispatcherProvider)
        }

        /**
         * A single-repository provider over AuthRepository. SetAuthStateInteractor is not an input
         * to any other provider here.
         */
        fun provideSetAuthStateInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetAuthStateInteractor {
            return SetAuthStateInteractor(authRepository, dispatcherProvider)
        }

        /**
         * The util layer wraps GetPoliciesInteractor. Both GetFilteredPolicyTypesInteractor and
         * GetEvneVikPolicyTypesInteractor are built on it.
         */
        fun provideGetPoliciesUtilInteractor(
            getPoliciesInteractor: GetPoliciesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetPoliciesUtilInteractor {
            // Building this needs GetPoliciesInteractor, which itself needs GetPersonIdInteractor.
            // Those two interactors lie between this one and PartnerRepository.
            return GetPoliciesUtilInteractor(getPoliciesInteractor, dispatcherProvider)
        }

        /**
         * Combines CrashlyticsService with GetPersonIdInteractor, so PartnerRepository and
         * provideGetPersonIdInteractor are needed before this can be built.
         */
        fun provideSetCrashlyticsUserInteractor(
            crashlyticsService: CrashlyticsService,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): SetCrashlyticsUserInteractor {
            return SetCrashlyticsUserInteractor(crashlyticsService, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Wraps the plain GetPoliciesInteractor, not the util layer.
         * provideGetClaimsContactInteractor takes the result under the name getDataInteractor, as
         * its fourth argument.
         */
        fun provideGetPolicyDataInteractor(
            getPoliciesInteractor: GetPoliciesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetPolicyDataInteractor {
            return GetPolicyDataInteractor(getPoliciesInteractor, dispatcherProvider)
        }

        /**
         * Shares DeviceSettingsRepository with provideGetDeviceSettingsInteractor. Neither result
         * is an input anywhere else here.
         */
        fun provideSaveDeviceSettingsInteractor(
            deviceSettingsRepository: DeviceSettingsRepository,
            dispatcherProvider: DispatcherProvider,
        ): SaveDeviceSettingsInteractor {
            return SaveDeviceSettingsInteractor(deviceSettingsRepository, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. ClearUserRegistrationInteractor takes it as its fifth
         * argument, just before ClearForgottenPinDeregistrationInteractor, which is built from the
         * same repository type.
         */
        fun provideGetForgottenPinDeregistrationInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetForgottenPinDeregistrationInteractor {
            return GetForgottenPinDeregistrationInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Depends on UserRepository and on GetDeviceInfoForFeedbackInteractor, so
         * DeviceInfoService and GetPersonIdInteractor lie beneath it, the latter built from
         * PartnerRepository. No other provider here takes UserRepository.
         */
        fun provideGetFeedbackDataInteractor(
            getDeviceInfoForFeedbackInteractor: GetDeviceInfoForFeedbackInteractor,
            userRepository: UserRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetFeedbackDataInteractor {
            return GetFeedbackDataInteractor(getDeviceInfoForFeedbackInteractor, userRepository, dispatcherProvider)
        }

        /**
         * Built from DateTimeRepository. provideGetChatOpeningHoursInteractor is the only provider
         * that takes the result.
         */
        fun provideGetFormattedOpeningHoursInteractor(
            dateTimeRepository: DateTimeRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetFormattedOpeningHoursInteractor {
            return GetFormattedOpeningHoursInteractor(dateTimeRepository, dispatcherProvider)
        }

        /**
         * Combines HyprRepository with GetHyprAuthDataInteractor. Of that interactor's four
         * inputs, the client id, client secret and access token interactors are each built from
         * AuthRepository, and the device token interactor is built from NotificationRepository. So
         * three of the four trace back to AuthRepository.
         */
        fun provideSetHyprAuthenticatedInteractor(
            getHyprAuthDataInteractor: GetHyprAuthDataInteractor,
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetHyprAuthenticatedInteractor {
            return SetHyprAuthenticatedInteractor(getHyprAuthDataInteractor, hyprRepository, dispatcherProvider)
        }

        /**
         * Built from PartnerRepository alone. IsPartOfAGroupInteractor is its only consumer here,
         * and that interactor feeds the two EvneVik providers and GetClaimsContact.
         */
        fun provideGetGroupIdInteractor(
            partnerRepository: PartnerRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetGroupIdInteractor {
            return GetGroupIdInteractor(partnerRepository, dispatcherProvider)
        }

        /**
         * One of seventeen providers here that take HyprRepository. This one takes nothing else
         * besides the dispatcher.
         */
        fun provideSetFailedPinAttemptsInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetFailedPinAttemptsInteractor {
            return SetFailedPinAttemptsInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * This reads PersonRepositoryOld as well as PartnerRepository.
         * GetConciergeNumberInteractor is built on it, and the concierge number feeds
         * GetEvneVikData, GetEvneVik and GetClaimsContact.
         */
        fun provideGetGroupSchemeInteractor(
            personRepo: PersonRepositoryOld,
            partnerRepository: PartnerRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetGroupSchemeInteractor {
            // provideGetGroupIdInteractor and this provider both take PartnerRepository.
            // IsPartOfAGroup and GetConciergeNumber, which the EvneVik and claims-contact
            // providers take together, therefore both rest on it.
            return GetGroupSchemeInteractor(personRepo, partnerRepository, dispatcherProvider)
        }

        /**
         * Uses PersonRepositoryOld, as do GetPerson, GetPersonDetails, GetPersonProfile,
         * UpdatePerson and GetGroupScheme. RefreshPerson and the policy and eligibility providers
         * take PersonRepository instead.
         */
        fun provideSavePersonInteractor(
            personRepositoryOld: PersonRepositoryOld,
            dispatcherProvider: DispatcherProvider,
        ): SavePersonInteractor {
            return SavePersonInteractor(personRepositoryOld, dispatcherProvider)
        }

        /**
         * Leaf provider over HealthCentresRepository, which no other provider here takes.
         */
        fun provideGetHealthCentresInteractor(
            healthCentresRepository: HealthCentresRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetHealthCentresInteractor {
            return GetHealthCentresInteractor(healthCentresRepository, dispatcherProvider)
        }

        /**
         * Built from SaveHyprLoginTokensInteractor and ClearFailedPinAttemptsInteractor, and used
         * as the third argument of provideResetUserRegistrationInteractor.
         * ClearFailedPinAttemptsInteractor is also the third argument of
         * provideClearUserRegistrationInteractor, so ResetUserRegistrationInteractor reaches it
         * twice.
         */
        fun provideSetUserAuthorizedInteractor(
            saveHyprLoginTokensInteractor: SaveHyprLoginTokensInteractor,
            clearFailedPinAttemptsInteractor: ClearFailedPinAttemptsInteractor,
            dispatcherProvider: DispatcherProvider,
        ): SetUserAuthorizedInteractor {
            return SetUserAuthorizedInteractor(
                saveHyprLoginTokensInteractor,
                clearFailedPinAttemptsInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Gathers four interactors. GetAccessTokenInteractor is also an input of GetAuthHeaders
         * and GetPersonProfile, while GetDeviceTokenInteractor is consumed only here. The result
         * has one consumer, provideSetHyprAuthenticatedInteractor.
         */
        fun provideGetHyprAuthDataInteractor(
            getClientIdInteractor: GetClientIdInteractor,
            getClientSecretInteractor: GetClientSecretInteractor,
            getDeviceTokenInteractor: GetDeviceTokenInteractor,
            getAccessTokenInteractor: GetAccessTokenInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetHyprAuthDataInteractor {
            return GetHyprAuthDataInteractor(
                getClientIdInteractor,
                getClientSecretInteractor,
                getDeviceTokenInteractor,
                getAccessTokenInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Wraps GetEligibilitiesForServiceUtilInteractor and nothing else. No provider here takes
         * the result.
         */
        fun provideCheckServiceEligibilityInteractor(
            getEligibilitiesForServiceUtilInteractor: GetEligibilitiesForServiceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): CheckServiceEligibilityInteractor {
            return CheckServiceEligibilityInteractor(getEligibilitiesForServiceUtilInteractor, dispatcherProvider)
        }

        /**
         * Leaf over HyprRepository. No provider in this object takes GetHyprStatusInteractor.
         */
        fun provideGetHyprStatusInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetHyprStatusInteractor {
            return GetHyprStatusInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Combines AuthRepository, PersonRepositoryOld and GetPersonIdInteractor. It is the only
         * provider here that takes both AuthRepository and PersonRepositoryOld.
         */
        fun provideUpdatePersonInteractor(
            authRepository: AuthRepository,
            personRepositoryOld: PersonRepositoryOld,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): UpdatePersonInteractor {
            return UpdatePersonInteractor(authRepository, personRepositoryOld, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Shares LocationRepository with provideGetUserLocationInteractor. Neither result is an
         * input to any provider here.
         */
        fun provideLocationInteractor(
            locationRepository: LocationRepository,
            dispatcherProvider: DispatcherProvider,
        ): LocationInteractor {
            return LocationInteractor(locationRepository, dispatcherProvider)
        }

        /**
         * Shares PhoneNumberService with provideGetSupportPhoneNumberInteractor. No provider here
         * consumes the result.
         */
        fun provideFormatPhoneNumberInteractor(
            phoneNumberService: PhoneNumberService,
            dispatcherProvider: DispatcherProvider,
        ): FormatPhoneNumberInteractor {
            return FormatPhoneNumberInteractor(phoneNumberService, dispatcherProvider)
        }

        /**
         * Built from MaintenanceRepository. Two providers take the result:
         * GetEligibilityAndMaintenanceUtil as its second argument and GetMaintenanceStatus as its
         * only one.
         */
        fun provideGetMaintenanceModelForScopeInteractor(
            maintenanceRepository: MaintenanceRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetMaintenanceModelForScopeInteractor {
            return GetMaintenanceModelForScopeInteractor(maintenanceRepository, dispatcherProvider)
        }

        /**
         * Leaf over HyprRepository. ClearTwoFactorEnabledInteractor takes the same inputs, but
         * only that one is passed into ClearUserRegistrationInteractor.
         */
        fun provideSetTwoFactorEnabledInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetTwoFactorEnabledInteractor {
            return SetTwoFactorEnabledInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Built from PersonRepositoryOld with no person id input. GetPersonDetails and
         * GetPersonProfile, by contrast, also take GetPersonIdInteractor.
         */
        fun provideGetPersonInteractor(
            personRepositoryOld: PersonRepositoryOld,
            dispatcherProvider: DispatcherProvider,
        ): GetPersonInteractor {
            return GetPersonInteractor(personRepositoryOld, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. The result is the second argument of
         * provideResetUserRegistrationInteractor.
         */
        fun provideSetTwoFactorRegisteredInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): SetTwoFactorRegisteredInteractor {
            return SetTwoFactorRegisteredInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * The parameter getEligibilitiesInteractor is typed
         * GetEligibilitiesForServiceUtilInteractor, not GetEligibilitiesInteractor. That places
         * this one level above GetEligibilities, alongside CheckServiceEligibility.
         */
        fun provideGetServiceEligibilityInteractor(
            getEligibilitiesInteractor: GetEligibilitiesForServiceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetServiceEligibilityInteractor {
            return GetServiceEligibilityInteractor(getEligibilitiesInteractor, dispatcherProvider)
        }

        /**
         * Built on GetMyTeamResponseDataInteractor. The result is the first argument of
         * provideGetClaimsContactInteractor.
         */
        fun provideGetMyTeamClaimsDataInteractor(
            getMyTeamResponseDataInteractor: GetMyTeamResponseDataInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamClaimsDataInteractor {
            return GetMyTeamClaimsDataInteractor(getMyTeamResponseDataInteractor, dispatcherProvider)
        }

        /**
         * Uses MyTeamRepository like GetMyTeam, not the old repository that feeds the
         * response-data chain. Nothing here consumes the result.
         */
        fun provideGetMyTeamContactsInteractor(
            myTeamRepository: MyTeamRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamContactsInteractor {
            return GetMyTeamContactsInteractor(myTeamRepository, dispatcherProvider)
        }

        /**
         * Combines AuthRepository, JwtParser and DateTimeRepository. It is the only provider
         * besides SaveHyprLoginTokens that takes JwtParser.
         */
        fun provideGetTokenTimeLeftInteractor(
            authRepository: AuthRepository,
            jwtParser: JwtParser,
            dateTimeRepository: DateTimeRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTokenTimeLeftInteractor {
            return GetTokenTimeLeftInteractor(authRepository, jwtParser, dateTimeRepository, dispatcherProvider)
        }

        /**
         * The function name says EvneVikData, but the return type is
         * GetMyTeamPolicyTeamDataInteractor, built on GetMyTeamResponseDataInteractor. Both
         * EvneVik providers take this type under the name getMyTeamEvneVikData.
         */
        fun provideGetMyTeamEvneVikDataInteractor(
            getMyTeamResponseDataInteractor: GetMyTeamResponseDataInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamPolicyTeamDataInteractor {
            return GetMyTeamPolicyTeamDataInteractor(getMyTeamResponseDataInteractor, dispatcherProvider)
        }

        /**
         * Uses GetPoliciesInteractorV2, built from PersonRepository alone, rather than
         * GetPoliciesInteractor. It also takes GetServerTimeInteractor, built from AuthRepository,
         * plus DateTimeRepository. GetPersonIdInteractor is therefore passed in directly here
         * rather than arriving through the policies interactor.
         */
        fun provideGetActivePoliciesInteractor(
            getPersonIdInteractor: GetPersonIdInteractor,
            getPoliciesInteractorV2: GetPoliciesInteractorV2,
            getServerTimeInteractor: GetServerTimeInteractor,
            dateTimeRepository: DateTimeRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetActivePoliciesInteractor {
            return GetActivePoliciesInteractor(
                getPersonIdInteractor,
                getPoliciesInteractorV2,
                getServerTimeInteractor,
                dateTimeRepository,
                dispatcherProvider,
            )
        }

        /**
         * This reads MyTeamRepositoryOld, whereas GetMyTeamInteractor and
         * GetMyTeamContactsInteractor read MyTeamRepository. GetMyTeamClaimsData and
         * GetMyTeamEvneVikData are both built on this interactor.
         */
        fun provideGetMyTeamResponseDataInteractor(
            myTeamRepositoryOld: MyTeamRepositoryOld,
            partnerRepository: PartnerRepository,
            getPoliciesInteractor: GetPoliciesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamResponseDataInteractor {
            // Of the three interactor inputs, two lead to PartnerRepository: one directly, and one
            // through GetPoliciesInteractor and then GetPersonIdInteractor.
            return GetMyTeamResponseDataInteractor(
                myTeamRepositoryOld,
                partnerRepository,
                getPoliciesInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Wraps AllSharedPrefs, which no other provider here takes.
         */
        fun provideClearSharedPrefsInteractor(
            allSharedPrefs: AllSharedPrefs,
            dispatcherProvider: DispatcherProvider,
        ): ClearSharedPrefsInteractor {
            return ClearSharedPrefsInteractor(allSharedPrefs, dispatcherProvider)
        }

        /**
         * Despite the function name, this builds a GetNurselineConfigInteractor from a
         * NurselineRemoteConfigRepository; the parameter keeps the name
         * alvatiaRemoteConfigRepository.
         */
        fun provideGetAlvatiaConfigInteractor(
            alvatiaRemoteConfigRepository: NurselineRemoteConfigRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetNurselineConfigInteractor {
            return GetNurselineConfigInteractor(alvatiaRemoteConfigRepository, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. Three providers take the result: ResetUserRegistration as its
         * fourth argument, ClearHyprSession as its second and ClearUserRegistration as its first.
         */
        fun provideClearCombinedBiometricEnabledInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): ClearCombinedBiometricEnabledInteractor {
            return ClearCombinedBiometricEnabledInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Built from PartnerRepository alone, and taken directly by twelve providers here, among
         * them GetPolicies and ForceEligibilitiesUpdateUtil. The policy and eligibility chains
         * built on those two therefore also rest on PartnerRepository.
         */
        fun provideGetPersonIdInteractor(
            partnerRepository: PartnerRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetPersonIdInteractor {
            return GetPersonIdInteractor(partnerRepository, dispatcherProvider)
        }

        /**
         * ClearCombinedBiometricEnabledInteractor is built from HyprRepository too, so
         * HyprRepository reaches this interactor both directly and through that interactor. No
         * provider here takes the result.
         */
        fun provideClearHyprSessionInteractor(
            hyprRepository: HyprRepository,
            clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
            clearUserDataInteractor: ClearUserDataInteractor,
            dispatcherProvider: DispatcherProvider,
        ): ClearHyprSessionInteractor {
            return ClearHyprSessionInteractor(
                hyprRepository,
                clearCombinedBiometricEnabledInteractor,
                clearUserDataInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Combines PersonRepositoryOld with GetPersonIdInteractor. GetPersonProfile takes the same
         * two plus GetAccessTokenInteractor.
         */
        fun provideGetPersonDetailsInteractor(
            personRepositoryOld: PersonRepositoryOld,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetPersonDetailsInteractor {
            return GetPersonDetailsInteractor(personRepositoryOld, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. The result feeds both SetUserAuthorizedInteractor, as its
         * second argument, and ClearUserRegistrationInteractor, as its third, so one instance can
         * serve both.
         */
        fun provideClearFailedPinAttemptsInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): ClearFailedPinAttemptsInteractor {
            return ClearFailedPinAttemptsInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * The plain policies interactor, built from PersonRepository and GetPersonIdInteractor.
         * Four providers take it: SendLog, GetPoliciesUtil, GetPolicyData and
         * GetMyTeamResponseData.
         */
        fun provideGetPoliciesInteractor(
            personRepository: PersonRepository,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetPoliciesInteractor {
            return GetPoliciesInteractor(personRepository, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. The result is the sixth argument of
         * provideClearUserRegistrationInteractor.
         */
        fun provideClearForgottenPinDeregistrationInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): ClearForgottenPinDeregistrationInteractor {
            return ClearForgottenPinDeregistrationInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * The parameter is named personRepositoryOld but typed PersonRepository. Unlike
         * GetPoliciesInteractor, this takes no GetPersonIdInteractor. Its one consumer is
         * provideGetActivePoliciesInteractor.
         */
        fun provideGetPoliciesInteractorV2(
            personRepositoryOld: PersonRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetPoliciesInteractorV2 {
            return GetPoliciesInteractorV2(personRepositoryOld, dispatcherProvider)
        }

        /**
         * Built from AuthRepository, whereas the other five interactors passed to
         * ClearUserRegistrationInteractor are built from HyprRepository. It is that provider's
         * fourth argument.
         */
        fun provideClearStoredCryptographicElementsInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): ClearStoredCryptographicElementsInteractor {
            return ClearStoredCryptographicElementsInteractor(authRepository, dispatcherProvider)
        }

        /**
         * Takes GetPoliciesUtilInteractor under the name getPolicies. Its one consumer is
         * provideGetEvneVikInteractor, where it is the fifth argument.
         */
        fun provideGetEvneVikPolicyTypesInteractor(
            getPolicies: GetPoliciesUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEvneVikPolicyTypesInteractor {
            return GetEvneVikPolicyTypesInteractor(getPolicies, dispatcherProvider)
        }

        /**
         * Built from HyprRepository. The result is the second argument of
         * provideClearUserRegistrationInteractor.
         */
        fun provideClearTwoFactorEnabledInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): ClearTwoFactorEnabledInteractor {
            return ClearTwoFactorEnabledInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Arguments are passed by position in parameter order: my-team data first, then remote
         * config. GetEvneVikInteractor swaps those two and takes a different policy-types
         * interactor.
         */
        fun provideGetEvneVikDataInteractor(
            getMyTeamEvneVikData: GetMyTeamPolicyTeamDataInteractor,
            evneVikRemoteConfig: EvneVikRemoteConfig,
            isPartOfAGroup: IsPartOfAGroupInteractor,
            getConciergeNumber: GetConciergeNumberInteractor,
            getFilteredPolicyTypes: GetFilteredPolicyTypesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEvneVikDataInteractor {
            // All four interactor inputs trace back to PartnerRepository. The policy types come
            // through GetPoliciesUtil, GetPolicies and GetPersonId; the my-team data through
            // GetMyTeamResponseData; group membership through GetGroupId; and the concierge number
            // through GetGroupScheme.
            return GetEvneVikDataInteractor(
                getMyTeamEvneVikData,
                evneVikRemoteConfig,
                isPartOfAGroup,
                getConciergeNumber,
                getFilteredPolicyTypes,
                dispatcherProvider,
            )
        }

        /**
         * Combines six interactors: five built from HyprRepository, plus
         * ClearStoredCryptographicElements, built from AuthRepository. The result is the first
         * argument of provideResetUserRegistrationInteractor and has no other consumer here.
         */
        fun provideClearUserRegistrationInteractor(
            clearCombinedBiometricEnabledInteractor: ClearCombinedBiometricEnabledInteractor,
            clearTwoFactorEnabledInteractor: ClearTwoFactorEnabledInteractor,
            clearFailedPinAttemptsInteractor: ClearFailedPinAttemptsInteractor,
            clearStoredCryptographicElementsInteractor: ClearStoredCryptographicElementsInteractor,
            getForgottenPinDeregistrationInteractor: GetForgottenPinDeregistrationInteractor,
            clearForgottenPinDeregistrationInteractor: ClearForgottenPinDeregistrationInteractor,
            dispatcherProvider: DispatcherProvider,
        ): ClearUserRegistrationInteractor {
            return ClearUserRegistrationInteractor(
                clearCombinedBiometricEnabledInteractor,
                clearTwoFactorEnabledInteractor,
                clearFailedPinAttemptsInteractor,
                clearStoredCryptographicElementsInteractor,
                getForgottenPinDeregistrationInteractor,
                clearForgottenPinDeregistrationInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Leaf over ScreeningRemoteConfigRepository. Nothing here takes the result.
         */
        fun provideGetScreeningConfigInteractor(
            screeningRemoteConfigRepository: ScreeningRemoteConfigRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetScreeningConfigInteractor {
            return GetScreeningConfigInteractor(screeningRemoteConfigRepository, dispatcherProvider)
        }

        /**
         * Needs only the DispatcherProvider. Its one consumer is
         * provideTrackEligibilitiesInteractor, which takes it as the third argument.
         */
        fun provideConvertEligibilitiesToAnalyticsWordUtilInteractor(
            dispatcherProvider: DispatcherProvider,
        ): ConvertEligibilitiesToAnalyticsWordUtilInteractor {
            return ConvertEligibilitiesToAnalyticsWordUtilInteractor(dispatcherProvider)
        }

        /**
         * Built from AuthRepository. provideGetActivePoliciesInteractor is the only provider that
         * takes it.
         */
        fun provideGetServerTimeInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetServerTimeInteractor {
            return GetServerTimeInteractor(authRepository, dispatcherProvider)
        }

        /**
         * The only provider here that takes EncryptionRepository, which it combines with
         * AuthRepository and HyprRepository. Two providers take the result, UpdateRefreshToken and
         * SaveHyprLoginTokens, each as its second argument.
         */
        fun provideEncryptRefreshTokenInteractor(
            authRepository: AuthRepository,
            hyprRepository: HyprRepository,
            encryptionRepository: EncryptionRepository,
            dispatcherProvider: DispatcherProvider,
        ): EncryptRefreshTokenInteractor {
            return EncryptRefreshTokenInteractor(authRepository, hyprRepository, encryptionRepository, dispatcherProvider)
        }

        /**
         * Leaf over HyprRepository. No provider here takes IsBiometricEnabledInteractor.
         */
        fun provideIsBiometricEnabledInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): IsBiometricEnabledInteractor {
            return IsBiometricEnabledInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Built from PersonRepository and GetPersonIdInteractor, the same inputs as
         * GetPoliciesInteractor. Three providers take it: RefreshPerson, GetEligibilities and
         * TrackEligibilities. All three therefore sit one level above the same interactor type.
         */
        fun provideForceEligibilitiesUpdateUtilInteractor(
            personRepository: PersonRepository,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): ForceEligibilitiesUpdateUtilInteractor {
            return ForceEligibilitiesUpdateUtilInteractor(personRepository, getPersonIdInteractor, dispatcherProvider)
        }

        /**
         * Leaf over HyprRepository, with no consumer among these providers.
         */
        fun provideIsPinSetInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): IsPinSetInteractor {
            return IsPinSetInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Shares PhoneNumberService with FormatPhoneNumberInteractor. Nothing here takes the
         * result.
         */
        fun provideGetSupportPhoneNumberInteractor(
            phoneNumberService: PhoneNumberService,
            dispatcherProvider: DispatcherProvider,
        ): GetSupportPhoneNumberInteractor {
            return GetSupportPhoneNumberInteractor(phoneNumberService, dispatcherProvider)
        }

        /**
         * Combines GetAccessTokenInteractor and GetPersonIdInteractor, passed under the names
         * getAuthToken and getPersonId. Building it therefore needs AuthRepository and
         * PartnerRepository underneath.
         */
        fun provideGetAuthHeadersInteractor(
            getAuthToken: GetAccessTokenInteractor,
            getPersonId: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetAuthHeadersInteractor {
            return GetAuthHeadersInteractor(getAuthToken, getPersonId, dispatcherProvider)
        }

        /**
         * Built from AuthRepository alone. Three providers take the result: GetHyprAuthData,
         * GetAuthHeaders and GetPersonProfile.
         */
        fun provideGetAccessTokenInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetAccessTokenInteractor {
            return GetAccessTokenInteractor(authRepository, dispatcherProvider)
        }

        /**
         * Wraps GetMaintenanceModelForScopeInteractor, which GetEligibilityAndMaintenanceUtil also
         * takes. The same maintenance interactor type is thus used here on its own and there
         * together with eligibilities.
         */
        fun provideGetMaintenanceStatusInteractor(
            getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetMaintenanceStatusInteractor {
            return GetMaintenanceStatusInteractor(getMaintenanceModelForScopeInteractor, dispatcherProvider)
        }

        /**
         * Shares ChatRepository with provideGetChatOpeningHoursInteractor. Nothing here takes
         * GetChatConfigInteractor.
         */
        fun provideGetChatConfigInteractor(
            chatRepository: ChatRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetChatConfigInteractor {
            return GetChatConfigInteractor(chatRepository, dispatcherProvider)
        }

        /**
         * Built only on GetPersonEmployeeInfoInteractor and the dispatcher. Nothing here consumes
         * the result.
         */
        fun provideHasEmployeeInfoInteractor(
            getPersonEmployeeInfoInteractor: GetPersonEmployeeInfoInteractor,
            dispatcherProvider: DispatcherProvider,
        ): HasEmployeeInfoInteractor {
            return HasEmployeeInfoInteractor(getPersonEmployeeInfoInteractor, dispatcherProvider)
        }

        /**
         * Takes ChatRepository and GetFormattedOpeningHoursInteractor, which is built from
         * DateTimeRepository. A DateTimeRepository therefore has to exist before this can be
         * built.
         */
        fun provideGetChatOpeningHoursInteractor(
            chatRepository: ChatRepository,
            getFormattedOpeningHoursInteractor: GetFormattedOpeningHoursInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetChatOpeningHoursInteractor {
            return GetChatOpeningHoursInteractor(chatRepository, getFormattedOpeningHoursInteractor, dispatcherProvider)
        }

        /**
         * Shares LocationRepository with LocationInteractor. No provider here takes the result.
         */
        fun provideGetUserLocationInteractor(
            locationRepository: LocationRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetUserLocationInteractor {
            return GetUserLocationInteractor(locationRepository, dispatcherProvider)
        }

        /**
         * Uses MyTeamRepositoryOld, like GetMyTeamResponseData, not MyTeamRepository like
         * GetMyTeam. Nothing here consumes the result.
         */
        fun provideGetMyTeamOldInteractor(
            myTeamRepositoryOld: MyTeamRepositoryOld,
            dispatcherProvider: DispatcherProvider,
        ): GetMyTeamOldInteractor {
            return GetMyTeamOldInteractor(myTeamRepositoryOld, dispatcherProvider)
        }

        /**
         * Leaf over HyprRepository, with no consumer among these providers.
         */
        fun provideIsTwoFactorRegisteredInteractor(
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): IsTwoFactorRegisteredInteractor {
            return IsTwoFactorRegisteredInteractor(hyprRepository, dispatcherProvider)
        }

        /**
         * Takes four interactors plus the dispatcher. GetPoliciesInteractor reaches it twice:
         * through GetMyTeamClaimsData via GetMyTeamResponseData, and through GetPolicyData.
         * PartnerRepository reaches it through all four inputs.
         */
        fun provideGetClaimsContactInteractor(
            getMyTeamClaimsDataInteractor: GetMyTeamClaimsDataInteractor,
            getConciergeNumber: GetConciergeNumberInteractor,
            isPartOfAGroupInteractor: IsPartOfAGroupInteractor,
            getDataInteractor: GetPolicyDataInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetClaimsContactInteractor {
            return GetClaimsContactInteractor(
                getMyTeamClaimsDataInteractor,
                getConciergeNumber,
                isPartOfAGroupInteractor,
                getDataInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Wraps only GetEligibilityAndMaintenanceUtilInteractor, as GetServiceAvailability and
         * CheckEligibilityAndMaintenance also do.
         */
        fun provideCheckServiceAccessInteractor(
            getEligibilityAndMaintenanceUtilInteractor: GetEligibilityAndMaintenanceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): CheckServiceAccessInteractor {
            return CheckServiceAccessInteractor(getEligibilityAndMaintenanceUtilInteractor, dispatcherProvider)
        }

        /**
         * Built from AuthRepository. Its only consumer here is GetHyprAuthData, as the first
         * argument.
         */
        fun provideGetClientIdInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetClientIdInteractor {
            return GetClientIdInteractor(authRepository, dispatcherProvider)
        }

        /**
         * Wraps InternetAvailabilityProvider, which no other provider here takes.
         */
        fun provideCheckInternetAvailabilityInteractor(
            internetAvailabilityProvider: InternetAvailabilityProvider,
            dispatcherProvider: DispatcherProvider,
        ): CheckInternetAvailabilityInteractor {
            return CheckInternetAvailabilityInteractor(internetAvailabilityProvider, dispatcherProvider)
        }

        /**
         * Built from AuthRepository. Its only consumer here is GetHyprAuthData, as the second
         * argument.
         */
        fun provideGetClientSecretInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetClientSecretInteractor {
            return GetClientSecretInteractor(authRepository, dispatcherProvider)
        }

        /**
         * Built from GetGroupIdInteractor alone. Three providers take it, each as the third
         * argument: both EvneVik providers and GetClaimsContact.
         */
        fun provideIsPartOfAGroupInteractor(
            getGroupIdInteractor: GetGroupIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): IsPartOfAGroupInteractor {
            return IsPartOfAGroupInteractor(getGroupIdInteractor, dispatcherProvider)
        }

        /**
         * Built on GetGroupSchemeInteractor, so building it needs PersonRepositoryOld and
         * PartnerRepository underneath. It is the fourth argument of both EvneVik providers and
         * the second argument of GetClaimsContact.
         */
        fun provideGetConciergeNumberInteractor(
            getGroupSchemeInteractor: GetGroupSchemeInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetConciergeNumberInteractor {
            return GetConciergeNumberInteractor(getGroupSchemeInteractor, dispatcherProvider)
        }

        /**
         * Five interactors lie between this one and PartnerRepository:
         * IsUserEligibleForServiceUtil, GetEligibilitiesForServiceUtil, GetEligibilities,
         * ForceEligibilitiesUpdateUtil and GetPersonId.
         */
        fun provideIsChatAvailableInteractor(
            isUserEligibleForServiceUtilInteractor: IsUserEligibleForServiceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): IsChatAvailableInteractor {
            return IsChatAvailableInteractor(isUserEligibleForServiceUtilInteractor, dispatcherProvider)
        }

        /**
         * Combines GetAccessTokenInteractor, PersonRepositoryOld and GetPersonIdInteractor. It is
         * the only person provider that also takes an access token interactor.
         */
        fun provideGetPersonProfileInteractor(
            getAccessTokenInteractor: GetAccessTokenInteractor,
            personRepositoryOld: PersonRepositoryOld,
            getPersonIdInteractor: GetPersonIdInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetPersonProfileInteractor {
            return GetPersonProfileInteractor(
                getAccessTokenInteractor,
                personRepositoryOld,
                getPersonIdInteractor,
                dispatcherProvider,
            )
        }

        /**
         * Wraps GetEligibilitiesForServiceUtilInteractor. IsChatAvailableInteractor is its only
         * consumer here.
         */
        fun provideIsUserEligibleForServiceUtilInteractor(
            getEligibilitiesForServiceUtilInteractor: GetEligibilitiesForServiceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): IsUserEligibleForServiceUtilInteractor {
            return IsUserEligibleForServiceUtilInteractor(getEligibilitiesForServiceUtilInteractor, dispatcherProvider)
        }

        /**
         * Shares DeviceSettingsRepository with SaveDeviceSettingsInteractor. Nothing here consumes
         * the result.
         */
        fun provideGetDeviceSettingsInteractor(
            deviceSettingsRepository: DeviceSettingsRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetDeviceSettingsInteractor {
            return GetDeviceSettingsInteractor(deviceSettingsRepository, dispatcherProvider)
        }

        /**
         * Built from AuthRepository alone. No other provider takes the result.
         */
        fun provideIsLoggedInInteractor(
            authRepository: AuthRepository,
            dispatcherProvider: DispatcherProvider,
        ): IsLoggedInInteractor {
            return IsLoggedInInteractor(authRepository, dispatcherProvider)
        }

        /**
         * The third wrapper over GetEligibilityAndMaintenanceUtilInteractor, after
         * GetServiceAvailability and CheckServiceAccess. Nothing here takes the result.
         */
        fun provideCheckEligibilityAndMaintenanceInteractor(
            getEligibilityAndMaintenanceUtilInteractor: GetEligibilityAndMaintenanceUtilInteractor,
            dispatcherProvider: DispatcherProvider,
        ): CheckEligibilityAndMaintenanceInteractor {
            return CheckEligibilityAndMaintenanceInteractor(getEligibilityAndMaintenanceUtilInteractor, dispatcherProvider)
        }

        /**
         * Combines Analytics, ForceEligibilitiesUpdateUtilInteractor,
         * ConvertEligibilitiesToAnalyticsWordUtilInteractor and HyprRepository. It is the only
         * eligibility interactor here that also takes HyprRepository.
         */
        fun provideTrackEligibilitiesInteractor(
            analytics: Analytics,
            forceEligibilitiesUpdateUtilInteractor: ForceEligibilitiesUpdateUtilInteractor,
            convertEligibilitiesToAnalyticsWordUtilInteractor: ConvertEligibilitiesToAnalyticsWordUtilInteractor,
            hyprRepository: HyprRepository,
            dispatcherProvider: DispatcherProvider,
        ): TrackEligibilitiesInteractor {
            return TrackEligibilitiesInteractor(
                analytics,
                forceEligibilitiesUpdateUtilInteractor,
                convertEligibilitiesToAnalyticsWordUtilInteractor,
                hyprRepository,
                dispatcherProvider,
            )
        }

        /**
         * getFilteredPolicyTypes here is a GetEvneVikPolicyTypesInteractor, not the
         * GetFilteredPolicyTypesInteractor that provideGetEvneVikDataInteractor takes under the
         * same name. Both of those types are built on GetPoliciesUtilInteractor. Here
         * evneVikRemoteConfig comes first and getMyTeamEvneVikData second, the reverse of
         * the other provider, so keep the order when editing either one.
         */
        fun provideGetEvneVikInteractor(
            evneVikRemoteConfig: EvneVikRemoteConfig,
            getMyTeamEvneVikData: GetMyTeamPolicyTeamDataInteractor,
            isPartOfAGroup: IsPartOfAGroupInteractor,
            getConciergeNumber: GetConciergeNumberInteractor,
            getFilteredPolicyTypes: GetEvneVikPolicyTypesInteractor,
            dispatcherProvider: DispatcherProvider,
        ): GetEvneVikInteractor {
            // As with GetEvneVikData, every interactor input here traces back to
            // PartnerRepository. Here the policy types come through
            // GetEvneVikPolicyTypesInteractor, GetPoliciesUtil, GetPolicies and GetPersonId.
            return GetEvneVikInteractor(
                evneVikRemoteConfig,
                getMyTeamEvneVikData,
                isPartOfAGroup,
                getConciergeNumber,
                getFilteredPolicyTypes,
                dispatcherProvider,
            )
        }

        /**
         * Wraps NameValidator, which no other provider takes. Nothing here consumes
         * ValidateNameInteractor.
         */
        fun provideValidateNameInteractor(
            nameValidator: NameValidator,
            dispatcherProvider: DispatcherProvider,
        ): ValidateNameInteractor {
            return ValidateNameInteractor(nameValidator, dispatcherProvider)
        }
    }
}
