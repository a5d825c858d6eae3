/*
 * Draws a scrollable list of service cards, grouped under headed sections, and passes every tap to
 * callbacks supplied by the caller. MyTeamComposeView reads MyTeamViewState and decides two things
 * for each section: whether the section appears at all (through MyTeamContainer's showContent) and
 * which MyTeamListState each card receives. MyTeamContainer draws one heading above a column of
 * cards. MyTeamCardView draws a single card, and that card's state decides both whether it takes
 * up space and what a tap on it does. Data flows down as parameters and user actions flow back up
 * through the lambdas; the screen's state lives only in the MyTeamViewState that is passed in.
 */
package com.mivania.myteam.features.myteamlist

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import caption.TextCaptionNeutral60RegularAnnotated
import caption.TextCaptionNeutral60RegularText
import app.cards.AppCard
import app.theme.dimenSlot6
import image.AppImage
import myteam.model.MyTeamServiceData
import app.common.verticalSafeScroll
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import subtitle.TextSubtitle1Neutral80BoldText
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.components.ToolbarWithIconResource

/**
 * Every callback defaults to an empty lambda, so a caller such as a preview can pass only the
 * callbacks it needs; a tap whose callback was left out does nothing. The sections appear in a
 * fixed order: symptom check, cover check, clinics, experts, then policy and claims. Each card's
 * MyTeamServiceData supplies its icon, title, description and optional call icon.
 */
