/*
 * Static helpers assigning a BradaRenView's analytics field and its router field, the latter
 * taking a NotUpdatingFragmentHost; each call replaces whatever the field held.
 */
package bradaren;

import com.mivania.meldavex.bradaren.BradaRenView;

import dagger.MembersInjector;

public abstract class BradaRenViewInjector implements MembersInjector<BradaRenView> {

    public static void injectPresenter(BradaRenView fragment, BradaRenAnalytics analytics) {
        fragment.analytics = analytics;
    }

    public static void injectRouter(BradaRenView fragment, NotUpdatingFragmentHost host) {
        fragment.router = host;
    }
}
