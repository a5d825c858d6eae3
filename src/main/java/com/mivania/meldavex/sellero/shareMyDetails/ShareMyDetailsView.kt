package com.mivania.meldavex.sellero.shareMyDetails

import androidx.compose.runtime.Composable
import app.rewards.info.BaseFeatureScreen
import sellero.sharemydetails.ShareMyDetailsComposeView
import sellero.sharemydetails.ShareMyDetailsFragmentHolder
import javax.inject.Inject

/** What sharing the member's details with Meldavex means; back returns to the ID entry. */
class ShareMyDetailsView : BaseFeatureScreen("MeldavexShareMyDetails") {

    @Inject
    lateinit var router: ShareMyDetailsFragmentHolder

    @Composable
    override fun RootView() = ShareMyDetailsComposeView(onBackClick = router::navigateBack)
}
