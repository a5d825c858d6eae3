/*
 * injectMarkwon sets the view's markwon field and injectPresenter sets its router field to the
 * given TraversalDateController, storing each as given.
 */
package app.traversal.di;

import com.mivania.symptom_checker.features.traversal.TraversalView;

import io.noties.markwon.Markwon;

import dagger.MembersInjector;

public abstract class TraversalViewInjector implements MembersInjector<TraversalView> {
    public static void injectMarkwon(TraversalView instance, Markwon markwon) {
        instance.markwon = markwon;
    }

    public static void injectPresenter(TraversalView instance, TraversalDateController router) {
        instance.router = router;
    }
}
