/*
 * Exposes the single navigation action from the midwife terms screen to the terms validation
 * dialog; it passes no arguments.
 */
package app.ui.midwife

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class MidwifeTermsDirections private constructor() {
    companion object {
        fun actionToTermsValidationDialog(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.action_midwife_terms_to_termsvalidation_dialog)
        }
    }
}
