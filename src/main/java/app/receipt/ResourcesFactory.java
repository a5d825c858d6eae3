/*
 * Builds ReceiptDetailsMapper objects for Dagger. get() fetches Resources from the stored provider
 * at call time, and newInstance passes them to the mapper constructor, creating a new mapper on
 * each call.
 */
package app.receipt;

import android.content.res.Resources;

import javax.inject.Provider;

public final class ResourcesFactory implements dagger.internal.Factory<ReceiptDetailsMapper> {
  public final Provider<Resources> resourcesProvider;

  public ResourcesFactory(Provider<Resources> provider) {
    this.resourcesProvider = provider;
  }

  public static ResourcesFactory create(Provider<Resources> provider) {
    return new ResourcesFactory(provider);
  }

  public static ReceiptDetailsMapper newInstance(Resources resources) {
    return new ReceiptDetailsMapper(resources);
  }

  @Override
  public ReceiptDetailsMapper get() {
    return newInstance(resourcesProvider.get());
  }
}
