/*
 * Immutable screen state holding the user's data, validity flags that start true, and the load
 * phase.
 */
package com.mivania.positive_mind.features.registration

import features.registration.DalroDorUserInfo

data class RegistrationViewState(
  val userInfo: DalroDorUserInfo = DalroDorUserInfo(),
  val isPhoneValidated: Boolean = true,
  val isEmailValidated: Boolean = true,
  val viewState: RegistrationLoadState = RegistrationLoadState.Initial,
)
