/*
 * Callback contract for a rewards screen, plus a Tab enum whose constants each carry a fixed
 * string tag. The interface has only abstract methods, so implementers decide what each call does.
 */
package app.rewards.view;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface RewardsView {

    void selectTab(@NotNull Tab tab);

    void showRetry();

    void hideLoading();

    void showContent();

    void setBadge(String tab, boolean visible);

    void openRewards();

    void setRefreshEnabled(boolean enabled);

    void clearSelection();

    void setProgressVisible(boolean visible);

    void setRewardsVisible(boolean b);

    void navigateBack();

    void showTitle(@NotNull String uniqueTitle);

    void showBanner(boolean visible, @NotNull String text);

    void showEmptyState();

    void openUrl(@NotNull String url);

    void setSwipeRefresh(boolean normal);

    void trackEvent(@NotNull String selectedTabTag, int index, int previousIndex);
    public enum Tab {
        ACTIVITY("meldavex_activity_tab"),
        REWARDS_TAB("meldavex_rewards_tab"),
        REWARDS_CARD("meldavex_rewards_progress_card");

        /**
         * Built once from values() at class load, so getEntries returns the same list each time,
         * in declaration order: ACTIVITY, REWARDS_TAB, REWARDS_CARD.
         */
        private static final EnumEntries<Tab> ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<Tab> getEntries() {
            return ENTRIES;
        }

        @NotNull
        private final String tab;

        private Tab(String tab) {
            this.tab = tab;
        }

        /**
         * Returns the string given to the constant; for example, REWARDS_TAB.getTab() yields
         * "meldavex_rewards_tab".
         */
        @NotNull
        public final String getTab() {
            return tab;
        }

    }

}
