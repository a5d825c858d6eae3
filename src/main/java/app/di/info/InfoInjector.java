/*
 * Static setters that fill an InfoView's fields: the Markwon goes into markwon, the
 * FragmentViewModel into router and the MapViewModelFactory into scFactory, each overwriting any
 * earlier value.
 */
package app.di.info;

import com.mivania.symptom_checker.features.info.InfoView;

import io.noties.markwon.Markwon;

import viewmodels.MapViewModelFactory;

import dagger.MembersInjector;

public abstract class InfoInjector implements MembersInjector {
  public static void injectMarkwon(InfoView instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectViewModel(InfoView instance, FragmentViewModel viewModel) {
    instance.router = viewModel;
  }

  public static void injectTracker(InfoView instance, MapViewModelFactory tracker) {
    instance.scFactory = tracker;
  }
}
