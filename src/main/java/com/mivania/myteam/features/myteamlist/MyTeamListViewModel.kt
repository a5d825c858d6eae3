/*
 * Drives a list screen of support services, with one shared MyTeamViewState that every method
 * changes through updateState. Each observe or check method starts one use case through
 * interactorRunner.launchSafely in viewModelScope. It then folds the outcome into a single field,
 * most often by copying that field's view data with a MyTeamListState of Idle, Empty, Content,
 * Error or Loading. onPrimaryActionClicked reads coverCheckViewData.inEligible, so its target
 * depends on whether observeCoverCheckEligibility has already written a Closed or UnderMaintenance
 * result. The other click handlers either send a MyTeamNavEvent directly or run
 * checkServiceEligibility, whose onResult lambda picks the field to write.
 */
package com.mivania.myteam.features.myteamlist

import androidx.lifecycle.viewModelScope
import app.usecase2.execute
import com.mivania.app.features.multidialer.PhoneNumber
import eligibility.DermatologyEligibilityChecker
import domain.model.myteam.MentalHealthModel
import domain.model.myteam.AlvatiaModel
import domain.model.myteam.PolicyContactModel
import domain.model.myteam.ScreeningModel
import app.usecase.GetEligibilities
import app.usecase.MaintenanceUtilUseCase
import app.usecase.PolicyStatus as MidwifeEligibility
import app.usecase.ServiceCoverageUseCase
import app.factories.core.ChatOpenStatusUseCase
import app.factories.core.MentalHealthUseCase
import app.factories.core.AlvatiaUseCase
import app.factories.core.EvmeRelUseCase
import app.factories.core.PolicyContactUseCase
import app.factories.core.ScreeningUseCase
import app.factories.core.SwiftCareEligibilityUseCase
import app.factories.core.WorldAssistanceEligibilityUseCase
import app.factories.SafeLauncher
import app.eligibility.state.OpeningHoursState
import app.eligibility.state.EligibilityState as PaediatricClinicState
import app.model.ChatType
import app.model.ServiceStatus as CoverCheckEligibility
import app.model.EligibilityState
import myteam.model.SupportChat
import app.model.SupportService
import app.common3.BaseViewModel

/**
 * The single PolicyContactUseCase backs two rows. It is invoked with true for claimsViewData and
 * with false for policyViewData, and the two results never share a field.
 */
