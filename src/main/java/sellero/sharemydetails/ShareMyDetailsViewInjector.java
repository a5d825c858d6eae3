/*
 * Field injection for ShareMyDetailsView: injectPresenter stores the ShareMyDetailsFragmentHolder
 * in the router field of an existing view.
 */
package sellero.sharemydetails;

import com.mivania.meldavex.sellero.shareMyDetails.ShareMyDetailsView;

import dagger.MembersInjector;

public abstract class ShareMyDetailsViewInjector implements MembersInjector {

  public static void injectPresenter(ShareMyDetailsView shareMyDetailsView,
      ShareMyDetailsFragmentHolder shareMyDetailsFragmentHolder) {
    shareMyDetailsView.router = shareMyDetailsFragmentHolder;
  }
}
