/*
 * Assembles a RefreshTokenRepository from an RpSession, a ForceLogoutRepository, a
 * UserDetailsStore and a StripeConfig. The constructor only stores the four providers; they are
 * resolved inside get(). Each call therefore yields a new repository, built from whatever those
 * providers return at that moment.
 */
package app.repository;

import javax.inject.Provider;

import app.data.RpSession;
import app.data.ForceLogoutRepository;
import app.data.StripeConfig;
import app.data.UserDetailsStore;
import dagger.internal.Factory;

public final class DataSourceFactory implements Factory<RefreshTokenRepository> {
  /**
   * The numbered providers follow constructor order: RpSession, ForceLogoutRepository, UserDetailsStore,
   * StripeConfig.
   */
  public final Provider<RpSession> firstProvider;

  public final Provider<ForceLogoutRepository> secondProvider;

  public final Provider<UserDetailsStore> thirdProvider;

  public final Provider<StripeConfig> fourthProvider;

  public DataSourceFactory(Provider<RpSession> firstProvider, Provider<ForceLogoutRepository> secondProvider,
      Provider<UserDetailsStore> thirdProvider, Provider<StripeConfig> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static DataSourceFactory create(Provider<RpSession> firstProvider,
      Provider<ForceLogoutRepository> secondProvider, Provider<UserDetailsStore> thirdProvider,
      Provider<StripeConfig> fourthProvider) {
    return new DataSourceFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * The ForceLogoutRepository arrives in the parameter named sessionData and is forwarded
   * unchanged as the second constructor argument.
   */
  public static RefreshTokenRepository newInstance(RpSession rp, ForceLogoutRepository sessionData,
      UserDetailsStore userDetailsStore, StripeConfig stripeConfig) {
    return new RefreshTokenRepository(rp, sessionData, userDetailsStore, stripeConfig);
  }

  @Override
  public RefreshTokenRepository get() {
    // Java evaluates arguments left to right, so the first provider is queried before the second,
    // and so on to the fourth. Any side effect of one provider happens before the next one is
    // asked.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
