/*
 * Provides a MyTeamServiceData entry using ic_pregnancy with no second drawable, and composes its
 * title and annotated description from string resources. Each getter brackets the lookup in a
 * replace group with optional trace events, and equality and hashing depend only on the class.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Midwife extends MyTeamServiceData {
    /**
     * Shared instance, and although the public constructor exists, extra instances still equal
     * this one.
     */
    public static final Midwife INSTANCE = new Midwife();

    public Midwife() {
        super(DrawableRes2.ic_pregnancy, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any Midwife matches, since there are no fields of its own to compare.
            return other instanceof Midwife;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 278805821;
    }

    @Override
    public String toString() {
        return "Midwife";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1325987436);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1325987436, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Midwife.title (MyTeamServiceData.kt:83)");
        }
        // Passes 0 as flags instead of $changed.
        String title = StringResources_androidKt.stringResource(StringIds.myteam_midwife_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1585470134);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1585470134, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Midwife.description (MyTeamServiceData.kt:86)");
        }
        // For $changed 3, 3 << 3 is 24 and 24 & 0x70 is 16, so bit 1 moves to bit 4 and bit 0 is
        // dropped.
        AnnotatedString description = annotatedString(StringIds.myteam_midwife_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
