/*
 * Supplies a MyTeamServiceData entry using the ic_phone_plus drawable, null for both nullable
 * constructor arguments, and a title and an annotated description from string resources in
 * composition. Each getter runs inside its own replace group with optional trace events, and every
 * Doctor instance equals every other.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class Doctor extends MyTeamServiceData {
    public static final Doctor INSTANCE = new Doctor();

    public Doctor() {
        // No boxed second drawable here, unlike entries that pass ic_phone.
        super(DrawableRes2.ic_phone_plus, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Returns true for any Doctor, so identity does not matter.
            return other instanceof Doctor;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Fixed value shared by all instances, as the type-only equals requires.
        return -1212991301;
    }

    @Override
    public String toString() {
        return "Doctor";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-730617474);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-730617474, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Doctor.title (MyTeamServiceData.kt:102)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_online_doctor_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(-775246820);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-775246820, $changed, -1, "com.mivania.myteam.features.myteamlist.model.Doctor.description (MyTeamServiceData.kt:105)");
        }
        // The mask 0x70 keeps bits 4 to 6 only, so $changed 15 gives 120 after the shift and 112
        // after masking.
        AnnotatedString description = annotatedString(StringIds.myteam_online_doctor_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
