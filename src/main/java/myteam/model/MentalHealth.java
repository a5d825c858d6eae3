/*
 * Represents a MyTeamServiceData entry for the ic_mental_health drawable with null for both
 * nullable constructor arguments, plus a title and an annotated description read from string
 * resources during composition. The composable getters open a replace group, trace only while
 * tracing is active, and close the group before returning. Instances are equal by class.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class MentalHealth extends MyTeamServiceData {
    /**
     * Shared instance, interchangeable with any newly constructed MentalHealth.
     */
    public static final MentalHealth INSTANCE = new MentalHealth();

    public MentalHealth() {
        super(DrawableRes2.ic_mental_health, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof MentalHealth;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Constant, so every instance hashes the same, consistent with equals.
        return 1861372001;
    }

    @Override
    public String toString() {
        return "MentalHealth";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-663563240);
        // Runs only while a trace is in progress, and the matching end call below checks the same
        // condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-663563240, $changed, -1, "com.mivania.myteam.features.myteamlist.model.MentalHealth.title (MyTeamServiceData.kt:134)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_mental_health_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-1424431050);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1424431050, $changed, -1, "com.mivania.myteam.features.myteamlist.model.MentalHealth.description (MyTeamServiceData.kt:137)");
        }
        // Shifting by 3 and masking with 0x70 maps $changed 14 to 112 and $changed 1 to 0.
        AnnotatedString description = annotatedString(StringIds.myteam_mental_health_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
