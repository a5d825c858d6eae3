package app.dynamic

import androidx.compose.runtime.Composable
import announcement.banner.BannerState
import announcement.banner.VhiAnnouncementBanner
import model.DynamicModel

/** A dynamic page's announcement message: markdown text shown in the announcement banner. */
data class BodyText(val text: String) : ViewState {
    override fun isEmpty() = text.isEmpty()
}

/** Maps the "message" block of a dynamic page to its banner. */
class AnnouncementBannerViewStateMapper {
    fun map(model: DynamicModel.Message): BodyText = BodyText(model.text)
}

/** The announcement banner of a dynamic page; links in its text go to [onLinkClick]. */
@Composable
fun BodyTextView(state: BodyText, index: Int, onLinkClick: (url: String) -> Unit) {
    VhiAnnouncementBanner(state = BannerState.Loaded(state.text, index.toString()), onLinkClick = onLinkClick)
}
