/*
 * Builds MelraBexFormViewModel for Dagger from a name validator, a phone number formatter, a
 * country lookup use case and a SafeLauncher. create wraps the four providers, and get resolves
 * each of them and hands the results to newInstance, which can also be called directly with
 * ready-made instances.
 */
package app.melrabex.di;

import javax.inject.Provider;

import app.factories.SafeLauncher;

import app.form.field.NameValidator;

import app.profile.FormatPhoneNumberInteractor;

import commonservices.GetCountriesUseCase;

import com.mivania.meldavex.melrabex.nominateheroform.MelraBexFormViewModel;

import dagger.internal.Factory;

/**
 * Dagger factory for MelraBexFormViewModel; each get builds a new view model and fetches all
 * four dependencies afresh.
 */
public final class MelraBexFormFactory implements Factory<MelraBexFormViewModel> {
   /**
    * The field names do not describe their contents: dataProvider yields the NameValidator,
    * memberProvider the phone formatter, sessionProvider the countries use case and
    * resourcesProvider the SafeLauncher.
    */
   public final Provider<NameValidator> dataProvider;
   public final Provider<FormatPhoneNumberInteractor> memberProvider;
   public final Provider<GetCountriesUseCase> sessionProvider;
   public final Provider<SafeLauncher> resourcesProvider;

   public MelraBexFormFactory(Provider<NameValidator> dataProvider, Provider<FormatPhoneNumberInteractor> memberProvider, Provider<GetCountriesUseCase> sessionProvider, Provider<SafeLauncher> resourcesProvider) {
      this.dataProvider = dataProvider;
      this.memberProvider = memberProvider;
      this.sessionProvider = sessionProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static MelraBexFormFactory create(Provider<NameValidator> dataProvider, Provider<FormatPhoneNumberInteractor> memberProvider, Provider<GetCountriesUseCase> sessionProvider, Provider<SafeLauncher> resourcesProvider) {
      return new MelraBexFormFactory(dataProvider, memberProvider, sessionProvider, resourcesProvider);
   }

   /**
    * Parameter order must match the MelraBexFormViewModel constructor, since get passes the four
    * provider results in this same order.
    */
   public static MelraBexFormViewModel newInstance(NameValidator nameValidator, FormatPhoneNumberInteractor formatPhoneNumberInteractor, GetCountriesUseCase getCountriesUseCase, SafeLauncher safeLauncher) {
      return new MelraBexFormViewModel(nameValidator, formatPhoneNumberInteractor, getCountriesUseCase, safeLauncher);
   }

   @Override
   public MelraBexFormViewModel get() {
      // Provider order here must match the parameter order of newInstance; because all four types
      // differ, a mix-up fails to compile rather than miswire.
      return newInstance(this.dataProvider.get(), this.memberProvider.get(), this.sessionProvider.get(), this.resourcesProvider.get());
   }
}
