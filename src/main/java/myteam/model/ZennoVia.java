/*
 * Defines the women's health entry of a team service list. One drawable id and two nulls go to
 * MyTeamServiceData. title resolves a plain string and description resolves an AnnotatedString,
 * and each wraps its lookup in one Compose replace group. Equality is by class alone, so the hash
 * code is one constant, and toString returns the class name.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class ZennoVia extends MyTeamServiceData {

  /**
   * The shared instance. Other instances are possible through the public constructor and compare
   * equal to this one.
   */
  public static final ZennoVia INSTANCE = new ZennoVia();

  public ZennoVia() {
    super(DrawableRes2.ic_women_health, null, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Any other ZennoVia matches, because no state beyond the class is compared.
    if (!(other instanceof ZennoVia)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Constant, so it stays consistent with the class-only equals.
    return -1589596787;
  }

  @Override
  public String title(Composer composer, int changed) {
    // The group opened here must close before the return. The tracing calls do nothing unless a
    // trace is running.
    composer.startReplaceGroup(1620567404);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1620567404, changed, -1, "com.mivania.myteam.features.myteamlist.model.ZennoVia.title (MyTeamServiceData.kt:55)");
    // The lookup gets 0 for its changed flags and ignores the caller's bits.
    String title = StringResources_androidKt.stringResource(StringIds.myteam_womens_health_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(859699594);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(859699594, changed, -1, "com.mivania.myteam.features.myteamlist.model.ZennoVia.description (MyTeamServiceData.kt:58)");
    // For example, changed = 7 shifts to 56 and the mask 112 leaves 48.
    AnnotatedString description = annotatedString(StringIds.myteam_womens_health_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "ZennoVia";
  }
}
