/*
 * Static Dagger provision of the Markwon renderer for TermsDetailsView, delegated to
 * TermsDetailsFactories with a ChatMarkdownPlugin such as the one TermsDetailsServiceFactory
 * provides; a null result throws NullPointerException.
 */
package app.factory.termsdetails;

import com.mivania.zennovia.feature.termsDetails.TermsDetailsView;

import io.noties.markwon.Markwon;

import app.common3.ChatMarkdownPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarkwonFactory implements Factory {
    public static Markwon provideMarkwon(ChatMarkdownPlugin chatMarkdownPlugin, TermsDetailsView termsDetailsView) {
        return Preconditions.checkNotNullFromProvides(TermsDetailsFactories.Companion.createMarkwon(chatMarkdownPlugin, termsDetailsView));
    }
}
