/*
 * Supplies one fixed MyTeamServiceData entry: drawable arguments for the superclass constructor,
 * then a title and an annotated description resolved from string resources during composition.
 * Each composable getter wraps its lookup in a replace group with optional trace events. Instances
 * compare equal by type alone.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class AlvaTia extends MyTeamServiceData {
    /**
     * Shared instance, though the public constructor can make others, and those still equal this
     * one.
     */
    public static final AlvaTia INSTANCE = new AlvaTia();

    public AlvaTia() {
        // Passes ic_bandages, a boxed ic_phone as the nullable second drawable, and null.
        super(DrawableRes2.ic_bandages, Integer.valueOf(DrawableRes2.ic_phone), null);
    }

    @Override
    public boolean equals(Object other) {
        // Any AlvaTia equals any other, so the constant hash code stays consistent.
        if (this != other) {
            return other instanceof AlvaTia;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1302973547;
    }

    @Override
    public String toString() {
        return "AlvaTia";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        // Must be matched by endReplaceGroup before the method returns.
        $composer.startReplaceGroup(430343484);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(430343484, $changed, -1, "com.mivania.myteam.features.myteamlist.model.AlvaTia.title (MyTeamServiceData.kt:75)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_alvatia_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1977608738);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1977608738, $changed, -1, "com.mivania.myteam.features.myteamlist.model.AlvaTia.description (MyTeamServiceData.kt:78)");
        }
        // The shift moves the caller's bits up three places, and the mask keeps bits 4 to 6. So
        // $changed 14 gives 112, or 0x70, while $changed 1 gives 8 & 0x70 = 0.
        AnnotatedString description = annotatedString(StringIds.myteam_alvatia_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
