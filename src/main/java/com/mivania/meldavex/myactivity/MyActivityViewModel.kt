/*
 * Drives a home screen with two tabs: one shows the user's run progress and activity list, and the
 * other shows reward partners. Everything is kept in a single SharedHomeViewState. The two loaders
 * run their use cases through SafeLauncher on viewModelScope and move the state through loading,
 * loaded or error in onStart, onSuccess and onError callbacks. Tab changes, item taps and prompts
 * do not navigate directly; they emit MyActivityEvent values through sendNavEvent for the screen
 * to act on or track. Partner loading is started from setTab for the Rewards tab or from
 * retryPartners, and activities load through loadUserAndActivities or refreshActivities.
 */
package com.mivania.meldavex.myactivity

import app.activity.GetMeldavexUserAndActivities
import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.common3.ScreenState
import myactivity.model.toActivityItem
import myactivity.model.toTipItem
import myactivity.model.MyActivityViewState
import activity.compose.SharedHomeViewState
import ie.mivania.commonDomain.exceptions.BaseException
import app.factories.SafeLauncher
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.LocalDate
import app.meldavex.model.MeldavexActivityItem
import app.meldavex.model.MeldavexUserModel
import feature.callback.factory.RewardPartnersAndAmountUseCase
import meldavex.progress.AveragePace
import meldavex.progress.MeldavexDistance
import meldavex.progress.MeldavexProgress
import meldavex.progress.RunStage
import app.domain.meldavex.CyteRel
import di.report.PartnerState
import di.report.PartnerViewData
import di.report.RewardsViewState
import app.scheduling.factory.getStorageReference
import app.usecase2.execute

/**
 * Holds the meldavex home screen state: user progress, activity list, selected tab and reward
 * partners, and emits navigation and tracking events.
 */