@Composable
fun MyTeamComposeView(
    state : MyTeamViewState,
    onBackClick : () -> Unit = {},
    onStateClick : (MyTeamListState) -> Unit = {},
    onCheckSymptoms : () -> Unit = {},
    onCheckCover : () -> Unit = {},
    onOpenClinicsTab : () -> Unit = {},
    onFindClinic : () -> Unit = {},
    onClinicPlans : () -> Unit = {},
    onBusinessHubClick : () -> Unit = {},
    onMessages: () -> Unit = {},
    onCallService: (MyTeamServiceData) -> Unit = {},
    onONS: () -> Unit = {},
    onMH: () -> Unit = {},
    onOpenService: (MyTeamServiceData) -> Unit = {},
    onPressAndHealth: () -> Unit = {},
    onDentists : () -> Unit = {},
    onTravelDoctors : () -> Unit = {},
    onSkinCheck : () -> Unit = {},
    onVitamins : () -> Unit = {},
    onFreshStart : () -> Unit = {},
    onMOC: () -> Unit = {},
    onFertility: () -> Unit = {},
    onWellbeing : () -> Unit = {},
    onSubmitClaim: () -> Unit = {},
    onCallClaims: (MyTeamServiceData) -> Unit = {},
    onOpenClaims: (MyTeamServiceData) -> Unit = {},
    onRateClaim: () -> Unit = {},
    onCallPolicy: (MyTeamServiceData) -> Unit = {},
    onOpenPolicy: (MyTeamServiceData) -> Unit = {},
    onContactExpert: () -> Unit = {},
) {
    AppTheme {
        Column {
            // The toolbar sits above the scrolling column rather than inside it, so it stays fixed
            // while the cards scroll under it.
            ToolbarWithIconResource(
                title = StringIds.myteam_title_top_bar,
                onBackClick = onBackClick
            )
            // The background is applied before the padding, so the screen colour also fills the
            // horizontal padding strips on both sides.
            Column(
                Modifier
                    .background(MaterialTheme.appColors.screenBackground)
                    .padding(horizontal = dimenSlot6)
                    .fillMaxSize()
                    .verticalSafeScroll()
            ) {
                with(ColumnSpacer) { spacer4() }

                // This section has no showContent argument and so defaults to true, which means
                // its heading always shows. When state.renbeTor is Empty, the heading is drawn
                // with no card under it. The tag argument is the visible heading text and title
                // only feeds the heading's test tag.
                MyTeamContainer(
                    tag = stringResource(StringIds.myteam_symptom_check_title),
                    title = stringResource(id = StringIds.test_tag_my_team_symptom_checker)
                ) {
                    MyTeamCardView(
                        state = state.renbeTor,
                        serviceData = MyTeamServiceData.SymptomCheck,
                        onCardClick = onCheckSymptoms,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.SymptomCheck.title()
                    )
                }
                // This section, heading included, is shown only when amICovered.isEnabled is true.
                // The card's look comes separately from amICovered.cardState, so an enabled
                // section can still hold an Empty, and therefore invisible, card.
                MyTeamContainer(
                    showContent = state.amICovered.isEnabled,
                    tag = stringResource(StringIds.myteam_cover_check_group),
                    title = stringResource(id = StringIds.test_tag_my_team_header_am_i_covered)
                ) {
                    MyTeamCardView(
                        state = state.amICovered.cardState,
                        serviceData = MyTeamServiceData.AmIcovered,
                        onCardClick = onCheckCover,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.AmIcovered.title()
                    )
                }

                // All four clinic cards share state.clinics, so they appear, load, fail or hide
                // together. The whole section, heading included, is dropped when isClinicsEmpty is
                // true.
                MyTeamContainer(
                    showContent = !state.isClinicsEmpty,
                    tag = stringResource(StringIds.myteam_clinics_group),
                    title = stringResource(id = StringIds.test_tag_my_team_clinics)
                ){
                    MyTeamCardView(
                        state = state.clinics,
                        serviceData = MyTeamServiceData.OnlineClinics,
                        onCardClick = onOpenClinicsTab,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.OnlineClinics.title()
                    )
                    MyTeamCardView(
                        state = state.clinics,
                        serviceData = MyTeamServiceData.FindYourNearestClinic,
                        onCardClick = onFindClinic,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.FindYourNearestClinic.title()
                    )
                    MyTeamCardView(
                        state = state.clinics,
                        serviceData = MyTeamServiceData.ClinicPlans,
                        onCardClick = onClinicPlans,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.ClinicPlans.title()
                    )
                    MyTeamCardView(
                        state = state.clinics,
                        serviceData = MyTeamServiceData.ContactBusinessCenter,
                        onCardClick = onBusinessHubClick,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.ContactBusinessCenter.title()
                    )
                }
                // All twelve expert cards share state.experts and so always show the same state.
                // The section disappears entirely when isExpertsEmpty is true.
                MyTeamContainer(
                    showContent = !state.isExpertsEmpty,
                    tag = stringResource(StringIds.myteam_experts_group),
                    title = stringResource(id = StringIds.test_tag_my_team_header_experts)
                ){
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.Messages,
                        onCardClick = onMessages,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.Messages.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.Ons,
                        onCardClick = onONS,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.Ons.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.MentalHealth,
                        onCardClick = onMH,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.MentalHealth.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.PressAndHealth,
                        onCardClick = onPressAndHealth,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.PressAndHealth.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.Dentists,
                        onCardClick = onDentists,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.Dentists.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.TravelDoctors,
                        onCardClick = onTravelDoctors,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.TravelDoctors.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.Dermatologists,
                        onCardClick = onSkinCheck,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.Dermatologists.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.VitaminsAndSupplements,
                        onCardClick = onVitamins,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.VitaminsAndSupplements.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.AntenatalTo6Weeks,
                        onCardClick = onMOC,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.AntenatalTo6Weeks.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.PreconceptionCounselling,
                        onCardClick = onFertility,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.PreconceptionCounselling.title()
                    )
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.FreshStart,
                        onCardClick = onFreshStart,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.FreshStart.title()
                    )
                    // Wellbeing is the only expert card given onPreviewClick and onCallClick, so
                    // onOpenService and onCallService are reached only from here. Its call icon,
                    // if its service data has one, is the only tappable call icon in this section.
                    MyTeamCardView(
                        state = state.experts,
                        serviceData = MyTeamServiceData.WellbeingSupport,
                        onCardClick = onWellbeing,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.WellbeingSupport.title(),
                        onPreviewClick = { onOpenService(MyTeamServiceData.WellbeingSupport) },
                        onCallClick = { onCallService(MyTeamServiceData.WellbeingSupport) }
                    )
                }
                // The status icon is read once from claimsSupport.status and handed only to the
                // SubmitClaim card. The other two claims cards therefore show no extra icon beside
                // their text.
                val claimsIconRes = state.claimsSupport.status.iconRes
                // With no showContent argument this heading is always visible. All three cards
                // share claimsSupport.cardState, so an Empty card state leaves the heading
                // standing alone.
                MyTeamContainer(
                    tag = stringResource(StringIds.myteam__policy_and_claims_group),
                    title = stringResource(id = StringIds.test_tag_my_team_header_policy_and_claims)
                ){
                    // In any state other than Idle, a tap first reports the state and then opens
                    // the claims service through onOpenClaims with SubmitClaim. A call-icon tap
                    // goes to onCallClaims instead.
                    MyTeamCardView(
                        state = state.claimsSupport.cardState,
                        serviceData = MyTeamServiceData.SubmitClaim,
                        onCardClick = onSubmitClaim,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.SubmitClaim.title(),
                        iconRes = claimsIconRes,
                        onPreviewClick = { onOpenClaims(MyTeamServiceData.SubmitClaim) },
                        onCallClick = { onCallClaims(MyTeamServiceData.SubmitClaim) }
                    )
                    // RateClaim gets no preview or call callbacks. A tap in a non-Idle state only
                    // calls onStateClick, and any call icon it shows has no click handler.
                    MyTeamCardView(
                        state = state.claimsSupport.cardState,
                        serviceData = MyTeamServiceData.RateClaim,
                        onCardClick = onRateClaim,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.RateClaim.title()
                    )
                    // Both extra callbacks here target the policy handlers, onOpenPolicy and
                    // onCallPolicy, not the claims ones, even though this card shares the claims
                    // card state.
                    MyTeamCardView(
                        state = state.claimsSupport.cardState,
                        serviceData = MyTeamServiceData.ContactSpecialistExpert,
                        onCardClick = onContactExpert,
                        onStateClick = onStateClick,
                        tagName = MyTeamServiceData.ContactSpecialistExpert.title(),
                        onPreviewClick = { onOpenPolicy(MyTeamServiceData.ContactSpecialistExpert) },
                        onCallClick = { onCallPolicy(MyTeamServiceData.ContactSpecialistExpert) }
                    )
                }
                // The trailing spacer leaves a gap below the last card when the list is scrolled
                // to its end.
                with(ColumnSpacer) { spacer8() }

            }

        }
    }
}

