/*
 * Builds MyTeamListViewModel instances for injection from thirteen providers. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() pulls one value
 * from each provider and passes them in a fixed order to newInstance, which calls the view model
 * constructor. Every get() makes a new view model, but each provider decides whether the
 * dependency it returns is shared or new.
 */
package app.navigation.myteam;

import app.factories.SafeLauncher;
import app.factories.core.ChatOpenStatusUseCase;
import app.factories.core.MentalHealthUseCase;
import app.factories.core.AlvatiaUseCase;
import app.factories.core.EvmeRelUseCase;
import app.factories.core.PolicyContactUseCase;
import app.factories.core.ScreeningUseCase;
import app.factories.core.SwiftCareEligibilityUseCase;
import app.factories.core.WorldAssistanceEligibilityUseCase;
import app.usecase.GetEligibilities;
import app.usecase.MaintenanceUtilUseCase;
import app.usecase.ServiceCoverageUseCase;
import com.mivania.myteam.features.myteamlist.MyTeamListViewModel;
import dagger.internal.Factory;
import eligibility.DermatologyEligibilityChecker;

import javax.inject.Provider;

public final class MyTeamListViewModelFactory implements Factory<MyTeamListViewModel> {
  /**
   * The field names do not describe the types they hold: listProvider holds the
   * SwiftCareEligibilityUseCase and analyticsProvider holds the SafeLauncher. Match each field to
   * its view model argument by position, not by name.
   */
  public final Provider<SwiftCareEligibilityUseCase> listProvider;

  public final Provider<EvmeRelUseCase> teamProvider;

  public final Provider<AlvatiaUseCase> mapperProvider;

  public final Provider<ScreeningUseCase> dispatcherProvider;

  public final Provider<MaintenanceUtilUseCase> repositoryProvider;

  public final Provider<GetEligibilities> parserProvider;

  public final Provider<MentalHealthUseCase> validatorProvider;

  public final Provider<PolicyContactUseCase> loaderProvider;

  public final Provider<ChatOpenStatusUseCase> filterProvider;

  public final Provider<WorldAssistanceEligibilityUseCase> sorterProvider;

  public final Provider<ServiceCoverageUseCase> eventProvider;

  public final Provider<DermatologyEligibilityChecker> navigatorProvider;

  public final Provider<SafeLauncher> analyticsProvider;

  /**
   * Stores the providers without calling them, so building this factory creates no dependencies
   * yet.
   */
  public MyTeamListViewModelFactory(Provider<SwiftCareEligibilityUseCase> listProvider,
      Provider<EvmeRelUseCase> teamProvider,
      Provider<AlvatiaUseCase> mapperProvider,
      Provider<ScreeningUseCase> dispatcherProvider,
      Provider<MaintenanceUtilUseCase> repositoryProvider,
      Provider<GetEligibilities> parserProvider,
      Provider<MentalHealthUseCase> validatorProvider,
      Provider<PolicyContactUseCase> loaderProvider,
      Provider<ChatOpenStatusUseCase> filterProvider,
      Provider<WorldAssistanceEligibilityUseCase> sorterProvider,
      Provider<ServiceCoverageUseCase> eventProvider,
      Provider<DermatologyEligibilityChecker> navigatorProvider,
      Provider<SafeLauncher> analyticsProvider) {
    this.listProvider = listProvider;
    this.teamProvider = teamProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.parserProvider = parserProvider;
    this.validatorProvider = validatorProvider;
    this.loaderProvider = loaderProvider;
    this.filterProvider = filterProvider;
    this.sorterProvider = sorterProvider;
    this.eventProvider = eventProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that forwards all thirteen providers unchanged, and in the same order, to
   * the constructor.
   */
  public static MyTeamListViewModelFactory create(
      Provider<SwiftCareEligibilityUseCase> listProvider,
      Provider<EvmeRelUseCase> teamProvider,
      Provider<AlvatiaUseCase> mapperProvider,
      Provider<ScreeningUseCase> dispatcherProvider,
      Provider<MaintenanceUtilUseCase> repositoryProvider,
      Provider<GetEligibilities> parserProvider,
      Provider<MentalHealthUseCase> validatorProvider,
      Provider<PolicyContactUseCase> loaderProvider,
      Provider<ChatOpenStatusUseCase> filterProvider,
      Provider<WorldAssistanceEligibilityUseCase> sorterProvider,
      Provider<ServiceCoverageUseCase> eventProvider,
      Provider<DermatologyEligibilityChecker> navigatorProvider,
      Provider<SafeLauncher> analyticsProvider) {
    return new MyTeamListViewModelFactory(listProvider, teamProvider, mapperProvider, dispatcherProvider, repositoryProvider, parserProvider, validatorProvider, loaderProvider, filterProvider, sorterProvider, eventProvider, navigatorProvider, analyticsProvider);
  }

  /**
   * The argument order here mirrors the parameter order of the MyTeamListViewModel constructor.
   * Adding or removing a dependency means changing this method, that constructor, create(), the
   * constructor of this factory, the fields and get() together.
   */
  public static MyTeamListViewModel newInstance(SwiftCareEligibilityUseCase list,
      EvmeRelUseCase team, AlvatiaUseCase mapper, ScreeningUseCase dispatcher,
      MaintenanceUtilUseCase repository, GetEligibilities parser, MentalHealthUseCase validator,
      PolicyContactUseCase loader, ChatOpenStatusUseCase filter,
      WorldAssistanceEligibilityUseCase sorter, ServiceCoverageUseCase event,
      DermatologyEligibilityChecker navigator, SafeLauncher analytics) {
    return new MyTeamListViewModel(list, team, mapper, dispatcher, repository, parser, validator, loader, filter, sorter, event, navigator, analytics);
  }

  @Override
  public MyTeamListViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order from
    // listProvider to analyticsProvider. If one throws, the later providers are never called and
    // no view model is built.
    return newInstance(listProvider.get(), teamProvider.get(), mapperProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), parserProvider.get(), validatorProvider.get(), loaderProvider.get(), filterProvider.get(), sorterProvider.get(), eventProvider.get(), navigatorProvider.get(), analyticsProvider.get());
  }
}
