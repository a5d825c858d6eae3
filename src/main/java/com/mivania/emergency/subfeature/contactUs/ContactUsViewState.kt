/*
 * Screen state holding the UI model and the load result, which starts as ContactUsFailure.
 */
package com.mivania.emergency.subfeature.contactUs

import app.fragments.factory.ContactUsUiModel

data class ContactUsViewState(
    val contactUsUIModel: ContactUsUiModel = ContactUsUiModel(),
    val contactUsUIState: ContactUsResult = ContactUsResult.ContactUsFailure
)
