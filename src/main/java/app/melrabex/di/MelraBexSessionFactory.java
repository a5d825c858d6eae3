package app.melrabex.di;

import javax.inject.Provider;

import app.rewards.view.RewardsView;

import dagger.internal.Factory;

/**
 * Dagger factory: each get builds a new MelraBexAnalytics from the RewardsView the provider
 * returns at that moment.
 */
public final class MelraBexSessionFactory implements Factory<MelraBexAnalytics> {
   public final Provider<RewardsView> provider;

   public MelraBexSessionFactory(Provider<RewardsView> provider) {
      this.provider = provider;
   }

   public static MelraBexSessionFactory create(Provider<RewardsView> provider) {
      return new MelraBexSessionFactory(provider);
   }

   public static MelraBexAnalytics newInstance(RewardsView rewardsView) {
      return new MelraBexAnalytics(rewardsView);
   }

   @Override
   public MelraBexAnalytics get() {
      return newInstance(this.provider.get());
   }
}
