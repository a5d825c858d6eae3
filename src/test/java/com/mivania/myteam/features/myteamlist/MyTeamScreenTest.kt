package com.mivania.myteam.features.myteamlist

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.resources3.StringIds
import app.ui.theme.composeRoot
import app.ui.theme.flatten
import com.mivania.app.features.multidialer.PhoneNumber
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mivania.app.AndroidApp
import com.mivania.app.navigation.authenticated.idleUntil
import com.mivania.app.navigation.authenticated.signInAsSeedMember
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import stubs.backend.BackendStandIn

/**
 * The My Team list opened as its fragment: the screen loads the My Team feature through the
 * feature registry, is injected by DaggerMyTeamFeatureComponent, and shows the signed-in member's
 * team from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AndroidApp::class)
class MyTeamScreenTest {
    private val backend = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication() as AndroidApp

    @Before
    fun signIn() {
        // The team sections remote config switches on, as the app's defaults leave them empty.
        val item = """{"display":true,"description":"","callButtonEnabled":true}"""
        val active = ReflectionHelpers.getField<MutableMap<String, String>>(Shadow.extract(FirebaseRemoteConfig.getInstance()), "active")
        active["paediatrics_config"] = "[]"
        active["my_team_emergency_data"] =
            listOf("covidReferral", "alvatia", "midwife", "screening", "mentalHealthEap", "claims", "policy", "tordaVel",
                "worldAssistanceContacts", "speechAndLanguage", "physio", "dietician", "internationalPlan", "swiftcare")
                .joinToString(",", "{", ""","doctor":{"callButtonEnabled":true}}""") { "\"$it\":$item" }
        signInAsSeedMember(app, backend)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun myTeamShowsTheMembersTeam() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = MyTeamView()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, view).commitNow()
        val model = ViewModelProvider(view, view.factory)[MyTeamListViewModel::class.java]

        fun texts() = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.flatten().orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        idleUntil { model.currentState().let {
            it.swiftcareViewData != MyTeamListState.Error.INSTANCE && it.claimsViewData.uiState != MyTeamListState.Loading.INSTANCE &&
                it.policyViewData.uiState != MyTeamListState.Loading.INSTANCE
        } }

        // The seed's member is eligible for SwiftCare and not for the midwife service.
        assertEquals(MyTeamListState.Idle.INSTANCE, model.currentState().swiftcareViewData)
        assertEquals(MyTeamListState.Empty.INSTANCE, model.currentState().midwifeViewData)
        assertTrue(activity.getString(StringIds.myteam_title_swiftcare_title) in texts())
        assertFalse(activity.getString(StringIds.myteam_midwife_title) in texts())
        // The claims row offers the claims team of each of the member's two policies; both policies resolve to the
        // seed team's one policy contact.
        assertEquals(NumberState.MultipleNumberState(listOf(PhoneNumber("Claims and refunds", "+353 1 000 0001"),
            PhoneNumber("Travel claims", "+353 1 000 0018"))), model.currentState().claimsViewData.numberState)
        assertEquals(NumberState.SingleNumberState("+353 1 000 0005"), model.currentState().policyViewData.numberState)
        assertTrue(activity.getString(StringIds.myteam_claims_team_title) in texts())
        assertTrue(activity.getString(StringIds.myteam_policy_team_title) in texts())
    }
}
