/*
 * Dagger members-injection helpers for TermsDetailsView: one stores the Markwon renderer, the
 * other stores the fragment helper in the router field. They touch different fields and may run in
 * any order.
 */
package app.factory.termsdetails;

import com.mivania.zennovia.feature.termsDetails.TermsDetailsView;

import io.noties.markwon.Markwon;

import dagger.MembersInjector;

public abstract class TermsDetailsViewInjector implements MembersInjector {
    public static void injectMarkwon(TermsDetailsView termsDetailsView, Markwon markwon) {
        termsDetailsView.markwon = markwon;
    }

    public static void injectDependency(TermsDetailsView termsDetailsView, TermsDetailsFragmentHelper termsDetailsFragmentHelper) {
        termsDetailsView.router = termsDetailsFragmentHelper;
    }
}