class MyTeamListViewModel(
    private val getSwiftcareForMyTeamInteractor: SwiftCareEligibilityUseCase,
    private val getPaediatricsFromMyTeamScreenInteractor: EvmeRelUseCase,
    private val getAlvatiaForMyTeam: AlvatiaUseCase,
    private val getHealthScreeningForMyTeam: ScreeningUseCase,
    private val getEligibilityAndMaintenanceUtilInteractor: MaintenanceUtilUseCase,
    private val getMidwifeEligibilityInteractor: GetEligibilities,
    private val getMentalHealthForMyTeam: MentalHealthUseCase,
    private val getPoilcyClaimsInformationForMyTeamInteractor: PolicyContactUseCase,
    private val getAppChatForMyTeamScreenInteractor: ChatOpenStatusUseCase,
    private val getWorldAssistanceEligibilityForMyTeam: WorldAssistanceEligibilityUseCase,
    private val getCoverCheckEligibilityInteractor: ServiceCoverageUseCase,
    private val shouldShowDermatologyInteractor: DermatologyEligibilityChecker,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<MyTeamViewState>() {

    /**
     * State starts as a default MyTeamViewState. Each updateState call in this class replaces
     * exactly one field through state.copy, so rows set by different launches don't overwrite each
     * other's fields.
     */
    override fun createInitialState(): MyTeamViewState {
        return MyTeamViewState()
    }

    /**
     * Maps a contact model onto the given view data and keeps all of its other fields. The
     * caller's uiState is always applied, and only numberState depends on the model. For example,
     * SingleNumber with phoneNumber p gives SingleNumberState(p), while Disabled gives
     * NoNumberState. The when has no else branch, so a new PolicyContactModel subtype must be
     * added here.
     */
    fun toPolicyContactState(
        model: PolicyContactModel,
        viewData: MultipleNumbersViewState,
        uiState: MyTeamListState,
    ): MultipleNumbersViewState {
        return when (model) {
            is PolicyContactModel.SingleNumber -> viewData.copy(
                uiState = uiState,
                numberState = NumberState.SingleNumberState(model.phoneNumber)
            )

            is PolicyContactModel.MultipleNumbers -> viewData.copy(
                uiState = uiState,
                numberState = NumberState.MultipleNumberState(
                    phoneNumbers = toPhoneNumbers(model.descriptionToNumbers as List<Pair<String, String>>)
                )
            )

            is PolicyContactModel.Disabled -> viewData.copy(
                uiState = uiState,
                numberState = NumberState.NoNumberState
            )
        }
    }

    /**
     * Keeps the list order. Each pair's first and second become PhoneNumber's first and second
     * arguments, and an empty list gives an empty list.
     */
    fun toPhoneNumbers(numbers: List<Pair<String, String>>): List<PhoneNumber> {
        return numbers.map { PhoneNumber(it.first, it.second) }
    }

    /**
     * Only onSuccess is passed, so a failed lookup leaves chatSupportViewData as it was.
     */
    fun observeAppChatEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getAppChatForMyTeamScreenInteractor.execute()
            },
            onSuccess = { appChatState ->
                updateState { state ->
                    state.copy(
                        chatSupportViewData = when (appChatState) {
                            is OpeningHoursState.Show -> {
                                // Show replaces data with a new SupportChat built from isOpen and
                                // closingTime, and marks the row Idle.
                                state.chatSupportViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                    data = SupportChat(
                                        appChatState.isOpen,
                                        appChatState.closingTime
                                    )
                                )
                            }

                            is OpeningHoursState.Hidden -> {
                                // Hidden changes only uiState, so any earlier SupportChat stays in
                                // data beneath an Empty row.
                                state.chatSupportViewData.copy(
                                    uiState = MyTeamListState.Empty.INSTANCE,
                                )
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * The callback runs on both outcomes, before the state write, so the caller learns the lookup
     * ended even if it failed. Failure marks claimsViewData Empty and leaves its numberState
     * untouched. Success maps the model through toPolicyContactState with Idle.
     */
    fun observePolicyClaimsInformation(callback: () -> Unit) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getPoilcyClaimsInformationForMyTeamInteractor
                    .invoke(true)
            },
            onError = {
                callback.invoke()
                updateState { state ->
                    state.copy(
                        claimsViewData = state.claimsViewData.copy(
                            uiState = MyTeamListState.Empty.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { policyContactModel ->
                callback.invoke()
                updateState { state ->
                    state.copy(
                        claimsViewData = toPolicyContactState(
                            policyContactModel,
                            state.claimsViewData,
                            MyTeamListState.Idle.INSTANCE
                        )
                    )
                }
            },
        )
    }


    /**
     * No onError is given, so on failure coverCheckViewData and its inEligible flag keep their
     * previous values.
     */
    fun observeCoverCheckEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getCoverCheckEligibilityInteractor.execute()
            },
            onSuccess = { coverCheckEligibility ->
                updateState { state ->
                    state.copy(
                        coverCheckViewData = when (coverCheckEligibility) {
                            // Operational changes only uiState, so inEligible keeps whatever an
                            // earlier result left.
                            CoverCheckEligibility.Operational -> state.coverCheckViewData.copy(
                                uiState = MyTeamListState.Idle.INSTANCE,
                            )

                            // Loading is mapped to Empty, which hides the row rather than showing
                            // a spinner. inEligible is again left unchanged.
                            CoverCheckEligibility.Loading -> state.coverCheckViewData.copy(
                                uiState = MyTeamListState.Empty.INSTANCE,
                            )

                            is CoverCheckEligibility.UnderMaintenance -> state.coverCheckViewData.copy(
                                uiState = MyTeamListState.Content(coverCheckEligibility.description),
                                inEligible = false
                            )

                            // Closed keeps the row visible as Idle but sets inEligible. For
                            // example, after Closed, onPrimaryActionClicked sends
                            // NavigateToCoverCheckUnavailable instead of NavigateToCoverCheck.
                            CoverCheckEligibility.Closed -> state.coverCheckViewData.copy(
                                uiState = MyTeamListState.Idle.INSTANCE,
                                inEligible = true
                            )
                        }
                    )
                }
            },
        )
    }

    /**
     * Shared lookup for chat-type services. The caller supplies onResult, which receives the
     * current state and the derived MyTeamListState and returns the new state, so one method can
     * fill any field. Every caller in this class keeps showLoading at its default of false.
     */
    fun checkServiceEligibility(
        service: ChatType,
        showLoading: Boolean = false,
        onResult: (
            MyTeamViewState,
            MyTeamListState,
        ) -> MyTeamViewState,
    ) {
        // No onError is passed, so a failure writes nothing and the target field keeps its
        // previous value, including a Loading written by onStart.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getEligibilityAndMaintenanceUtilInteractor
                    .invoke(service)
            },
            onSuccess = { maintenanceData ->
                val uiState = when (maintenanceData) {
                    is EligibilityState.Eligible -> MyTeamListState.Idle.INSTANCE
                    // The three EligibilityState cases map to Idle, Empty and Content. For
                    // example, UnderMaintenance("x") becomes Content("x"), which can later feed
                    // onLinkClicked.
                    EligibilityState.Ineligible -> MyTeamListState.Empty.INSTANCE
                    is EligibilityState.UnderMaintenance -> MyTeamListState.Content(
                        maintenanceData.description
                    )
                }
                updateState { state ->
                    onResult(state, uiState)
                }
            },
            onStart = {
                if (showLoading) {
                    // Only when showLoading is true does onStart write Loading into the caller's
                    // field, through the same onResult used for the final result.
                    updateState { state ->
                        onResult(state, MyTeamListState.Loading.INSTANCE)
                    }
                }
            }
        )
    }

    /**
     * The checker's Boolean goes straight into dermatologyViewData, which holds a bare
     * MyTeamListState. There is no error handler, so a failure keeps the old value.
     */
    fun observeDermatologyEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                shouldShowDermatologyInteractor
                    .execute()
            },
            onSuccess = { isDermatologyEligible ->
                updateState { state ->
                    state.copy(
                        dermatologyViewData =
                        if (isDermatologyEligible) {
                            MyTeamListState.Idle.INSTANCE
                        } else {
                            MyTeamListState.Empty.INSTANCE
                        }
                    )
                }
            }
        )
    }

    /**
     * On error the row is rebuilt from ScreeningViewState defaults, so a phoneNumber or
     * callButtonEnabled from an earlier success is dropped. On success the current value is copied
     * instead.
     */
    fun observeHealthScreening() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getHealthScreeningForMyTeam
                    .execute()
            },
            onError = {
                updateState { state ->
                    state.copy(
                        screeningViewData = ScreeningViewState(
                            uiState = MyTeamListState.Empty.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { screeningModel ->
                updateState { state ->
                    state.copy(
                        screeningViewData = when (screeningModel) {
                            is ScreeningModel.NotEligibleForScreening -> {
                                // NotEligibleForScreening changes only uiState, so an earlier
                                // phone number stays stored under an Empty row.
                                state.screeningViewData.copy(
                                    uiState = MyTeamListState.Empty.INSTANCE,
                                )
                            }

                            is ScreeningModel.EligibleForScreening -> {
                                // callButtonEnabled is taken from the model's callIconVisible, so
                                // a number can be shown while its call button stays disabled.
                                state.screeningViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                    phoneNumber = screeningModel.phoneNumber,
                                    callButtonEnabled = screeningModel.callIconVisible
                                )
                            }
                        }
                    )

                }
            }
        )
    }

    /**
     * Both failure and MentalHealthNotEligible end as Empty. Only ShowEapMentalHealthModel makes
     * the row Idle, and no other mentalHealthViewData fields are touched.
     */
    fun observeMentalHealth() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getMentalHealthForMyTeam
                    .execute()
            },
            onError = {
                updateState { state ->
                    state.copy(
                        mentalHealthViewData = state.mentalHealthViewData.copy(
                            uiState = MyTeamListState.Empty.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { mentalHealthModel ->
                updateState { state ->
                    state.copy(
                        mentalHealthViewData = when (mentalHealthModel) {
                            // The when lists both cases by value, with no else branch, so a new
                            // MentalHealthModel case must be handled here.
                            MentalHealthModel.MentalHealthNotEligible -> {
                                state.mentalHealthViewData.copy(
                                    uiState = MyTeamListState.Empty.INSTANCE,
                                )
                            }

                            MentalHealthModel.ShowEapMentalHealthModel -> {
                                state.mentalHealthViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                )
                            }
                        }
                    )
                }
            }
        )
    }


    /**
     * midwifeViewData is a bare MyTeamListState, so there is nothing to copy. Failure and
     * NotEnhanced both yield Empty.
     */
    fun observeMidwifeEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getMidwifeEligibilityInteractor
                    .execute()
            },
            onError = {
                updateState { state ->
                    state.copy(
                        midwifeViewData = MyTeamListState.Empty.INSTANCE
                    )
                }
            },
            onSuccess = { status ->
                val uiState = when (status) {
                    is MidwifeEligibility.Enhanced -> MyTeamListState.Idle.INSTANCE
                    // Only Enhanced makes the midwife row visible as Idle.
                    MidwifeEligibility.NotEnhanced -> MyTeamListState.Empty.INSTANCE
                }
                updateState { state ->
                    state.copy(
                        midwifeViewData = uiState
                    )
                }

            }
        )
    }

    /**
     * As with screening, an error rebuilds AlvaTiaViewData from defaults instead of copying the
     * current value.
     */
    fun observeAlvatia() {
        // Three success outcomes drive uiState and callIconVisible together. Unlike onError, these
        // branches copy the current alvaTiaViewData.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getAlvatiaForMyTeam
                    .execute()
            },
            onError = {
                updateState { state ->
                    state.copy(
                        alvaTiaViewData = AlvaTiaViewData(
                            uiState = MyTeamListState.Empty.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { status ->
                updateState { state ->
                    state.copy(
                        alvaTiaViewData = when (status) {
                            is AlvatiaModel.AlvatiaNotEligible -> {
                                // Not eligible changes only uiState and leaves phoneNumber and
                                // callIconVisible as they were.
                                state.alvaTiaViewData.copy(
                                    uiState = MyTeamListState.Empty.INSTANCE,
                                )
                            }

                            is AlvatiaModel.AlvatiaCallDisabled -> {
                                // The row stays Idle with its call icon hidden. phoneNumber is not
                                // cleared, so it may still hold a number from an earlier Eligible
                                // result.
                                state.alvaTiaViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                    callIconVisible = false
                                )
                            }

                            is AlvatiaModel.AlvatiaEligible -> {
                                // Eligible is the only branch that sets phoneNumber, and it also
                                // turns the call icon on.
                                state.alvaTiaViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                    phoneNumber = status.phoneNumber,
                                    callIconVisible = true
                                )
                            }
                        }
                    )
                }
            }
        )
    }


    /**
     * Paediatrics is the only row that maps failures to Error instead of Empty. Both an onError
     * call and an Unavailable result end in Error, which pairs with onGalsarexErrorClicked.
     */
    fun observePaediatrics() {
        // Unlike the other rows, failure here writes Error, and that Error keeps clinicQuantity
        // from earlier results.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getPaediatricsFromMyTeamScreenInteractor
                    .execute()
            },
            onError = {
                updateState { state ->
                    state.copy(
                        evmeRelViewData = state.evmeRelViewData.copy(
                            uiState = MyTeamListState.Error.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { eligibilityState ->
                updateState { state ->
                    state.copy(
                        evmeRelViewData =
                        when (eligibilityState) {
                            is PaediatricClinicState.Loading -> {
                                // A Loading result is written as Error, the same outcome as
                                // onError.
                                state.evmeRelViewData.copy(
                                    uiState = MyTeamListState.Error.INSTANCE,
                                )
                            }

                            is PaediatricClinicState.Eligible -> {
                                // Only Eligible updates clinicQuantity. Ineligible keeps the
                                // previous count under an Empty row.
                                state.evmeRelViewData.copy(
                                    uiState = MyTeamListState.Idle.INSTANCE,
                                    clinicQuantity = eligibilityState.clinicQuantity
                                )
                            }

                            is PaediatricClinicState.Ineligible ->
                                state.evmeRelViewData.copy(
                                    uiState = MyTeamListState.Empty.INSTANCE,
                                )
                        }
                    )
                }
            }
        )
    }

    /**
     * Mirrors observePolicyClaimsInformation but passes false, writes policyViewData and takes no
     * callback. Failure hides the row and keeps its numberState.
     */
    fun observePolicyContacts() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getPoilcyClaimsInformationForMyTeamInteractor
                    .invoke(false)
            },
            onError = {
                updateState { state ->
                    state.copy(
                        policyViewData = state.policyViewData.copy(
                            uiState = MyTeamListState.Empty.INSTANCE,
                        )
                    )
                }
            },
            onSuccess = { policyContactModel ->
                updateState { state ->
                    state.copy(
                        policyViewData = toPolicyContactState(
                            policyContactModel,
                            state.policyViewData,
                            MyTeamListState.Idle.INSTANCE
                        )
                    )
                }
            },
        )
    }

    /**
     * A Boolean result maps to Idle or Empty in swiftcareViewData. With no onError, a failure
     * keeps the previous value.
     */
    fun observeSwiftcare() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getSwiftcareForMyTeamInteractor.execute()
            },
            onSuccess = { isEligible ->
                updateState { state ->
                    state.copy(
                        swiftcareViewData = if (isEligible) {
                            MyTeamListState.Idle.INSTANCE
                        } else {
                            MyTeamListState.Empty.INSTANCE
                        }
                    )
                }
            }
        )
    }

    /**
     * Same mapping as observeSwiftcare, applied to worldAssistanceViewData.
     */
    fun observeWorldAssistance() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getWorldAssistanceEligibilityForMyTeam.execute()
            },
            onSuccess = { isEligible ->
                updateState { state ->
                    state.copy(
                        worldAssistanceViewData = if (isEligible) {
                            MyTeamListState.Idle.INSTANCE
                        } else {
                            MyTeamListState.Empty.INSTANCE
                        }
                    )
                }
            }
        )
    }

    /**
     * Reads inEligible from the current state at click time. It stays at its initial default until
     * observeCoverCheckEligibility writes a Closed or UnderMaintenance result.
     */
    fun onPrimaryActionClicked() {
        if (currentState().coverCheckViewData.inEligible) {
            sendNavEvent(MyTeamNavEvent.NavigateToCoverCheckUnavailable)
        } else {
            sendNavEvent(MyTeamNavEvent.NavigateToCoverCheck)
        }
    }

    /**
     * These handlers only send navigation events and don't read or change state.
     */
    fun onBackClicked() = sendNavEvent(MyTeamNavEvent.NavigateToBack)
    fun onSwiftCareClicked() = sendNavEvent(MyTeamNavEvent.NavigateToSwiftCare)
    fun onRenbeTorClicked() = sendNavEvent(MyTeamNavEvent.NavigateToRenbeTor)
    fun onZennoViaClicked() = sendNavEvent(MyTeamNavEvent.NavigateToZennoVia)
    /**
     * Runs checkServiceEligibility without a loading state. The click itself doesn't navigate, and
     * the result lands in dietitianViewData.
     */
    fun onOnlineDietitianClicked() {
        checkServiceEligibility(ChatType.OnlineDietitian) { state, uiState ->
            state.copy(dietitianViewData = uiState)
        }
    }

    /**
     * Navigates without checking eligibility. The row's visibility comes from
     * observeWorldAssistance.
     */
    fun onWorldAssistanceClicked() {
        sendNavEvent(MyTeamNavEvent.NavigateToWorldAssistance)
    }

    /**
     * Same pattern as the dietitian click, with the result written to onlineDoctorViewData.
     */
    fun onOnlineDoctorClicked() {
        checkServiceEligibility(ChatType.OnlineDoctor) { state, uiState ->
            state.copy(onlineDoctorViewData = uiState)
        }
    }

    /**
     * Same pattern, with the result written to speechAndLangViewData.
     */
    fun onOnlineSpeechLanguageClicked() {
        checkServiceEligibility(ChatType.OnlineSpeechLanguage) { state, uiState ->
            state.copy(speechAndLangViewData = uiState)
        }
    }

    /**
     * Same pattern, with the result written to physioViewData.
     */
    fun onOnlinePhysioClicked() {
        checkServiceEligibility(ChatType.OnlinePhysio) { state, uiState ->
            state.copy(physioViewData = uiState)
        }
    }

    /**
     * This writes renbeTorViewData, while onRenbeTorClicked navigates without
     * checking.
     */
    fun checkRenbeTorEligibility() {
        checkServiceEligibility(ChatType.RenbeTor) { state, uiState ->
            state.copy(renbeTorViewData = uiState)
        }
    }

    /**
     * The outer launch runs an empty block. The WomenHealth lookup starts only from its onSuccess,
     * as a second launch that writes zennoViaViewData.
     */
    fun checkWomenHealthEligibility() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
            },
            onSuccess = {
                checkServiceEligibility(ChatType.WomenHealth) { state, uiState ->
                    state.copy(zennoViaViewData = uiState)
                }
            }
        )
    }

    /**
     * Passes only the service id to the navigation event.
     */
    fun onServiceClicked(service: SupportService) =
        sendNavEvent(MyTeamNavEvent.NavigateToOHS(service.id))

    /**
     * Both chat handlers send the same event, whether the chat is open or closed.
     */
    fun onAppChatClicked() = sendNavEvent(MyTeamNavEvent.NavigateToChatSupport)
    fun onAppChatClosedClicked() = sendNavEvent(MyTeamNavEvent.NavigateToChatSupport)
    fun onClaimsTeamClicked() = sendNavEvent(MyTeamNavEvent.NavigateToClaimsTeam)

    /**
     * The description may be null and is passed through unchanged. It comes from a Content state
     * set for a row that is under maintenance.
     */
    fun onLinkClicked(description: String?) =
        sendNavEvent(MyTeamNavEvent.NavigateToMaintenance(description))

    /**
     * A single number goes straight to dialling, while a list of numbers goes to a picker,
     * matching SingleNumberState and MultipleNumberState.
     */
    fun onPhoneNumberClicked(number: String) =
        sendNavEvent(MyTeamNavEvent.NavigateToPhoneDial(number))

    fun onPhoneNumbersClicked(numbers: List<PhoneNumber>) =
        sendNavEvent(MyTeamNavEvent.NavigateToDialPicker(numbers))

    fun onEapCoachingClicked() = sendNavEvent(MyTeamNavEvent.NavigateToEapCoaching)
    fun onEapLegalFinancialClicked() = sendNavEvent(MyTeamNavEvent.NavigateToEapLegalFinancial)
    fun onMentalHealthClicked() = sendNavEvent(MyTeamNavEvent.NavigateToMentalHealth)
    fun onMidwifeClicked() = sendNavEvent(MyTeamNavEvent.NavigateToMidwife)
    fun onAlvaTiaClicked() = sendNavEvent(MyTeamNavEvent.NavigateToAlvaTia)
    fun onGalsarexClicked() = sendNavEvent(MyTeamNavEvent.NavigateToGalsarex)
    /**
     * This is the destination for a paediatrics row in Error, which observePaediatrics sets on
     * failure or on a Loading result.
     */
    fun onGalsarexErrorClicked() = sendNavEvent(MyTeamNavEvent.NavigateToGalsarexError)
    fun onEvneVikClicked() = sendNavEvent(MyTeamNavEvent.NavigateToEvneVik)
    fun onScreeningClicked() = sendNavEvent(MyTeamNavEvent.NavigateToScreening)
    fun onDermatologyClicked() = sendNavEvent(MyTeamNavEvent.NavigateToDermatology)

}
