/*
 * Holds composable lambdas that draw the mobile-number and email labels in body2 neutral text,
 * each with a test tag for UI tests.
 */
package features.registration

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.resources3.StringIds as TestStringIds
import app.ui.textbody2.body2Neutral80Regular
import drawableres.StringIds

/**
 * Composable lambdas used by the registration compose view
 */
internal object RegistrationComposableSingletons {
    /**
     * As a val in an object, this is one lambda instance that every caller shares.
     */
    val mobileNumberLambda: @Composable () -> Unit = {
        body2Neutral80Regular(
            textResId = StringIds.r_screen_mobile_number,
            modifier = Modifier.setTestTag(TestStringIds.test_tag_positive_mind_registration_mobile_number)
        )
    }
    /**
     * The label text uses drawableres StringIds, while the test tag uses the aliased
     * TestStringIds.
     */
    val emailLambda: @Composable () -> Unit = {
        body2Neutral80Regular(
            textResId = StringIds.r_screen_email,
            modifier = Modifier.setTestTag(TestStringIds.test_tag_positive_mind_registration_email)
        )
    }
}
