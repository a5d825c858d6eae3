/*
 * Defines one MyTeamServiceData entry whose drawables go to the superclass constructor and whose
 * title and annotated description come from string resources while composing. Equality depends
 * only on the class and the hash code is a constant, so every instance behaves the same in sets
 * and maps.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class ClaimsTeam extends MyTeamServiceData {
    public static final ClaimsTeam INSTANCE = new ClaimsTeam();

    public ClaimsTeam() {
        // ic_claims_team is the main drawable, and ic_phone is boxed because that slot takes null
        // in other entries.
        super(DrawableRes2.ic_claims_team, Integer.valueOf(DrawableRes2.ic_phone), null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Any ClaimsTeam, not just INSTANCE, counts as equal.
            return other instanceof ClaimsTeam;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -72295344;
    }

    @Override
    public String toString() {
        return "ClaimsTeam";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1213456969);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1213456969, $changed, -1, "com.mivania.myteam.features.myteamlist.model.ClaimsTeam.title (MyTeamServiceData.kt:177)");
        }
        // The string is looked up with 0 as change flags, so $changed is used only for tracing
        // here.
        String title = StringResources_androidKt.stringResource(StringIds.myteam_claims_team_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-418617881);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-418617881, $changed, -1, "com.mivania.myteam.features.myteamlist.model.ClaimsTeam.description (MyTeamServiceData.kt:180)");
        }
        // For example, $changed 6 becomes 48 (0x30) after shifting by 3 and masking with 0x70.
        AnnotatedString description = annotatedString(StringIds.myteam_claims_team_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
