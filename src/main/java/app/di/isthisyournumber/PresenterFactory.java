/*
 * Produces an IsThisYourNumberAnalytics by wrapping the AuthCallbacks read from its provider.
 * Every get() repeats the read and builds a new wrapper, which IsThisYourNumberView receives
 * through injectPresenter.
 */
package app.di.isthisyournumber;

import app.auth4.AuthCallbacks;
import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory {
  public final Provider<AuthCallbacks> provider;

  public PresenterFactory(Provider<AuthCallbacks> provider) {
    this.provider = provider;
  }

  public static PresenterFactory create(Provider<AuthCallbacks> provider) {
    return new PresenterFactory(provider);
  }

  @Override
  public IsThisYourNumberAnalytics get() {
    return newInstance(this.provider.get());
  }

  public static IsThisYourNumberAnalytics newInstance(AuthCallbacks presenter) {
    return new IsThisYourNumberAnalytics(presenter);
  }
}
