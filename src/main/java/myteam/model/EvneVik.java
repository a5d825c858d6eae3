/*
 * Supplies a MyTeamServiceData entry with ic_policy_tick as its drawable and a boxed ic_phone as
 * its nullable second drawable, and composes a title and an annotated description from string
 * resources. Equality is by class with a constant hash, and each getter wraps its lookup in a
 * replace group with optional tracing.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class EvneVik extends MyTeamServiceData {
    /**
     * Shared instance, and any other EvneVik compares equal to it.
     */
    public static final EvneVik INSTANCE = new EvneVik();

    public EvneVik() {
        // The third argument is null.
        super(DrawableRes2.ic_policy_tick, Integer.valueOf(DrawableRes2.ic_phone), null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof EvneVik;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -2044072885;
    }

    @Override
    public String toString() {
        return "EvneVik";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(462637550);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(462637550, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EvneVik.title (MyTeamServiceData.kt:188)");
        }
        // Looked up with flags 0, so $changed reaches only the trace call.
        String title = StringResources_androidKt.stringResource(StringIds.myteam_policy_team_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Must close the group opened at the start of title.
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1169437300);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1169437300, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EvneVik.description (MyTeamServiceData.kt:191)");
        }
        // $changed 4 becomes 32 after the shift, and 32 & 0x70 is still 32.
        AnnotatedString description = annotatedString(StringIds.myteam_policy_team_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
