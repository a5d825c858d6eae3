/*
 * Static Dagger provision of the ChatMarkdownPlugin for TermsDetailsView, built by
 * TermsDetailsFactories.createVhiPlugin from the view and a WebNavigationHandler. The plugin feeds
 * MarkwonFactory.provideMarkwon, and a null result throws.
 */
package app.factory.termsdetails;

import com.mivania.zennovia.feature.termsDetails.TermsDetailsView;

import app.common3.ChatMarkdownPlugin;
import web.customtabs.WebNavigationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TermsDetailsServiceFactory implements Factory {
    public static ChatMarkdownPlugin provideService(TermsDetailsView termsDetailsView, WebNavigationHandler webNavigationHandler) {
        return Preconditions.checkNotNullFromProvides(TermsDetailsFactories.Companion.createVhiPlugin(termsDetailsView, webNavigationHandler));
    }
}
