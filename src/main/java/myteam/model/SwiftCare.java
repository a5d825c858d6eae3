/*
 * Models the SwiftCare entry of a team service list. The constructor passes a single drawable id
 * and two nulls up to MyTeamServiceData. The Compose methods title and description each resolve
 * one string resource between a matched startReplaceGroup and endReplaceGroup. Instances are
 * interchangeable: equals checks only the class, hashCode is constant, and toString names the
 * class.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class SwiftCare extends MyTeamServiceData {

  /**
   * The instance meant for sharing. Because the constructor is public, other SwiftCare objects can
   * still be built, and they compare equal to it.
   */
  public static final SwiftCare INSTANCE = new SwiftCare();

  public SwiftCare() {
    super(DrawableRes2.ic_health_center, null, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Equality needs nothing beyond a class match, since no per-instance state is compared.
    if (!(other instanceof SwiftCare)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // This fixed value is shared by every instance, as equals requires.
    return 1979109032;
  }

  @Override
  public String title(Composer composer, int changed) {
    // This replace group must be closed on the way out. The trace start and end run only when a
    // trace is in progress.
    composer.startReplaceGroup(-384502071);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-384502071, changed, -1, "com.mivania.myteam.features.myteamlist.model.SwiftCare.title (MyTeamServiceData.kt:47)");
    // The string lookup receives 0 as its changed flags instead of the caller's value.
    String title = StringResources_androidKt.stringResource(StringIds.myteam_title_swiftcare_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(1502513003);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1502513003, changed, -1, "com.mivania.myteam.features.myteamlist.model.SwiftCare.description (MyTeamServiceData.kt:50)");
    // For changed = 14 the shift gives 112, so all three bits survive the mask. Bit 0 of changed is
    // always dropped.
    AnnotatedString description = annotatedString(StringIds.myteam_title_swiftcare_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "SwiftCare";
  }
}
