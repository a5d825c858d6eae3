package sellero.sharemydetails;

import com.mivania.meldavex.sellero.shareMyDetails.ShareMyDetailsView;

import uo.b_2;

public abstract class ShareMyDetailsViewInjector implements b_2 {

  public static void injectPresenter(ShareMyDetailsView shareMyDetailsView,
      ShareMyDetailsFragmentHolder shareMyDetailsFragmentHolder) {
    // Replaces any router already on the view; the most recent call wins.
    shareMyDetailsView.router = shareMyDetailsFragmentHolder;
  }
}
