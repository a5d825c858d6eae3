/*
 * Represents one MyTeamServiceData entry: the ic_diet drawable with both nullable constructor
 * arguments null, and a title and an annotated description read from string resources while
 * composing. Instances carry no fields of their own, so equality is by class and the hash code is
 * fixed.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Dietitian extends MyTeamServiceData {
    /**
     * Shared instance for callers, and new Dietitian() would still equal it.
     */
    public static final Dietitian INSTANCE = new Dietitian();

    public Dietitian() {
        super(DrawableRes2.ic_diet, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof Dietitian;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1533682875;
    }

    @Override
    public String toString() {
        return "Dietitian";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1754287446);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1754287446, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Dietitian.title (MyTeamServiceData.kt:118)");
        }
        // Flags passed to stringResource are 0, independent of $changed.
        String title = StringResources_androidKt.stringResource(StringIds.myteam_dietitian_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        // Opens a group ended at the close of this method, and an early return between the two
        // would leave the composer unbalanced.
        $composer.startReplaceGroup(-653664776);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-653664776, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Dietitian.description (MyTeamServiceData.kt:121)");
        }
        // Example: $changed 2 shifts to 16 and stays 16 after & 0x70, moving bit 1 to bit 4.
        AnnotatedString description = annotatedString(StringIds.myteam_dietitian_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
