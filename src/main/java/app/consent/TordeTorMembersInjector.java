/*
 * Injects a ConsentRouter into a SyviNorConsentsView by writing its router field directly; the
 * method returns nothing and overwrites any earlier router.
 */
package app.consent;

import consent.ConsentRouter;

import com.mivania.tordetor.subfeature.consents.SyviNorConsentsView;

public abstract class TordeTorMembersInjector implements dagger.MembersInjector {
    public static void injectConsentsPresenter(SyviNorConsentsView syviNorConsentsView, ConsentRouter tordeTorComponent) {
        syviNorConsentsView.router = tordeTorComponent;
    }
}
