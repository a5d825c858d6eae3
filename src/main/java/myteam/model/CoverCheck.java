/*
 * Gives a MyTeamServiceData entry with a single drawable, passing null for both nullable
 * constructor arguments. Its title and annotated description are resolved from string resources
 * inside composition. Title and description each open a replace group, emit trace events only
 * while tracing is on, and close the group before returning.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class CoverCheck extends MyTeamServiceData {
    /**
     * Shared instance, and since equality is by type, a freshly constructed CoverCheck is
     * interchangeable with it.
     */
    public static final CoverCheck INSTANCE = new CoverCheck();

    public CoverCheck() {
        // Unlike entries built with a boxed ic_phone, the second drawable here is null.
        super(DrawableRes2.ic_umbrella, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof CoverCheck;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Constant, so equal instances always hash alike.
        return 1883952429;
    }

    @Override
    public String toString() {
        return "CoverCheck";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1196494540);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1196494540, $changed, -1, "com.mivania.myteam.features.myteamlist.model.CoverCheck.title (MyTeamServiceData.kt:39)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_cover_check_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-435580310);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-435580310, $changed, -1, "com.mivania.myteam.features.myteamlist.model.CoverCheck.description (MyTeamServiceData.kt:42)");
        }
        // Only bits 1 to 3 of $changed survive, landing in bits 4 to 6. Bit 0 is lost, since 1 <<
        // 3 = 8 lies outside 0x70.
        AnnotatedString description = annotatedString(StringIds.myteam_cover_check_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
