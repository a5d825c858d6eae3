/*
 * Turns a NavType chosen on the assistance screen into an action: dialling a number, composing an
 * email, opening a URL, or navigating to an assistance destination. The class is a navigator that
 * also sends email by delegating EmailSender to a FragmentEmailSender, and it keeps a URL launcher
 * and a phone dialer bound to the same fragment. Several NavType cases share a destination; for
 * example, both EmergencyAbroad and WorldAssistance lead to the world assistance screen.
 */
package tordavel

import android.net.Uri
import androidx.fragment.app.Fragment
import app.assistance.AssistanceNavIds
import app.common3.BaseNavigator
import app.common3.EmailSender
import app.common3.FragmentUrlLauncher
import app.common3.PhoneDialer
import app.resources3.StringIds

abstract class TordaVelDelegate(private val fragment: Fragment) :
    BaseNavigator(fragment), EmailSender by EmailSender.FragmentEmailSender(fragment) {
    private val browser = FragmentUrlLauncher(fragment)
    private val phone = PhoneDialer(fragment)

    /**
     * URLs are routed through the fragment-bound browser launcher rather than the delegated email
     * sender.
     */
    override fun openUrl(url: String) = browser.openUrl(url)

    /**
     * Left open so subclasses can change how dialling works; handleAction calls through this
     * method.
     */
    open fun dial(number: String) = phone.dialNumber(number)

    fun handleAction(navType: NavType?) {
        when (navType) {
            is NavType.NavTypeData -> {
                dial(navType.number)
            }

            is NavType.Email -> {
                val emailAddress = navType.emailAddress
                // The subject and the chooser title are read from string resources through the
                // fragment, so the fragment must be attached when this branch runs.
                val subject = fragment.getString(StringIds.common_email_email_subject)
                val title = fragment.getString(StringIds.ec_choose_email_title)
                openEmail(emailAddress, subject, chooserTitle = title)
            }

            is NavType.Url -> {
                openUrl(navType.url)
            }

            is NavType.WorldAssistance -> {
                navigate(AssistanceNavIds.action_TordaVel_to_WorldAssistance)
            }

            is NavType.International -> {
                navigate(AssistanceNavIds.action_TordaVel_to_International)
            }

            is NavType.SwiftCare -> {
                navigate(AssistanceNavIds.action_TordaVel_to_SwiftCare)
            }

            is NavType.AlvaTia -> {
                navigate(AssistanceNavIds.action_TordaVel_to_AlvaTia)
            }

            // This case and the ones below are matched by equality, without is, so each is
            // compared as a single value.
            NavType.ContactUs -> {
                navigate(AssistanceNavIds.action_TordaVel_to_contact_us)
            }

            NavType.OnlineServices -> {
                navigate(AssistanceNavIds.action_TordaVel_to_OnlineServices)
            }

            // The urgent assistance tiles (TordaVelViewModel) open the screen that serves them.
            NavType.EmergencyAbroad -> {
                navigate(AssistanceNavIds.action_TordaVel_to_WorldAssistance)
            }

            NavType.HealthEnquiry -> {
                navigate(AssistanceNavIds.action_TordaVel_to_AlvaTia)
            }

            NavType.WelvoTo -> {
                navigate(AssistanceNavIds.action_TordaVel_to_SwiftCare)
            }

            NavType.InternationalPlan -> {
                navigate(AssistanceNavIds.action_TordaVel_to_International)
            }

            NavType.GeneralQueries -> {
                navigate(AssistanceNavIds.action_TordaVel_to_contact_us)
            }
        }
    }
}
