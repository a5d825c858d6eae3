/*
 * Loads the contact-us details and turns user actions into navigation events. loadContactUsData
 * fetches the login-assistance config and a device info string inside viewModelScope through the
 * SafeLauncher. On success it copies email, phone number, opening hours and device info into the
 * UI model and marks the result as success. On error it changes only the result, so any earlier UI
 * model stays in place. The click handlers read the model held in the current state, so before a
 * successful load they see the default ContactUsUiModel.
 */
package com.mivania.emergency.subfeature.contactUs

import androidx.lifecycle.viewModelScope
import app.config2.GetRemoteConfigInteractor
import app.common3.BaseViewModel
import app.support.SimpleDeviceInfoSummary
import app.factories.SafeLauncher
import app.fragments.factory.ContactUsUiModel
import app.model.LoginAssistanceHelp
import app.usecase2.execute

class ContactUsViewModel(
    private val getLoginAssistanceRemoteConfigInteractor: GetRemoteConfigInteractor,
    private val getDeviceInfoInteractor: SimpleDeviceInfoSummary,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<ContactUsViewState>() {

    override fun createInitialState(): ContactUsViewState = ContactUsViewState()

    fun loadContactUsData() {
        // The two execute calls run one after the other as constructor arguments, so the config
        // fetch finishes before the device info is requested.
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                ContactUsData(
                    getLoginAssistanceRemoteConfigInteractor.execute(),
                    getDeviceInfoInteractor.execute()
                )
            },
            onSuccess = { data ->
                updateState {
                    it.copy(
                        contactUsUIModel = ContactUsUiModel(
                            supportEmail = data.config.supportEmail,
                            phoneNumber = data.config.phoneNumber,
                            callOpeningHours = data.config.openingHours,
                            deviceInfo = data.deviceInfo
                        ),
                        contactUsUIState = ContactUsResult.ContactUsSuccess
                    )
                }
            },
            onError = {
                updateState { it.copy(contactUsUIState = ContactUsResult.ContactUsFailure) }
            }
        )
    }

    /**
     * Pairs the two fetched results so that onSuccess receives them as a single value.
     */
    data class ContactUsData(
        val config: LoginAssistanceHelp,
        val deviceInfo: String
    )

    fun navigateBack() {
        sendNavEvent(ContactUsNavEvent.NavigateBackEvent)
    }

    fun onEmailClicked() {
        withState {
            sendNavEvent(ContactUsNavEvent.CallUs(phoneNumber = it.contactUsUIModel.phoneNumber))
        }
    }

    fun onChatClicked() {
        withState {
            sendNavEvent(ContactUsNavEvent.SendEmail(
                    it.contactUsUIModel.supportEmail, it.contactUsUIModel.deviceInfo))
        }
    }
}
