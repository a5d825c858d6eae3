/*
 * Sets a Step4View's analytics to a ZennoViaAnalytics via injectPresenter and its router to a
 * ZennoViaNavigator via injectModel.
 */
package app.di.zennovia;

import com.mivania.zennovia.feature.bookingSteps.step4.Step4View;

public abstract class Step4View_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(Step4View instance, ZennoViaAnalytics presenter) {
    instance.analytics = presenter;
  }

  public static void injectModel(Step4View instance, ZennoViaNavigator model) {
    instance.router = model;
  }
}
