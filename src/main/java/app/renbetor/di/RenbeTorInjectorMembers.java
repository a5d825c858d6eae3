/*
 * Static helpers write DispatchingAndroidInjector values straight into the activityInjector and
 * fragmentInjector fields of a given RenbeTorInjector. The class is abstract and defines no
 * injectMembers of its own.
 */
package app.renbetor.di;

import com.mivania.symptom_checker.dagger.RenbeTorInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class RenbeTorInjectorMembers implements MembersInjector<RenbeTorInjector> {

  public static void setActivityInjector(RenbeTorInjector instance,
      DispatchingAndroidInjector activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void setFragmentInjector(
      RenbeTorInjector instance,
      DispatchingAndroidInjector fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
