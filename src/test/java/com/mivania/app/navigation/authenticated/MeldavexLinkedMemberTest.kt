package com.mivania.app.navigation.authenticated

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.resources2.ResourceIds
import app.resources3.StringIds
import app.rewards.info.MeldavexNavigationIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.AndroidApp
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn
import java.time.Duration

/**
 * A member whose Meldavex ID is linked (a registered Meldavex eligibility at the stand-in): the rewards tab
 * opens their runs, from which they read the programme's FAQ, terms and problems page, redeem a partner's voucher
 * and nominate a hero.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MeldavexLinkedMemberTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    /** The rewards screens' spinners are endless Compose animations: frames wait for the clock (see LaunchGateTest). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @After
    fun tearDown() = backend.close()

    private fun openRewardsTab(): Pair<AuthenticatedNavigationContainerActivity, NavHostFragment> {
        backend.linkMeldavex("1001")
        val activity = startSignedInHost(app, backend)
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.authenticated_navigation_host_fragment) as NavHostFragment
        pressRewardsTab(activity)
        idleUntil { host.navController.currentDestination?.id == ResourceIds.meldavex_home }
        assertEquals(host.navController.currentDestination.toString() + " " +
            host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName + " " + nodes().flatMap { it.texts() },
            ResourceIds.meldavex_home, host.navController.currentDestination?.id)
        return activity to host
    }

    /** Waits until the host shows [destination], failing with what the screen shows when it does not. */
    private fun arrive(host: NavHostFragment, destination: Int) {
        idleUntil { host.navController.currentDestination?.id == destination }
        assertEquals("${host.navController.currentDestination} ${nodes().flatMap { it.texts() }}",
            destination, host.navController.currentDestination?.id)
    }

    @Test
    fun aLinkedMemberReadsTheFaqTheTermsAndTheProblemsPage() {
        val (activity, host) = openRewardsTab()

        press(tag = activity.getString(StringIds.test_tag_meldavex_information_icon))
        arrive(host, ResourceIds.information)
        assertTrue(nodes().flatMap { it.texts() }.contains(activity.getString(StringIds.meldavex_faq_title_faq)))

        press(tag = activity.getString(StringIds.test_tag_meldavex_information_terms_and_conditions))
        arrive(host, ResourceIds.terms)

        activity.onBackPressedDispatcher.onBackPressed()
        arrive(host, ResourceIds.information)
        press(tag = activity.getString(StringIds.test_tag_meldavex_information_experiencing_problems))
        arrive(host, ResourceIds.support)
        val contactUs = activity.getString(StringIds.test_tag_meldavex_experiencing_contact_us)
        idleUntil { nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == contactUs } }
        assertTrue(nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == contactUs })
    }

    @Test
    fun aLinkedMemberRedeemsAVoucherFromAPartner() {
        val (activity, host) = openRewardsTab()

        press(text = activity.getString(StringIds.meldavex_ma_label_my_rewards))
        // The rewards show the balance the stand-in keeps (25).
        idleUntil { nodes().any { "Meldavex mr content available value 25" in it.texts() } }
        assertTrue(nodes().flatMap { it.texts() }.toString(), nodes().any { "Meldavex mr content available value 25" in it.texts() })
        press(text = "Sports Store")
        arrive(host, ResourceIds.reward_details)
        press(text = activity.getString(StringIds.meldavex_rpd_button_redeem))
        arrive(host, ResourceIds.redeem_voucher)
        // The smallest voucher (10) is chosen, leaving 15 of the balance.
        val amounts = listOf("Meldavex cyr content amount selected 10 android", "Meldavex cyr content amount left 15 android")
        idleUntil { nodes().flatMap { it.texts() }.containsAll(amounts) }
        assertTrue(nodes().flatMap { it.texts() }.toString(), nodes().flatMap { it.texts() }.containsAll(amounts))
        press(text = activity.getString(StringIds.meldavex_cyr_button_redeem))

        arrive(host, ResourceIds.here_is_voucher)
        // The code the stand-in handed out shows; the 10 voucher (the first, smallest) came off the balance of 25.
        val code = host.navController.currentBackStackEntry!!.arguments!!.getString("voucher_code")!!
        idleUntil { nodes().any { code in it.texts() } }
        assertTrue(nodes().any { code in it.texts() })
        assertEquals(15, backend.meldavexBalance("1001"))
    }

    @Test
    fun aLinkedMemberSwipesToTheRewardsAndSeesThePartners() {
        val (activity, _) = openRewardsTab()

        // Paged by a swipe (the pager's page right), not by the tab: the rewards tab follows and loads its partners.
        fun pager() = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.PageRight) != null }
        idleUntil { pager() != null }
        pager()!!.config[SemanticsActions.PageRight].action!!.invoke()
        idleUntil { nodes().any { "Sports Store" in it.texts() } }
        assertTrue(nodes().flatMap { it.texts() }.toString(), nodes().any { "Sports Store" in it.texts() })
        // Left on the rewards home, whose spinner always has a frame queued: as MeldavexTabTest does, its window is
        // taken down and the frames left are run, so the next test's screens recompose.
        activity.windowManager.removeViewImmediate(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aLinkedMemberNominatesAHero() {
        val (activity, host) = openRewardsTab()

        press(tag = activity.getString(StringIds.test_tag_meldavex_home_nominate))
        arrive(host, MeldavexNavigationIds.nominate_hero_form)
        type("Ann", tag = activity.getString(StringIds.test_tag_meldavex_nominate_first_name))
        type("Lee", tag = activity.getString(StringIds.test_tag_meldavex_nominate_last_name))
        type("Phoenix Park", tag = activity.getString(StringIds.test_tag_meldavex_nominate_local_meldavex))
        type("0871234567", tag = activity.getString(StringIds.test_tag_meldavex_nominate_contact_number))
        press(tag = activity.getString(StringIds.test_tag_meldavex_nominate_counties))
        press(text = "Dublin")
        press(tag = activity.getString(StringIds.test_tag_meldavex_nominate_describe_hero))
        arrive(host, MeldavexNavigationIds.nominate_reason)
        type("She paces the back of the field every week")
        press(text = activity.getString(StringIds.common_button_continue))
        arrive(host, MeldavexNavigationIds.nominate_hero_form)
        press(tag = activity.getString(StringIds.test_tag_meldavex_nominate_consent_to_shared_details))
        press(tag = activity.getString(StringIds.test_tag_meldavex_nominate_agree_terms_and_conditions))
        press(tag = activity.getString(StringIds.test_tag_meldavex_nominate))

        arrive(host, MeldavexNavigationIds.nominate_hero_thankyou)
        assertEquals(1, backend.nominations().size)
        assertTrue(backend.nominations()[0].toString(), backend.nominations()[0].toString().contains("She paces the back of the field every week"))
    }
}

