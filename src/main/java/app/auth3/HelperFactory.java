/*
 * Builds AesRsaCipher objects for Dagger in two steps: construct the cipher, then set its
 * application context field.
 */
package app.auth3;

import android.content.Context;

import javax.inject.Provider;

public final class HelperFactory implements dagger.internal.Factory<AesRsaCipher> {
  public final Provider<Context> contextProvider;

  public HelperFactory(Provider<Context> provider) {
    this.contextProvider = provider;
  }

  public static HelperFactory create(Provider<Context> provider) {
    return new HelperFactory(provider);
  }

  /**
   * Returns a cipher with no context set. Callers using this directly must follow it with
   * HelperInjector.injectContext, as get() does.
   */
  public static AesRsaCipher newInstance() {
    return new AesRsaCipher();
  }

  @Override
  public AesRsaCipher get() {
    AesRsaCipher cipher = newInstance();
    HelperInjector.injectContext(cipher, contextProvider.get());
    return cipher;
  }
}
