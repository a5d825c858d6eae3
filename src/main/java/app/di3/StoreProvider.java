/*
 * Hands out a new InAppUpdateManager, typed as ActivityResultHelper, on every call.
 */
package app.di3;

import app.activityresult.ActivityResultHelper;
import app.activityresult.InAppUpdateManager;

public final class StoreProvider {
  public final ActivityResultHelper provideStore() {
    return new InAppUpdateManager();
  }
}
