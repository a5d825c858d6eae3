package com.mivania.myteam.features.myteamlist

import com.mivania.app.features.multidialer.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The list's section rules: when the expert and clinic groups count as hidden, and which number a row calls. */
class MyTeamViewStateTest {
    private val empty = MyTeamListState.Empty.INSTANCE

    @Test
    fun expertSectionsAreHiddenOnlyWhenEveryListedRowIsEmpty() {
        val allEmpty = MyTeamViewState(
            alvaTiaViewData = AlvaTiaViewData(empty), midwifeViewData = empty, screeningViewData = ScreeningViewState(empty),
            onlineDoctorViewData = empty, speechAndLangViewData = empty, physioViewData = empty, dietitianViewData = empty,
            mentalHealthViewData = MentalHealthViewData(empty), worldAssistanceViewData = empty,
        )
        // The defaults start the nurse line and screening in Error, so a fresh screen is not hidden.
        assertFalse(MyTeamViewState().allSectionsHidden)
        // Dermatology is not one of the listed rows; copy() recomputes the flag.
        assertTrue(allEmpty.copy(dermatologyViewData = MyTeamListState.Idle.INSTANCE).allSectionsHidden)
        assertFalse(allEmpty.copy(physioViewData = MyTeamListState.Content("Back soon")).allSectionsHidden)
    }

    @Test
    fun clinicsAreHiddenWhenSwiftcareAndPaediatricsAreBothEmpty() {
        val state = MyTeamViewState(swiftcareViewData = empty, evmeRelViewData = EvmeRelViewData(empty))
        assertTrue(state.swiftcareAndGalsarexHidden)
        // An unavailable paediatrics list stays in Error and keeps the clinics group.
        assertFalse(state.copy(evmeRelViewData = EvmeRelViewData(MyTeamListState.Error.INSTANCE)).swiftcareAndGalsarexHidden)
    }

    @Test
    fun callActionFollowsTheRowsNumbers() {
        val dialled = mutableListOf<Any>()
        val numbers = listOf(PhoneNumber("Health", "+353 1 000 0001"), PhoneNumber("Travel", "+353 1 000 0002"))

        assertNull(MultipleNumbersViewState().createClickAction({ dialled.add(it) }, { dialled.add(it) }))
        MultipleNumbersViewState(numberState = NumberState.SingleNumberState("+353 1 000 0001"))
            .createClickAction({ dialled.add(it) }, { dialled.add(it) })!!.invoke()
        MultipleNumbersViewState(numberState = NumberState.MultipleNumberState(numbers))
            .createClickAction({ dialled.add(it) }, { dialled.add(it) })!!.invoke()

        assertEquals(listOf("+353 1 000 0001", numbers), dialled)
    }
}
