package app.rewards.info;

import com.mivania.meldavex.MeldavexFeatureImpl;
import com.mivania.meldavex.dagger.MeldavexFeatureInjector;
import dagger.MembersInjector;
import app.feature.factory.ResetMeldavexDataUseCase;

/**
 * These static setters assign fields on an existing MeldavexFeatureImpl. They must run before those
 * fields are read, and a repeated call overwrites the earlier value.
 */
public abstract class MeldavexFeatureMembersInjector implements MembersInjector {
  public static void setClearMeldavexCaches(
      MeldavexFeatureImpl instance, ResetMeldavexDataUseCase clearMeldavexCaches) {
    instance.clearMeldavexCaches = clearMeldavexCaches;
  }

  public static void setInjector(MeldavexFeatureImpl instance, MeldavexFeatureInjector injector) {
    instance.injector = injector;
  }
}
