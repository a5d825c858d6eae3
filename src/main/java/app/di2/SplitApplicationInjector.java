/*
 * Static injector that stores a DispatchingAndroidInjector in
 * DaggerSplitApplication.androidInjector. That dispatcher then routes each injection request to
 * the injector factory bound for the target's class.
 */
package app.di2;

import com.mivania.app.dagger.DaggerSplitApplication;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public abstract class SplitApplicationInjector implements MembersInjector {

  public static void injectDispatchingAndroidInjector(
      DaggerSplitApplication instance,
      DispatchingAndroidInjector dispatchingAndroidInjector) {
    instance.androidInjector = dispatchingAndroidInjector;
  }
}
