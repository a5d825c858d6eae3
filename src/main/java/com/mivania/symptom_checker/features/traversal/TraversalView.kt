/*
 * Fragment screen that draws the traversal UI with Compose, passing each UI callback straight to a
 * view model method, and turns the view model's navigation events into router calls or bottom-tab
 * changes. On first load it calls loadTraversal, then checkInfoSeen. Once the view exists, back
 * presses and bottom-menu taps are routed to the view model. Closing the traversal swaps the menu
 * handler for one that lets taps through.
 */
package com.mivania.symptom_checker.features.traversal

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.BackAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.CloseDialogAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.DatePickerAction
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.ErrorEvent
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.ExplanationEvent
import com.mivania.symptom_checker.features.traversal.TraversalNavEvent.MessageAction
import app.common.observeAsState
import app.common3.NavEvent
import io.noties.markwon.Markwon
import javax.inject.Inject
import app.navigation5.BaseFeatureScreen
import app.traversal.di.TraversalDateController

class TraversalView : BaseFeatureScreen(
    featureIdentifier = "SymptomCheckTraversal"
) {
    @Inject lateinit var router: TraversalDateController
    @Inject lateinit var markwon: Markwon
    /**
     * Scoped to this fragment and built lazily by scFactory, so the composable, the back handler
     * and the event observer all share one instance.
     */
    private val viewModel by viewModels<TraversalViewModel> {
        scFactory
    }

    @Composable
    override fun RootView() {
        val uiState: TraversalViewState by viewModel.observeAsState()
        TraversalComposeView(
            vmState = uiState,
            onBackClick = viewModel::showLoading,
            onCloseClick = { viewModel.onRetry() },
            onContinueClick = { viewModel.loadNext() },
            resetScrollFlag = { viewModel.clearInputs() },
            onTryAgainClick = viewModel::loadEntryPoint,
            onCancelDialogDismiss = viewModel::hideLoading,
            onCloseTraversalClick = {
                bindMenuListener()
                viewModel.submitPage()
            },
            onChipClick = viewModel::recordDateAnswer,
            onRadioClick = viewModel::recordMultiAnswer,
            onCheckboxClick = viewModel::recordOptionAnswer,
            onAnswerValueChange = viewModel::recordTextAnswer,
            onExplanationClicked = viewModel::submitExplanation,
            onDateEntryClick = viewModel::respondWithAnswer,
            editAnswerClick = viewModel::openQuestion,
            markwon = markwon
        )
    }

    override fun loadInitialData() {
        viewModel.loadTraversal()
        viewModel.checkInfoSeen()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(
            this@TraversalView,
            ::onNavigationEvent
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // Hardware back calls showLoading, the same method as onBackClick in the UI. The menu
        // handler set next passes the tapped item id to setSelectedIndex and returns true, so taps
        // are consumed while the traversal is open.
        onBackPressed(
            block = viewModel::showLoading
        )
        (requireActivity() as AuthenticatedNavigationContainerActivity)
            .menuItemInterceptor = {
                viewModel.setSelectedIndex(it.itemId)
                true
            }
    }

    private fun onNavigationEvent(event: NavEvent) {
        // The cast throws ClassCastException for any NavEvent that is not a TraversalNavEvent.
        // Past it, the when below can match the traversal cases directly.
        event as TraversalNavEvent
        when (event) {
            CloseDialogAction -> router.navigateBackOrFinish()
            BackAction -> router.navigateToInfo()
            is ErrorEvent -> router.navigateToConclusion(event.id)

            is DatePickerAction -> with (event) {
                // The picker's result is observed with viewLifecycleOwner, so it stops delivering
                // once the view is destroyed. A null pick throws at the non-null assertion.
                // Otherwise the date is saved as a day/month/four-digit-year text answer under the
                // same id.
                val result = router.showDatePicker(id.answerValue)
                result.observe(
                    viewLifecycleOwner,
                    { viewModel.recordTextAnswer(id, it!!.toString("dd/MM/yyyy")) }
                )
            }

            is ExplanationEvent -> router.navigateToExplanation(event.tag)
            is MessageAction -> (requireActivity() as AuthenticatedNavigationContainerActivity)
                .selectBottomTab(event.id)
        }
    }

    // Menu taps are still reported to the view model, but no longer consumed.
    private fun bindMenuListener() {
        (requireActivity() as AuthenticatedNavigationContainerActivity)
            .menuItemInterceptor = {
                viewModel.setSelectedIndex(it.itemId)
                false
            }
    }
}
