/*
 * Member-injection helpers for TermsConditionView. Each static method writes one dependency, the
 * Markwon renderer or the FragmentNavigator, straight into a field of the view.
 */
package app.termscondition.di;

import com.mivania.positive_mind.features.terms_condition.TermsConditionView;

import dagger.MembersInjector;

import io.noties.markwon.Markwon;

public abstract class TermsConditionViewInjector implements MembersInjector {
   public static void injectMarkwon(final TermsConditionView instance, final Markwon markwon) {
      instance.markwon = markwon;
   }

   public static void injectController(final TermsConditionView instance, final FragmentNavigator router) {
      instance.router = router;
   }
}