/**
 * When showContent is false, nothing is emitted, neither the heading nor the content, so the
 * section takes no space. tag is the text shown as the heading. title is used only as the format
 * argument of the test_tag_my_team_container resource.
 */
@Composable
private fun MyTeamContainer(
    showContent: Boolean = true,
    tag : String,
    title: String,
    content: @Composable ColumnScope.() -> Unit
    ) {
    if (showContent) {
        Column(modifier = Modifier
            .padding(top = dimenSlot6)
            .fillMaxWidth()
    ) {
        TextSubtitle1Neutral80BoldText(
            text = tag,
            modifier  = Modifier.testTag(stringResource(StringIds.test_tag_my_team_container,title))
        )
        // The content runs inside the same padded column, directly below the heading, so the
        // cards' own spacers set the gap between the heading and the first card.
        content()
        }
    }
 }

/**
 * The card's state decides whether it is drawn and what a tap on the card body does. No caller
 * here passes showCall, so whether the call icon shows depends only on serviceData.callIcon.
 * onPreviewClick and onCallClick are optional, and a null value removes that behaviour.
 */
@Composable
private fun ColumnScope.MyTeamCardView(
    state: MyTeamListState,
    serviceData: MyTeamServiceData,
    onCardClick: () -> Unit,
    onStateClick: (MyTeamListState) -> Unit = {},
    tagName : String,
    @DrawableRes iconRes: Int? = null,
    showCall: Boolean = true,
    onPreviewClick: (() -> Unit)? = null,
    onCallClick: (() -> Unit)? = null

) {
    // Empty emits nothing, not even the leading spacer, so a hidden card leaves no gap. Idle,
    // Error, Content and Loading all share the same layout and differ only in click handling and
    // caption text.
    when (state) {
        // hidden cards take no space at all
        MyTeamListState.Empty -> Unit

        MyTeamListState.Idle,
        MyTeamListState.Error,
        is MyTeamListState.Content,
        MyTeamListState.Loading -> {
            // Each visible card is preceded by this spacer, which gives the same gap after the
            // heading and between neighbouring cards.
            with(ColumnSpacer) { spacer4() }

            AppCard {
                Row(
                    modifier = Modifier
                        .background(MaterialTheme.appColors.cardBackground)
                        .clickable(enabled = state != MyTeamListState.Error)
                        {
                            if (state == MyTeamListState.Idle) {
                                onCardClick()
                            } else {
                                onStateClick(state)
                                onPreviewClick?.invoke()
                            }
                        }
                        .padding(dimenSlot6)
                        .fillMaxWidth()
                        .testTag(stringResource(StringIds.test_tag_my_team_tile, tagName)),

                    verticalAlignment = Alignment.Top
                ) {
                    // The leading icon and the title always come from serviceData, whatever the
                    // state, so only the caption line changes between states.
                    AppImage(
                        imageResource = serviceData.icon,
                        modifier = Modifier.testTag(stringResource(StringIds.test_tag_my_team_icon, tagName))
                    )
                    with(RowSpacer) { spacer4() }

                    // In a Row, weighted children are measured after the unweighted ones. The
                    // trailing call icon therefore keeps its own width, and this text column takes
                    // whatever space is left.
                    Column(modifier = Modifier.weight(1f)) {
                        TextSubtitle1Neutral80BoldText(
                            text = serviceData.title(),
                            modifier = Modifier.testTag(stringResource(StringIds.test_tag_my_team_title, tagName))
                        )
                        with(ColumnSpacer) { spacer2() }
                        Row (
                            verticalAlignment = Alignment.Top
                        ){
                            // The spacer sits inside let, so a card with no status icon starts its
                            // caption flush left with no stray gap.
                            iconRes?.let { res ->
                                AppImage(
                                    imageResource = res
                                )
                                with(RowSpacer) { spacer2() }
                            }
                            // A Content card shows its own text, or the maintenance message when
                            // that text is null. Idle, Loading and Error show the service
                            // description. The two branches use different test tags, so tests can
                            // tell which caption is showing.
                            when (state) {
                                is MyTeamListState.Content -> {
                                    TextCaptionNeutral60RegularText(
                                        modifier = Modifier.testTag(
                                            stringResource(
                                                StringIds.test_tag_my_team_maintenance,
                                                tagName
                                            )
                                        ),
                                        text = state.text
                                            ?: stringResource(StringIds.myteam_message_maintenance)
                                    )
                                }
                                else -> {
                                    TextCaptionNeutral60RegularAnnotated(
                                        modifier = Modifier.testTag(
                                            stringResource(
                                                StringIds.test_tag_my_team_description,
                                                tagName
                                            )
                                        ),
                                        text = serviceData.description()
                                    )
                                }
                            }
                        }
                    }


                    // The icon is drawn only when the service has a call icon and showCall is
                    // true. When onCallClick is null, then() receives a bare Modifier and adds
                    // nothing, so the icon shows but does not react to taps. When onCallClick is
                    // given, the icon's own clickable handles the tap with no ripple, separately
                    // from the row's state-based click. The remembered interaction source keeps
                    // the same instance across recompositions.
                    if (serviceData.callIcon != null && showCall) {
                        AppImage(
                            imageResource = serviceData.callIcon,
                            modifier = Modifier
                                .padding(start = dimenSlot6)
                                .then(
                                    onCallClick?.let { cb ->
                                        Modifier.clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = cb
                                        )
                                    } ?: Modifier
                                )
                                .testTag(stringResource(StringIds.test_tag_my_team_call_button, tagName)),
                            contentDescription = stringResource(StringIds.my_team_icon_description)
                        )
                    }
                }
            }
        }
    }
}
