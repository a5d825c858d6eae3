/*
 * Claim confirmation screen, a fragment that draws its content from two view models.
 * loadInitialData fills the shared dynamic view model with a fixed header and a four-line
 * checklist card. RootView reads the current state of that model and of the rating view model, and
 * passes both to the compose view with five rating callbacks. observeLiveData turns navigation
 * events from the rating view model into navigator calls. router is lateinit, so it must be
 * assigned before anything reads navigator.
 */
package com.mivania.tordetor.subfeature.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.dynamic.CentreHeaderViewState
import app.dynamic.DynamicViewState
import app.dynamic.ItemViewState
import app.dynamic.SectionCardViewState
import app.feature.BaseFeatureFragment
import app.review.ClaimConfirmationComposeView
import app.review.ClaimConfirmationFragment
import app.review.ClaimConfirmationViewState
import app.dynamicui.DynamicUiItem
import app.feature.StringIds as FeatureStrings
import app.resources3.DrawableRes2
import app.resources3.StringIds

class ClaimConfirmationView : BaseFeatureFragment(DynamicUiItem.ClaimConfirmation) {

    /**
     * Reading this before it is assigned, directly or through navigator, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: ClaimConfirmationFragment

    override val navigator: ClaimConfirmationFragment
        get() = router

    /**
     * The viewModels delegate creates this lazily on first access, using factory, and scopes it to
     * this fragment.
     */
    private val viewModel : RateAppConfirmationViewModel by viewModels<RateAppConfirmationViewModel> { factory }


    @Composable
    override fun RootView() {
        // Both State holders are unwrapped below, and only their plain values reach the compose
        // view.
        val uiState = dynamicViewModel().observeAsState()
        val contentState = viewModel.observeAsState()

        ClaimConfirmationComposeView(
            unwrapUiState(uiState),
            unwrapContentState(contentState),
            viewModel::resetRateState,
            viewModel::finishRating,
            viewModel::markRated,
            viewModel::markNotRated,
            viewModel::checkAndPromptRating
        )
    }

    /**
     * Reading State.value here runs inside the composable RootView, so a later change to the value
     * makes Compose recompose that view.
     */
    private fun unwrapUiState(state: State<DynamicViewState>): DynamicViewState {
        return state.value
    }

    fun unwrapContentState(state: State<ClaimConfirmationViewState>): ClaimConfirmationViewState {
        return state.value
    }

    override fun loadInitialData() {
        requireContext().run {
            // requireContext throws if the fragment is not attached, so this must run while the
            // fragment has a context. The type passed matches the DynamicUiItem this fragment was
            // built with.
            dynamicViewModel().selectType(
                dynamicUiItem = DynamicUiItem.ClaimConfirmation,
                centerViewState = listOf(
                    CentreHeaderViewState(
                        title = getString(StringIds.common_all_done_exclamation_mark),
                        info = getString(FeatureStrings.snap_send_cc_center_header_info)
                    ),
                    SectionCardViewState(
                        title = getString(FeatureStrings.snap_send_cc_section_card_title),
                        null,
                        null,
                        null,
                        items = listOf(
                            ItemViewState(
                                icon = DrawableRes2.ic_tick_circled_secondary,
                                description = getString(FeatureStrings.snap_send_cc_section_message1)
                            ),
                            ItemViewState(
                                DrawableRes2.ic_tick_circled_neutral40,
                                description = getString(FeatureStrings.snap_send_cc_section_message2)
                            ),
                            ItemViewState(
                                DrawableRes2.ic_tick_circled_neutral40,
                                getString(FeatureStrings.snap_send_cc_section_message3)
                            ),
                            ItemViewState(
                                DrawableRes2.ic_tick_circled_neutral40,
                                getString(FeatureStrings.snap_send_cc_section_message4)
                            ),
                        )
                    )
                )
            )
        }
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // Every event on this stream must be a ClaimConfirmationNavEvent, or the cast throws
            // ClassCastException.
            val event = it as ClaimConfirmationNavEvent
            // NavigateHome and LaunchReview are compared by equality, while SendEmail is matched
            // by type because it carries content. Any other event falls through the when and does
            // nothing.
            when {
                event == ClaimConfirmationNavEvent.NavigateHome -> {
                    navigator.navigateToHome()
                }
                event is ClaimConfirmationNavEvent.SendEmail -> {
                    navigator.openEmail(
                        getString(StringIds.common_email_email_address),
                        getString(StringIds.common_email_email_subject),
                        getString(StringIds.common_email_email_content, event.content),
                        getString(StringIds.common_email_email_title)
                    )
                }
                event == ClaimConfirmationNavEvent.LaunchReview -> {
                    navigator.launchReview()
                }
            }
        }
    }
}
