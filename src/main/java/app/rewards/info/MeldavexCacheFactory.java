/*
 * Supplies RewardStrings objects for Dagger injection. get() takes a Context from the held
 * provider and passes it to the static provideMeldavexCache, which builds a new object.
 */
package app.rewards.info;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MeldavexCacheFactory implements Factory {
  public final Provider contextProvider;

  public MeldavexCacheFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MeldavexCacheFactory create(Provider contextProvider) {
    return new MeldavexCacheFactory(contextProvider);
  }

  public static RewardStrings provideMeldavexCache(Context context) {
    return new RewardStrings(context);
  }

  @Override
  public RewardStrings get() {
    // The provider is a raw type, so its result needs the cast. Each call constructs a fresh
    // RewardStrings and keeps no cache.
    return provideMeldavexCache((Context) contextProvider.get());
  }
}
