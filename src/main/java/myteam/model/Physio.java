/*
 * Gives a MyTeamServiceData entry with the ic_physiotherapy drawable and null for both nullable
 * constructor arguments, plus a title and an annotated description resolved from string resources
 * in composition. The two getters share one order: start group, optional trace, lookup, optional
 * trace end, end group. All instances are equal.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Physio extends MyTeamServiceData {
    /**
     * Shared instance, and any Physio compares equal to it.
     */
    public static final Physio INSTANCE = new Physio();

    public Physio() {
        super(DrawableRes2.ic_physiotherapy, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof Physio;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed for every instance, so hashing agrees with the type-only equals.
        return -875251884;
    }

    @Override
    public String toString() {
        return "Physio";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        // Paired with endReplaceGroup before the return, and removing either side leaves the
        // composer unbalanced.
        $composer.startReplaceGroup(886998213);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(886998213, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Physio.title (MyTeamServiceData.kt:110)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_physio_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(842368867);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(842368867, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Physio.description (MyTeamServiceData.kt:113)");
        }
        // $changed 7 shifts to 56 and masks to 48, keeping bits 1 and 2 as bits 4 and 5.
        AnnotatedString description = annotatedString(StringIds.myteam_physio_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
