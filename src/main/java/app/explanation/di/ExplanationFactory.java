/*
 * Creates ExplanationViewModel instances, which need no dependencies, so one shared factory is
 * enough: create() returns the instance in InstanceHolder, while get() builds a new view model on
 * every call.
 */
package app.explanation.di;

import com.mivania.symptom_checker.features.explanation.ExplanationViewModel;

public final class ExplanationFactory implements dagger.internal.Factory {
  public static ExplanationFactory create() {
    return InstanceHolder.instance();
  }

  public static ExplanationViewModel newInstance() {
    return new ExplanationViewModel();
  }

  @Override
  public ExplanationViewModel get() {
    return newInstance();
  }

  public abstract static class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, which the JVM does once even under
     * concurrent calls to create().
     */
    public static final ExplanationFactory INSTANCE = new ExplanationFactory();

    public static ExplanationFactory instance() {
      return INSTANCE;
    }
  }
}
