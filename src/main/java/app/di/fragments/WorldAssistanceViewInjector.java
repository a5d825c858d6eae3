/*
 * Assigns a WorldAssistanceView's analytics field from a WorldAssistanceTracker and its router
 * field from a WorldAssistanceFragmentHelper; a repeat call overwrites the earlier value.
 */
package app.di.fragments;

import com.mivania.emergency.subfeature.worldassist.WorldAssistanceView;
import dagger.MembersInjector;

public abstract class WorldAssistanceViewInjector implements MembersInjector {
  public static void injectPresenter(WorldAssistanceView target, WorldAssistanceTracker presenter) {
    target.analytics = presenter;
  }

  public static void injectDialog(WorldAssistanceView target,
      WorldAssistanceFragmentHelper dialog) {
    target.router = dialog;
  }
}
