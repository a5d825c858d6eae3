/*
 * Describes one entry in a team service list. The constructor hands one drawable id and two nulls
 * to MyTeamServiceData. The title and description methods each resolve a string resource inside
 * their own Compose replace group. Every instance compares equal to every other and returns the
 * same hash code, and toString gives the bare class name.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class RenbeTor extends MyTeamServiceData {

  /**
   * Shared instance for callers. The constructor stays public, so other instances can exist, but
   * equals treats them all the same.
   */
  public static final RenbeTor INSTANCE = new RenbeTor();

  public RenbeTor() {
    super(DrawableRes2.ic_message_plus, null, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Equality depends only on class, so any two RenbeTor objects are equal.
    if (!(other instanceof RenbeTor)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A fixed value keeps hashCode consistent with equals, because any two instances are equal.
    return -194218776;
  }

  @Override
  public String title(Composer composer, int changed) {
    // startReplaceGroup and endReplaceGroup must pair on every path, so nothing returns between
    // them. The trace calls run only while a composition trace is in progress.
    composer.startReplaceGroup(-572152655);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-572152655, changed, -1, "com.mivania.myteam.features.myteamlist.model.RenbeTor.title (MyTeamServiceData.kt:31)");
    // title passes 0 as the changed flags for the string lookup rather than forwarding the
    // caller's bits.
    String title = StringResources_androidKt.stringResource(StringIds.myteam_symptom_check_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(-1621677745);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1621677745, changed, -1, "com.mivania.myteam.features.myteamlist.model.RenbeTor.description (MyTeamServiceData.kt:34)");
    // The caller's bits 1-3 land in bits 4-6. For example, changed = 1 shifts to 8 and the mask
    // leaves 0.
    AnnotatedString description = annotatedString(StringIds.myteam_symptom_check_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "RenbeTor";
  }
}
