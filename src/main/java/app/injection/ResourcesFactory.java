/*
 * Dagger factory for Android Resources. Unlike the FactoryModule-based factories, it calls
 * provideResources on the CoreModule instance it holds. The Context comes from a provider read
 * again on each get().
 */
package app.injection;

import android.content.Context;
import android.content.res.Resources;
import javax.inject.Provider;

public final class ResourcesFactory implements dagger.internal.Factory {
  public final CoreModule owner;

  public final Provider<Context> contextProvider;

  public ResourcesFactory(CoreModule owner, Provider<Context> contextProvider) {
    this.owner = owner;
    this.contextProvider = contextProvider;
  }

  public static ResourcesFactory create(CoreModule owner, Provider<Context> contextProvider) {
    return new ResourcesFactory(owner, contextProvider);
  }

  public static Resources provideInstance(CoreModule owner, Context context) {
    // A null Resources from the module causes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(owner.provideResources(context));
  }

  @Override
  public Resources get() {
    return provideInstance(owner, contextProvider.get());
  }
}
