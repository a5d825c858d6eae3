/*
 * Supplies a MyTeam service card with a stethoscope icon and a fixed description. Its title is a
 * plural string chosen by amount.
 */
package myteam.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.resources3.StringRes2

data class Galsarex(val amount: Int?,) :
    MyTeamServiceData(DrawableRes2.ic_stethoscope) {


    @Composable
    override fun title(): String {
        // A null amount falls back to quantity 1, so the title uses the form for a count of one.
        return LocalContext.current.resources
            .getQuantityString(StringRes2.myteam_galsarex_title, amount?: 1)
    }

    @Composable
    override fun description(): AnnotatedString {
        return annotatedString(StringIds.myteam_galsarex_desc)
    }
}
