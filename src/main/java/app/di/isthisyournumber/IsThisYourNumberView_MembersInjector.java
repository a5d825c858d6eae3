/*
 * Fills an IsThisYourNumberView's two injected fields: injectPresenter sets analytics and
 * injectModel sets router. Each writes only its own field, so the two calls can run in either
 * order.
 */
package app.di.isthisyournumber;

import com.mivania.usermgmt.features.isthisyournumber.IsThisYourNumberView;

public abstract class IsThisYourNumberView_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(IsThisYourNumberView instance,
      IsThisYourNumberAnalytics presenter) {
    instance.analytics = presenter;
  }

  public static void injectModel(IsThisYourNumberView instance, IsThisYourNumberNavigator model) {
    instance.router = model;
  }
}
