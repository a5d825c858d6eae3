/*
 * Represents the speech and language entry of a team service list. The constructor gives
 * MyTeamServiceData one drawable id and nulls for the other two arguments. title reads a string
 * resource and description builds an AnnotatedString through the inherited annotatedString helper,
 * and each wraps its work in one Compose replace group. Any two instances compare equal, and the
 * hash code never changes.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class SpeechAndLanguage extends MyTeamServiceData {

  /**
   * A single shared instance for callers. The public constructor can still make more, and they
   * compare equal to this one.
   */
  public static final SpeechAndLanguage INSTANCE = new SpeechAndLanguage();

  public SpeechAndLanguage() {
    super(DrawableRes2.ic_speech, null, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Only the class is checked because the object holds no state of its own that could differ
    // between instances.
    if (!(other instanceof SpeechAndLanguage)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash matches the class-only equality.
    return -242284815;
  }

  @Override
  public String title(Composer composer, int changed) {
    // Each method uses its own group key, and the group must end before the method returns. Trace
    // events are recorded only while tracing is active.
    composer.startReplaceGroup(257877600);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(257877600, changed, -1, "com.mivania.myteam.features.myteamlist.model.SpeechAndLanguage.title (MyTeamServiceData.kt:126)");
    // 0 is passed as the changed flags for the lookup, whatever the caller sent.
    String title = StringResources_androidKt.stringResource(StringIds.myteam_speech_language_title, composer, 0);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return title;
  }

  @Override
  public AnnotatedString description(Composer composer, int changed) {
    composer.startReplaceGroup(1217836290);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(1217836290, changed, -1, "com.mivania.myteam.features.myteamlist.model.SpeechAndLanguage.description (MyTeamServiceData.kt:129)");
    // (changed << 3) & 112 keeps only bits 1-3 of changed, shifted into bits 4-6. For changed = 2
    // the result is 16.
    AnnotatedString description = annotatedString(StringIds.myteam_speech_language_desc, composer, (changed << 3) & 112);
    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
    composer.endReplaceGroup();
    return description;
  }

  @Override
  public String toString() {
    return "SpeechAndLanguage";
  }
}
