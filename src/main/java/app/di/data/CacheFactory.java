/*
 * Builds a CountryCodesRepository for Dagger from a Context, a Moshi instance and a size, reading
 * all three providers again on every get() and passing the values to newInstance.
 */
package app.di.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheFactory implements Factory<CountryCodesRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<Integer> sizeProvider;

  public CacheFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<Integer> sizeProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.sizeProvider = sizeProvider;
  }

  @Override
  public CountryCodesRepository get() {
    // sizeProvider yields an Integer that is auto-unboxed to the int parameter of newInstance, so
    // a provider returning null throws NullPointerException here, before the repository
    // constructor runs.
    return newInstance(contextProvider.get(), moshiProvider.get(), sizeProvider.get());
  }

  public static CacheFactory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider, Provider<Integer> sizeProvider) {
    return new CacheFactory(contextProvider, moshiProvider, sizeProvider);
  }

  public static CountryCodesRepository newInstance(Context context, Moshi moshi, int size) {
    return new CountryCodesRepository(context, moshi, size);
  }
}
