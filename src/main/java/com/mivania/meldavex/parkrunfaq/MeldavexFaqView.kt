/*
 * FAQ screen that renders the join FAQ composable and sends each of its six click callbacks, back
 * included, to the injected InformationNavigator; it keeps no state of its own.
 */
package com.mivania.meldavex.parkrunfaq

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import app.faq.di.InformationNavigator
import app.faq.di.JoinFaqComposeView
import javax.inject.Inject

class MeldavexFaqView : BaseFeatureScreen("MeldavexFAQ") {

  @Inject
  lateinit var router: InformationNavigator

  @Composable
  override fun RootView() {
    // The lambdas read router only when clicked, so injection must finish before the first click.
    JoinFaqComposeView(
      onBackClick = { router.navigateBack() },
      onWhatIsMeldavexClick = { router.toWhatIsMeldavex() },
      onWhyRunsNotUpdatingClick = { router.toWhyRunsNotUpdating() },
      onHowIEarnRewardsClick = { router.toEarnRewards() },
      onExperiencingProblemsClick = { router.toSupport() },
      onTermsAndConditionsClick = { router.toTerms() },
    )
  }
}
