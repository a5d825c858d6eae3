/*
 * Builds a new LoginRepository from a LoginRestApi.LoginAuth and a NetworkObserver each time get()
 * runs. Both providers are read at that moment and passed in that order. Nothing is cached, so
 * each call returns a separate repository.
 */
package app.login;

import app.network.NetworkObserver;
import com.mivania.login.data.net.LoginRestApi;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoginServiceFactory implements Factory<LoginRepository> {
  public final Provider<LoginRestApi.LoginAuth> authProvider;

  public final Provider<NetworkObserver> sessionProvider;

  public LoginServiceFactory(Provider<LoginRestApi.LoginAuth> authProvider,
      Provider<NetworkObserver> sessionProvider) {
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginRepository get() {
    return provideLoginService(authProvider.get(), sessionProvider.get());
  }

  public static LoginServiceFactory create(Provider<LoginRestApi.LoginAuth> authProvider,
      Provider<NetworkObserver> sessionProvider) {
    return new LoginServiceFactory(authProvider, sessionProvider);
  }

  public static LoginRepository provideLoginService(LoginRestApi.LoginAuth auth,
      NetworkObserver session) {
    // A constructor call cannot yield null, so no null check wraps this result.
    return new LoginRepository(auth, session);
  }
}
