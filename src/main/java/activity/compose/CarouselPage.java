/*
 * Defines the three carousel pages, each holding a drawable resource id for its icon and string
 * resource ids for its title and description. getEntries returns the pages in declaration order:
 * Page1, Page2, Page3.
 */
package activity.compose;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

import app.resources3.StringIds;
import app.rewards.info.MeldavexDrawables;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CarouselPage {
    Page1(
        MeldavexDrawables.ic_meldavex_sneaker,
        StringIds.carousel_items_primary1,
        StringIds.carousel_items_secondary1
    ),
    Page2(
        MeldavexDrawables.ic_meldavex_flag,
        StringIds.carousel_items_primary2,
        StringIds.carousel_items_secondary2
    ),
    Page3(
        MeldavexDrawables.ic_present,
        StringIds.carousel_items_primary3,
        StringIds.carousel_items_secondary3
    );

    /**
     * Built once from values() at class load, so getEntries hands back the same list on every call
     * instead of a fresh array copy.
     */
    private static final EnumEntries<CarouselPage> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int description;
    private final int icon;
    private final int title;

    /**
     * Takes icon, title, description in that order, and each constant passes its arguments in that
     * same order.
     */
    CarouselPage(@DrawableRes int icon, @StringRes int title, @StringRes int description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    @NotNull
    public static EnumEntries<CarouselPage> getEntries() {
        return $ENTRIES;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getTitle() {
        return this.title;
    }
}
