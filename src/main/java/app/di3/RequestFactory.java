/*
 * Supplies an app.data RefreshTokenRepository by passing an app.repository RefreshTokenRepository,
 * resolved on each get call, to the held AppModule's provideRefreshTokenDataRepository method. The
 * two types share a simple name, so the second is written fully qualified throughout.
 */
package app.di3;

import app.data.RefreshTokenRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RequestFactory implements Factory<RefreshTokenRepository> {
  public final AppModule component;

  // Yields the app.repository type, which is the module method's only argument.
  public final Provider<app.repository.RefreshTokenRepository> paramsProvider;

  public RequestFactory(AppModule component,
      Provider<app.repository.RefreshTokenRepository> paramsProvider) {
    this.component = component;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public RefreshTokenRepository get() {
    return provideRequest(component, paramsProvider.get());
  }

  public static RequestFactory create(AppModule component,
      Provider<app.repository.RefreshTokenRepository> paramsProvider) {
    return new RequestFactory(component, paramsProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static RefreshTokenRepository provideRequest(AppModule instance,
      app.repository.RefreshTokenRepository params) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTokenDataRepository(params));
  }
}
