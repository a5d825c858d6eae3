/*
 * Describes the world assistance entry of a team service list. It hands one drawable id and two
 * nulls to MyTeamServiceData. title and description fetch localized text through Compose resource
 * calls, each inside a single replace group that opens and closes within the method. Every
 * instance is equal, has the same hash code, and prints as its class name.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class WorldAssistance extends MyTeamServiceData {

  /**
   * The shared instance. Instances built through the public constructor still compare equal to it.
   */
  public static final WorldAssistance INSTANCE = new WorldAssistance();

  public WorldAssistance() {
    super(DrawableRes2.ic_plane, null, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The class test alone decides equality, because there are no fields to compare.
    if (!(other instanceof WorldAssistance)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Constant, so it stays consistent with equality that depends only on the class.
    return -977717170;
  }

  @Override
  public String title(Composer composer, int changed) {
    // The start and end group calls pair up around the lookup. The trace hooks fire only when
    // tracing is active.
    composer.startReplaceGroup(-759020189);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-759020189, changed, -1, "com.mivania.myteam.features.myteamlist.model.WorldAssistance.title (MyTeamServiceData.kt:166)");
    // The title text comes from a resource in the common set, while description uses one from the
    // myteam set. The changed flags passed to the lookup are 0.
    String title = StringResources_androidKt.stringResource(StringIds.common_world_assistance_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(1065440389);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1065440389, changed, -1, "com.mivania.myteam.features.myteamlist.model.WorldAssistance.description (MyTeamServiceData.kt:169)");
    // Shifting by 3 and then masking with 112 keeps bits 1-3 of changed as bits 4-6.
    AnnotatedString description = annotatedString(StringIds.myteam_world_assistance_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "WorldAssistance";
  }
}