/** Presses the rewards tab of the signed-in host's bottom bar once it shows. */
internal fun pressRewardsTab(activity: AuthenticatedNavigationContainerActivity) {
    idleUntil { activity.bottomNavigationView.menu.findItem(ResourceIds.meldavex_loading).isVisible }
    activity.bottomNavigationView.findViewById<View>(ResourceIds.meldavex_loading)!!.performClick()
}

/** The semantics nodes of every window (screens and dialogs). */
internal fun nodes(): List<SemanticsNode> {
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    return ReflectionHelpers.getField<List<View>>(global, "mViews").toList().mapNotNull { composeRoot(it) }
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.flatten() }
}

internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** Presses the clickable node with the test tag or text (or whose child has it), as a finger would. */
internal fun press(tag: String? = null, text: String? = null) {
    idleUntil { find(tag, text) != null }
    val node = find(tag, text) ?: error("Nothing to press with tag $tag / text $text in ${nodes().flatMap { it.texts() }}")
    node.config[SemanticsActions.OnClick].action!!.invoke()
    idleUntil { true }
}

private fun find(tag: String?, text: String?): SemanticsNode? {
    fun matches(node: SemanticsNode) = (tag != null && node.config.getOrNull(SemanticsProperties.TestTag) == tag) ||
        (text != null && node.texts().any { it.equals(text, ignoreCase = true) })
    fun clickable(node: SemanticsNode): SemanticsNode? = when {
        node.config.getOrNull(SemanticsActions.OnClick) != null -> node
        else -> node.parent?.let(::clickable)
    }
    return nodes().filter(::matches).firstNotNullOfOrNull(::clickable)
}

/** Types into the text field with the test tag, or showing the hint (as its placeholder or label). */
internal fun type(value: String, tag: String? = null, hint: String? = null) {
    fun field() = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.firstOrNull { f ->
        (tag != null && (f.config.getOrNull(SemanticsProperties.TestTag) == tag ||
            generateSequence(f.parent) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag })) ||
            (hint != null && f.flatten().any { hint in it.texts() }) || (tag == null && hint == null)
    }
    idleUntil { field() != null }
    val field = field() ?: error("No field with tag $tag / hint $hint in ${nodes().flatMap { it.texts() }}")
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idleUntil { true }
}
