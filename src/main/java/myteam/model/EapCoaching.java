/*
 * Builds a MyTeamServiceData entry for the ic_coach drawable, with both nullable constructor
 * arguments null, and resolves its title and annotated description from string resources while
 * composing. Replace groups bracket each lookup, trace events are emitted only when tracing runs,
 * and equality ignores identity.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class EapCoaching extends MyTeamServiceData {
    /**
     * Shared instance, and other instances are equal to it by type.
     */
    public static final EapCoaching INSTANCE = new EapCoaching();

    public EapCoaching() {
        super(DrawableRes2.ic_coach, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof EapCoaching;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Same constant for every EapCoaching, keeping hashCode consistent with the type-only
        // equals.
        return -1249106336;
    }

    @Override
    public String toString() {
        return "EapCoaching";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-647592687);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-647592687, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EapCoaching.title (MyTeamServiceData.kt:150)");
        }
        // Resource lookup with flags 0, while the incoming $changed feeds only the trace call.
        String title = StringResources_androidKt.stringResource(StringIds.myteam_eap_coaching_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(297694515);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(297694515, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EapCoaching.description (MyTeamServiceData.kt:153)");
        }
        // With $changed 10 (binary 1010), shifting gives 80 and masking with 0x70 leaves 80, so
        // bits 1 and 3 move to bits 4 and 6.
        AnnotatedString description = annotatedString(StringIds.myteam_eap_coaching_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