class MyActivityViewModel(
    private val getMeldavexUserAndActivities: GetMeldavexUserAndActivities,
    private val getMeldavexPartners: RewardPartnersAndAmountUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<SharedHomeViewState>() {

    companion object {
        /**
         * Joda pattern for the linking date: a two-digit day and an abbreviated month, so a
         * creation date of 5 March renders as "05 Mar" in an English locale.
         */
        private const val FORMAT_CLAIM_PROMPT = "dd MMM"
    }

    override fun createInitialState(): SharedHomeViewState = SharedHomeViewState()

    fun showRewardsTab() {
        setTab(MeldavexHomeTabType.Rewards, cardSelected = true)
    }

    fun loadPartners() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { execute(getMeldavexPartners) },
            onError = {
                updateState {
                    it.copy(
                        rewardsState = RewardsViewState(
                            state = PartnerState.Error("236")
                        )
                    )
                }
            },
            onSuccess = { partnersAndReward ->
                updateState { state ->
                    val list = buildList {
                        partnersAndReward.cyteRel.forEach {
                            // A partner is redeemable when the earned amount reaches its minimum:
                            // with a reward of 10, a minimum of 10 enables it and a minimum of 15
                            // does not.
                            add(mapPartner(it, partnersAndReward.rewardAmount >= it.minAmountAvailableForPartner))
                        }
                    }
                    state.copy(
                        rewardsState = state.rewardsState.copy(
                            partners = list,
                            earnedValue = partnersAndReward.rewardAmount,
                            state = PartnerState.Loaded
                        )
                    )
                }
            },
            onStart = {
                updateState {
                    it.copy(
                        rewardsState = it.rewardsState.copy(
                            state = PartnerState.Loading
                        )
                    )
                }
            }
        )
    }

    fun isItemExpanded(state: SharedHomeViewState, id: Int): Boolean {
        // Expansion mirrors the partner's redeemEnabled flag, and an id with no matching partner
        // yields false.
        return state.rewardsState.partners.find { it.id == id }?.redeemEnabled ?: false
    }

    fun loadUserAndActivities() {
        // it is the state snapshot taken before launching, and the success callback later reads it
        // for the claim sheet check.
        withState {
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = { getMeldavexUserAndActivities.withDispatcher(null) },
                onError = { error ->
                    val errCode = when (val ex = error.cause) {
                        is BaseException -> ex.errorCode
                        else -> "-1"
                    }
                    updateState {
                        // Only errorCode changes here, so the screen state set by onStart is left
                        // as it is; resetState clears the code again.
                        it.copy(errorCode = errCode)
                    }
                },
                onSuccess = { user ->
                    val activityList = user.activityInfo.activity
                    // The tip card leads the list, followed by one item per activity
                    val activityItems = if (activityList.isNotEmpty()) {
                        // With no activities the list stays empty, so the tip card appears only
                        // alongside at least one activity.
                        listOf(user.activityInfo.tip.toTipItem()) +
                            activityList.map { it.toActivityItem() }
                    } else emptyList()
                    delay(300)
                    val data = user.meldaVexUser.toUiModel()
                    updateState { state ->
                        state.copy(
                            meldavexProgress = data,
                            activityInfo = MyActivityViewState(
                                carouselShown = checkAllBefore2020(activityList),
                                carouselHistoryButtonShown = checkAllFrom2020(activityList),
                                activityInfo = activityItems,
                                historyButtonShown = user.activityInfo.historyButtonShown
                            ),
                            state = ScreenState.Empty,
                            hasShownClaimSheet = data.shouldShowClaimSheet
                        )
                    }
                    if (data.shouldShowClaimSheet && (!it.hasShownClaimSheet)) {
                        // The check uses the pre-launch snapshot rather than the state just
                        // written. The sheet therefore opens on the first load that finds an
                        // unexpired claim, but not on later refreshes, because the update above
                        // has already stored true.
                        sendNavEvent(MyActivityEvent.ShowClaimBottomSheet)
                    }
                },
                onStart = {
                    updateState {
                        it.copy(
                            state = ScreenState.Loading
                        )
                    }
                }
            )
        }
    }

    /**
     * The claim sheet flag is true only for a non-null expiry date after today, so a null or past
     * expiry gives false; linkingDate stays null when there is no creation date.
     */
    fun MeldavexUserModel.toUiModel() = MeldavexProgress(
        parkruns = runsCompleted,
        distance = MeldavexDistance(totalDistanceRunned),
        avgPace = AveragePace(formatAveragePace()),
        rewardProgress = RunStage.fromCount(runsToNextReward),
        balance = rewardBalance,
        shouldShowClaimSheet = expiryDate?.isAfter(LocalDate.now()) == true,
        linkingDate = creationDate?.formatDate()
    )

    private fun DateTime.formatDate(): String? {
        return toString(FORMAT_CLAIM_PROMPT)
    }

    fun showHelp() {
        sendNavEvent(MyActivityEvent.NavigateToMelraBex)
    }

    fun showLoadingState() {
        // Besides sending the tracking event, this records in state that the carousel interaction
        // has been logged.
        sendNavEvent(MyActivityEvent.TrackActivityCardDisplayed)
        updateState {
            it.copy(
                hasLoggedCarouselInteraction = true
            )
        }
    }

    fun openActivityDetail() {
        sendNavEvent(MyActivityEvent.NavigateToActivityHistory)
    }

    fun resetState() {
        updateState { it.copy(errorCode = null) }
    }

    fun showFirstRunPrompt() {
        sendNavEvent(MyActivityEvent.NavigateToWhyArentRunsUpdating)
    }

    fun showSyncPrompt() {
        sendNavEvent(MyActivityEvent.NavigateToInfoScreen)
    }

    /**
     * The selected tab is stored first, and then a tracking event is sent; tab types other than
     * Rewards and Activity only change the selection. cardSelected only feeds the Rewards tracking
     * event: showRewardsTab passes true and showRewardsTabDefault passes false.
     */
    fun setTab(tab: MeldavexHomeTabType, cardSelected: Boolean = false) {
        withState {
            updateState { state ->
                state.copy(
                    selectedTabType = tab
                )
            }

            when (tab) {
                MeldavexHomeTabType.Rewards -> {
                    sendNavEvent(MyActivityEvent.TrackRewardsTabSelected(cardSelected))
                    // This reads the snapshot taken before the tab changed, so partners are
                    // requested only while the rewards state is still Loading; Loaded and Error
                    // states are left for retryPartners.
                    if (it.rewardsState.state == PartnerState.Loading) {
                        loadPartners()
                    }
                }

                MeldavexHomeTabType.Activity -> {
                    sendNavEvent(MyActivityEvent.TrackActivityTabSelected)
                }

                else -> {
                }
            }
        }
    }

    fun selectItem(partnerId: Int) {
        // The expanded flag is read from the current state, so it reflects the partner list from
        // the latest successful load.
        withState {
            sendNavEvent(
                MyActivityEvent.NavigateToCyteRelDetails(
                    partnerId,
                    isItemExpanded(
                        it,
                        partnerId
                    )
                )
            )
        }
    }

    fun showItemDetail(partnerId: Int) {
        sendNavEvent(MyActivityEvent.NavigateToElsaBex(partnerId))
    }

    fun retryPartners() {
        loadPartners()
    }

    fun refreshActivities() {
        loadUserAndActivities()
    }

    fun showRewardsTabDefault() {
        setTab(MeldavexHomeTabType.Rewards)
    }

    /**
     * all() is true for an empty list, so with no activities the carousel flag is set.
     */
    fun checkAllBefore2020(activityItem: List<MeldavexActivityItem>): Boolean =
        activityItem.all { item -> item.date.year < 2020 }

    // True when at least one activity is dated before 2020
    fun checkAllFrom2020(activityItem: List<MeldavexActivityItem>): Boolean =
        activityItem.any { item -> item.date.year < 2020 }
    private fun mapPartner(partner: CyteRel, redeemEnabled: Boolean): PartnerViewData {
        // iconUrl is null when the partner has no logo URL; otherwise the URL is passed through
        // getStorageReference.
        return PartnerViewData(
            id = partner.id,
            iconUrl = partner.logoUrl?.getStorageReference(),
            name = partner.name,
            inStore = partner.inStore,
            online = partner.online,
            redeemEnabled = redeemEnabled
        )
    }
    fun hideCards() {
        // Copying the activity state changes only the carousel flag, while the list and history
        // buttons stay as loaded.
        updateState { it.copy(activityInfo = it.activityInfo.copy(carouselShown = false)) }
    }
}
