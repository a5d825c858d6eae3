package app.di3;

import app.data.PolicyRepository;
import app.usecase.GetPartnerId;
import app.usecase.SetPersonFlagUseCase;
import javax.inject.Provider;
import app.common3.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SetPersonFlagUseCase from a PolicyRepository, a GetPartnerId and a
 * DispatcherProvider. The numbered providers follow that order, and the distinct types keep a swap
 * from compiling.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CodecFactory implements Factory<SetPersonFlagUseCase> {
  public final Provider<PolicyRepository> firstProvider;

  public final Provider<GetPartnerId> secondProvider;

  public final Provider<DispatcherProvider> thirdProvider;

  public CodecFactory(Provider<PolicyRepository> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public SetPersonFlagUseCase get() {
    // The providers resolve first, second, third on every call.
    return provideCodec(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static CodecFactory create(Provider<PolicyRepository> firstProvider,
      Provider<GetPartnerId> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new CodecFactory(firstProvider, secondProvider, thirdProvider);
  }

  // A null use case throws NullPointerException.
  public static SetPersonFlagUseCase provideCodec(PolicyRepository first, GetPartnerId second,
      DispatcherProvider third) {
    return Preconditions.checkNotNullFromProvides(new SetPersonFlagUseCase(first, second, third));
  }
}
