/*
 * Supplies the dalrodor use cases to the Dagger graph, building each one by calling its
 * constructor with injected dependencies. None of the providers is scoped, so every injection gets
 * a new instance. The registration provider takes a DalroDorLegacyConfigUseCase, which Dagger
 * resolves through the legacy config provider in this same module. The config providers need a
 * DataSource binding from the component, and the registration provider needs a
 * SuspendingRequestHandler binding.
 */
package app.dalrodor.di

import benefits.employee.HasEmployeePlanUseCase
import domain.contract.DataSource
import domain.contract.SuspendingRequestHandler
import dagger.Module
import dagger.Provides
import app.common3.DispatcherProvider
import logging.SendLogInteractor
import app.person2.GetPersonInteractor
import dalrodor.FormattedPersonUseCase
import dalrodor.DalroDorConfigUseCase
import dalrodor.DalroDorLegacyConfigUseCase
import dalrodor.DalroDorRegistrationUseCase
import app.support.PhoneNumberFormatter as FormatPhoneNumberInteractor
import app.usecase.PersonEligibilityRefresher
import app.usecase.ServiceEligibilityUseCase

@Module
class DalroDorModule {

    @Provides
    fun providesFormattedPersonUseCase(
        getPersonInteractor: GetPersonInteractor,
        formatPhoneNumberInteractor: FormatPhoneNumberInteractor,
        dispatcherProvider: DispatcherProvider
    ) = FormattedPersonUseCase(getPersonInteractor, formatPhoneNumberInteractor, dispatcherProvider)

    /**
     * The config and legacy config providers both take a DataSource, so both use cases read from
     * that one binding.
     */
    @Provides
    fun providesDalroDorConfigUseCase(
        dalroDorRemoteConfigRepository: DataSource,
        dispatcherProvider: DispatcherProvider
    ) = DalroDorConfigUseCase(
        dalroDorRemoteConfigRepository, dispatcherProvider
    )

    @Provides
    fun providesDalroDorLegacyConfigUseCase(
        dalroDorRemoteConfigRepository: DataSource,
        dispatcherProvider: DispatcherProvider
    ) = DalroDorLegacyConfigUseCase(
        dalroDorRemoteConfigRepository, dispatcherProvider
    )

    /**
     * Arguments are passed by position, so their order here must match the parameter order of the
     * DalroDorRegistrationUseCase constructor.
     */
    @Provides
    fun providesDalroDorRegistrationUseCase(
        dalroDorRepository: SuspendingRequestHandler,
        getPersonInteractor: GetPersonInteractor,
        sendLogInteractor: SendLogInteractor,
        hasEmployeeExtrasInteractor: HasEmployeePlanUseCase,
        getDalroDorTermsConditionInteractor: DalroDorLegacyConfigUseCase,
        registerForServiceAndRefreshEligibilitiesInteractor: PersonEligibilityRefresher,
        getEligibilitiesForService: ServiceEligibilityUseCase,
        dispatcherProvider: DispatcherProvider
    ) = DalroDorRegistrationUseCase(
        dalroDorRepository,
        getPersonInteractor,
        sendLogInteractor,
        hasEmployeeExtrasInteractor,
        getDalroDorTermsConditionInteractor,
        registerForServiceAndRefreshEligibilitiesInteractor,
        getEligibilitiesForService,
        dispatcherProvider
    )
}
