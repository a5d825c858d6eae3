/*
 * Screen state that starts as Loading and turns into Loaded once the model has been fetched.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import app.receipt2.HowToClaimDataModel

sealed class HowToClaimState {
    object Loading : HowToClaimState()
    data class Loaded(val model: HowToClaimDataModel) : HowToClaimState()
}
