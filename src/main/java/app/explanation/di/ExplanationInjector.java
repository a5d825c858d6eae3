/*
 * Assigns dependencies straight into an ExplanationView's fields: injectPresenter sets router to a
 * FragmentDelegate and injectEventSource sets scFactory to a MapViewModelFactory.
 */
package app.explanation.di;

import com.mivania.symptom_checker.features.explanation.ExplanationView;

import viewmodels.MapViewModelFactory;

public abstract class ExplanationInjector implements dagger.MembersInjector {
  public static void injectPresenter(ExplanationView i, FragmentDelegate router) {
    i.router = router;
  }

  public static void injectEventSource(ExplanationView i, MapViewModelFactory scFactory) {
    i.scFactory = scFactory;
  }
}
