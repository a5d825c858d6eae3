/*
 * Defines a MyTeamServiceData entry showing ic_legal_finance with no second drawable, and composes
 * its title and annotated description from string resources. Both getters follow the same order:
 * start group, optional trace start, lookup, optional trace end, end group. Any two instances are
 * equal.
 */
package myteam.model;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import app.resources3.DrawableRes2;
import app.resources3.StringIds;

public final class EapLegalFinancial extends MyTeamServiceData {
    /**
     * Shared instance, and equality by type makes extra instances behave identically in sets or
     * maps.
     */
    public static final EapLegalFinancial INSTANCE = new EapLegalFinancial();

    public EapLegalFinancial() {
        super(DrawableRes2.ic_legal_finance, null, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Equal to any EapLegalFinancial regardless of reference.
            return other instanceof EapLegalFinancial;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return -1506850520;
    }

    @Override
    public String toString() {
        return "EapLegalFinancial";
    }

    @Override
    public String title(Composer $composer, int $changed) {
        $composer.startReplaceGroup(661471305);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(661471305, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EapLegalFinancial.title (MyTeamServiceData.kt:158)");
        }
        String title = StringResources_androidKt.stringResource(StringIds.myteam_eap_legalfinancial_title, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Ends the group begun at the top of title, and the start and end must stay paired.
        $composer.endReplaceGroup();
        return title;
    }

    @Override
    public AnnotatedString description(Composer $composer, int $changed) {
        $composer.startReplaceGroup(1621429995);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1621429995, $changed, -1, "com.mivania.myteam.features.myteamlist.model.EapLegalFinancial.description (MyTeamServiceData.kt:161)");
        }
        // Only bits 4 to 6 survive: $changed 9 shifts to 72 and masks to 64, since bit 3, which
        // came from the old bit 0, is dropped.
        AnnotatedString description = annotatedString(StringIds.myteam_eap_legalfinancial_desc, $composer, $changed << 3 & 0x70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceGroup();
        return description;
    }
}
