/*
 * Describes the screening entry of a team service list. Unlike most sibling entries, it passes a
 * second drawable id to MyTeamServiceData. title and description look up string resources within
 * paired Compose replace groups. All instances are equal and share one constant hash code, and
 * toString returns the class name.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Screening extends MyTeamServiceData {

  /**
   * The shared instance. Because equality depends only on the class, a separately constructed
   * Screening matches it too.
   */
  public static final Screening INSTANCE = new Screening();

  public Screening() {
    // Integer.valueOf boxes the second drawable id, so that superclass parameter takes an object.
    // The sibling entries pass null in the same place.
    super(DrawableRes2.ic_screening, Integer.valueOf(DrawableRes2.ic_phone), null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Screening)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash is constant because every Screening equals every other one.
    return 839045850;
  }

  @Override
  public String title(Composer composer, int changed) {
    // The group opened here is closed before the return, so the composer's group nesting stays
    // balanced even when tracing is off.
    composer.startReplaceGroup(-990656937);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-990656937, changed, -1, "com.mivania.myteam.features.myteamlist.model.Screening.title (MyTeamServiceData.kt:94)");
    // The caller's changed bits are not forwarded here. The lookup always gets 0.
    String title = StringResources_androidKt.stringResource(StringIds.myteam_health_screening_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(896358137);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(896358137, changed, -1, "com.mivania.myteam.features.myteamlist.model.Screening.description (MyTeamServiceData.kt:97)");
    // Bits 1-3 of changed move to bits 4-6. For example, 9 shifts to 72 and the mask 112 leaves 64.
    AnnotatedString description = annotatedString(StringIds.myteam_health_screening_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "Screening";
  }
}
