/*
 * Builds TermsConditionViewModel for Dagger from a DalroDorLegacyConfigUseCase and a SafeLauncher.
 * create stores the two providers, and each get resolves both afresh and passes them to
 * newInstance, so every call yields a new view model.
 */
package app.termscondition.di;

import javax.inject.Provider;

import dalrodor.DalroDorLegacyConfigUseCase;

import app.factories.SafeLauncher;

import com.mivania.positive_mind.features.terms_condition.TermsConditionViewModel;

import dagger.internal.Factory;

public final class TermsConditionPresenterFactory implements Factory<TermsConditionViewModel> {
   /**
    * presenterProvider yields DalroDorLegacyConfigUseCase and resourcesProvider yields
    * SafeLauncher, whatever the names suggest.
    */
   public final Provider<DalroDorLegacyConfigUseCase> presenterProvider;
   public final Provider<SafeLauncher> resourcesProvider;

   public TermsConditionPresenterFactory(Provider<DalroDorLegacyConfigUseCase> presenterProvider, Provider<SafeLauncher> resourcesProvider) {
      this.presenterProvider = presenterProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static TermsConditionPresenterFactory create(Provider<DalroDorLegacyConfigUseCase> presenterProvider, Provider<SafeLauncher> resourcesProvider) {
      return new TermsConditionPresenterFactory(presenterProvider, resourcesProvider);
   }

   /**
    * The parameters named presenter and resources are the use case and the launcher; their order
    * must match the TermsConditionViewModel constructor.
    */
   public static TermsConditionViewModel newInstance(DalroDorLegacyConfigUseCase presenter, SafeLauncher resources) {
      return new TermsConditionViewModel(presenter, resources);
   }

   @Override
   public TermsConditionViewModel get() {
      // The use case comes first and the launcher second, matching newInstance.
      return newInstance(this.presenterProvider.get(), this.resourcesProvider.get());
   }
}
