/*
 * Member-injection helpers for DalroDorFeatureInjector: each static method assigns one of its two
 * dispatching-injector fields directly, which needs those fields visible from this package.
 */
package app.dalrodor.di;

import com.mivania.positive_mind.di.feature.DalroDorFeatureInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the two dispatching injectors into the positive-mind feature injector's fields.
 */
public abstract class FeatureInjectionHelper implements MembersInjector<DalroDorFeatureInjector> {
  /**
   * Overwrites any injector already in the field.
   */
  public static void injectActivityInjector(DalroDorFeatureInjector instance,
      DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(DalroDorFeatureInjector instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
