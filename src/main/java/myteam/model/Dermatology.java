/*
 * Provides a MyTeamServiceData entry with the ic_dermatology drawable and no second drawable, plus
 * a title and an annotated description resolved from string resources during composition. The two
 * composable getters share one order: open a replace group, trace if tracing is active, look up
 * the resource, end tracing, then close the group.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Dermatology extends MyTeamServiceData {
    /**
     * Single shared value, though the public constructor allows more instances that compare equal.
     */
    public static final Dermatology INSTANCE = new Dermatology();

    public Dermatology() {
        super(DrawableRes2.ic_dermatology, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Same-class check only, since the class has no fields of its own to compare.
            return other instanceof Dermatology;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return 1640450617;
    }

    @Override
    public String toString() {
        return "Dermatology";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(81351448);
        // Trace calls run only when a trace is in progress, so normal rendering skips them.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(81351448, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Dermatology.title (MyTeamServiceData.kt:142)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_eap_dermatology_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closing the group here keeps the composer's groups balanced with the start above.
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1026638650);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1026638650, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Dermatology.description (MyTeamServiceData.kt:145)");
        }
        AnnotatedString description = annotatedString(StringIds.myteam_eap_dermatology_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
